/*
 * Wraps one TooltipItem in a data class, giving it value equality.
 */
package ua.midanor.b2b.feature.clients.details.mvi.models

import ua.midanor.core.compose.TooltipItem

data class ClientDetailsTooltip(val item: TooltipItem)
