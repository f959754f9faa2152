/*
 * Provides the goods screens' data access over the network API: category and group trees, tag and
 * category suggestions, paged product lists and searches, product details and translations, image
 * upload, and saving or deleting products and discounts. Each method that returns a Single first
 * checks connectivity and, when offline, returns a NoNetworkException error without calling the
 * API. Otherwise it builds a query map, calls apiInterface, unwraps or checks the response, and
 * moves the work onto executorService's schedulers with ExecutorSingleTransformer. Two pairs of
 * page cursors are kept across calls, so a listing starts with reset=true and each later call
 * fetches the next page.
 */
package com.zenrotia.domain.interactor.goods

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.error.ServerResponseNotSuccess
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
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class GoodsInteractor(
    private val apiInterface: ApiInterface,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin
) :
    IGoodsInteractor {

    /**
     * page is the next page to request and maxPage is the last page the server reported. With
     * maxPage starting at 0, a call before any reset sees 1 > 0 and returns an empty list without
     * a request.
     */
    private var page: Int = 1
    private var maxPage: Int = 0

    /**
     * Separate cursor pair for searchProducts, so a search and a group listing can be paged
     * independently.
     */
    private var pageSearch: Int = 1
    private var maxPageSearch: Int = 0

    override fun getSuggestCategories(
        productName: String?,
        type: String?
    ): Single<ArrayList<SuggestCategoryModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        // product_name is sent only when non-null and non-empty. A null type becomes the string
        // "null" through toString, so only the exact value "service" adds selling_type.
        val input: HashMap<String, String> = HashMap()
        if (!productName.isNullOrEmpty())
            input["product_name"] = productName.toString()
        if (type.toString() == "service")
            input["selling_type"] = "4"
        // The categories list is unwrapped from the response wrapper.
        return apiInterface.getSuggestCategories(
            map = input
        ).flatMap { Single.just(it.categories) }.compose(ExecutorSingleTransformer(executorService))
    }


    override fun getCategories(id: Long, type: String?): Single<ArrayList<CategoryModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        val input: HashMap<String, Any> = HashMap()
        // A negative id leaves the key out of the query, while 0 is still sent.
        if (id >= 0)
            input["id"] = id
        if (type.toString() == "service")
            // Here the service flag goes out as "S", not the "4" that getSuggestCategories sends.
            input["selling_type"] = "S"
        return apiInterface.getCategories(
            map = input
        ).flatMap { Single.just(it.children) }.compose(ExecutorSingleTransformer(executorService))
    }

    override fun getGroups(rootGroupId: Long?, firstLoad: Boolean): Single<GroupsResponse> {
        // When firstLoad is false, an empty GroupsResponse is returned at once, with no
        // connectivity check and no request.
        if (!firstLoad) return Single.just(GroupsResponse())
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())


        // A null or -1 root sends no id. An exception thrown inside flatMap reaches the subscriber
        // as an error, so an unsuccessful response ends in ServerResponseNotSuccess.
        return apiInterface.getGroups(
            if (rootGroupId != null && rootGroupId != -1L) hashMapOf(
                "id" to rootGroupId.toString()
            ) else emptyMap()
        ).flatMap { if (it.isSuccess) Single.just(it) else throw ServerResponseNotSuccess() }
            .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Same request as getGroups, but it always goes to the network, with no firstLoad
     * short-circuit.
     */
    override fun getGroupsForPlacement(rootGroupId: Long?): Single<GroupsResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())


        return apiInterface.getGroups(
            if (rootGroupId != null && rootGroupId != -1L) hashMapOf(
                "id" to rootGroupId.toString()
            ) else emptyMap()
        ).flatMap { if (it.isSuccess) Single.just(it) else throw ServerResponseNotSuccess() }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getSuggestTags(s: String): Single<GoodsKeywordsResponseModel> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        val input: HashMap<String, String> = HashMap()
        input["search_term"] = s
        return apiInterface.getSuggestTags(
            obj = input
        ).flatMap { if (it.isSuccess) Single.just(it) else throw ServerResponseNotSuccess() }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getProducts(
        rootGroupId: Long?,
        reset: Boolean,
        without_prices: Int
    ): Single<ArrayList<ProductModel>> {

        // maxPage is set to 1 so the first page passes the guard below; the real last page comes
        // from the first response.
        if (reset) {
            page = 1
            maxPage = 1
        }

        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        // Once the cursor passes the last page, an empty list is returned without a request. With
        // lastPage 3, calls fetch pages 1, 2 and 3, page becomes 4, and the fourth call returns
        // empty.
        if (page > maxPage)
            return Single.just(arrayListOf())

        val input: HashMap<String, Any> = HashMap()
        // group_id is left out for null, -1 and 0.
        if (rootGroupId != null && rootGroupId != -1L && rootGroupId != 0L)
            input["group_id"] = rootGroupId

        input["without_prices"] = without_prices
        return apiInterface.getProducts(
            map = input,
            0L,
            page = page

        ).flatMap {
            // On an unsuccessful response, maxPage keeps its old value, but the products are still
            // emitted and page still advances.
            if (it.isSuccess)
                maxPage = it.pagination.lastPage
            Single.just(it.products)
        }.doOnSuccess {
            page++
        }.compose(ExecutorSingleTransformer(executorService))
    }

    override fun getProductDetails(productId: Long): Single<ProductModel> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        return apiInterface.getProduct(
            id = productId
        ).flatMap {
            // A failed load still completes successfully with a placeholder rather than an error,
            // so callers must check the id.
            if (it.isSuccess() && it.product != null) {
                Single.just(it.product)
            } else {
                // Placeholder product marks a failed load
                val model = ProductModel()
                model.id = -2L
                Single.just(model)
            }
        }.compose(ExecutorSingleTransformer(executorService))
    }

    override fun getProductTranslation(
        productId: Long,
        lang: String
    ): Single<ProductTranslateResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        // The response is passed through without any isSuccess check.
        return apiInterface.getProductTranslation(
            product_id = productId,
            lang = lang
        ).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setProductTranslation(translateModel: TranslateModel): Single<ProductTranslateResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        return apiInterface.setProductTranslation(
            translateModel = translateModel
        ).compose(ExecutorSingleTransformer(executorService))
    }

    override fun searchCategory(query: String): Single<ArrayList<SuggestCategoryModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        // The search result is unwrapped to its categories list.
        return apiInterface.searchCategory(
            query = query
        ).flatMap { Single.just(it.categories) }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun searchGroup(query: String): Single<ArrayList<GroupModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        // The search result is unwrapped to its groups list.
        return apiInterface.searchGroup(
            query = query
        ).flatMap { Single.just(it.groups) }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun searchProducts(
        query: String,
        without_prices: Int,
        reset: Boolean
    ): Single<ArrayList<ProductModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        if (reset) {
            pageSearch = 1
            maxPageSearch = 1
        }
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        // This is the same end-of-pages guard as in getProducts, using the search cursor.
        if (pageSearch > maxPageSearch)
            return Single.just(arrayListOf())
        return apiInterface.searchProducts(
            query = query,
            without_prices = without_prices,
            pageSearch
        ).flatMap {
            // An unsuccessful response errors here, so doOnSuccess does not run and pageSearch
            // stays on the same page for a retry.
            if (!it.isSuccess)
                throw ServerResponseNotSuccess()
            if (it.isSuccess)
                maxPageSearch = it.pagination.lastPage

            Single.just(it.products)
        }.doOnSuccess { pageSearch++ }.compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * As a suspend function it throws NoNetworkException directly instead of returning an error
     * Single, and it runs on the caller's coroutine context rather than executorService.
     */
    override suspend fun uploadPicture(file:File):ArrayList<ImageModel>{
        if (!networkService.isConnected()) throw NoNetworkException()
        val fileBody: RequestBody = file.asRequestBody(
            "image/*".toMediaTypeOrNull()
        )

        val image: MultipartBody.Part =
            MultipartBody.Part.createFormData("images[]", "image", fileBody)
        return apiInterface.upload(image)

    }

    /**
     * The body object is handed to the API unchanged, so its shape is set entirely by the caller.
     */
    override suspend fun saveProduct(obj: Any): SaveProductResponse {
        if (!networkService.isConnected()) throw NoNetworkException()
        return apiInterface.saveProduct(obj)
    }


    override fun saveDiscount(obj: Any): Single<SaveProductResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        // The discount body is passed through unchanged, and the response is not checked for
        // success.
        return apiInterface.saveDiscount(obj).compose(ExecutorSingleTransformer(executorService))
    }


    override fun deleteProduct(obj: Any): Single<DeleteProductResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        // Deletion results are returned as delivered, so callers must inspect
        // DeleteProductResponse themselves.
        return apiInterface.deleteProduct(obj).compose(ExecutorSingleTransformer(executorService))
    }

    override fun deleteDiscount(obj: Any): Single<SaveProductResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.deleteDiscount(obj).compose(ExecutorSingleTransformer(executorService))
    }


    /**
     * The unit list is returned as delivered by the API, with no wrapper to unwrap.
     */
    override fun getMeasureUnits(): Single<ArrayList<MeasureUnitModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        return apiInterface.getMeasureUnits()
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getCurrencyUnits(): Single<ArrayList<CurrencyUnitModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())

        return apiInterface.getCurrencies()
            .compose(ExecutorSingleTransformer(executorService))
    }
}
