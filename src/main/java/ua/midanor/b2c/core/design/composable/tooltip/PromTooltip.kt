package ua.midanor.b2c.core.design.composable.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Help
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold

/**
 * Starts hidden; tapping the icon shows the tooltip, and dismissing it resets the flag.
 */
@ThemedPreviews
@Composable
private fun PromTooltipPreview() {
    PreviewContainer {
        var showTooltip by remember { mutableStateOf(false) }

        PromTooltipContainer(
            anchorView = { anchorView { showTooltip = true } },
            tooltipContent = {
                tooltipContentWhiteText(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                )
            },
            showTooltip = showTooltip,
            onDismissTooltip = { showTooltip = false },
        )
    }
}

/**
 * Same as the plain preview, but with the scrim and cut-out around the anchor.
 */
@ThemedPreviews
@Composable
private fun PromTooltipWithCoverPreview() {
    PreviewContainer {
        var showTooltip by remember { mutableStateOf(false) }

        PromTooltipContainer(
            anchorView = { anchorView { showTooltip = true } },
            tooltipContent = {
                tooltipContentBlackText(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            },
            showTooltip = showTooltip,
            onDismissTooltip = { showTooltip = false },
            coverBackground = true,
        )
    }
}

/**
 * Tooltip component container: displays the anchor view by default and the tooltip - when the [showTooltip] flag is true
 *
 * You can listen to anchor view touches to set the [showTooltip] flag to true via [anchorView] call back
 *
 * @param anchorView anchor view
 * @param tooltipContent tooltip content
 * @param showTooltip flag for visual show of the tooltip
 * @param onDismissTooltip callback for dismissing the tooltip
 * @param modifier modifier
 * @param dismissOnBackPress whether the popup can be dismissed by pressing the back button
 * @param dismissOnClickOutside whether the popup can be dismissed by clicking outside the popup's bounds
 * @param coverBackground if true - the [PromTooltipContainer] will cover the screen with a scrim,
 * leaving only the [anchorView] visible
 */
@Composable
fun PromTooltipContainer(
    anchorView: @Composable () -> Unit,
    tooltipContent: @Composable () -> Unit,
    showTooltip: Boolean,
    onDismissTooltip: () -> Unit,
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    coverBackground: Boolean = false,
) {
    // Window-space bounds of the container box, used for the scrim cut-out. They stay Rect.Zero
    // until the first layout pass reports them.
    var anchorBounds by remember { mutableStateOf(Rect.Zero) }

    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            anchorBounds = coordinates.boundsInWindow()
        },
    ) {
        anchorView()

        // Nothing besides the anchor is composed while the flag is false, so the scrim and tooltip
        // popups leave composition when it clears.
        if (showTooltip) {
            if (coverBackground) {
                coverBackground(anchorBounds = anchorBounds)
            }

            // A new provider is built on every composition. The tooltip reads the pointer position
            // and quadrant from this same instance after it has positioned the popup, so both must
            // come from one object.
            val popupPositionProvider = getPopupPositionProvider()

            // Render the tooltip popup
            Popup(
                // Uses a custom position provider for absolute control over popup bounds
                popupPositionProvider = popupPositionProvider,
                // If user presses the `back button` dismisses our popup
                onDismissRequest = onDismissTooltip,
                properties = PopupProperties(
                    // Gives the popup focus so it responds to the back presses
                    focusable = true,
                    // Allows users to dismiss the tooltip by pressing the back button
                    dismissOnBackPress = dismissOnBackPress,
                    // Allows users to dismiss the tooltip by clicking outside the tooltip
                    dismissOnClickOutside = dismissOnClickOutside,
                ),
            ) {
                // Keep the passed tooltip content inside a container so we can display the pointer
                var pointerCenterXRelativeInTooltip: Float by remember { mutableStateOf(0f) }
                // Placeholder until the provider has positioned the popup. The first frame may
                // draw the pointer for the top-left quadrant before the real value arrives.
                var screenQuadrant: ScreenQuadrant by remember {
                    mutableStateOf(
                        ScreenQuadrant(
                            vertical = ScreenQuadrant.Vertical.TOP,
                            horizontal = ScreenQuadrant.Horizontal.LEFT,
                        )
                    )
                }

                Tooltip(
                    modifier = Modifier
                        // Updates the value when `TooltipPositionProvider` passes the correct value
                        // this will recompose this composable to correctly draw the pointer
                        .onGloballyPositioned {
                            // onGloballyPositioned runs after the popup's position has been
                            // calculated, so the provider's fields are current here. Writing them
                            // to state triggers a recomposition that redraws the pointer.
                            pointerCenterXRelativeInTooltip =
                                popupPositionProvider.pointerCenterXRelativeInTooltip.toFloat()
                            screenQuadrant = popupPositionProvider.screenQuadrant
                        }
                        // Adds horizontal padding to the tooltip
                        // Value must be the same as what `TooltipPositionProvider#tooltipMarginFromAnchorLeft`
                        // is set to: for it to properly know what are the tooltip's actual window bounds
                        //
                        // Vertical padding is controlled by `TooltipPositionProvider`
                        .padding(horizontal = TooltipConfig.tooltipHorizontalMarginInWindow),
                    coverBackground = coverBackground,
                    pointerCenterXRelativeInTooltip = pointerCenterXRelativeInTooltip,
                    screenQuadrant = screenQuadrant,
                    content = tooltipContent,
                )
            }
        }
    }
}

