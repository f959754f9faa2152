/*
 * Hosts the settings flow as a parent node over a back stack that starts at the main screen and
 * can also hold the phone editor and delete-account screens. resolve turns each stack entry into a
 * child node that draws its screen. View renders the current children with a 600 ms slide and
 * exposes the same BackStackWithResult through LocalBackStackProvider. Child screens read that
 * composition local to push targets or return NavigationResult values, so the node and its
 * children share one stack.
 */
package ua.midanor.b2b.feature.settings.navigation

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
import ua.midanor.b2b.feature.settings.delete_account.DeleteAccountScreen
import ua.midanor.b2b.feature.settings.main.compose.SettingsScreen
import ua.midanor.b2b.feature.settings.phone.PhoneScreen
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload
import ua.midanor.core.compose.utils.BackStackWithResult

/**
 * There is no usable default, so reading this outside a CompositionLocalProvider that supplies it
 * throws, and any composable using it must sit under one.
 */
val LocalBackStackProvider: ProvidableCompositionLocal<BackStackWithResult<NavigationResult, SettingsNode.NavTarget>> = compositionLocalOf {
    error("BackStack was not provided")
}

/**
 * The default stack restores from buildContext.savedStateMap. navModel must be that same backStack
 * so that resolve and Children see what the screens push.
 */
class SettingsNode(
    buildContext: BuildContext,
    private val backStackWithResult: BackStackWithResult<NavigationResult, NavTarget> =
        BackStackWithResult(backStack = BackStack(initialElement = NavTarget.Main, savedStateMap = buildContext.savedStateMap)),
) : ParentNode<SettingsNode.NavTarget>(
    navModel = backStackWithResult.backStack,
    buildContext = buildContext,
) {
    /**
     * Targets are Parcelable so the back stack can save and restore them, and Phone carries its
     * PhonePayload into the editor.
     */
    sealed class NavTarget : Parcelable {
        @Parcelize
        data object Main : NavTarget()

        @Parcelize
        data class Phone(val payload: PhonePayload) : NavTarget()

        @Parcelize
        data object DeleteAccount : NavTarget()
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        is NavTarget.Main -> {
            node(buildContext) {
               SettingsScreen()
            }
        }

        is NavTarget.Phone -> {
            node(buildContext) {
                PhoneScreen(
                    payload = navTarget.payload
                )
            }
        }

        is NavTarget.DeleteAccount -> node(buildContext) {
            DeleteAccountScreen()
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Children must sit inside this provider so the child screens can read
        // LocalBackStackProvider and navigate or return results through the same stack.
        CompositionLocalProvider(LocalBackStackProvider provides backStackWithResult) {
            Children(
                navModel = backStackWithResult.backStack,
                transitionHandler = rememberBackstackSlider(
                    transitionSpec = { tween(600) },
                ),
                modifier = Modifier
                    .testTag("View/Children"),
            )
        }
    }
}
