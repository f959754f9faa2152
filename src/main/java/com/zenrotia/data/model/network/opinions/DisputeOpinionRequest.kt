package com.zenrotia.data.model.network.opinions

/**
 * Body of the dispute request; file_ids carries the uploaded file ids (sent only with issue 17).
 */
class DisputeOpinionRequest(
    var company_opinion_id: Long = 0L,
    var issue_id: Int = 0,
    var issue_comment: String = "",
    var file_ids: ArrayList<Long> = arrayListOf()
)
