/*
 * Loads company opinions page by page and wraps the other company-opinion endpoints of
 * ApiInterface. page and maxPage are the only state, and they are shared by every call to
 * getCompanyOpinions on one instance. The listing reads page when it is called and advances it
 * only after a response arrives, so callers should wait for each Single to succeed before asking
 * for the next page. Each single-shot method checks connectivity first and applies
 * ExecutorSingleTransformer built on the injected executorService.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.opinions.CompanyOpinionsPaginationModel
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

import java.util.HashMap

class CompanyOpinionsInteractor(private val apiInterface : ApiInterface,
                                private val executorService : ExecutorService,
                                private val networkService : NetworkServiceImplKoin)
    : ICompanyOpinionsInteractor {

    /**
     * page is the next page to request, and maxPage is the last page the server reported; both
     * start at 1, so the first call always goes to the network.
     */
    private var page = 1
    private var maxPage = 1

    override fun getCompanyOpinions(reset: Boolean, isBigl: Boolean, filters: HashMap<String, Any>): Single<CompanyOpinionsPaginationModel> {
        if (reset){
            page = 1
            maxPage = 1
        }

        catchNoNetwork = false

        // Trace: the first call asks for page 1, the response sets maxPage to 3, and page becomes
        // 2. Pages 2 and 3 follow, and page becomes 4. The next call has 4 > 3, so it returns an
        // empty result with true as its first argument and makes no request.
        return  if (page > maxPage) {
            Single.just(CompanyOpinionsPaginationModel(true, arrayListOf()))
        } else {
            // Pages hold 20 opinions sorted by date_created, and the filters map is passed through
            // unchanged. The page value is read now, not at subscription.
            apiInterface.getCompanyOpinions(page, 20, isBigl, sorting = "date_created", map = filters).map {
                // A response that is not successful leaves maxPage unchanged, but page is still
                // advanced below.
                if (it.isSuccess) maxPage = it.result.pagination.lastPage
                CompanyOpinionsPaginationModel(false, it.result.opinions)
            }.doOnSuccess {
                page++
            }
                .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * When there is no connection, this returns Single.error with NoNetworkException without
     * calling the API; every method below follows the same pattern.
     */
    override fun getCompanyFilters(isBigl: Boolean)  = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.getCompanyFilters(isBigl).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getCompanyOpinionInfo(id: Long) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.getCompanyOpinion(id).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setPublishCompanyOpinion(company_opinion_id: HashMap<String, Long>) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.setPublishCompanyOpinion(obj = company_opinion_id).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setShowHideCompanyOpinion(map: HashMap<String, Any>) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.setShowHideCompanyOpinion(obj = map).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setCompanyCommentOpinion(map: HashMap<String, Any>) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.setCompanyCommentOpinion(obj = map).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getResolveOpinionStates() = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.getResolveOpinionStates().compose(ExecutorSingleTransformer(executorService))
    }

    override fun setResolveOpinion(obj: ResolveOpinionRequest) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.setResolveOpinion(obj = obj).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDisputOpinionStates(company_opinion_id: Long) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.getDisputeOpinionStates(company_opinion_id).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setDisputOpinion(obj: DisputeOpinionRequest) = when {
        !networkService.isConnected() -> Single.error(NoNetworkException())
        else -> apiInterface.setDisputeOpinion(obj = obj).compose(ExecutorSingleTransformer(executorService))
    }

    private var catchNoNetwork = false

}
