/*
 * Hosts the password recovery flow as an Appyx parent node whose back stack holds three kinds of
 * target: phone input, company selection and password creation. `resolve` turns each target into a
 * child node that draws its screen and passes along the target's payload. `View` publishes the
 * back stack through a composition local so composables below can reach it, then renders the
 * children with a sliding transition.
 */
package ua.midanor.b2b.feature.password.recovery.navigation

import android.os.Parcelable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import ua.midanor.b2b.feature.password.recovery.company_list.models.CompanyListPayload
import ua.midanor.b2b.feature.password.recovery.create_password.composable.CreatePasswordScreen
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordPayload
import ua.midanor.b2b.feature.password.recovery.phone.composable.InputPhoneScreen
import ua.midanor.b2b.feature.password.recovery.selector.composable.CompanyListScreen

/**
 * The default throws, so reading this outside `View`'s provider fails at once rather than giving
 * an empty stack.
 */
val LocalBackStackProvider = compositionLocalOf<BackStack<PasswordRecoveryNode.NavTarget>> {
    error("BackStack was not provided")
}

/**
 * By default the back stack starts at `navTarget` and is tied to the build context's
 * `savedStateMap`, so its contents can be restored with the node's saved state.
 */
class PasswordRecoveryNode(
    buildContext: BuildContext,
    private val navTarget: NavTarget,
    private val backStack: BackStack<NavTarget> = BackStack(
        initialElement = navTarget,
        savedStateMap = buildContext.savedStateMap,
    ),
) : ParentNode<PasswordRecoveryNode.NavTarget>(
    navModel = backStack,
    buildContext = buildContext,
) {

    sealed class NavTarget : Parcelable {
        @Parcelize
        data object InputPhone : NavTarget()

        @Parcelize
        data class SelectCompany(val payload: CompanyListPayload) : NavTarget()

        @Parcelize
        data class CreatePassword(val payload: CreatePasswordPayload) : NavTarget()
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        when (navTarget) {
            is NavTarget.InputPhone -> node(buildContext = buildContext) {
                InputPhoneScreen()
            }

            is NavTarget.SelectCompany -> node(buildContext = buildContext) {
                CompanyListScreen(navTarget.payload)
            }

            is NavTarget.CreatePassword -> node(buildContext = buildContext) {
                CreatePasswordScreen(navTarget.payload)
            }
        }

    @Composable
    override fun View(modifier: Modifier) {
        CompositionLocalProvider(
            LocalBackStackProvider provides backStack
        ) {
            // `tween(600)` makes each slide between screens last 600 ms, and the test tag lets UI
            // tests find the children container.
            Children(
                navModel = backStack,
                modifier = Modifier.testTag("View/Children"),
                transitionHandler = rememberBackstackSlider(
                    transitionSpec = { tween(600) },
                ),
            )
        }
    }
}
