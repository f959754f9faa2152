/*
 * Hosts the authorization flow as an Appyx parent node. Its back stack starts at the login screen,
 * and each navigation target resolves to a child node that wraps the login screen or the password
 * screen. View puts the back stack into a composition local before it renders the children, so
 * composables inside the node can reach the stack. Targets are Parcelable so that the stack can be
 * saved and restored through the build context's saved state map.
 */
package ua.midanor.b2b.feature_authorization_kmm.navigation

import android.os.Parcelable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.node
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature_authorization_kmm.login.composable.InputLoginScreen
import ua.midanor.b2b.feature_authorization_kmm.password.composable.InputPasswordScreen
import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordPayload

/**
 * The default factory calls error, so any read outside the provider set up in AuthNode.View throws
 * instead of returning a stack.
 */
internal val LocalBackStackProvider: ProvidableCompositionLocal<BackStack<AuthNode.NavTarget>> =
    compositionLocalOf<BackStack<AuthNode.NavTarget>> { error("BackStack was not provided") }

// Content of the login input screen; the modifier is ignored.
internal val inputLoginScreenContent: @Composable (Modifier) -> Unit = {
    InputLoginScreen()
}

/**
 * The default back stack restores its elements from the build context's saved state map, and
 * otherwise starts with InputLogin as its only element.
 */
class AuthNode(
    buildContext: BuildContext,
    private val backStack: BackStack<NavTarget> = BackStack(
        initialElement = NavTarget.InputLogin,
        savedStateMap = buildContext.savedStateMap,
    )
) : ParentNode<AuthNode.NavTarget>(
    navModel = backStack,
    buildContext = buildContext
) {

    /**
     * Every target must be Parcelable so the back stack can save it; InputEmail carries the
     * payload that the password screen needs.
     */
    sealed class NavTarget : Parcelable {
        @Parcelize
        data object InputLogin : NavTarget()

        @Parcelize
        data class InputEmail(val payload: InputPasswordPayload) : NavTarget()
    }

    /**
     * ParentNode calls this for each target on the back stack. Each target becomes a plain
     * composable node with no state of its own.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        when (navTarget) {
            is NavTarget.InputEmail -> node(buildContext) {
                InputPasswordScreen(payload = navTarget.payload)
            }
            NavTarget.InputLogin -> node(buildContext) { InputLoginScreen() }
        }

    @Composable
    override fun View(modifier: Modifier) {
        CompositionLocalProvider(LocalBackStackProvider provides backStack) {
            // Each slide between children lasts 600 milliseconds.
            val transitionSpec: @Composable Transition.Segment<BackStack.State>.() -> FiniteAnimationSpec<Offset> =
                { tween(durationMillis = 600) }
            val handler = rememberBackstackSlider<NavTarget>(
                transitionSpec = transitionSpec
            )
            // The test tag lets UI tests find the container of the child nodes.
            Children(
                navModel = backStack,
                modifier = Modifier.testTag("View/Children"),
                transitionHandler = handler,
            )
        }
    }
}
