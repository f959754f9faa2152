/*
 * Hands image downloads to the system DownloadManager, which saves each file under its given name
 * in the public Downloads folder and notifies the user when it finishes.
 */
package ua.midanor.b2c.gallery.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import ua.midanor.b2c.gallery.domain.GalleryTokenProvider

internal class ImageDownloader(
    context: Context,
    private val tokenProvider: GalleryTokenProvider,
) {

    private val downloadManager =
        context.getSystemService(DownloadManager::class.java)

    fun loadImage(
        url: String,
        imageName: String,
    ) {
        val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("image/jpeg")
            .setTitle(imageName)
            .addRequestHeader("Authorization", "Bearer ${tokenProvider.token}")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, imageName)
        // enqueue returns at once and the download runs in the system service. The returned id is
        // not kept.
        downloadManager.enqueue(request)
    }
}
