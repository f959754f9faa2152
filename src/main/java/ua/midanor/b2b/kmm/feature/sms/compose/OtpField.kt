/*
 * Renders a one-time-code input as a row of fixed-size digit boxes drawn inside a BasicTextField's
 * decoration box, with an error caption below when one is given. OtpField passes the caller's text
 * and change callback straight through, so the caller holds the state. Each Digit reads its own
 * character from that same string by position and picks its border from the error flag and from
 * whether it is the next box to fill.
 */
package ua.midanor.b2b.kmm.feature.sms.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.text.getOrNull
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
public fun OtpField(
    modifier: Modifier = Modifier,
    digitCount: Int,
    smsText: String,
    error: String,
    onValueChanged: (String) -> Unit,
) {
    Column(modifier = modifier) {
        // Input is forwarded unfiltered: nothing here limits its length or checks for digits, and
        // NumberPassword only selects the keyboard. Characters past digitCount are kept in the
        // value but get no box.
        BasicTextField(
            value = smsText,
            onValueChange = onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("OtpField/BasicTextField"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword
            ),
            decorationBox = { innerTextField ->
                CompositionLocalProvider(
                    LocalTextSelectionColors provides TextSelectionColors(
                        handleColor = Color.Transparent,
                        backgroundColor = Color.Transparent
                    )
                ) {
                    // The inner field still has to be placed so it can take focus and input; the
                    // transparent selection colors hide its selection handles and highlight.
                    innerTextField()
                }
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Box i shows smsText[i]. For example, with digitCount 4 and smsText "1", the
                    // boxes show "1", "", "", "", and box 1 is the current one.
                    repeat(digitCount) { index ->
                        Digit(smsText, index, isError = error.isNotEmpty())
                    }
                }
            },
        )
        // An empty string means no error, so both the caption and the red borders depend on this
        // one check.
        if (error.isNotEmpty()) {
            Text(
                text = error,
                modifier = Modifier.padding(top = 4.dp).testTag("OtpField/Text"),
                color = PromTheme.colors.red.shade900,
                style = PromTheme.typography.captionSmall,
            )
        }
    }
}

@Composable
public fun Digit(
    text: String,
    index: Int,
    isError: Boolean,
) {
    // An index past the end of the text gives an empty string, so the value is either a Char or a
    // String, which is why it is converted with toString below.
    val digit = text.getOrNull(index) ?: ""
    // The box right after the last entered digit is the one being filled next.
    val isCurrent = text.length == index

    // The error check comes first, so in the error state every box, the current one included, gets
    // a 1dp red border.
    val borderWidth: Dp = when {
        isError -> 1.dp
        // Once the text length reaches digitCount, no index matches, so no box is highlighted.
        isCurrent -> 2.dp
        else -> 1.dp
    }

    val borderColor: Color = when {
        isError -> PromTheme.colors.red.shade900
        isCurrent -> PromTheme.colors.yellow.primary
        else -> PromTheme.colors.black.shade400
    }

    Box(
        modifier = Modifier
            .height(48.dp)
            .width(40.dp)
            .border(borderWidth, borderColor, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = digit.toString(),
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("Digit/Text"),
            style = PromTheme.typography.h1,
        )
    }
}

@ThemedPreviews
@Composable
public fun SmsConfirmPreview() {
    // The PromTheme wrapper is needed because OtpField and Digit read PromTheme colors and
    // typography.
    PromTheme {
        OtpField(
            digitCount = 4,
            smsText = "1",
            error = "Неправильный код",
            onValueChanged = {},
        )
    }
}
