/*
 * Draws the Visa and Mastercard logos at a fixed 16.dp layout height. The caller's modifier, alpha
 * and color filter pass straight through to each logo. Each logo sits centered in a Box whose
 * height sets the space it takes in layout, while requiredHeight lets the vector be drawn at its
 * own larger height. Two themed previews render each logo inside LocalizedPreviewContainer.
 */
package ua.midanor.b2c.ui.compose.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.logo.Masstercard
import ua.midanor.b2c.core.design.icon.logo.Visa
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

/**
 * The caller's modifier comes before height in the chain, so a size the caller sets constrains the
 * 16.dp rather than being replaced by it.
 */
@Composable
fun VisaLogoImage(
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    // Box does not clip, so the 30.dp image spills 7.dp above and below the box, and FillHeight
    // keeps the artwork's width-to-height ratio at that height.
    Box(
        modifier = modifier.height(height = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The logo is drawn taller than its 16.dp box and centered in it.
        Image(
            imageVector = PromIcons.Logo.Visa,
            contentDescription = "Visa",
            modifier = Modifier.requiredHeight(height = 30.dp),
            contentScale = ContentScale.FillHeight,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

/**
 * Same layout as the Visa logo, but drawn at 20.dp, so it spills only 2.dp above and below the
 * 16.dp box.
 */
@Composable
fun MastercardLogoImage(
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    Box(
        modifier = modifier.height(height = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The logo is drawn taller than its 16.dp box and centered in it.
        Image(
            imageVector = PromIcons.Logo.Masstercard,
            contentDescription = "Mastercard",
            modifier = Modifier.requiredHeight(height = 20.dp),
            contentScale = ContentScale.FillHeight,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}

/**
 * Renders the Visa logo with default alpha and no filter under each theme from ThemedPreviews.
 */
@Composable
@ThemedPreviews
private fun VisaLogoImagePreview() {
    LocalizedPreviewContainer {
        VisaLogoImage()
    }
}

/**
 * Renders the Mastercard logo with default alpha and no filter under each theme from
 * ThemedPreviews.
 */
@Composable
@ThemedPreviews
private fun MastercardLogoImagePreview() {
    LocalizedPreviewContainer {
        MastercardLogoImage()
    }
}
