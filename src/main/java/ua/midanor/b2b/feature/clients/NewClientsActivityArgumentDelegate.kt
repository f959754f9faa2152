/*
 * Provides a lazy property delegate that reads a ClientsBasePayload from an activity's intent
 * extras.
 */
package ua.midanor.b2b.feature.clients

import android.app.Activity
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import kotlin.reflect.KProperty

internal class NewClientsActivityArgumentDelegate {

    /**
     * The extras key is the delegated property's name; thisRef must be an Activity, otherwise the
     * cast throws.
     */
    operator fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<ClientsBasePayload> = lazy {
        ((thisRef as Activity).intent?.extras?.get(prop.name) as? ClientsBasePayload)
            ?: error("Missing argument (${prop.name}) in $thisRef")
    }
}
