/*
 * Pages through product opinions and wraps the other product-opinion endpoints of ApiInterface.
 * page and maxPage persist across calls to getProductOpinions. The listing advances page only
 * after a response arrives, so callers should finish one page before requesting the next. The
 * single-shot methods check connectivity first.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.opinions.ProductOpinionsPaginationModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

import java.util.HashMap

class ProductOpinionsInteractor(private val apiInterface : ApiInterface,
                                private val executorService : ExecutorService,
                                private val networkService : NetworkServiceImplKoin)
    : IProductOpinionsInteractor {

    /**
     * page is the next page to fetch, and maxPage is the last page reported by the server. reset
     * puts both back to 1.
     */
    private var page = 1
    private var maxPage = 1

    override fun getProductOpinions(reset: Boolean, filters: HashMap<String, Any>): Single<ProductOpinionsPaginationModel> {
        if (reset){
            page = 1
            maxPage = 1
        }

        catchNoNetwork = false

        // Once page passes maxPage, for example page 3 after lastPage 2, an empty model with true
        // as its first argument is returned without a request.
        return  if (page > maxPage) {
            Single.just(ProductOpinionsPaginationModel(true, arrayListOf()))
        } else {
            // Asks for 20 opinions per page, sorted by date_created. A failed request skips
            // doOnSuccess, so the same page is asked for again next time.
            apiInterface.getProductOpinions(page, 20, sorting = "date_created", map = filters).map {
                // An unsuccessful response keeps the old maxPage, but page still increments.
                if (it.isSuccess) maxPage = it.result.pagination.lastPage
                ProductOpinionsPaginationModel(false, it.result.opinions)
            }.doOnSuccess {
                page++
            }
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * Without a connection, this fails at once with NoNetworkException instead of calling the API.
     */
    override fun getProductFilters() = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.getProductFilters().compose(ExecutorSingleTransformer(executorService))
    }

    override fun getProductOpinionInfo(id: Long) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.getProductOpinion(id).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setComplainProductOpinion(map: HashMap<String, Any>) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.setComplainProductOpinion(obj = map).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setProductCommentOpinion(map: HashMap<String, Any>) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.setProductCommentOpinion(obj = map).compose(ExecutorSingleTransformer(executorService))
    }

    private var catchNoNetwork = false

}
