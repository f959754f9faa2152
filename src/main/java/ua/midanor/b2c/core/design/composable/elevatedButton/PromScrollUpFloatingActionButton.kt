/*
 * Shows a scroll-to-top button only while isVisible is true, scaling it in and out with the same
 * tween easing in both directions. The button itself is the icon overload of PromElevatedButton
 * with the up-arrow icon.
 */
package ua.midanor.b2c.core.design.composable.elevatedButton

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.ArrowUp

@Composable
fun PromScrollUpFloatingActionButton(
    isVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = scaleIn(animationSpec = tween(easing = FastOutLinearInEasing)),
        exit = scaleOut(animationSpec = tween(easing = FastOutLinearInEasing))
    ) {
        // The caller's modifier is applied to the AnimatedVisibility wrapper, not to this button,
        // so it positions the animated container.
        PromElevatedButton(
            onClick = onClick,
            imageVector = PromIcons.Default.ArrowUp
        )
    }
}
