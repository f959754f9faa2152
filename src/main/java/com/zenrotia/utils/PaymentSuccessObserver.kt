/*
 * Read side of payment results: exposes them as a flow of flags.
 */
package com.zenrotia.utils

import kotlinx.coroutines.flow.Flow

interface PaymentSuccessObserver {
    fun observe(): Flow<Boolean>
}
