/*
 * Holds the data for one client row in the clients list as an immutable value. Every field except
 * id and avatarStyle has a default, so callers can set only what they have, and isProm defaults to
 * true.
 */
package ua.midanor.b2b.feature.clients.list.mvi.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ua.midanor.core.compose.composables.CopyableString

data class ClientUiListModel(
    val id: Long,
    val fullName: String = "",
    val avatarStyle: ClientUiAvatarModel,
    val phone: String = "",
    val ordersCount: Int = 0,
    val ordersTotalSum: Double = 0.0,
    val currency: String = "",
    val longTapMenuList: ImmutableList<CopyableString> = persistentListOf(),
    val isProm: Boolean = true
)
