/*
 * Models the outcome of a password check: either a further SMS confirmation step, identified by
 * its code string, or a logged-in user.
 */
package ua.midanor.b2b.feature_authorization_kmm.domain.models

import ua.midanor.b2b.core.authorization.domain.UserDomain

sealed class VerifyPasswordResult {
    data object NavigateToSmsConfirm : VerifyPasswordResult() {
        val code = "TWO_FACTOR_STEP_REQUIRED"
    }

    data class Logged (
        val userDomain: UserDomain
    ) : VerifyPasswordResult()
}
