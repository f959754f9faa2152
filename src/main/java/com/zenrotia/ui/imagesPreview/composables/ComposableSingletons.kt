/*
 * Keeps one shared composable lambda that draws a close icon, so callers reuse a single instance
 * across compositions. The instance is built once, when the object is first accessed, and cast to
 * the plain Composer-and-Int function type.
 */
package com.zenrotia.ui.imagesPreview.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Close

/**
 * @suppress
 */
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
internal object ComposableSingletons {
    /**
     * @suppress
     */
    internal val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(2125489032, false) @Composable {
        // The null content description keeps accessibility services from announcing the icon, and
        // the test tag lets UI tests find it.
        Icon(
            PromIcons.Default.Close,
            null,
            modifier = Modifier.testTag("ImagesPreviewTopBar/Icon"),
        )
    } as Function2<Composer, Int, Unit>
}
