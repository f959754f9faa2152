/*
 * Declares how a caller opens the clients list, gets an intent for a client chooser, or gets an
 * intent for one client's details in chat, order or editable-order flows.
 */
package ua.midanor.b2b.feature.clients.navigation

import android.content.Context
import android.content.Intent

interface ClientsLauncher {
    fun navigateToClientsList(context: Context)
    fun getClientChooserIntent(context: Context): Intent

    fun getClientDetailsIntentForChat(context: Context, clientId: Long): Intent
    fun getClientDetailsIntentForOrder(context: Context, clientId: Long): Intent
    fun getClientDetailsIntentForEditableOrder(context: Context, clientId: Long): Intent
}
