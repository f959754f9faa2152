/*
 * Runs a two-screen flow (phone input and card entry) as an Appyx parent node whose back stack
 * starts at the given target and is restored from the build context's saved state map. resolve
 * turns each target into a leaf node drawing one screen lambda. View shares the same back stack
 * through LocalBackStackProvider, measures its own box, and passes that size in dp as the bounds
 * for a 600 ms slide between children.
 */
package com.zenrotia.ui.account.packages.navigation

import android.os.Parcelable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.bumble.appyx.core.composable.ChildrenTransitionScope
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.transition.TransitionBounds
import com.bumble.appyx.core.navigation.transition.TransitionParams
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.node
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import com.zenrotia.ui.account.packages.AddCardScreen
import com.zenrotia.ui.account.verifyphone.v2.InputPhoneScreen
import kotlinx.parcelize.Parcelize

// Screen contents of the feature-packages flow; the supplied modifier is not applied.
internal val inputPhoneScreenContent: @Composable (Modifier) -> Unit = {
    InputPhoneScreen()
}

internal val addCardScreenContent: @Composable (Modifier) -> Unit = {
    AddCardScreen()
}

/**
 * The one backStack instance is both the navModel and the value provided to descendants, so pushes
 * made through LocalBackStackProvider change what this node shows.
 */
class FeaturePackagesNode(
    buildContext: BuildContext,
    startingPoint : NavTarget,
    private val backStack: BackStack<NavTarget> = BackStack(startingPoint, buildContext.savedStateMap),
) : ParentNode<FeaturePackagesNode.NavTarget>(
    navModel = backStack, buildContext = buildContext
) {
    /**
     * The when covers every subclass of the sealed NavTarget, so adding a target without a branch
     * here fails to compile.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node {
        return when (navTarget) {
            NavTarget.InputPhone -> node(buildContext) { inputPhoneScreenContent(it) }
            NavTarget.AddCard -> node(buildContext) { addCardScreenContent(it) }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        CompositionLocalProvider(LocalBackStackProvider provides backStack) {
            val handler = rememberBackstackSlider<NavTarget>(
                transitionSpec = { tween(600) }
            )

            // The raw density factor converts the measured pixel size to dp below.
            val density = LocalDensity.current.density
            var transitionBounds by remember {
                mutableStateOf(IntSize.Zero)
            }

            // Keyed on transitionBounds, so the params are rebuilt on each size change; for
            // example, 1080 px wide at density 2.75 gives about 392.7 dp.
            val transitionParams by remember(transitionBounds) {
                derivedStateOf {
                    TransitionParams(
                        bounds = TransitionBounds(
                            width = (transitionBounds.width / density).dp,
                            height = (transitionBounds.height / density).dp
                        )
                    )
                }
            }

            val testTagModifier = Modifier.testTag("View/Children")

            // transitionBounds starts at IntSize.Zero, so the slide uses 0×0 bounds until the
            // first size callback.
            Box(
                modifier = testTagModifier.onSizeChanged { transitionBounds = it },
                contentAlignment = Alignment.TopStart
            ) {
                // The lambda ignores the transition descriptor and just draws each child.
                with(ChildrenTransitionScope(handler, transitionParams, backStack)) {
                    children<NavTarget> { child, _ -> child() }
                }
            }
        }
    }

    /**
     * Targets are Parcelable so the back stack can be saved into savedStateMap.
     */
    sealed class NavTarget : Parcelable {
        @Parcelize data object InputPhone : NavTarget()
        @Parcelize data object AddCard : NavTarget()
    }

}
