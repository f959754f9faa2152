/*
 * Renders a one-time-code input as a row of fixed-size digit boxes laid over a single
 * BasicTextField, with an animated error caption underneath. OtpTextField holds no state of its
 * own: the caller owns otpValue and receives each accepted edit through onValueChanged. Each Digit
 * box works out its look by comparing its index with the current text length, and a non-null error
 * turns every border red. Tapping a filled box cuts the code back to the digits before that box
 * and asks the software keyboard to show.
 */
package ua.midanor.b2c.ui.compose.widget.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

/**
 * Length in milliseconds of the tween shared by the border width and border color animations in
 * Digit.
 */
private const val ANIMATION_DURATION = 300
private val digitBoxShape = RoundedCornerShape(6.dp)

/**
 * digitCount sets both how many boxes are drawn and the longest text passed on; only length is
 * checked here, not whether characters are digits.
 */
@Composable
fun OtpTextField(otpValue: String,
                 onValueChanged: (String) -> Unit,
                 modifier: Modifier = Modifier,
                 error: String? = null,
                 digitCount: Int = 6) {
    Column(modifier = modifier,
           verticalArrangement = Arrangement.spacedBy(8.dp),
           horizontalAlignment = Alignment.Start) {
        BasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = otpValue,
            onValueChange = {
                if (it.length <= digitCount) {
                    onValueChanged(it)
                }
            },
            keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword
            ),
            decorationBox = {
                Row(horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top) {
                    // With otpValue "12" and six boxes, boxes 0 and 1 show digits, box 2 is marked
                    // focused, and boxes 3 to 5 stay empty. A full code leaves no box focused.
                    // Clicking box 1 while the text is "1234" passes "1" to onValueChanged.
                    repeat(digitCount) { index ->
                        Digit(
                                character = otpValue.getOrNull(index),
                                isFocused = otpValue.length == index,
                                isError = error != null,
                                onClicked ={ onValueChanged(otpValue.take(index))}
                        )
                    }
                }
            }
        )
        AnimatedVisibility(visible = error != null) {
            // The content is still composed while the exit animation runs, and by then error is
            // already null. This let therefore draws no text, so the caption disappears at once
            // while the space shrinks.
            error?.let {
                Text(text = it,
                     color = PromTheme.colors.red.shade500,
                     style = PromTheme.typography.captionSmall)
            }
        }
    }
}

/**
 * Draws one fixed-size box whose border width and color animate between states. An error takes
 * precedence over focus in both animations.
 */
@Composable
internal fun Digit(
        character: Char?,
        isFocused: Boolean,
        isError: Boolean,
        onClicked: () -> Unit,
) {
    val controller =  LocalSoftwareKeyboardController.current
    // A focused box with an error keeps the 1 dp border. Only a focused box without an error grows
    // to 2 dp.
    val animatedBorderWidth by animateDpAsState(
            targetValue = if (isError) 1.dp else if (isFocused) 2.dp else 1.dp,
            animationSpec = tween(ANIMATION_DURATION), label = ""
    )
    // The border is red when there is an error, violet when focused without an error, and black
    // shade 400 otherwise.
    val animatedBorderColor by animateColorAsState(
            targetValue = if (isError) PromTheme.colors.red.shade900 else {
                if (isFocused) PromTheme.colors.violet.shade500 else PromTheme.colors.black.shade400
            },
            animationSpec = tween(ANIMATION_DURATION), label = ""
    )

    // Only a box holding a character gets a click handler, so empty boxes ignore taps. The click
    // runs onClicked first and then shows the keyboard. The controller call is skipped when no
    // keyboard controller is available.
    Box(modifier = Modifier
                .size(width = 42.dp, height = 52.dp)
                .border(width = animatedBorderWidth, color = animatedBorderColor, shape = digitBoxShape)
                .then(if (character != null) Modifier.clickable(onClick = { onClicked(); controller?.show() }) else Modifier),
        contentAlignment = Alignment.Center) {
            // A null character is drawn as empty text.
            Text(text = character?.toString().orEmpty(),
                color = PromTheme.colors.black.shade900 ,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold
            )
    }
}

/**
 * The field previews show an empty code without and with an error caption.
 */
@Preview(name = "Normal")
@Composable
private fun OtpTextFieldNormalPreview() = LocalizedPreviewContainer {
    OtpTextField(
            otpValue = "",
            onValueChanged = {},
            modifier = Modifier.fillMaxWidth(),
            error = null
    )
}

@Preview(name = "Error")
@Composable
private fun OtpTextFieldErrorPreview() = LocalizedPreviewContainer {
    OtpTextField(
            otpValue = "",
            onValueChanged = {},
            modifier = Modifier.fillMaxWidth(),
            error = "Wrong otp code"
    )
}

/**
 * The Digit previews cover empty, filled and focused boxes, each with and without an error.
 */
@Preview(name = "Digit-Empty")
@Composable
private fun DigitEmptyPreview() = LocalizedPreviewContainer {
    Digit(
            character = null,
            isFocused = false,
            isError = false,
            onClicked = {}
    )
}

@Preview(name = "Digit-Empty-Error")
@Composable
private fun DigitEmptyErrorPreview() = LocalizedPreviewContainer {
    Digit(
            character = null,
            isFocused = false,
            isError = true,
            onClicked = {}
    )
}

@Preview(name = "Digit-NotEmpty")
@Composable
private fun DigitNotEmptyPreview() = LocalizedPreviewContainer {
    Digit(
            character = '1',
            isFocused = false,
            isError = false,
            onClicked = {}
    )
}

@Preview(name = "Digit-NotEmpty-Error")
@Composable
private fun DigitNotEmptyErrorPreview() = LocalizedPreviewContainer {
    Digit(
            character = '1',
            isFocused = false,
            isError = true,
            onClicked = {}
    )
}

@Preview(name = "Digit-Focused")
@Composable
private fun DigitFocusedPreview() = LocalizedPreviewContainer {
    Digit(
            character = '1',
            isFocused = true,
            isError = false,
            onClicked = {}
    )
}

@Preview(name = "Digit-Focused-Error")
@Composable
private fun DigitFocusedErrorPreview() = LocalizedPreviewContainer {
    Digit(
            character = '1',
            isFocused = true,
            isError = true,
            onClicked = {}
    )
}
