/*
 * Provides a remembered thousand-separator transformation through VisualTransformation's companion
 * and shows it wired into a text field.
 */
package ua.midanor.b2c.ui.compose.widget.input.transformation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.VisualTransformation
import ua.midanor.b2c.core.design.composable.input.PromTextField

/**
 * remember keeps one ThousandSeparatorTransform per call site across recompositions.
 */
val VisualTransformation.Companion.IntegerNumberVisualTransformation @Composable get() = remember { ThousandSeparatorTransform() }

@Composable
fun PreviewThousandSeparator() {
    // The state keeps unformatted input, because the transformation changes only what is
    // displayed.
    var text by remember { mutableStateOf("") }
    PromTextField(
        value = text,
        onValueChange = { text = it },
        visualTransformation = VisualTransformation.IntegerNumberVisualTransformation,
    )
}
