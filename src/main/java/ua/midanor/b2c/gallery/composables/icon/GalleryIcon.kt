/*
 * Empty receiver object that the icon extension properties attach to.
 */
package ua.midanor.b2c.gallery.composables.icon

public object GalleryIcon
