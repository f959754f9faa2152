package com.zenrotia.ui.settings

/**
 * Base of the legacy settings screen contract: a message for the user.
 */
interface View {
    fun showError(error: String)
}