/** Covers the screen with a scrim, leaving a cut-out over the anchor bounds */
@Composable
private fun coverBackground(
    anchorBounds: Rect,
) {
    // Top of the visible display frame in window pixels. The scrim popup is placed at this y, so
    // the anchor's window-space top is shifted up by the same amount to land in the popup's own
    // coordinates. For example, anchor top 300 px with frame top 80 px puts the cut-out at y =
    // 220.
    val overLayFromTop = LocalView.current.rootView
        .let { view ->
            android.graphics.Rect().also(view::getWindowVisibleDisplayFrame)
        }.top

    // This is a padding modifier, not a height. The scrim box below is built on it.
    val statusBarHeight = Modifier.statusBarsPadding()

    val scrim = ModalBottomSheetDefaults.scrimColor

    Popup(
        popupPositionProvider = object:PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // Ignores the anchor and the content size: the scrim always starts at the left
                // edge, at the top of the visible frame.
                return IntOffset(x = 0, y = overLayFromTop)
            }
        },
        content = {
            Box(modifier = statusBarHeight.fillMaxSize().drawWithContent {
                // Create a flicker-free offscreen canvas (layer)
                // This ensures that blend modes use child layout contents and not
                // see through the host's background

                drawContent()

                // Inside the layer, the SrcIn transparent rect only clears scrim pixels. Without
                // the layer, it would also clear whatever is under the popup.
                drawWithLayer {
                    // Cover screen with a scrim
                    drawRect(scrim)

                    // Use `SrcIn` with a transparent color to clear the scrim
                    // over the anchor bounds
                    drawRoundRect(
                        color = Color.Transparent,
                        topLeft = Offset(anchorBounds.left, anchorBounds.top - overLayFromTop),
                        size = anchorBounds.size,
                        cornerRadius = CornerRadius(TooltipConfig.anchorCutoutCornerRadius.toPx(), TooltipConfig.anchorCutoutCornerRadius.toPx()),
                        // Punch hole
                        blendMode = BlendMode.SrcIn,
                    )
                }

            })
        }
    )
}

/**
 * Draws into an offscreen layer made by saveLayer with no bounds, so blend modes in the block only
 * combine with what the block itself drew. restoreToCount then composites the layer back and also
 * pops any saves left open inside the block.
 */
private fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    with(drawContext.canvas.nativeCanvas) {
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}

/**
 * Configuration sizes are in dp. For example, 360 dp at density 3.0 gives 1080 px, rounded to the
 * nearest pixel.
 */
@Composable
private fun getScreenSize(): IntSize {
    val configuration = LocalConfiguration.current
    val screenWidth = with(LocalDensity.current) { configuration.screenWidthDp.dp.toPx() }
    val screenHeight = with(LocalDensity.current) { configuration.screenHeightDp.dp.toPx() }
    return IntSize(screenWidth.roundToInt(), screenHeight.roundToInt())
}

/**
 * dp values are converted to whole pixels by truncation, not rounding. For example, 4.5 px becomes
 * 4. The horizontal margin must match the padding applied to the tooltip, or the provider's idea
 * of the tooltip bounds drifts from the drawn ones.
 */
