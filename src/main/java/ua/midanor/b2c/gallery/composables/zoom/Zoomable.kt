package ua.midanor.b2c.gallery.composables.zoom

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.unit.IntSize

/**
 * Scale and offset of a zoomable image. At scale 1 the image is not moved, so a one-finger swipe
 * goes to the surrounding pager.
 */
@Stable
class ZoomState(
    private val maxScale: Float = 5f,
) {
    var scale by mutableFloatStateOf(1f)
        private set
    var offsetX by mutableFloatStateOf(0f)
        private set
    var offsetY by mutableFloatStateOf(0f)
        private set

    internal fun applyGesture(zoom: Float, pan: Offset, size: IntSize) {
        scale = (scale * zoom).coerceIn(1f, maxScale)
        // The image may move only as far as its enlarged edges stay on screen.
        val maxX = size.width * (scale - 1f) / 2f
        val maxY = size.height * (scale - 1f) / 2f
        offsetX = (offsetX + pan.x).coerceIn(-maxX, maxX)
        offsetY = (offsetY + pan.y).coerceIn(-maxY, maxY)
    }

    /** Double tap: zoom in to 2.5x, or back to 1x when already zoomed. */
    internal fun toggle() {
        scale = if (scale > 1f) 1f else DOUBLE_TAP_SCALE.coerceAtMost(maxScale)
        offsetX = 0f
        offsetY = 0f
    }

    private companion object {
        const val DOUBLE_TAP_SCALE = 2.5f
    }
}

@Composable
fun rememberZoomState(maxScale: Float = 5f): ZoomState = remember { ZoomState(maxScale) }

/**
 * Pinch to zoom, pan while zoomed, double tap to zoom in/out; [onTap] gets single taps.
 */
fun Modifier.zoomable(
    zoomState: ZoomState,
    onTap: (position: Offset) -> Unit = {},
): Modifier = this
    .pointerInput(zoomState) {
        detectTapGestures(
            onTap = { onTap(it) },
            onDoubleTap = { zoomState.toggle() },
        )
    }
    .pointerInput(zoomState) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                if (event.changes.size > 1 || zoomState.scale > 1f) {
                    zoomState.applyGesture(event.calculateZoom(), event.calculatePan(), size)
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
        }
    }
    .graphicsLayer {
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offsetX
        translationY = zoomState.offsetY
    }
