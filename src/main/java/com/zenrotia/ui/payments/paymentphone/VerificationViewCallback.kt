package com.zenrotia.ui.payments.paymentphone

/**
 * Implemented by the activity that hosts the SMS code step; told when the phone is confirmed.
 */
interface VerificationViewCallback {
    fun phoneWasVerified()
}
