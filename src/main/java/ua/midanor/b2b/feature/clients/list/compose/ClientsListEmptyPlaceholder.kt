/*
 * Renders the clients screen's empty-list placeholder at full width, with localized title,
 * description and button label. Its button sends the add-client intent through the supplied
 * callback.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.core.compose.composables.placeholders.EmptyListPlaceholder

internal class ClientsListEmptyPlaceholder(
    private val innerInteraction: (ClientsListIntent) -> Unit
): @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(clientsListPlaceholder: BoxScope) {
        EmptyListPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ClientsListScreen/EmptyListPlaceholder"),
            onButtonClick = remember(innerInteraction) { ClientsListAddClientAction(innerInteraction) },
            title = stringResource(R.string.clients_empty_list_title),
            description = stringResource(R.string.clients_empty_list_description),
            buttonLabel = stringResource(R.string.add_client_btn_label)
        )
    }
}
