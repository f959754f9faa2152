/*
 * A 40dp square action tile with a rounded, violet-tinted background. It shows a spinner in place
 * of its icon while a job is busy, and taps are ignored until the job ends.
 */
package ua.midanor.core.compose.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * A 40dp tappable tile with an icon; while [isBusy] it shows a spinner and ignores taps.
 */
@Composable
fun IconActionCard(
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    isBusy: Boolean,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before background and clickable, so both the fill and the ripple follow the
    // shape. Turning off clickable while busy stops repeated taps.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(PromTheme.shapes.m)
            .background(PromTheme.colors.violet.shade50)
            .clickable(enabled = !isBusy, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (isBusy) {
            // The 20dp spinner with a 2dp stroke fits inside the 40dp tile, in the same violet as
            // the icon.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = PromTheme.colors.violet.primary,
                strokeWidth = 2.dp,
            )
        } else {
            // The icon has no content description, so the caller must label the action some other
            // way if it needs one.
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PromTheme.colors.violet.primary,
            )
        }
    }
}
