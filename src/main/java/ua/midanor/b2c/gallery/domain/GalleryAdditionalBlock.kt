package ua.midanor.b2c.gallery.domain

import android.os.Parcelable

/**
 * Screen-specific data for an extra block under the gallery (e.g. product info); the app's
 * GalleryAdditionalBlockMapper turns it into the block's Compose view.
 */
interface GalleryAdditionalBlock : Parcelable
