package ua.midanor.b2c.gallery.utils

/**
 * Inline chaining helpers run the action only for the matching outcome and return the same result,
 * so calls can chain.
 */
internal inline fun GalleryResult.onFailure(action: () -> Unit): GalleryResult {
    if (this is GalleryResult.Failure) {
        action()
    }
    return this
}

internal inline fun GalleryResult.onSuccess(action: () -> Unit): GalleryResult {
    if (this is GalleryResult.Success) {
        action()
    }
    return this
}
