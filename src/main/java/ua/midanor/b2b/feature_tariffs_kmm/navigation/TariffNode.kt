/*
 * Hosts the tariff feature's navigation as an Appyx parent node driven by a back stack. The stack
 * starts at the given target and is built with buildContext.savedStateMap. resolve turns each
 * target into a child node that draws the matching screen. View draws the active children with a
 * slide transition and provides the same stack through LocalBackStackProvider.
 */
package ua.midanor.b2b.feature_tariffs_kmm.navigation

import android.os.Parcelable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.node
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature_tariffs_kmm.main.composable.TariffsMainScreen
import ua.midanor.b2b.feature_tariffs_kmm.other.composable.OtherScreen
import ua.midanor.b2b.feature_tariffs_kmm.other.presentation.OtherTariffPayload

/**
 * Has no default value, so any read outside TariffNode.View's provider throws "BackStack was not
 * provided".
 */
public val LocalBackStackProvider: ProvidableCompositionLocal<BackStack<TariffNode.NavTarget>> =
    compositionLocalOf { error("BackStack was not provided") }

class TariffNode(
    buildContext: BuildContext,
    startingPoint: NavTarget,
    private val backStack: BackStack<NavTarget> = BackStack(
        startingPoint,
        buildContext.savedStateMap
    )
) : ParentNode<TariffNode.NavTarget>(
    navModel = backStack,
    buildContext = buildContext
) {

    sealed class NavTarget : Parcelable {

        @Parcelize
        data object Main : NavTarget()

        @Parcelize
        data class OtherTariffs(val payload: OtherTariffPayload) : NavTarget()
    }

    /**
     * The when is exhaustive over the sealed targets, so adding a target will not compile until it
     * has a branch here.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node {
        return when (navTarget) {
            NavTarget.Main -> node(buildContext) {
                TariffsMainScreen()
            }
            is NavTarget.OtherTariffs -> node(buildContext) {
                OtherScreen(navTarget.payload)
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Exposes this node's back stack to the child screens.
        CompositionLocalProvider(LocalBackStackProvider provides backStack) {
            Children(
                navModel = backStack,
                modifier = Modifier.testTag("View/Children"),
                transitionHandler = rememberBackstackSlider(
                    transitionSpec = { tween(durationMillis = 600) }
                )
            )
        }
    }
}
