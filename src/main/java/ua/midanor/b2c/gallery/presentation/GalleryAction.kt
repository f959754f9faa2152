/*
 * Startup actions; Init triggers the executor's first-load steps.
 */
package ua.midanor.b2c.gallery.presentation

internal sealed class GalleryAction {
    data object Init : GalleryAction()
}
