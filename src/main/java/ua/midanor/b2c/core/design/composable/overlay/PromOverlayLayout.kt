/*
 * Wraps a Material modal bottom sheet with an optional drag knob, tints the system status bar to
 * match the dimming scrim, and clears focus when the sheet starts to close. A single
 * ModalBottomSheetState drives all three: its target value switches the scrim tint and the focus
 * clearing, and its visibility switches the sheet's size animation. The caller supplies that
 * state, so opening and closing happen outside this layout.
 */
package ua.midanor.b2c.core.design.composable.overlay

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * The content lambda is the screen behind the sheet, while overlayContent sits under the knob in a
 * full-width column; the default shape rounds only the two top corners.
 */
@ExperimentalMaterialApi
@Composable
fun PromOverlayLayout(
    overlayContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    overlayState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    overlayShape: Shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
    overlayElevation: Dp = PromOverlayDefaults.Elevation,
    overlayBackgroundColor: Color = MaterialTheme.colors.surface,
    overlayContentColor: Color = contentColorFor(overlayBackgroundColor),
    scrimColor: Color = PromOverlayDefaults.ScrimColor,
    statusBarColor: Color = PromTheme.colors.white,
    showKnob: Boolean = true,
    content: @Composable () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // Reading targetValue instead of currentValue lets the tint start moving as soon as an open or
    // close begins, not after the sheet settles.
    val isScrimVisible by remember { derivedStateOf { overlayState.targetValue != ModalBottomSheetValue.Hidden } }

    // Tint the status bar with the animated scrim so it matches the dimmed content below it
    systemUiController.setStatusBarColor(
        color = scrimColor.copy(alpha = animateFloatAsState(
            targetValue = if (isScrimVisible) {
                // The status bar alpha animates between the scrim's own alpha and 0 with the
                // default tween, and this call runs again on each recomposition the animation
                // triggers.
                scrimColor.alpha
            } else {
                // At alpha 0, compositeOver returns statusBarColor unchanged, so a hidden sheet
                // leaves the plain bar color.
                0f
            },
            animationSpec = tween(),
            label = "scrimColorAnimation"
        ).value).compositeOver(statusBarColor),
        darkIcons = PromTheme.colors.isLight
    )

    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (overlayState.isVisible) Modifier.animateContentSize() else Modifier)
            ) {
                if (showKnob) {
                    OverlayKnob(
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }
                overlayContent()
            }
        },
        modifier = modifier,
        sheetState = overlayState,
        sheetShape = overlayShape,
        sheetElevation = overlayElevation,
        sheetBackgroundColor = overlayBackgroundColor,
        sheetContentColor = overlayContentColor,
        scrimColor = scrimColor,
        content = content
    )

    val focusManager = LocalFocusManager.current
    // The effect restarts on each target change and also runs at first composition, so a sheet
    // that starts Hidden clears focus once.
    LaunchedEffect(overlayState.targetValue) {
        if (overlayState.targetValue == ModalBottomSheetValue.Hidden) {
            focusManager.clearFocus()
        }
    }
}
