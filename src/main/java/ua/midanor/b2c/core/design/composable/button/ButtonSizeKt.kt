/*
 * Maps each ButtonSize to padding and minimum height using exhaustive when expressions, so a new
 * enum value fails compilation until both getters handle it.
 */
@file:JvmName("ButtonSizeKt")

package ua.midanor.b2c.core.design.composable.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val ButtonSize.paddings: PaddingValues
    get() = when (this) {
        ButtonSize.SMALL -> PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        // Reuses Material's standard content padding instead of fixed values.
        ButtonSize.DEFAULT -> ButtonDefaults.ContentPadding
    }

val ButtonSize.minimalHeight: Dp
    get() = when (this) {
        ButtonSize.SMALL -> 32.dp
        ButtonSize.DEFAULT -> 40.dp
    }
