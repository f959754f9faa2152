/*
 * Closed set of parameterless navigation requests raised from the main screen.
 */
package com.zenrotia.ui.main

sealed class MainScreenActions {
    data object OpenPackageScreen : MainScreenActions()
    data object OpenPhoneScreen : MainScreenActions()
}
