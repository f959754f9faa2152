/*
 * Common dependency that supplies the MVIKotlin store factory to the gallery.
 */
package ua.midanor.b2c.gallery.di

import com.arkivanov.mvikotlin.core.store.StoreFactory

interface GalleryDependencies {
    val storeFactory: StoreFactory
}
