/*
 * Sends a complaint about one product opinion through the opinions interactor and reports the
 * outcome to a bound view. The view is attached with bindView, and every request's subscription is
 * held in one composite. unbindView cancels those requests, and onCleared disposes the composite
 * for good. Success and failure both hide the progress indicator before anything else happens.
 */
package com.zenrotia.ui.opinions.product.complain

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import io.reactivex.disposables.CompositeDisposable

class ProductComplainOpinionPresenter(private val interactor: ProductOpinionsInteractor) : ViewModel(),
    IProductComplainOpinionPresenter {

    var isLoading: Boolean = false
        private set
    /**
     * This is nullable so that results arriving after unbindView are silently dropped by the safe
     * calls.
     */
    private var view: ProductComplainOpinionView? = null

    private val subscriptions = CompositeDisposable()

    fun bindView(_view: ProductComplainOpinionView) { this.view = _view }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        // Once disposed, the composite disposes anything added to it afterwards.
        subscriptions.dispose()
    }

    /**
     * Clearing, not disposing, the composite cancels pending requests but keeps it usable, so a
     * view bound again can still issue new calls. onCleared disposes it.
     */
    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    override fun addComplain(product_opinion_id: Long, complaint_text: String) {
        this.view?.showProgress()
        // Both values go into the map unchecked, so an empty complaint text is still sent.
        val params = HashMap<String, Any>()
        params.put("product_opinion_id", product_opinion_id)
        params.put("complaint_text", complaint_text)

        val s = interactor.setComplainProductOpinion(params)
        subscriptions.add(
            s.subscribe(
                { response ->
                    this.view?.hideProgress()
                    // A response that is not a success only hides progress, and the view never
                    // gets onComplain(false).
                    if (response.isSuccess()) {
                        this.view?.onComplain(true)
                    }
                },
                { error ->
                    this.view?.hideProgress()
                    handleError(error)
                }
            )
        )
    }

    override fun handleError(throwable: Throwable){
        isLoading = false

        this.view?.hideProgress()
        if (throwable is NoNetworkException) {
            this.view?.noNetwork()
        }
        else {
            val errorModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(errorModel.message)
        }
    }

    companion object {
        const val TAG = "ProductComplainOpinionPresenter"
    }
}
