/*
 * Declares the goods operations of the domain layer: loading, searching and saving products, their
 * groups, categories, currency and measure units, translations, tags and discounts, and uploading
 * pictures. Most calls return an RxJava Single. saveProduct and uploadPicture are suspend
 * functions instead, so they must be called from a coroutine and return their result directly.
 */
package com.zenrotia.domain.interactor.goods

import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.CurrencyUnitModel
import com.zenrotia.data.model.network.goods.DeleteProductResponse
import com.zenrotia.data.model.network.goods.GoodsKeywordsResponseModel
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.GroupsResponse
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.goods.MeasureUnitModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.data.model.network.goods.ProductTranslateResponse
import com.zenrotia.data.model.network.goods.SaveProductResponse
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.data.model.network.goods.TranslateModel

import io.reactivex.Single

import java.io.File
import java.util.ArrayList

interface IGoodsInteractor {

    /**
     * rootGroupId defaults to null, so callers may leave it out and pass the other arguments by
     * name; getGroups and getGroupsForPlacement use the same default.
     */
    fun getProducts(rootGroupId: Long? = null, reset: Boolean, without_prices: Int): Single<ArrayList<ProductModel>>

    fun getProductDetails(productId: Long): Single<ProductModel>

    /**
     * The request body is typed Any, so its shape is not checked at compile time; deleteDiscount,
     * saveDiscount and deleteProduct take their bodies the same way.
     */
    suspend fun saveProduct(obj: Any): SaveProductResponse

    fun getSuggestCategories(productName: String?, type: String?): Single<ArrayList<SuggestCategoryModel>>

    fun searchCategory(query: String): Single<ArrayList<SuggestCategoryModel>>

    fun getCategories(id: Long, type: String?): Single<ArrayList<CategoryModel>>

    fun getCurrencyUnits(): Single<ArrayList<CurrencyUnitModel>>

    fun getMeasureUnits(): Single<ArrayList<MeasureUnitModel>>

    fun getProductTranslation(productId: Long, lang: String): Single<ProductTranslateResponse>

    fun setProductTranslation(translateModel: TranslateModel): Single<ProductTranslateResponse>

    fun getSuggestTags(name: String): Single<GoodsKeywordsResponseModel>

    fun deleteDiscount(obj: Any): Single<SaveProductResponse>

    fun saveDiscount(obj: Any): Single<SaveProductResponse>

    fun searchProducts(query: String, without_prices: Int, reset: Boolean): Single<ArrayList<ProductModel>>

    fun searchGroup(query: String): Single<ArrayList<GroupModel>>

    fun deleteProduct(obj: Any): Single<DeleteProductResponse>

    fun getGroups(rootGroupId: Long? = null, firstLoad: Boolean): Single<GroupsResponse>

    fun getGroupsForPlacement(rootGroupId: Long? = null): Single<GroupsResponse>

    /**
     * One file yields a list of ImageModel, so callers should read the result as a list rather
     * than expect exactly one entry.
     */
    suspend fun uploadPicture(file: File): ArrayList<ImageModel>

}
