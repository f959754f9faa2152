/*
 * Builds and caches a 24 by 24 right-pointing chevron as the `Right` extension property on
 * `PromIcons.Default`, with a preview that renders it. As in the other icon getters, the private
 * `_right` field is filled on first access and returned on every later one. The single closed path
 * is symmetric about y = 12.4223: its tip is at (18, 12.4223), its inner notch is at (14.6064,
 * 12.4223), and the arm ends at the top and bottom are rounded by short curve chains.
 */
package ua.midanor.b2c.core.design.icon.default_

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.preview.DefaultIconPreviewContainer

/**
 * Cache for the built chevron; null until `Right` is first read.
 */
private var _right: ImageVector? = null

val PromIcons.Default.Right: ImageVector
	get() {
		// Local copy allows a smart cast to non-null, which the mutable top-level var does not
		// allow.
		val value = _right

		if (value != null) {
			return value
		}

		_right = ImageVector.Builder(
			name = "Right",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
		).apply {
			path(
				fill = SolidColor(Color(0xFF01011B)),
				pathFillType = PathFillType.NonZero,
			) {
				// Starts at the inner notch and runs down-left along the lower arm's inner edge.
				// The curves then round the arm's end near y = 20.4.
				moveTo(x = 14.6064f, y = 12.4223f)
				lineTo(x = 8.6784f, y = 18.3515f)
				curveTo(
					x1 = 8.5638f, y1 = 18.4622f,
					x2 = 8.4724f, y2 = 18.5946f,
					x3 = 8.4095f, y3 = 18.741f
				)
				curveTo(
					x1 = 8.3466f, y1 = 18.8874f,
					x2 = 8.3135f, y2 = 19.0449f,
					x3 = 8.3121f, y3 = 19.2042f
				)
				curveTo(
					x1 = 8.3107f, y1 = 19.3636f,
					x2 = 8.3411f, y2 = 19.5216f,
					x3 = 8.4014f, y3 = 19.669f
				)
				curveTo(
					x1 = 8.4617f, y1 = 19.8165f,
					x2 = 8.5508f, y2 = 19.9505f,
					x3 = 8.6635f, y3 = 20.0632f
				)
				curveTo(
					x1 = 8.7762f, y1 = 20.1758f,
					x2 = 8.9102f, y2 = 20.2649f,
					x3 = 9.0576f, y3 = 20.3253f
				)
				curveTo(
					x1 = 9.2051f, y1 = 20.3856f,
					x2 = 9.3631f, y2 = 20.416f,
					x3 = 9.5225f, y3 = 20.4146f
				)
				curveTo(
					x1 = 9.6818f, y1 = 20.4132f,
					x2 = 9.8393f, y2 = 20.3801f,
					x3 = 9.9857f, y3 = 20.3172f
				)
				curveTo(
					x1 = 10.1321f, y1 = 20.2543f,
					x2 = 10.2645f, y2 = 20.1629f,
					x3 = 10.3752f, y3 = 20.0483f
				)
				// Outer tip of the chevron. The arms meet here at the same y as the notch, which
				// keeps the shape mirror-symmetric.
				lineTo(x = 18f, y = 12.4223f)
				// Upper arm's outer edge. The curve chain that follows mirrors the bottom one, for
				// example 18.3515 − 12.4223 ≈ 12.4223 − 6.4943 ≈ 5.93.
				lineTo(x = 10.3752f, y = 4.7975f)
				curveTo(
					x1 = 10.2645f, y1 = 4.6829f,
					x2 = 10.1321f, y2 = 4.5915f,
					x3 = 9.9857f, y3 = 4.5286f
				)
				curveTo(
					x1 = 9.8393f, y1 = 4.4657f,
					x2 = 9.6818f, y2 = 4.4326f,
					x3 = 9.5225f, y3 = 4.4312f
				)
				curveTo(
					x1 = 9.3631f, y1 = 4.4298f,
					x2 = 9.2051f, y2 = 4.4602f,
					x3 = 9.0576f, y3 = 4.5205f
				)
				curveTo(
					x1 = 8.9102f, y1 = 4.5809f,
					x2 = 8.7762f, y2 = 4.67f,
					x3 = 8.6635f, y3 = 4.7826f
				)
				curveTo(
					x1 = 8.5508f, y1 = 4.8953f,
					x2 = 8.4617f, y2 = 5.0293f,
					x3 = 8.4014f, y3 = 5.1768f
				)
				curveTo(
					x1 = 8.3411f, y1 = 5.3242f,
					x2 = 8.3107f, y2 = 5.4822f,
					x3 = 8.3121f, y3 = 5.6416f
				)
				curveTo(
					x1 = 8.3135f, y1 = 5.8009f,
					x2 = 8.3466f, y2 = 5.9584f,
					x3 = 8.4095f, y3 = 6.1048f
				)
				curveTo(
					x1 = 8.4724f, y1 = 6.2512f,
					x2 = 8.5638f, y2 = 6.3836f,
					x3 = 8.6784f, y3 = 6.4943f
				)
				lineTo(x = 14.6064f, y = 12.4223f)
				close()
			}
		}.build()

		// The field was set just above, so `!!` holds on this path.
		return _right!!
	}

@ThemedPreviews
@Composable
private fun IconPreview() {
	// Rendering through the property also exercises the lazy build and cache.
	DefaultIconPreviewContainer(icon = PromIcons.Default.Right)
}
