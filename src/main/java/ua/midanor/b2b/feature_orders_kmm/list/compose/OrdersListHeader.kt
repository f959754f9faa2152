/*
 * Draws the top of the orders list in one of two modes chosen by state.isSearchVisible. In search
 * mode, a text field shows a merged stream of the user's typing and the store's query, and sends
 * the typed text as a Search intent after a 1500 ms pause. In the other mode, a clickable row
 * shows the order count and the filter name, and sends FiltersTabClicked.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.util.InputHelper
import ua.midanor.core.compose.extensions.noRippleClickable
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.ArrowDropDown
import ua.midanor.core.compose.icons.promb2bicons.Close
import ua.midanor.core.compose.icons.promb2bicons.search

@Composable
internal fun OrdersListHeader(
    state: OrdersListUIState,
    focusRequester: FocusRequester,
    sendEvent: (OrdersListIntent) -> Unit,
) {
    if (state.isSearchVisible) {
        val query = state.query
        // These flows live only while the search branch is composed, so hiding and reopening
        // search starts them again from the current query.
        val input = remember { MutableStateFlow(query) }
        val external = remember { MutableStateFlow(query) }

        val stream = remember {
            // The field shows whichever source changed last, so a query reset by the store
            // replaces the typed text. Equal values in a row are shown once, so the store echoing
            // typed text causes no extra update.
            merge(input, external)
                .distinctUntilChanged { old, new -> old == new }
                .flowOn(Dispatchers.Main.immediate)
        }

        // Runs again whenever state.query changes, pushing the store's value into the merged
        // stream.
        LaunchedEffect(query) { external.value = query }

        // The first value is the initial query, so only later user input is sent after the debounce.
        LaunchedEffect("Debounce") {
            // This collection is cancelled when search hides, so a pending query that has not
            // waited out its 1500 ms is never sent. Typing "a", "ab", "abc" within 1.5 s sends
            // only Search("abc").
            input
                .drop(1)
                .debounce(1500)
                .onEach { sendEvent(OrdersListIntent.Search(it)) }
                .launchIn(this)
        }

        // The helper reads the merged stream and gets `input` as its writable flow, which is the
        // same flow the debounce above watches.
        val helper = InputHelper(stream.collectAsState(query), input)
        PromTextField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .testTag("OrdersListContent/PromTextField")
                .testTag("tfSearch"),
            value = helper.immediateState.value,
            onValueChange = { helper.debouncedState.value = it },
            label = stringResource(R.string.orders_list_search),
            leadingIcon = {
                Icon(
                    painter = rememberVectorPainter(PromB2bIcons.Medium.search),
                    contentDescription = null
                )
            },
            trailingIcon = {
                if (helper.immediateState.value.isNotEmpty()) {
                    // Shown only while the field has text; tapping clears it through the same
                    // helper path as typing, so the empty query is also sent after the debounce.
                    Icon(
                        modifier = Modifier.noRippleClickable { helper.debouncedState.value = "" },
                        painter = rememberVectorPainter(PromB2bIcons.Medium.Close),
                        contentDescription = null
                    )
                }
            },
            singleLine = true
        )
        // Runs after every successful recomposition of this branch, when the focusRequester
        // modifier is already attached, so focus is requested again each time.
        SideEffect { focusRequester.requestFocus() }
    } else {
        // Tapping anywhere in the row opens the filters and does not show a ripple.
        Row(
            modifier = Modifier
                .noRippleClickable { sendEvent(OrdersListIntent.FiltersTabClicked) }
                .testTag("OrdersListContent/Row"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .background(shape = PromTheme.shapes.xs, color = PromTheme.colors.black.shade200)
                    .padding(horizontal = PromTheme.spaces.small, vertical = PromTheme.spaces.xSmall)
                    .testTag("tv_orders_counter"),
                text = (state.selectedFilter?.count ?: state.filters.firstOrNull()?.count ?: 0).toString(),
                style = PromTheme.typography.captionSmall,
                color = PromTheme.colors.black.primary
            )
            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.medium)
                    .testTag("OrdersListContent/Spacer")
            )
            Text(
                modifier = Modifier
                    .weight(1f, false)
                    .testTag("tv_filter_name"),
                text = if (state.selectedFilter?.title.isNullOrEmpty()) {
                    stringResource(id = R.string.txt_all)
                } else state.selectedFilter?.titlePlural ?: "",
                style = PromTheme.typography.h2,
                color = PromTheme.colors.black.primary,
                maxLines = 1
            )
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .testTag("btn_arrow_down"),
                painter = rememberVectorPainter(PromB2bIcons.Medium.ArrowDropDown),
                contentDescription = null,
                tint = PromTheme.colors.black.shade900
            )
        }
    }
}
