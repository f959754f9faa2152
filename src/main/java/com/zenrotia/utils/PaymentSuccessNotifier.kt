/*
 * Write side of payment results: reports success or failure as a flag.
 */
package com.zenrotia.utils

interface PaymentSuccessNotifier {
    fun notify(isSuccess: Boolean)
}
