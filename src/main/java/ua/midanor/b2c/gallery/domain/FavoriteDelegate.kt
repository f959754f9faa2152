/*
 * Suspending add and remove favorite operations, each returning a GalleryResult; Parcelable so it
 * can be parcelled.
 */
package ua.midanor.b2c.gallery.domain

import android.os.Parcelable

import ua.midanor.b2c.gallery.utils.GalleryResult

interface FavoriteDelegate : Parcelable {
    suspend fun addToFavorite(): GalleryResult
    suspend fun removeFromFavorites(): GalleryResult
}
