/*
 * Renders the clients list screen body: a lazy list of client rows, placeholder rows while a page
 * is loading, and a floating add button on top. User actions leave only through sendEvent as
 * ClientsListIntent values: row clicks, add-button taps and load-more requests raised when
 * scrolling reaches the end. While showTooltip is set, the first row reports its layout
 * coordinates through tooltipCalculation so the caller can place a tooltip. The only state kept
 * here is the scroll state; clients, pagination and query all come from the caller.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ua.midanor.b2b.core_kmm.pagination.Pagination
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientUiListModel
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListTooltip
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.isScrolledToEnd
import ua.midanor.core.compose.extensions.tooltip

/**
 * Number of placeholder rows appended below the real items while the next page is loading.
 */
private const val PAGINATION_SKELETONS_COUNT = 10

@Composable
fun ClientsListContent(
    modifier: Modifier = Modifier,
    clients: ImmutableList<ClientUiListModel>,
    pagination: Pagination,
    showTooltip: Boolean,
    isLongClickEnabled: Boolean,
    query: String,
    sendEvent: (ClientsListIntent) -> Unit,
    tooltipCalculation: (ClientsListTooltip) -> Unit,
) {
    val listState = rememberLazyListState()
    // derivedStateOf turns the frequently changing scroll position into a single boolean, so
    // readers are notified only when the at-end result flips rather than on every scroll offset.
    val isScrollToEnd by remember {
        derivedStateOf { listState.isScrolledToEnd() }
    }

    // Requests the next page once the list has been scrolled to its end.
    LaunchedEffect(isScrollToEnd) {
        // The effect restarts only when the flag changes, so one LoadMore is sent per
        // false-to-true transition; staying at the end does not send it again.
        if (isScrollToEnd)
            sendEvent(ClientsListIntent.LoadMore)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Each row is keyed by its client id, so ids must be unique within the list because
            // Compose rejects duplicate keys; keys also let a row keep its position and state when
            // pages are appended.
            clients.forEachIndexed { index, data ->
                item(
                    key = data.id,
                ) {
                    ClientListItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                if (showTooltip && index == 0) {
                                    // onGloballyPositioned runs whenever the row's layout position
                                    // changes, so while showTooltip stays true the first row
                                    // reports fresh coordinates again after each scroll or
                                    // relayout.
                                    val tooltip = ClientsListTooltip(
                                        item = coordinates.tooltip(),
                                    )
                                    tooltipCalculation(tooltip)
                                }
                            }
                            .testTag("ClientsListContent/ClientListItem"),
                        item = data,
                        searchedText = query,
                        isLongClickEnabled = isLongClickEnabled,
                        onClick = {
                            sendEvent(ClientsListIntent.OnClientClick(it))
                        },
                    )
                }
            }

            // Skeletons are added after the real items and have no keys, so they disappear as soon
            // as the state leaves LOADING.
            if (pagination.state == Pagination.State.LOADING) {
                items(PAGINATION_SKELETONS_COUNT) { _ ->
                    ClientListItemSkeleton()
                }
            }
        }

        // Box stacks its children in order, so this container is drawn over the list and pinned to
        // the bottom-end corner with medium padding.
        Box(
            modifier = Modifier
                .padding(PromTheme.spaces.medium)
                .align(Alignment.BottomEnd)
        ) {
            FloatingActionButton(
                modifier = Modifier
                    .size(56.dp)
                    .testTag("ClientsListContent/FloatingActionButton"),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = PromTheme.colors.violet.primary,
                elevation = FloatingActionButtonDefaults.elevation(pressedElevation = 6.dp),
                onClick = { sendEvent(ClientsListIntent.AddClientClick) },
                content = {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = "Add icon",
                        tint = Color.White
                    )
                })
        }
    }
}
