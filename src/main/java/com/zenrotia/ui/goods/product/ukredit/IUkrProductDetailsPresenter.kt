/*
 * Declares the operations a presenter offers for loading and saving a product translation,
 * requesting tag suggestions and reporting failed requests.
 */
package com.zenrotia.ui.goods.product.ukredit

import com.zenrotia.data.model.network.goods.TranslateModel

interface IUkrProductDetailsPresenter {

    fun getProductTranslation(productId: Long, lang: String, translateModel: TranslateModel)

    fun setProductTranslation(translateModel: TranslateModel)

    fun getSuggestTags(s: String, translateModel: TranslateModel?)

    fun handleError(throwable: Throwable)

}
