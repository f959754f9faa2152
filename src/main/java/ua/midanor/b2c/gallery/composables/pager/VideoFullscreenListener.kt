/*
 * Links the YouTube player's fullscreen events to the host screen. Entering fullscreen unlocks
 * rotation and passes the player's fullscreen view to the caller. Exiting asks the caller to
 * remove that view and locks portrait again.
 */
package ua.midanor.b2c.gallery.composables.pager

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

internal class VideoFullscreenListener(
    private val activity: Activity,
    private val showFullScreenVideo: (View) -> Unit,
    private val closeFullScreenVideo: () -> Unit
) : FullscreenListener {
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        // FULL_SENSOR lets the device rotate freely while the video is fullscreen. The
        // exitFullscreen callback is not used.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        showFullScreenVideo(fullscreenView)
    }

    override fun onExitFullscreen() {
        closeFullScreenVideo()
        // Portrait is restored only after the caller has closed the fullscreen view.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
