/*
 * Koin module that builds a new GalleryStore for each request from the payload passed in as a
 * parameter. It also pulls in the Android view model and image downloader bindings.
 */
package ua.midanor.b2c.gallery.di

import com.arkivanov.mvikotlin.core.store.StoreFactory

import org.koin.dsl.module

import ua.midanor.b2c.gallery.presentation.GalleryPayload
import ua.midanor.b2c.gallery.presentation.GalleryStore

fun evoGalleryModule() = module {
    nativeDependencies()

    // This is a factory rather than a single, because each lookup brings its own payload and must
    // get its own store.
    factory<GalleryStore> { (payload: GalleryPayload) ->
        val storeFactory: StoreFactory = get<GalleryDependencies>().storeFactory
        // Only product galleries support adding to favorites
        val favoriteDelegate = (payload as? GalleryPayload.FromProduct)?.favoriteDelegate

        GalleryStoreImpl(
            payload = payload,
            factory = storeFactory,
            delegate = favoriteDelegate
        )
    }
}
