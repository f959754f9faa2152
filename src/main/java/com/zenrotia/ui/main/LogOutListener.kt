/*
 * Callback contract through which a log-out request reaches whoever implements it.
 */
package com.zenrotia.ui.main

interface LogOutListener {
    fun logOut()
}
