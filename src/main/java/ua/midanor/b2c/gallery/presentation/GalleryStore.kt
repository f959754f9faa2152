/*
 * Gallery store typed on its intent, state and one-shot label types.
 */
package ua.midanor.b2c.gallery.presentation

import com.arkivanov.mvikotlin.core.store.Store

internal interface GalleryStore : Store<GalleryIntent, GalleryState, GalleryLabel>
