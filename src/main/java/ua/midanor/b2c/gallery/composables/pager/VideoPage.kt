/*
 * Embeds a YouTube player for one pager page. The AndroidView factory builds the player, binds it
 * to the given lifecycle, attaches the fullscreen listener and then initializes it with
 * VideoPlayerListener. The view is released when it leaves composition.
 */
package ua.midanor.b2c.gallery.composables.pager

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

@Composable
internal fun VideoPage(
    modifier: Modifier,
    videoId: String,
    lifecycleOwner: LifecycleOwner,
    isPagerScroll: Boolean,
    showFullScreenVideo: (View) -> Unit,
    closeFullScreenVideo: () -> Unit
) {
    // Controlling orientation needs an Activity, so if the context is not one, the page draws
    // nothing.
    val activity = LocalContext.current as? Activity ?: return

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = { context ->
                YouTubePlayerView(context).also { youtubePlayerView ->
                    lifecycleOwner.lifecycle.addObserver(youtubePlayerView)
                    // Automatic initialization is off so that the explicit initialize call below,
                    // with custom options, starts the player.
                    youtubePlayerView.enableAutomaticInitialization = false
                    val options: IFramePlayerOptions = IFramePlayerOptions.Builder()
                        .controls(1)
                        .fullscreen(1)
                        .build()
                    // The factory runs only when the view is created, so videoId and isPagerScroll
                    // are captured then, and later changes to these parameters never reach this
                    // player.
                    val listener = VideoPlayerListener(videoId, isPagerScroll)
                    youtubePlayerView.addFullscreenListener(
                        VideoFullscreenListener(
                            activity = activity,
                            showFullScreenVideo = showFullScreenVideo,
                            closeFullScreenVideo = closeFullScreenVideo
                        )
                    )
                    // Initialization comes last, so the fullscreen listener is already attached
                    // when the player loads.
                    youtubePlayerView.initialize(listener, options)
                }
            },
            modifier = Modifier
                .fillMaxSize(),
            onRelease = {
                it.release()
            }
        )
    }
}
