/*
 * Besides the reasons and results, the view offers three showError forms (resource id, nullable
 * text or an HttpRespAuthModel) and can show or hide the file attach button.
 */
package com.zenrotia.ui.opinions.company.dispute

import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.opinions.DisputeOpinionResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionState
import com.zenrotia.data.model.network.opinions.ErrorModel

/**
 * Callbacks the dispute presenter uses: reasons, the sent dispute, the uploaded file and errors.
 */
interface DisputeOpinionView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showError(result: HttpRespAuthModel)
    fun showProgress()
    fun hideProgress()
    fun hideFileAttachButton()
    fun showFileAttachButton()
    /**
     * The reasons arrive together with an ErrorModel that may be null.
     */
    fun onDisputeOpinionStates(reasons: ArrayList<DisputeOpinionState>, error: ErrorModel?)
    fun onSetDisputeOpinionStates(result: DisputeOpinionResponse)
    /**
     * The returned image list may be null; FileOpinionModel describes the file that was sent.
     */
    fun onPictureUploated(list: ArrayList<ImageModel>?, fileOpinionModel: FileOpinionModel)
}
