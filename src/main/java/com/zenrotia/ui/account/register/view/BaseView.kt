/*
 * Activity base for the register screens that clears the presenter's subscriptions each time the
 * activity stops.
 */
package com.zenrotia.ui.account.register.view

import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.ui.account.register.presenter.BasePresenter

abstract class BaseView : AppCompatActivity() {

    protected abstract fun getPresenter(): BasePresenter?

    override fun onStop() {
        super.onStop()
        // Subscriptions are dropped on every stop.
        getPresenter()?.onStop()
    }
}
