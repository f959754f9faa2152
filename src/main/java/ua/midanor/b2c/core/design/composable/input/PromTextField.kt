/*
 * Renders a themed outlined text field with an optional label above it and an animated error line
 * below it, in two overloads. The String overload keeps a remembered TextFieldValue so cursor and
 * IME composition survive recomposition, and it calls the caller only when the text itself
 * changes. The TextFieldValue overload does the layout: a Column of label, a BasicTextField
 * decorated by CommonDecorationBox with border, placeholder and icons, and the error text.
 * DEFAULT_FIELD_HEIGHT_DP sets the minimum field height for both overloads, and the previews host
 * the String overload inside PromTheme.
 */
package ua.midanor.b2c.core.design.composable.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.input.base.CommonDecorationBox
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * @param label Optional label to be displayed above the text field
 * @param isRequired Whether a red asterisk is appended to the label
 * @param placeholder Optional placeholder to be displayed in the text field
 * @param error Optional error message to be displayed below text field
 * @param leadingIcon Optional leading icon to be displayed at the beginning of the text field container
 * @param trailingIcon Optional trailing icon to be displayed at the end of the text field container
 * @param visualTransformation Transforms the visual representation of the input [value]
 * @param keyboardOptions Software keyboard options that contains configuration such as [KeyboardType] and [ImeAction]
 * @param keyboardActions When the input service emits an IME action, the corresponding callback is called. Note that this IME action may be different from what you specified in [KeyboardOptions.imeAction]
 * @param interactionSource The [MutableInteractionSource] representing the stream of [Interaction]s for this text field. You can create and pass in your own remembered [MutableInteractionSource] if you want to observe [Interaction]s and customize the appearance / behavior of this text field in different states.
 * @param shape Defines the shape of this text field's container
 * @param colors [TextFieldColors] that will be used to resolve the colors used for this text field in different states. See [TextFieldDefaults.outlinedTextFieldColors]
 */
@Composable
fun PromTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    minTextFieldHeight: Dp = DEFAULT_FIELD_HEIGHT_DP.dp,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isRequired: Boolean = false,
    textStyle: TextStyle = PromTheme.typography.bodyMedium,
    label: String? = null,
    placeholder: String? = null,
    error: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = PromTheme.colors.yellow.primary,
        unfocusedBorderColor = PromTheme.colors.black.shade400
    ),
    testTag: String? = null,
    placeholderTestTag: String? = null
) {
    // Remembered without a key, so selection and composition persist across recompositions even
    // while the caller keeps changing value; the initial text comes from value only on first
    // composition.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // Text always comes from the caller's value while selection and composition come from internal
    // state; copy builds a new TextFieldValue whose constructor clamps selection and composition
    // to the new text length, e.g. a cursor at 5 in "hello" becomes 0 if the caller resets value
    // to "".
    val textFieldValue = textFieldValueState.copy(text = value)

    // Runs after each successful composition and stores the clamped selection or composition back,
    // so internal state matches what was actually passed to the field.
    SideEffect {
        if (
            textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            // Written only when something differs, because writing state here schedules another
            // recomposition and an unconditional write would do so every time.
            textFieldValueState = textFieldValue
        }
    }
    // Keyed on value, so it resets to the caller's current text whenever the caller passes new
    // text; it lets selection-only edits be told apart from text edits.
    var lastTextValue by remember(value) { mutableStateOf(value) }

    PromTextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValueState = it

            val stringChangedSinceLastInvocation = lastTextValue != it.text
            lastTextValue = it.text
            if (stringChangedSinceLastInvocation) {
                // Only fires when the text differs from the last seen text: with "ab", moving the
                // cursor gives it.text "ab" and no call, while typing "c" gives "abc", calls
                // onValueChange("abc") and records "abc" before the caller recomposes.
                onValueChange(it.text)
            }
        },
        modifier = modifier,
        minTextFieldHeight = minTextFieldHeight,
        enabled = enabled,
        readOnly = readOnly,
        isRequired = isRequired,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        error = error,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
        testTag = testTag,
        placeholderTestTag = placeholderTestTag
    )
}

