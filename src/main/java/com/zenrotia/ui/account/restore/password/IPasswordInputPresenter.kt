package com.zenrotia.ui.account.restore.password

import com.zenrotia.R
import com.zenrotia.ui.account.restore.ErrorType

interface IPasswordInputPresenter {

    fun validate(password: String)

    fun onPasswordSmsChanges(password: String)

    fun onPasswordEmailChanges(password: String)

    /**
     * resId is the message shown when the error carries no server-supplied reason.
     */
    fun handleNetworkError(error: Throwable, resId: Int = R.string.error_fetch_data): ErrorType
}
