package com.zenrotia.ui.account.register.model.dto

/**
 * Reply of check_user: whether the e-mail already has a user, and whether that user has a company.
 */
class SuccessCheckEmailModel {
    var status: String? = null
    var is_email_occupied: Boolean = false
    var is_user_has_company: Boolean = false
}