@Composable
private fun getPopupPositionProvider(): TooltipPositionProvider {
    // Measure the tooltip offsets from the window margins
    val horizontalMarginPx =
        LocalDensity.current.run { TooltipConfig.tooltipHorizontalMarginInWindow.toPx() }.toInt()
    val pointerMinXOffsetPx =
        LocalDensity.current.run { TooltipConfig.pointerMinXOffset.toPx() }.toInt()
    val pointerYOffsetPx =
        LocalDensity.current.run { TooltipConfig.pointerYOffset.toPx() }.toInt()
    val pointerHeightPx =
        LocalDensity.current.run { TooltipConfig.pointerHeight.toPx() }.toInt()

    return TooltipPositionProvider(
        tooltipWindowHorizontalMargin = horizontalMarginPx,
        pointerMinXOffset = pointerMinXOffsetPx,
        pointerYOffset = pointerYOffsetPx,
        pointerHeight = pointerHeightPx,
    )
}

@Composable
private fun Tooltip(
    modifier: Modifier = Modifier,
    coverBackground: Boolean,
    // Must hold the pointer center value in relation to the tooltip origin on the x axis
    pointerCenterXRelativeInTooltip: Float,
    screenQuadrant: ScreenQuadrant,
    content: @Composable () -> Unit,
    elevation: Dp = 4.dp,
) {
    // Dimensions for the pointer triangle
    val pointerWidth = TooltipConfig.pointerWidth.let { LocalDensity.current.run { it.toPx() } }
    // Same dp value the provider receives as pointerHeight. The provider truncates it to an Int,
    // while the shape and path here use the exact float.
    val pointerHeight = TooltipConfig.pointerHeight.let { LocalDensity.current.run { it.toPx() } }

    val cornerRadius =
        TooltipConfig.tooltipCornerRadius.let { LocalDensity.current.run { it.toPx() } }

    // Primary black with a shadow by default. With the scrim, the tooltip is drawn in white,
    // and the shadow is left out below.
    val tooltipColor = if (coverBackground) PromTheme.colors.white else PromTheme.colors.black.primary

    // The shadow shape takes the same pointer and quadrant inputs as the drawn path, so the shadow
    // outline follows the pointer.
    val backgroundModifier = if (coverBackground) {
        modifier
    } else {
        // Creating the shadow
        modifier.shadow(
            elevation = elevation,
            shape = TooltipShape(
                cornerRadius = cornerRadius,
                pointerCenterXRelativeInTooltip = pointerCenterXRelativeInTooltip,
                pointerWidth = pointerWidth,
                pointerHeight = pointerHeight,
                screenQuadrant = screenQuadrant,
            )
        )
    }

    // The path is drawn behind the content over the full box size, including the horizontal margin
    // padding added by the caller.
    Box(
        modifier = backgroundModifier
            .drawBehind {
                // Creating the tooltip content container (with pointer)
                drawPath(
                    path = createTooltipPath(
                        left = 0f,
                        top = 0f,
                        right = size.width,
                        bottom = size.height,
                        rx = cornerRadius,
                        ry = cornerRadius,
                        pointerCenterXRelativeInTooltip = pointerCenterXRelativeInTooltip,
                        pointerWidth = pointerWidth,
                        pointerHeight = pointerHeight,
                        screenQuadrant = screenQuadrant,
                    ),
                    color = tooltipColor,
                )
            }
    ) {
        content()
    }
}

/**
 * clip comes before clickable so the click area and its indication stay within the circle.
 */
@Composable
internal fun anchorView(onClick:()->Unit) {
    Icon(
        imageVector = PromIcons.Default.Help,
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
    )
}

@Composable
internal fun tooltipContentBlackText(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = MOCK_TITLE,
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.labelLarge.bold,
        )

        Text(
            text = MOCK_SUBTITLE,
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.captionSmall,
        )
    }
}

@Composable
internal fun tooltipContentWhiteText(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = MOCK_TITLE,
            color = PromTheme.colors.white,
            style = PromTheme.typography.labelLarge.bold,
        )

        Text(
            text = MOCK_SUBTITLE,
            color = PromTheme.colors.white,
            style = PromTheme.typography.captionSmall,
        )
    }
}


private const val MOCK_TITLE = "Безкоштовна доставка"
private const val MOCK_SUBTITLE = """Додавати товари в обране та ділитися
з друзями стало ще зручніше."""
