/*
 * Dims the whole screen except a rounded cutout around a target rectangle, then draws a small
 * pointer triangle and a dialog next to that target. The first two overloads only expand their
 * corner arguments into four corners and delegate to the third, which does all drawing and
 * placement. The canvas and the dialog share one remembered state: whether the dialog sits below
 * the target, and its measured height. The dialog's layout callback writes that state, and the
 * pointer drawing and the dialog offset read it. Until the first measurement the state assumes
 * below with height 0.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable

/**
 * Applies one corner radius to all four corners of the cutout; the default is 8dp converted to
 * pixels with the current density.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    rect: Rect,
    title: String,
    description: String? = null,
    corners: CornerRadius = CornerRadius(with(LocalDensity.current) { 8.dp.toPx() }),
    clipPadding: Dp = 0.dp,
    steps: Pair<Int, Int>?,
    onDismiss: (() -> Unit)? = null,
    onConfirm: () -> Unit
) {
    Tooltip(
        modifier = modifier.testTag("Tooltip/Tooltip"),
        rect = rect,
        title = title,
        description = description,
        topStartCorner = corners,
        topEndCorner = corners,
        bottomStartCorner = corners,
        bottomEndCorner = corners,
        clipPadding = clipPadding,
        steps = steps,
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}

/**
 * Uses one radius for both top corners and another for both bottom corners, then delegates to the
 * four-corner overload.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    rect: Rect,
    title: String,
    description: String? = null,
    topCorners: CornerRadius = CornerRadius(with(LocalDensity.current) { 8.dp.toPx() }),
    bottomCorners: CornerRadius = CornerRadius(with(LocalDensity.current) { 8.dp.toPx() }),
    clipPadding: Dp = 0.dp,
    steps: Pair<Int, Int>?,
    onDismiss: (() -> Unit)? = null,
    onConfirm: () -> Unit
) {
    Tooltip(
        modifier = modifier.testTag("Tooltip/Tooltip1"),
        rect = rect,
        title = title,
        description = description,
        topStartCorner = topCorners,
        topEndCorner = topCorners,
        bottomStartCorner = bottomCorners,
        bottomEndCorner = bottomCorners,
        clipPadding = clipPadding,
        steps = steps,
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}

/**
 * Draws the overlay and pointer on a full-screen canvas and places the dialog beside `rect`, which
 * must be in root coordinates to match `boundsInRoot` and the canvas.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    rect: Rect,
    title: String,
    description: String? = null,
    topStartCorner: CornerRadius,
    topEndCorner: CornerRadius,
    bottomStartCorner: CornerRadius,
    bottomEndCorner: CornerRadius,
    clipPadding: Dp = 0.dp,
    steps: Pair<Int, Int>?,
    onDismiss: (() -> Unit)? = null,
    onConfirm: () -> Unit
) {
    val overlayColor = Color.Black.copy(alpha = 0.2f)
    val tooltipColor = PromTheme.colors.white
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // first: whether the dialog is shown below the target, second: measured dialog height
    val tooltipState = remember {
        mutableStateOf(Pair(true, 0f))
    }

    // All three sizes are fixed dp values and are converted with the draw scope's density where
    // they are used.
    val triangleHeight: Dp = 16.dp
    val triangleWidth: Dp = 16.dp
    val triangleOffset: Dp = 6.dp

    // A tap anywhere on the overlay, including inside the cutout, calls `onConfirm`.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable { onConfirm() }
            .testTag("Tooltip/Canvas")
    ) {
        // `clipPadding` grows the cutout on every side; at density 2, 4dp gives 8px, so a left
        // edge of 100 becomes 92.
        val path = Path()
        path.addRoundRect(
            RoundRect(
                left = rect.left - clipPadding.toPx(),
                top = rect.top - clipPadding.toPx(),
                right = rect.right + clipPadding.toPx(),
                bottom = rect.bottom + clipPadding.toPx(),
                topLeftCornerRadius = topStartCorner,
                topRightCornerRadius = topEndCorner,
                bottomRightCornerRadius = bottomEndCorner,
                bottomLeftCornerRadius = bottomStartCorner
            )
        )
        // Difference clipping paints the dim color everywhere except inside the rounded path,
        // which leaves the target visible.
        clipPath(path = path, clipOp = ClipOp.Difference) {
            drawRect(color = overlayColor, topLeft = Offset(0f, 0f), size = size)
        }

        drawIntoCanvas { canvas ->
            val trianglePath = Path().apply {
                // When the dialog is below, the base sits lower than the tip and the triangle
                // points up at the target; when above, the signs flip. At density 2 with
                // `rect.bottom` 500, the tip is at 512 and the base at 544, spanning 16px either
                // side of the center.
                moveTo(
                    rect.center.x - triangleWidth.toPx() / 2f,
                    if (tooltipState.value.first) {
                        rect.bottom + triangleHeight.toPx() + triangleOffset.toPx()
                    } else {
                        rect.top - triangleHeight.toPx() - triangleOffset.toPx()
                    }
                )
                lineTo(
                    rect.center.x,
                    if (tooltipState.value.first) {
                        rect.bottom + triangleOffset.toPx()
                    } else {
                        rect.top - triangleOffset.toPx()
                    }
                )
                lineTo(
                    rect.center.x + triangleWidth.toPx() / 2f,
                    if (tooltipState.value.first) {
                        rect.bottom + triangleHeight.toPx() + triangleOffset.toPx()
                    } else {
                        rect.top - triangleHeight.toPx() - triangleOffset.toPx()
                    }
                )
                close()
            }

            canvas.drawOutline(
                outline = Outline.Generic(trianglePath),
                paint = Paint().apply {
                    color = tooltipColor
                    // Rounds the triangle's sharp corners by a 4dp radius.
                    pathEffect = PathEffect.cornerPathEffect(4.dp.toPx())
                }
            )
        }
    }

    TooltipDialog(
        modifier = modifier
            .onGloballyPositioned {
                // Compares the space left under the target with the dialog's own height. For
                // example, a 2000px screen with `rect.bottom` 1700 leaves 300px, so a 400px dialog
                // moves above.
                val positionInRoot = it.boundsInRoot()
                val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }

                // Writing here after layout changes the state read during drawing and offset
                // placement, so the pointer and the dialog reposition on the next frame.
                tooltipState.value = Pair(
                    screenHeight - rect.bottom >= positionInRoot.height,
                    positionInRoot.height
                )
            }
            .absoluteOffset {
                val width = configuration.screenWidthDp.dp.toPx()
                // A target starting right of mid-screen shifts the dialog by 20% of the screen
                // width. With a 1080px width and `rect.left` 600, 600 is past 540, so x is 216.
                IntOffset(
                    x = if (rect.left > width / 2) {
                        (width * 0.2).toInt()
                    } else 0,
                    y = if (tooltipState.value.first) {
                        // Below: top plus height puts the dialog's top edge at the target's bottom
                        // edge.
                        rect.topLeft.y.toInt() + rect.height.toInt()
                    } else {
                        // Above: subtracting the measured height puts the dialog's bottom edge at
                        // the target's top edge. This stays wrong while the height is still 0.
                        rect.topLeft.y.toInt() - tooltipState.value.second.toInt()
                    },
                )
            }
            .testTag("Tooltip/TooltipDialog"),
        steps = steps,
        title = title,
        description = description,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
    )
}
