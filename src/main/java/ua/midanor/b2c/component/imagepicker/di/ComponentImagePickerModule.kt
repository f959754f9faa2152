/*
 * Registers a Koin factory, so each request for ImagePickerLauncher builds a new
 * ImagePickerLauncherImpl.
 */
package ua.midanor.b2c.component.imagepicker.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ua.midanor.b2c.component.imagepicker.ImagePickerLauncher
import ua.midanor.b2c.component.imagepicker.ImagePickerLauncherImpl

fun componentImagePickerModule(): Module =
    module {
        factory<ImagePickerLauncher> { ImagePickerLauncherImpl() }
    }
