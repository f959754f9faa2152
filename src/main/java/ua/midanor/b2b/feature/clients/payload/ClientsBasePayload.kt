/*
 * Defines Parcelable argument bundles for the client screens. The sealed hierarchy lets a receiver
 * match its subtypes exhaustively in a when. Each concrete class uses @Parcelize, so the plugin
 * generates its parcel code.
 */
package ua.midanor.b2b.feature.clients.payload

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ua.midanor.b2b.core.clients.domain.models.ClientDomain

sealed class ClientsBasePayload : Parcelable {
    @Parcelize
    data class ClientsListPayload(
        val isSelectorScreenType: Boolean = false,
        val isExternalNavigation: Boolean = false,
    ) : ClientsBasePayload()

    @Parcelize
    data class ClientEditPayload(
        val client: ClientDomain? = null,
        val keyboardRequest: KeyboardRequest = KeyboardRequest.DEFAULT,
    ) : ClientsBasePayload() {
        /**
         * Selects which keyboard the edit screen asks for. The payload defaults to DEFAULT.
         */
        enum class KeyboardRequest {
            EMAIL, DEFAULT
        }
    }

    @Parcelize
    data class ClientNotePayload(
        val client: ClientDomain
    ) : Parcelable

    /**
     * Keeps clientId in the base so callers can read it without knowing the subtype. Each subclass
     * overrides it and passes it up, so only the class records the origin. For example,
     * FromOrder(5) and FromList(5) share clientId 5 but are not equal.
     */
    sealed class ClientDetailsPayload(open val clientId: Long) : ClientsBasePayload() {
        @Parcelize
        data class FromOrder(override val clientId: Long) : ClientDetailsPayload(clientId)
        @Parcelize
        data class FromList(override val clientId: Long) : ClientDetailsPayload(clientId)
        @Parcelize
        data class FromChat(override val clientId: Long) : ClientDetailsPayload(clientId)
        @Parcelize
        data class FromEditableOrder(override val clientId: Long) : ClientDetailsPayload(clientId)
    }
}
