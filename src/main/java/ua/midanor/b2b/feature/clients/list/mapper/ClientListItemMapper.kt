/*
 * Converts a client domain model into a list-row UI model. Missing counts, sums and currency
 * become zero or empty. The long-press copy menu is built from whichever of phone and full name
 * are present.
 */
package ua.midanor.b2b.feature.clients.list.mapper

import kotlinx.collections.immutable.toImmutableList
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.feature.clients.core.mapper.mapAvatarStyleToUi
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientUiListModel
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.core.compose.composables.CopyableString

fun ClientDomain.toListUiModelMapper(isProm: Boolean): ClientUiListModel {
    // Phone is added before full name, and each one is skipped when blank, so the copy menu can be
    // empty.
    val copyables = buildList {
        if (!phone.isNullOrEmpty()) {
            add(
                CopyableString(
                    titleResId = R.string.clients_list_copy_phone_label,
                    value = phone!!
                )
            )
        }

        if (fullName.isNotEmpty()) {
            add(
                CopyableString(
                    titleResId = R.string.clients_list_copy_full_name_label,
                    value = fullName
                )
            )
        }
    }.toImmutableList()

    return ClientUiListModel(
        id = id,
        fullName = fullName,
        avatarStyle = mapAvatarStyleToUi(),
        phone = phone.orEmpty(),
        ordersCount = ordersCount ?: 0,
        ordersTotalSum = ordersSum?.value ?: 0.0,
        currency = ordersSum?.currency?.name.orEmpty(),
        longTapMenuList = copyables,
        isProm = isProm,
    )
}
