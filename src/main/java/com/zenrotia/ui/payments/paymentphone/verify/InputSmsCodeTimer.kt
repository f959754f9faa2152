package com.zenrotia.ui.payments.paymentphone.verify

import android.os.CountDownTimer

/**
 * The wait before a new SMS code may be asked for: shows the seconds left each second, then
 * gives the resend button back.
 */
class InputSmsCodeTimer(private val presenter: InputSmsCodePresenter) :
    CountDownTimer(RESEND_DELAY_MS, TICK_MS) {

    override fun onTick(millisUntilFinished: Long) {
        presenter.view?.updateResendSmsTimer(millisUntilFinished / TICK_MS)
    }

    override fun onFinish() {
        presenter.view?.hideResendSmsTimer()
    }

    companion object {
        private const val RESEND_DELAY_MS = 60_000L
        private const val TICK_MS = 1000L
    }
}
