package com.zenrotia.ui.dialogs.packages

import androidx.compose.runtime.Composable

/**
 * Cобственно это нужно для оптимизации, чтобы не пересоздавался экземпляр
 * лямбды.
 */
object CardAddedScreenContentSingletons {
    /**
     * Held once in this object so every composition reuses the same lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CardAddedScreenContent()
    }
}
