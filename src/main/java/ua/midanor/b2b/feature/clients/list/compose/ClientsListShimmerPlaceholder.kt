/*
 * Draws the clients list's loading placeholder as a column of identical skeleton rows, aligned to
 * the top and start, each tagged for UI tests.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun ClientsListShimmerPlaceholder(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The row count is fixed at ten, whatever the screen height or the amount of data
        // expected.
        repeat(10) {
            ClientListItemSkeleton(
                Modifier.testTag("ClientsListShimmerPlaceholder/ClientListItemSkeleton")
            )
        }
    }
}
