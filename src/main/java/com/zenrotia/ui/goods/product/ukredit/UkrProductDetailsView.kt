/*
 * Callbacks for a translation screen: a loaded translation with its TranslateModel, a saved one, a
 * save error with an Int type, and tag suggestions.
 */
package com.zenrotia.ui.goods.product.ukredit

import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.ProductTranslationModel
import com.zenrotia.data.model.network.goods.TranslateModel

/**
 * Screen contract driven by UkrProductDetailsPresenter.
 */
interface UkrProductDetailsView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
    fun hideProgress()
    fun onTranslation(translation: ProductTranslationModel?, translateModel: TranslateModel)
    fun onSaveTranslation(translateModel: TranslateModel)
    fun onSaveError(error: HttpRespAuthModel, type: Int)
    /**
     * Here translateModel may be null, while onTranslation and onSaveTranslation always get one.
     */
    fun onSuggestTags(suggestions: ArrayList<String>, translateModel: TranslateModel?)
}
