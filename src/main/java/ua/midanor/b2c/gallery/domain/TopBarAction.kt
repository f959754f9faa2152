/*
 * Actions offered in the gallery's top bar: download, share and add to favorite.
 */
package ua.midanor.b2c.gallery.domain

enum class TopBarAction { Download, Share, AddToFavorite }
