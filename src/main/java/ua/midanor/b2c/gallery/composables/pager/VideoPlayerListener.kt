/*
 * Prepares the given video once the player is ready. It stays paused when the page was reached by
 * pager scrolling.
 */
package ua.midanor.b2c.gallery.composables.pager

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class VideoPlayerListener(
    private val videoId: String,
    private val isPagerScroll: Boolean
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // cueVideo at 0 seconds prepares the video from the start without starting playback.
        youTubePlayer.cueVideo(videoId, 0f)
        if (isPagerScroll) {
            youTubePlayer.pause()
        }
    }
}
