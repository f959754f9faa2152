/*
 * Renders the header block of an order details screen. The block has a top line with the order
 * source and time, then the order number with a long-press copy menu beside a coloured status
 * label, then a wrapping row of optional labels for payment, promotion and do-not-call flags. All
 * visible content comes from the OrderDetailsDomain passed in. The UI state and the shared tooltip
 * holder go only to the handler attached to the order number's layout. The one piece of local
 * state is the copy menu's open flag, which both the long-click and dismiss handlers receive and
 * which the dropdown reads to decide whether it is shown.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.models.PaymentOptionType
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain
import ua.midanor.b2c.core.design.composable.label.PromLabel
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Delivery
import ua.midanor.b2c.core.design.icon.logo.PaymentByParts
import ua.midanor.b2c.core.design.icon.logo.PromOplata
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.core.compose.TooltipItem
import ua.midanor.core.compose.composables.CopyDropdown
import ua.midanor.core.compose.composables.CopyableString
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.doNotCall

/**
 * Holds the data for one render and exposes it through invoke, so a caller draws the block by
 * calling the instance itself. tooltipCoord is a MutableState owned by the caller, so anything the
 * position handler stores there is visible outside this class.
 */
class OrderDetailsInfo(
    private val domain: OrderDetailsDomain,
    private val state: OrderDetailsUIState,
    private val tooltipCoord: MutableState<TooltipItem?>
) {

    /**
     * The opt-ins cover combinedClickable and FlowRow, which both sit behind experimental APIs.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PromTheme.spaces.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Full-width row with the source on the left and the time on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight makes this text take only the width left after the time is measured,
                // because a Row measures unweighted children first; a long source therefore wraps
                // instead of pushing the time off screen.
                Text(
                    text = domain.source,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("OrderDetailsContent/Text")
                    ,
                    color = PromTheme.colors.black.shade700,
                    style = PromTheme.typography.captionSmall,
                )
                Spacer(
                    modifier = Modifier
                        .width(PromTheme.spaces.small)
                        .testTag("OrderDetailsContent/Spacer7")
                    ,
                )
                // Unweighted and limited to one line, so the time keeps its natural width and
                // never wraps.
                Text(
                    text = domain.time,
                    modifier = Modifier.testTag("OrderDetailsContent/Text1")
                    ,
                    color = PromTheme.colors.black.shade700,
                    maxLines = 1,
                    style = PromTheme.typography.captionSmall,
                )
            }
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.xSmall)
                    .testTag("OrderDetailsContent/Spacer6")
                ,
            )
            // Not full width, so the row is only as wide as the order number plus the status
            // label.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // remember ties this flag to its place in the composition rather than to this
                // object, so an open menu stays open across recompositions even when a new
                // OrderDetailsInfo is built with fresh data. It starts closed.
                val orderNumberDisplayMenu = remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // For id 12345 the text reads "№ 12345". A plain tap goes to NoOpAction, and
                    // only a long press reaches the handler built from orderNumberDisplayMenu,
                    // whose remembered instance is the same on every recomposition. A new
                    // TooltipCoordinatesHandler is created on each recomposition and is invoked
                    // whenever this text's layout position is reported.
                    Text(
                        text = "\u2116 ${domain.id}",
                        modifier = Modifier
                            .combinedClickable(
                                onLongClick = remember { ExpandedSetTrue(orderNumberDisplayMenu) },
                                onClick = NoOpAction,
                            )
                            .onGloballyPositioned(
                                TooltipCoordinatesHandler(
                                    state,
                                    tooltipCoord
                                )
                            )
                            .testTag("OrderDetailsContent/Text2")
                        ,
                        maxLines = 1,
                        style = PromTheme.typography.bodyMedium.bold,
                    )
                    // Shown while orderNumberDisplayMenu is true. It offers a single entry that
                    // copies the order id as a string, titled by the order_details_copy_id
                    // resource.
                    CopyDropdown(
                        modifier = Modifier
                            .testTag("OrderDetailsContent/CopyDropdown")
                        ,
                        expanded = orderNumberDisplayMenu.value,
                        onDismiss = remember { ExpandedSetFalse(orderNumberDisplayMenu) },
                        strings = listOf(
                            CopyableString(
                                titleResId = R.string.order_details_copy_id,
                                value = domain.id.toString()
                            )
                        )
                    )
                }
                Spacer(
                    modifier = Modifier
                        .width(PromTheme.spaces.small)
                        .testTag("OrderDetailsContent/Spacer8")
                    ,
                )
                // A missing status still draws a label: with a null status the text is an empty
                // string and the type is null, so both colour blocks fall to the blue else case.
                PromLabel(
                    text = domain.status?.title.orEmpty(),
                    modifier = Modifier.testTag("OrderDetailsContent/PromLabel")
                    ,
                    textColor = when (domain.status?.type) {
                        // Text and background colours come from two parallel when blocks. A status
                        // type listed in only one of them would pair its own colour with the blue
                        // fallback from the other.
                        OrderStatusDomain.Type.NEW -> PromTheme.colors.green.shade700
                        OrderStatusDomain.Type.ACCEPTED -> PromTheme.colors.orange.shade900
                        OrderStatusDomain.Type.DONE -> PromTheme.colors.black.primary
                        OrderStatusDomain.Type.CANCELED -> PromTheme.colors.red.shade900
                        OrderStatusDomain.Type.PAID -> PromTheme.colors.violet.shade500
                        else -> PromTheme.colors.blue.primary
                    },
                    backgroundColor = when (domain.status?.type) {
                        OrderStatusDomain.Type.NEW -> PromTheme.colors.green.shade50
                        OrderStatusDomain.Type.ACCEPTED -> PromTheme.colors.orange.shade50
                        OrderStatusDomain.Type.DONE -> PromTheme.colors.black.shade50
                        OrderStatusDomain.Type.CANCELED -> PromTheme.colors.red.shade50
                        OrderStatusDomain.Type.PAID -> PromTheme.colors.violet.shade50
                        else -> PromTheme.colors.blue.shade50
                    },
                )
            }
            // Labels wrap only when width runs out, since the per-row item cap is Int.MAX_VALUE.
            // spacedBy adds a horizontal gap, but the vertical arrangement adds none, so each
            // label's own top padding spaces wrapped lines and separates the first line from the
            // row above. On screen the order is payment status, promotion label, promotion status,
            // then do-not-call.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.xSmall),
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = Int.MAX_VALUE
            ) {
                // Unknown is compared by equality, so only that exact value hides the label.
                // Credit, Refund and Failure subtypes get green, orange and red colours, and any
                // other evo status uses violet.
                if (domain.evoStatus != EvoStatusDomain.Unknown) {
                    PromLabel(
                        modifier = Modifier
                            .padding(top = PromTheme.spaces.small)
                            .testTag("OrderDetailsContent/PromLabel1")
                        ,
                        text = domain.evoStatus.title,
                        startIcon = when (domain.paymentOptionType) {
                            // This when has no else branch, so it compiles only while these two
                            // branches cover every payment option type; a new type needs its own
                            // icon here.
                            PaymentOptionType.EVO_PAY -> PromIcons.Logo.PromOplata
                            PaymentOptionType.PAY_IN_PARTS -> PromIcons.Logo.PaymentByParts
                        },
                        textColor = when (domain.evoStatus) {
                            is EvoStatusDomain.Credit -> PromTheme.colors.green.shade700
                            is EvoStatusDomain.Refund -> PromTheme.colors.orange.shade900
                            is EvoStatusDomain.Failure -> PromTheme.colors.red.shade900
                            else -> PromTheme.colors.violet.shade500
                        },
                        backgroundColor = when (domain.evoStatus) {
                            is EvoStatusDomain.Credit -> PromTheme.colors.green.shade50
                            is EvoStatusDomain.Refund -> PromTheme.colors.orange.shade50
                            is EvoStatusDomain.Failure -> PromTheme.colors.red.shade50
                            else -> PromTheme.colors.violet.shade50
                        },
                        iconTintColor = Color.Unspecified,
                    )
                }
                // Shown only when both psPromotion and its label are non-null, drawn in blue with
                // a delivery icon.
                domain.psPromotion?.label?.let {
                    PromLabel(
                        modifier = Modifier
                            .padding(top = PromTheme.spaces.small)
                            .testTag("OrderDetailsContent/PromLabel3")
                        ,
                        text = it,
                        startIcon = PromIcons.Default.Delivery,
                        textColor = PromTheme.colors.blue.primary,
                        backgroundColor = PromTheme.colors.blue.shade50,
                        iconTintColor = PromTheme.colors.blue.primary,
                    )
                }
                // Independent of the label above, so a promotion may show its status alone, its
                // label alone, both, or neither. The status text is drawn in red.
                domain.psPromotion?.status?.let {
                    PromLabel(
                        modifier = Modifier
                            .padding(top = PromTheme.spaces.small)
                            .testTag("OrderDetailsContent/PromLabel4")
                        ,
                        text = it,
                        textColor = PromTheme.colors.red.shade900,
                        backgroundColor = PromTheme.colors.red.shade50,
                    )
                }
                // The text comes from a string resource rather than domain data, so it follows the
                // app's current locale.
                if (domain.isNotCallCustomer) {
                    PromLabel(
                        modifier = Modifier
                            .padding(top = PromTheme.spaces.small)
                            .testTag("OrderDetailsContent/PromLabel2")
                        ,
                        text = stringResource(R.string.label_do_not_call),
                        startIcon = PromB2bIcons.Medium.doNotCall,
                        textColor = PromTheme.colors.black.shade900,
                        backgroundColor = PromTheme.colors.black.shade50,
                        iconTintColor = PromTheme.colors.black.shade900
                    )
                }
            }
        }
    }
}
