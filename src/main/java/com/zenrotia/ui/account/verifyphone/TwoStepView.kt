/*
 * Contract for verification screens: a progress indicator and error display.
 */
package com.zenrotia.ui.account.verifyphone

interface TwoStepView {

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)

    fun showProgress()

    fun hideProgress()
}
