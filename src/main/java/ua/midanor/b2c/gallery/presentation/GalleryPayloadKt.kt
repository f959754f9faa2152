/*
 * Maps each string to an image gallery item, keeping list order.
 */
@file:JvmName("GalleryPayloadKt")

package ua.midanor.b2c.gallery.presentation

import ua.midanor.b2c.gallery.domain.GalleryItem

fun List<String>.toGalleryImageItems(): List<GalleryItem> = this.map { GalleryItem.Image(it) }
