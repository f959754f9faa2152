/*
 * Shows a shrinking circular countdown with the remaining seconds in its center. CountdownStateful
 * runs two concurrent effects. One animates the sweep linearly from -360 to 0 degrees over count
 * seconds. The other samples frame times to measure elapsed nanoseconds, then calls the optional
 * finish callback once the animation stops running. Both values go to the stateless Countdown,
 * which only draws them, so previews can pass fixed values.
 */
package ua.midanor.b2c.core.design.composable.snackbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer

@Composable
fun CountdownStateful(
    countDown: CountdownData,
    color: Color,
    strokeWidth: Dp,
    modifier: Modifier = Modifier
) {
    // A negative sweep draws a full circle counterclockwise, and animating it toward 0 empties the
    // ring.
    val animate = remember { Animatable(-360f) }
    var timeSinceStart by remember { mutableStateOf(0L) }
    LaunchedEffect(animate) {
        animate.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = countDown.count * 1000, easing = LinearEasing)
        )
    }
    // Keyed on the same remembered Animatable, so it starts once and runs alongside the animation
    // rather than after it.
    LaunchedEffect(animate) {
        val startTime = withFrameNanos { it }
        do {
            // Each frame writes the elapsed time into state, which recomposes and refreshes the
            // displayed number.
            timeSinceStart = withFrameNanos { it } - startTime
        } while (animate.isRunning)
        countDown.onCountFinished?.invoke()
    }
    // For count 5 and 2.4e9 ns elapsed, 5 - 2 gives 3; truncation keeps 5 on screen for the whole
    // first second.
    Countdown(
        // elapsed time is in nanoseconds, the remaining count in whole seconds
        count = countDown.count - (timeSinceStart / 1e9).toInt(),
        color = color,
        strokeWidth = strokeWidth,
        modifier = modifier,
        sweepAngle = animate.value
    )
}

@Composable
fun Countdown(
    count: Int,
    color: Color,
    strokeWidth: Dp,
    modifier: Modifier = Modifier,
    sweepAngle: Float = -360f
) {
    Box(
        modifier = modifier.drawBehind {
            // A start angle of -90 begins the arc at the top of the circle.
            drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx())
            )
        },
        contentAlignment = Alignment.TopStart,
    ) {
        Text(text = count.toString(), modifier = Modifier.align(Alignment.Center).testTag("snackbarTimer"), color = color)
    }
}

@ThemedPreviews
@Composable
private fun CountdownPreview() {
    PreviewContainer(content = {
        Countdown(
            count = 5,
            color = Color.Blue,
            strokeWidth = 4.dp
        )
    })
}
