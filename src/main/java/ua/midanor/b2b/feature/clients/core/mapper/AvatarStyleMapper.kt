/*
 * Builds the client avatar model for the UI from a domain client: uppercased initials, plus the
 * domain colour style mapped one-to-one onto the UI colour style.
 */
package ua.midanor.b2b.feature.clients.core.mapper

import ua.midanor.b2b.core.clients.domain.models.AvatarStyle
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientUiAvatarModel
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientUiAvatarModel.ClientAvatarStyle

fun ClientDomain.mapAvatarStyleToUi(): ClientUiAvatarModel {
    // Null or empty names add nothing, so firstName "anna" with lastName null gives "a", which
    // becomes "A" below.
    val avatarShortName = buildString {
        firstName?.firstOrNull()?.let(::append)
        lastName?.firstOrNull()?.let(::append)
    }

    return ClientUiAvatarModel(
        text = avatarShortName.uppercase(),
        avatarStyle = avatarStyle.toUiAvatarStyle()
    )
}

private fun AvatarStyle.toUiAvatarStyle(): ClientUiAvatarModel.ClientAvatarStyle {
    // This when has no else branch, so a new domain colour fails to compile until it is mapped
    // here.
    return when (this) {
        AvatarStyle.PURPLE -> ClientAvatarStyle.PURPLE
        AvatarStyle.GREEN -> ClientAvatarStyle.GREEN
        AvatarStyle.RED -> ClientAvatarStyle.RED
        AvatarStyle.ORANGE -> ClientAvatarStyle.ORANGE
        AvatarStyle.BLUE -> ClientAvatarStyle.BLUE
    }
}
