/*
 * Android bindings added to the gallery module: a view model that wraps a payload-specific store,
 * and an image downloader built from the Android context.
 */
package ua.midanor.b2c.gallery.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

import ua.midanor.b2c.gallery.GalleryViewModel
import ua.midanor.b2c.gallery.dependencies.GalleryAndroidDependencies
import ua.midanor.b2c.gallery.presentation.GalleryPayload
import ua.midanor.b2c.gallery.presentation.GalleryStore
import ua.midanor.b2c.gallery.utils.ImageDownloader

internal fun Module.nativeDependencies() {
    viewModel { (payload: GalleryPayload) ->
        GalleryViewModel(get<GalleryStore> { parametersOf(payload) })
    }

    // A new downloader is created on every lookup, and each one holds the shared token provider.
    factory<ImageDownloader> {
        ImageDownloader(
            context = androidContext(),
            tokenProvider = get<GalleryAndroidDependencies>().tokenProvider
        )
    }
}
