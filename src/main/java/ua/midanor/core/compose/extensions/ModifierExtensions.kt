/*
 * Click modifiers: one clips the ripple to a shape and pads the target, the other handles clicks
 * with no ripple at all.
 */
package ua.midanor.core.compose.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Clip comes before clickable so the ripple stays inside rippleShape; padding comes after it, so
 * the 8dp ring is inside the touch area.
 */
fun Modifier.promClickable(rippleShape: Shape, onClick: () -> Unit): Modifier {
    return this.then(
        Modifier
            .clip(rippleShape)
            .clickable { onClick() }
            .padding(8.dp)
    )
}

/**
 * composed lets remember run per call site; crossinline is needed because onClick is called from
 * inside another lambda.
 */
inline fun Modifier.noRippleClickable(crossinline onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication draws no ripple, and the remembered source keeps one interaction state
    // across recompositions.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() },
    )
}
