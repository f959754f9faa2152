/*
 * One comment on an opinion; numeric ids default to zero and text fields to empty strings.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionCommentModel {
    var id = 0L
    var opinion_id = 0L
    var author_user_id = 0L
    var status = 0
    var author_name: String = ""
    var author_is_company = false
    var date_created: String = ""
    var message: String = ""
}
