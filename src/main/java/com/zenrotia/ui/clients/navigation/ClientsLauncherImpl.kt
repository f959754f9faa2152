/*
 * Builds the intents that open the clients feature screens: a clients list in two variants, and a
 * client's details screen opened from an editable order, an order or a chat. Each method wraps its
 * flags or client id in a ClientsBasePayload and hands it to a NewClientsActivity intent factory.
 * Only navigateToClientsList starts the activity itself; the other methods return the intent for
 * the caller to launch.
 */
package com.zenrotia.ui.clients.navigation

import android.content.Context
import android.content.Intent
import ua.midanor.b2b.feature.clients.NewClientsActivity
import ua.midanor.b2b.feature.clients.navigation.ClientsLauncher
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

class ClientsLauncherImpl : ClientsLauncher {

    override fun navigateToClientsList(context: Context) {
        // Differs from getClientChooserIntent only in the payload's first argument, false here and
        // true there; the second argument is true in both.
        val intent = NewClientsActivity.clientsListIntent(context, ClientsBasePayload.ClientsListPayload(false, true))
        context.startActivity(intent)
    }

    override fun getClientChooserIntent(context: Context): Intent {
        // Returned rather than started, so the caller decides how and when to launch it.
        return NewClientsActivity.clientsListIntent(context, ClientsBasePayload.ClientsListPayload(true, true))
    }

    override fun getClientDetailsIntentForEditableOrder(context: Context, clientId: Long): Intent {
        // The three details methods differ only in which ClientDetailsPayload subtype carries the
        // same client id.
        val payload = ClientsBasePayload.ClientDetailsPayload.FromEditableOrder(clientId)
        return NewClientsActivity.clientDetailsIntent(context, payload)
    }

    override fun getClientDetailsIntentForOrder(context: Context, clientId: Long): Intent {
        val payload = ClientsBasePayload.ClientDetailsPayload.FromOrder(clientId)
        return NewClientsActivity.clientDetailsIntent(context, payload)
    }

    override fun getClientDetailsIntentForChat(context: Context, clientId: Long): Intent {
        val payload = ClientsBasePayload.ClientDetailsPayload.FromChat(clientId)
        return NewClientsActivity.clientDetailsIntent(context, payload)
    }
}
