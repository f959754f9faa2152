/*
 * One shared flow backs both interfaces and replays the latest result, so a collector that starts
 * late still receives it.
 */
package com.zenrotia.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class PaymentSuccessProvider : PaymentSuccessNotifier, PaymentSuccessObserver {

    private val flow = MutableSharedFlow<Boolean>(replay = 1)

    override fun notify(isSuccess: Boolean) { flow.tryEmit(isSuccess) }

    override fun observe(): Flow<Boolean> = flow
}
