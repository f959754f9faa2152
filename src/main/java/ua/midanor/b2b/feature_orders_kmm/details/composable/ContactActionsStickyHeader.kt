/*
 * Draws the fixed top section of a white, full-width panel with rounded top corners: a drag
 * handle, a centered title from string resources, and spacing between them, all styled from
 * PromTheme. It is an extension on LazyItemScope, so it can only be called from inside a lazy list
 * item or header. Every child carries a test tag under the "ContactActionsDialogContent/" prefix.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

@Composable
internal fun LazyItemScope.ContactActionsStickyHeader() {
    // Only the top corners are rounded at 16.dp, so the bottom corners stay square.
    Column(
        modifier = Modifier.fillMaxWidth().background(
            color = PromTheme.colors.white,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            )
        ),
    ) {
        // The three spacers step small, then big, then medium, which sets the gaps above the
        // handle, between handle and title, and below the title.
        Spacer(modifier = Modifier.height(PromTheme.spaces.small).testTag("ContactActionsDialogContent/Spacer"))
        DragNDrop(modifier = Modifier.align(Alignment.CenterHorizontally).testTag("ContactActionsDialogContent/DragNDrop"))
        // The spacer tags differ only by a numeric suffix (none, 1, 2), so each spacer can be
        // found on its own in tests.
        Spacer(modifier = Modifier.height(PromTheme.spaces.big).testTag("ContactActionsDialogContent/Spacer1"))
        Text(
            text = stringResource(id = R.string.order_details_actions_title),
            modifier = Modifier.align(Alignment.CenterHorizontally).testTag("ContactActionsDialogContent/Text"),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.h1
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("ContactActionsDialogContent/Spacer2"))
    }
}
