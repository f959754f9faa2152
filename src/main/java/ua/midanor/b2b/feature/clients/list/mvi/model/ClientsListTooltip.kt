/*
 * Wraps one TooltipItem so the clients list can hold it as a value.
 */
package ua.midanor.b2b.feature.clients.list.mvi.model

import ua.midanor.core.compose.TooltipItem

data class ClientsListTooltip(
    val item: TooltipItem
)
