/*
 * Wraps pinned-context content in a white column with 12 dp top padding, then adds a 12 dp spacer
 * and a solid horizontal divider under it, so each caller gets the same spacing and separator.
 */
package ua.midanor.b2c.feature.chat.room.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.composable.divider.PromDividerType
import ua.midanor.b2c.core.design.composable.divider.PromHorizontalDivider
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun PinnedContextContainer(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Background comes before padding in the chain, so the white fill also covers the 12 dp top
    // inset.
    Column(
        modifier = modifier
            .background(PromTheme.colors.white)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()

        // Matches the top padding, leaving equal 12 dp gaps around the content before the divider.
        Spacer(modifier = Modifier.size(12.dp))

        PromHorizontalDivider(PromDividerType.SOLID)
    }
}
