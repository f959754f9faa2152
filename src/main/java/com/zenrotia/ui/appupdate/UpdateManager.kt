/*
 * Contract for checking app updates and handling the update flow's result.
 */
package com.zenrotia.ui.appupdate

interface UpdateManager {
    fun checkAppUpdate()
    fun handleResult(resultCode: Int, requestCode: Int): Boolean
}
