/*
 * Shows the client rating label that matches the kind of rating held in the details UI state, or
 * nothing when the state has no rating.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.core.clients.domain.models.ClientRating
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.core.compose.composables.ClientRatingLabel
import ua.midanor.core.compose.composables.NewClientRatingLabel

@Composable
internal fun ClientRatingContent(
    state: OrderDetailsUIState,
) {
    // Binding the rating to a local lets the Rating branch read successfulPercent through a smart
    // cast.
    when (val rating = state.clientRating) {
        is ClientRating.NewClient -> {
            NewClientRatingLabel(
                modifier = Modifier
                    .testTag("OrderDetailsContent/NewClientRatingLabel"),
            )
        }
        is ClientRating.Rating -> {
            ClientRatingLabel(
                modifier = Modifier
                    .testTag("OrderDetailsContent/ClientRatingLabel"),
                rating = rating.successfulPercent,
            )
        }
        // A null rating emits nothing, so the slot takes no space in the layout.
        null -> {}
    }
}
