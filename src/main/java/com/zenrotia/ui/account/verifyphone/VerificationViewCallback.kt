package com.zenrotia.ui.account.verifyphone

import com.zenrotia.ui.account.signin.model.dto.SignInRes

/**
 * Host of the verification fragments: told when the phone (or the sign-in code) was confirmed.
 */
interface VerificationViewCallback {

    fun phoneWasVerified(phone: String)

    fun phoneWasVerified(signInRes: SignInRes)
}
