/*
 * Draws the top strip of the grade bottom sheets: a full-width white column with 16 dp rounded top
 * corners, and the DragNDrop handle centred horizontally between two small spacers.
 */
package ua.midanor.b2b.feature.grades.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

/**
 * The sheet's rounded top with the drag handle; opaque, so rows scrolling under it stay hidden.
 */
@Composable
internal fun BottomSheetDragHandler() {
    // The shape is only used to draw the white fill; the children are not clipped to the rounded
    // corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PromTheme.colors.white, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Equal spacers above and below the handle keep it vertically centred in the strip.
        Spacer(Modifier.height(PromTheme.spaces.small))
        DragNDrop(Modifier.testTag("BottomSheetDragHandler/DragNDrop"))
        Spacer(Modifier.height(PromTheme.spaces.small))
    }
}
