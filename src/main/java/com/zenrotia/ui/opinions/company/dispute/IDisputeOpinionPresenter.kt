/*
 * Declares what a dispute-opinion presenter offers its screen: loading reasons, submitting a
 * dispute, uploading a picture and reporting errors.
 */
package com.zenrotia.ui.opinions.company.dispute

import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import java.io.File

interface IDisputeOpinionPresenter {
    fun getDisputOpinionReasons(company_opinion_id : Long)
    fun setDisputeOpinion(obj : DisputeOpinionRequest)
    fun onPictureItemAdded(file: File)
    fun handleError(throwable: Throwable)
}
