/*
 * Lays out a strip of three logos in one 16.dp row: a purple logo, then Mastercard, then Visa,
 * left-aligned and vertically centered. The same alpha and color filter go to all three images, so
 * dimming or tinting affects the whole strip at once. A themed preview renders the strip with
 * defaults.
 */
package ua.midanor.b2c.ui.compose.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.logo.PromOplataBigPurple
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun PromPayVisaMastercardImage(
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    Row(
        modifier = modifier.height(height = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image has no size modifier, so it takes the vector's own size within the row's 16.dp
        // height. Its null description leaves it unannounced, while the card logos keep theirs.
        Image(
            imageVector = PromIcons.Logo.PromOplataBigPurple,
            contentDescription = null,
            alpha = alpha,
            colorFilter = colorFilter,
        )
        // Puts 6.dp between the first logo and the card logos, a wider gap than the 4.dp between
        // the two cards.
        Spacer(modifier = Modifier.width(width = 6.dp))
        // The card logos get no modifier, so their 16.dp boxes match the row height and their
        // taller drawing overflows evenly.
        MastercardLogoImage(
            alpha = alpha,
            colorFilter = colorFilter,
        )
        Spacer(modifier = Modifier.width(width = 4.dp))
        VisaLogoImage(
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

@Composable
@ThemedPreviews
private fun PromPayVisaMastercardImagePreview() {
    LocalizedPreviewContainer {
        PromPayVisaMastercardImage()
    }
}
