/*
 * Snapshot of the add-card screen: a loading flag and the error message of the last failed
 * request, if any.
 */
package com.zenrotia.ui.account.packages

data class AddCardViewState(
    val isLoading: Boolean = false,
    val errorMsg: String? = null
)
