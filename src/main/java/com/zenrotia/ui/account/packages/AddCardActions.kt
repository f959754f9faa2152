/*
 * One-off events emitted by AddCardViewModel; currently the only event is a successful card
 * addition.
 */
package com.zenrotia.ui.account.packages

sealed class AddCardActions {

    data object CardApplied : AddCardActions()
}
