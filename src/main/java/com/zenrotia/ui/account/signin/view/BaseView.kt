/*
 * Sign-in activity base that inflates the sign-in layout and passes its onStop on to the
 * presenter, clearing the presenter's subscriptions.
 */
package com.zenrotia.ui.account.signin.view

import com.zenrotia.databinding.ActivitySignInBinding
import com.zenrotia.ui.account.signin.presenter.BasePresenter
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

abstract class BaseView : BaseBindingActivity<ActivitySignInBinding>(ActivitySignInBinding::inflate) {

    protected abstract fun getPresenter(): BasePresenter?

    override fun onStop() {
        super.onStop()
        getPresenter()?.onStop()
    }

}