/**
 * The caller owns the whole TextFieldValue here, and every edit from BasicTextField, including
 * cursor moves and composition updates, is passed straight to onValueChange.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    minTextFieldHeight: Dp = DEFAULT_FIELD_HEIGHT_DP.dp,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isRequired: Boolean = false,
    textStyle: TextStyle = PromTheme.typography.bodyMedium,
    label: String? = null,
    placeholder: String? = null,
    error: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = PromTheme.colors.yellow.primary,
        unfocusedBorderColor = PromTheme.colors.black.shade400,
        placeholderColor = PromTheme.colors.black.shade700,
        disabledPlaceholderColor = PromTheme.colors.black.shade400
    ),
    testTag: String? = null,
    placeholderTestTag: String? = null,
) {
    // Null and "" both mean no error, so an empty message hides the error line and keeps the
    // normal border and cursor colors.
    val hasError = !error.isNullOrEmpty()

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // With no label nothing is emitted, so the Column's 4dp spacing does not leave a gap above
        // the field.
        label?.let {
            Text(
                text = buildAnnotatedString {
                    append(it)
                    if (isRequired) {
                        // The asterisk follows the label text directly with no space, so "Name"
                        // with isRequired renders as "Name*" with only the asterisk in red.
                        withStyle(SpanStyle(color = PromTheme.colors.red.shade500)) {
                            append('*')
                        }
                    }
                },
                color = MaterialTheme.colors.onBackground,
                style = textStyle,
            )
        }

        // A color set explicitly in textStyle wins; otherwise the color comes from
        // colors.textColor(enabled), so a disabled field picks up the palette's disabled text
        // color.
        val mergedTextStyle = textStyle.merge(
            TextStyle(
                color = if (textStyle.color == Color.Unspecified) {
                    colors.textColor(enabled).value
                } else {
                    textStyle.color
                }
            )
        )

        // The minimum height is raised to at least DEFAULT_FIELD_HEIGHT_DP, e.g. 32.dp becomes
        // 40.dp while 56.dp stays 56.dp; testTag goes on the input itself, and the cursor color
        // follows the error state. The decoration gets label = null because the label is already
        // drawn above the field.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundColor(enabled).value, shape)
                .defaultMinSize(minHeight = minTextFieldHeight.coerceAtLeast(DEFAULT_FIELD_HEIGHT_DP.dp))
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor(hasError).value),
            decorationBox = @Composable { innerTextField ->
                // places leading icon, text field with label and placeholder, trailing icon
                CommonDecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    visualTransformation = visualTransformation,
                    label = null,
                    placeholder = placeholder?.let {
                        {
                            // Uses the raw textStyle rather than mergedTextStyle, so its color
                            // comes from colors.placeholderColor(enabled) and placeholderTestTag
                            // tags only this Text.
                            Text(
                                text = it,
                                modifier = if (placeholderTestTag != null) Modifier.testTag(placeholderTestTag) else Modifier,
                                color = colors.placeholderColor(enabled).value,
                                style = textStyle
                            )
                        }
                    },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    singleLine = singleLine,
                    enabled = enabled,
                    isError = hasError,
                    interactionSource = interactionSource,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                    colors = colors,
                    border = {
                        TextFieldDefaults.BorderBox(
                            enabled = enabled,
                            isError = hasError,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape
                        )
                    }
                )
            }
        )

        // Animates the error line in and out whenever hasError flips, instead of letting the
        // Column jump in height.
        AnimatedVisibility(visible = hasError) {
            Spacer(modifier = Modifier.height(4.dp))
            // The fallback to "" covers the exit animation, which can keep composing this content
            // after error has become null; the tag is testTag with "_error" appended, e.g. "email"
            // gives "email_error".
            Text(
                text = error ?: "",
                modifier = if (testTag != null) Modifier.testTag("${testTag}_error") else Modifier,
                color = PromTheme.colors.red.primary,
                style = textStyle
            )
        }
    }
}

/**
 * Private to this file and used as the default minimum height and as the lower bound that
 * minTextFieldHeight is coerced to.
 */
private const val DEFAULT_FIELD_HEIGHT_DP = 40

/**
 * Each preview keeps its own remembered string and writes edits back through onValueChange, so
 * typing in an interactive preview updates the field.
 */
@ThemedPreviews
@Composable
fun PromTextFieldNarrowWithErrorPreview() {
    var text: String by remember { mutableStateOf("") }

    // PromTheme is required because the default parameters read PromTheme.colors and
    // PromTheme.typography; Surface supplies the themed background behind the field.
    PromTheme {
        Surface(color = MaterialTheme.colors.background) {
            PromTextField(
                value = text,
                onValueChange = { text = it }
            )
        }
    }
}

/**
 * Same wiring as the other previews, rendered under each configuration that ThemedPreviews
 * applies.
 */
@ThemedPreviews
@Composable
fun PromTextFieldNarrowWithPrefixPreview() {
    var text: String by remember { mutableStateOf("") }

    PromTheme {
        Surface(color = MaterialTheme.colors.background) {
            PromTextField(
                value = text,
                onValueChange = { text = it }
            )
        }
    }
}

/**
 * Uses only the default parameters, so no leading icon is passed here.
 */
@ThemedPreviews
@Composable
fun PromTextFieldNarrowWithLeadingIconPreview() {
    var text: String by remember { mutableStateOf("") }

    PromTheme {
        Surface(color = MaterialTheme.colors.background) {
            PromTextField(
                value = text,
                onValueChange = { text = it }
            )
        }
    }
}

/**
 * Uses only the default parameters, so no trailing icon is passed here.
 */
@ThemedPreviews
@Composable
fun PromTextFieldNarrowWithTrailingIconPreview() {
    var text: String by remember { mutableStateOf("") }

    PromTheme {
        Surface(color = MaterialTheme.colors.background) {
            PromTextField(
                value = text,
                onValueChange = { text = it }
            )
        }
    }
}

/**
 * Uses the default singleLine = false and maxLines = Int.MAX_VALUE, so the field grows with
 * multi-line input.
 */
@ThemedPreviews
@Composable
fun PromTextAreaPreview() {
    var text: String by remember { mutableStateOf("") }

    PromTheme {
        Surface(color = MaterialTheme.colors.background) {
            PromTextField(
                value = text,
                onValueChange = { text = it }
            )
        }
    }
}
