/*
 * Gallery store built by MVIKotlin's factory and exposed as GalleryStore through interface
 * delegation.
 */
package ua.midanor.b2c.gallery.di

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2c.gallery.domain.FavoriteDelegate
import ua.midanor.b2c.gallery.mapper.toGalleryState
import ua.midanor.b2c.gallery.presentation.GalleryAction
import ua.midanor.b2c.gallery.presentation.GalleryExecutor
import ua.midanor.b2c.gallery.presentation.GalleryIntent
import ua.midanor.b2c.gallery.presentation.GalleryLabel
import ua.midanor.b2c.gallery.presentation.GalleryPayload
import ua.midanor.b2c.gallery.presentation.GalleryReducer
import ua.midanor.b2c.gallery.presentation.GalleryState
import ua.midanor.b2c.gallery.presentation.GalleryStore

/**
 * Every Store member is forwarded to the instance that factory.create returns at construction. Its
 * starting state comes from the payload, the bootstrapper sends GalleryAction.Init once the store
 * starts, and each executor gets the favorite delegate, which the module passes as null for
 * non-product payloads.
 */
internal class GalleryStoreImpl(
    payload: GalleryPayload,
    factory: StoreFactory,
    delegate: FavoriteDelegate?
) : GalleryStore, Store<GalleryIntent, GalleryState, GalleryLabel> by factory.create(
    name = "GalleryStore",
    initialState = payload.toGalleryState(),
    bootstrapper = SimpleBootstrapper(GalleryAction.Init),
    executorFactory = { GalleryExecutor(delegate) },
    reducer = GalleryReducer()
)
