/*
 * Prefetches images with Coil's image loader, blocking the calling thread until each request
 * completes.
 */
package ua.midanor.b2c.ui.extensions

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.runBlocking

/**
 * Gives false only if some call throws; a request that finishes without success does not make it
 * fail.
 */
fun Context.cacheImages(images: List<String>) = runCatching {
    images.forEach { cacheImage(it) }
}.isSuccess

fun Context.cacheImage(image: String): Boolean {
    val request = ImageRequest.Builder(this)
            .data(image)
            .build()
    // Only a SuccessResult counts as cached; error results give false.
    return runBlocking {
        imageLoader.execute(request)
    } is SuccessResult
}
