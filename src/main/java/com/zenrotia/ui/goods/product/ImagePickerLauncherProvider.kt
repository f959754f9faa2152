/*
 * Resolves ImagePickerLauncher lazily from the Koin scope of the given component callbacks,
 * forwarding the optional qualifier and parameters to the lookup.
 */
package com.zenrotia.ui.goods.product

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2c.component.imagepicker.ImagePickerLauncher

@OptIn(KoinInternalApi::class)
internal class ImagePickerLauncherProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ImagePickerLauncher {
    /**
     * Nothing is resolved at construction; each invoke performs the scope lookup anew.
     */
    override fun invoke(): ImagePickerLauncher = callbacks.getKoinScope()
        .get(ImagePickerLauncher::class, qualifier, parameters)
}
