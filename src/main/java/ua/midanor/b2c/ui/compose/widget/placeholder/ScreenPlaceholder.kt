/*
 * Draws a centered empty-state block: a 160 dp image and a centered title, then a description and
 * up to two full-width buttons, each only when supplied. Each optional part brings its own spacer,
 * so a missing part leaves no gap. Each button model supplies its label, whether to use the
 * outlined secondary style, and a nullable click callback. Every element gets a tag from TestTag
 * so UI tests can find it. Two previews at the end show the case without buttons and the case with
 * both buttons.
 */
package ua.midanor.b2c.ui.compose.widget.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.R

/**
 * Placeholder with an image, a title, an optional description and optional action buttons.
 */
@Composable
fun ScreenPlaceholder(
    modifier: Modifier = Modifier,
    imagePainter: Painter,
    title: String,
    description: String? = null,
    primaryButton: PrimaryActionButton? = null,
    secondaryButton: SecondaryActionButton? = null
) {
    // The 48 dp horizontal padding comes after the caller's modifier, so it shrinks the content
    // inside whatever size the caller sets. The vertical centering only shows when the caller
    // gives the column more height than its content needs.
    Column(
        modifier = modifier.padding(horizontal = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription the image is decorative, so accessibility services skip
        // it.
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier.size(160.dp).testTag(TestTag.screenPlaceholderImage),
        )
        // Fixed 24 dp gap between the image and the title.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.fillMaxWidth().testTag(TestTag.screenPlaceholderTitleText),
            text = title,
            textAlign = TextAlign.Center,
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.h2,
        )
        // isNullOrBlank rejects both null and whitespace-only text, so "  " draws neither the
        // description nor its 16 dp spacer. Inside the block the smart cast makes description
        // non-null.
        if (!description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.fillMaxWidth().testTag(TestTag.screenPlaceholderDescriptionText),
                text = description,
                textAlign = TextAlign.Center,
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.bodyMedium,
            )
        }
        // The spacer sits inside let, so with no primary button the column ends right after the
        // text with no trailing gap.
        primaryButton?.let { buttonModel ->
            Spacer(modifier = Modifier.height(24.dp))
            // Merged semantics expose the button text under the test tag
            val buttonModifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {
                testTag = TestTag.screenPlaceholderButton
                text = AnnotatedString(buttonModel.text)
            }
            // An outlined model maps to ButtonType.SECONDARY. Otherwise PromButton's default type
            // is used.
            if (buttonModel.isOutline) {
                PromButton(
                    onClick = { primaryButton.actionClick?.invoke() },
                    modifier = buttonModifier,
                    text = buttonModel.text,
                    type = ButtonType.SECONDARY
                )
            } else {
                // Because actionClick is called with ?.invoke, a model without a callback still
                // draws a clickable button whose click does nothing.
                PromButton(
                    onClick = { primaryButton.actionClick?.invoke() },
                    modifier = buttonModifier,
                    text = buttonModel.text
                )
            }
        }

        // The secondary button gets only 8 dp of space above it and does not depend on the primary
        // button. Without a primary button it sits 8 dp below the text. SecondaryActionButton
        // defaults isOutline to true.
        secondaryButton?.let { buttonModel ->
            Spacer(modifier = Modifier.height(8.dp))
            // These are the same merged semantics as the primary button but with a separate tag,
            // so tests can tell the two buttons apart.
            val buttonModifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {
                testTag = TestTag.screenPlaceholderSecondaryButton
                text = AnnotatedString(buttonModel.text)
            }
            if (buttonModel.isOutline) {
                PromButton(
                    onClick = { secondaryButton.actionClick?.invoke() },
                    modifier = buttonModifier,
                    text = buttonModel.text,
                    type = ButtonType.SECONDARY
                )
            } else {
                PromButton(
                    onClick = { secondaryButton.actionClick?.invoke() },
                    modifier = buttonModifier,
                    text = buttonModel.text
                )
            }
        }
    }
}

/**
 * This preview has no buttons and shows the image, the title and the description.
 */
@ThemedPreviews
@Composable
private fun FullscreenPlaceholderSinglePreview() = LocalizedPreviewContainer {
    ScreenPlaceholder(
        imagePainter = painterResource(R.drawable.ic_fullscreen_placeholder_change_location),
        title = "Whoops! This is fullscreen placeholder.",
        description = "Feel free to change location here and get rid of this page forever."
    )
}

/**
 * Both buttons are built without callbacks, so clicking them in the preview does nothing. The
 * secondary button keeps its default outlined style.
 */
@ThemedPreviews
@Composable
private fun FullscreenPlaceholderDoublePreview() = LocalizedPreviewContainer {
    ScreenPlaceholder(
        imagePainter = painterResource(R.drawable.ic_fullscreen_placeholder_change_location),
        title = "Whoops! This is fullscreen placeholder.",
        description = "Feel free to change location here and get rid of this page forever.",
        primaryButton = PrimaryActionButton("Primary cases"),
        secondaryButton = SecondaryActionButton("Secondary is good too.")
    )
}
