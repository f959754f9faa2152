/*
 * Presenter contract with one stop hook, which BaseView calls when the screen stops.
 */
package com.zenrotia.ui.account.signin.presenter

interface Presenter {

    fun onStop()
}
