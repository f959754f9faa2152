/*
 * Draws a 56dp white header bar for an image preview screen, with a close icon button at the
 * start, a centered title and a 1dp divider along the bottom edge. The caller supplies the title
 * text and the close callback, and the bar keeps no state of its own. Each child has a test tag so
 * UI tests can find it.
 */
package com.zenrotia.ui.imagesPreview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenrotia.R
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun ImagesPreviewTopBar(text: String, onCloseClicked: () -> Unit) {
    // CenterStart is the default for children without their own align, so the icon button sits
    // vertically centered at the left edge.
    Box(
        Modifier
            .height(56.dp)
            .background(PromTheme.colors.white)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        IconButton(
            modifier = Modifier
                .padding(horizontal = PromTheme.spaces.small)
                .testTag("ImagesPreviewTopBar/IconButton"),
            onClick = { onCloseClicked() }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                tint = PromTheme.colors.black.shade300
            )
        }

        // Text is centered across the full bar width rather than in the space after the button.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("ImagesPreviewTopBar/Text"),
            text = text,
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.h2
        )

        // Declared last, so the divider draws over the bottom edge.
        Divider(
            Modifier
                .align(Alignment.BottomStart)
                .testTag("ImagesPreviewTopBar/Divider"),
            color = PromTheme.colors.black.shade100,
            thickness = 1.dp,
        )

    }
}

@Preview(showBackground = true)
@Composable
fun ImagesPreviewTopBarPreview() {
    // Uses a sample title and a no-op close callback.
    ImagesPreviewTopBar("fsfsfsfsds", onCloseClicked = {})
}
