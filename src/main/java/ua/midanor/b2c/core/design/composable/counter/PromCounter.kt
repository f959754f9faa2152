/*
 * Draws a small red circular badge that shows a count, or draws nothing when the count is below 1.
 * The public overload turns the integer into display text and caps it at maxValue with a trailing
 * plus. It then hands that text to a private overload, which draws a borderless Card with a
 * minimum size and one merged semantics node. The previews cover values on both sides of the
 * default cap of 9.
 */
package ua.midanor.b2c.core.design.composable.counter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromCounter(
    value: Int,
    maxValue: Int = 9,
    modifier: Modifier = Modifier,
) {
    // Values below 1 render nothing; values above maxValue are shown as "maxValue+"
    val text = when (value) {
        in 1..maxValue -> value.toString()
        in maxValue + 1..Int.MAX_VALUE -> "$maxValue+"
        else -> return
    }

    PromCounter(
        text = text,
        modifier = modifier,
    )
}

@Composable
private fun PromCounter(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Serves as both minimum width and height, so a single digit gives a circle; longer text like
    // "9+" widens the Card into a pill.
    val size = 16.dp
    Card(
        modifier = modifier
            .defaultMinSize(minWidth = size, minHeight = size)
            .semantics(mergeDescendants = true) {
                // The qualifier is needed because the text parameter shadows the semantics
                // property of the same name.
                this.text = AnnotatedString(text)
                testTag = "promCounter"
            },
        elevation = 0.dp,
        shape = CircleShape,
        backgroundColor = PromTheme.colors.red.primary,
        contentColor = PromTheme.colors.white,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = text,
                color = PromTheme.colors.white,
                style = PromTheme.typography.captionSmall,
            )
        }
    }
}

@ThemedPreviews
@Composable
fun Counter9Preview() = PreviewContainer {
    PromCounter(value = 9)
}

@ThemedPreviews
@Composable
fun Counter10Preview() = PreviewContainer {
    PromCounter(value = 10)
}

@ThemedPreviews
@Composable
fun Counter99Preview() = PreviewContainer {
    PromCounter(value = 99)
}

@ThemedPreviews
@Composable
fun Counter100Preview() = PreviewContainer {
    PromCounter(value = 100)
}

@ThemedPreviews
@Composable
fun Counter999Preview() = PreviewContainer {
    PromCounter(value = 999)
}

@ThemedPreviews
@Composable
fun Counter1000Preview() = PreviewContainer {
    PromCounter(value = 1000)
}

/**
 * This preview and the next one render empty because their values are below 1.
 */
@ThemedPreviews
@Composable
fun CounterMinus1Preview() = PreviewContainer {
    PromCounter(value = -1)
}

@ThemedPreviews
@Composable
fun Counter0Preview() = PreviewContainer {
    PromCounter(value = 0)
}
