/*
 * Drives the screen for disputing a company opinion as a ViewModel. It loads the dispute reasons,
 * submits a dispute request and uploads attached pictures, holding each Rx subscription in one
 * CompositeDisposable. Each request shows progress on the bound view, and both its success and
 * error paths hide it again. Errors go to handleError, which chooses between a no-network message
 * and a server error. Results reach the screen only while a view is bound, since every callback
 * goes through the nullable view reference.
 */
package com.zenrotia.ui.opinions.company.dispute

import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.text.DecimalFormat

class DisputeOpinionPresenter(private val companyOpinionsInteractor: CompanyOpinionsInteractor,
                              private val uploadFilesInteractor: UploadFilesInteractor
) : ViewModel(), IDisputeOpinionPresenter {

    companion object {
        const val TAG = "DisputeOpinionPresenter"
    }

    var isLoading = false
        private set

    private var view: DisputeOpinionView? = null
    private val subscriptions = CompositeDisposable()

    /**
     * A decimal format for double number representation
     */
    private val format = DecimalFormat("#.##")

    /**
     * Constants defining units for file length
     */
    private val MiB = 1024 * 1024.toLong()
    private val KiB = 1024.toLong()


    /**
     * The view stays held until unbindView; results that arrive while no view is bound are
     * dropped.
     */
    fun bindView(_view: DisputeOpinionView) {
        this.view = _view
    }

    fun unbindView() {
        this.view = null
        // Cleared, not disposed, so requests of a view bound again to this ViewModel still run.
        subscriptions.clear()
    }

    /**
     * After dispose, the CompositeDisposable also disposes anything added later, so late calls
     * cannot start live requests.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        subscriptions.dispose()
    }

    override fun getDisputOpinionReasons(company_opinion_id: Long) {
        view?.showProgress()

        subscriptions.add(companyOpinionsInteractor.getDisputOpinionStates(company_opinion_id)
            .subscribe(
                { response ->
                    isLoading = false
                    view?.hideProgress()
                    // A failed response or an empty reason list only hides progress and shows
                    // nothing else.
                    if (response.isSuccess() && !response.getReasons().isEmpty()) {
                        view?.onDisputeOpinionStates(response.getReasons(), response.getError())
                    }
                },
                { error ->
                    isLoading = false
                    view?.hideProgress()
                    handleError(error)
                })
        )
    }

    override fun setDisputeOpinion(obj: DisputeOpinionRequest) {
        view?.showProgress()

        subscriptions.add(companyOpinionsInteractor.setDisputOpinion(obj)
            .subscribe(
                { response ->
                    isLoading = false
                    view?.hideProgress()
                    if (response.isSuccess())
                        view?.onSetDisputeOpinionStates(response)
                },
                { error ->
                    isLoading = false
                    view?.hideProgress()
                    handleError(error)
                })
        )

    }

    override fun onPictureItemAdded(file: File) {
        view?.showProgress()
        // The attach button stays hidden while the upload runs and comes back on both the success
        // and the error path.
        view?.hideFileAttachButton()
        subscriptions.add(uploadFilesInteractor.uploadFile(file)
            .subscribe(
                { response ->
                    isLoading = false
                    view?.hideProgress()
                    view?.showFileAttachButton()
                    // success is compared with true, so a null flag counts as failure.
                    if (response.success == true) {
                        val fileSize = getFileSize(file)
                        // This uses the id of the first result entry, so a successful response
                        // must carry at least one result.
                        val fileModel = FileOpinionModel(response.result.first().id, file.path, file.name, fileSize)
                        view?.onPictureUploated(response.result, fileModel)
                    } else {
                        view?.showError(R.string.error_title)
                    }
                },
                { error ->
                    isLoading = false
                    view?.hideProgress()
                    handleError(error)
                    view?.showFileAttachButton()
                }
            )
        )
    }


    /**
     * Sizes above 1 MiB are shown in MB, above 1 KiB in KB, else in bytes, with up to two
     * decimals. For example, 1572864 bytes gives "1.5 MB", and exactly 1048576 is not above MiB
     * and gives "1024 KB". require throws IllegalArgumentException for a directory or a missing
     * path.
     */
    fun getFileSize(file: File): String {
        require(file.isFile) { "Expected a file" }
        val length = file.length().toDouble()
        return when {
            length > MiB -> "${format.format(length / MiB)} MB"
            length > KiB -> "${format.format(length / KiB)} KB"
            else -> "${format.format(length)} B"
        }
    }


    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            // Any other throwable is turned by NetworkErrorHandler into the value passed to
            // showError.
            val serverError = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(serverError)
        }
    }
}
