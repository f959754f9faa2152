/*
 * Draws a chat typing indicator: a white rounded bubble with three small dark dots that bob up and
 * down one after another. DotsTyping runs one infinite transition that drives three float offsets.
 * The offsets differ only in their start delay, and each one is passed to Dot, which lifts its
 * circle by that amount. Typing wraps the row of dots in the padded bubble.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun Typing() {
    // The top padding that comes before background sits outside the bubble as a gap, while the
    // later paddings fall inside it around the dots; run passes the whole chain to Box as this.
    Modifier
        .padding(top = 4.dp)
        .background(color = PromTheme.colors.white, shape = PromTheme.shapes.m)
        .padding(horizontal = 12.dp)
        .padding(top = 7.dp, bottom = 12.dp)
        .run {
            Box(
                modifier = this,
                contentAlignment = Alignment.Center
            ) {
                DotsTyping()
            }
        }
}

/**
 * A negative y offset moves the dot upward, and because offset leaves the measured size unchanged,
 * the row keeps its height while the dots bounce.
 */
@Composable
fun Dot(size: Dp, offset: Dp) = Spacer(
    modifier = Modifier
        .size(size) // Set the size of the dot
        .offset(y = -offset) // Apply the animated offset
        .background(color = PromTheme.colors.black.shade700, shape = CircleShape)
)

@Composable
private fun DotsTyping() {
    // Infinite animation transition
    val infiniteTransition = rememberInfiniteTransition(label = "DotsTyping")

    // Define dot size and spacing
    val dotSize = 4.dp
    val spacing = 2.dp

    // Generate individual animated offsets with delay for each dot
    val offset1 = infiniteTransition.animateOffsetWithDelay(250, 5f, 0)
    // Each dot starts one step later, so with a step of 250 the peaks come at 250, 500 and 750 ms
    // of each 1000 ms cycle.
    val offset2 = infiniteTransition.animateOffsetWithDelay(250, 5f, 250)
    val offset3 = infiniteTransition.animateOffsetWithDelay(250, 5f, 500)

    // Row to display three animated dots
    Row(
        modifier = Modifier.padding(top = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Dot(dotSize, offset1.value.dp)
        Spacer(modifier = Modifier.width(spacing)) // Add spacing between dots
        Dot(dotSize, offset2.value.dp)
        Spacer(modifier = Modifier.width(spacing)) // Add spacing between dots
        Dot(dotSize, offset3.value.dp)
    }
}

@Composable
private fun InfiniteTransition.animateOffsetWithDelay(
    step: Int,
    distance: Float,
    delay: Int,
) = animateFloat(
    initialValue = 0f,
    targetValue = 0f,
    animationSpec = infiniteRepeatable(
        animation = keyframes {
            durationMillis = step * 4 // Multi-phase animation duration
            // For delay 500 and step 250, the dot stays at 0 until 500 ms, rises to 5 by 750 ms
            // and is back at 0 by 1000 ms; the fall ends within the cycle only while delay is at
            // most 2 * step, which all three calls meet.
            0f at delay using LinearEasing // Start at 0
            distance at delay + step using LinearEasing // Move up
            0f at delay + step * 2 // Move back down
        }
    ),
    label = "animateOffsetWithDelay"
)

@ThemedPreviews
@Composable
private fun TypingPreview() {
    LocalizedPreviewContainer { Typing() }
}
