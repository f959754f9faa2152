/*
 * Declares a show and hide pair for a progress indicator.
 */
package com.zenrotia.ui.payWay.container

interface ProgressView {
    fun showProgress()
    fun hideProgress()
}
