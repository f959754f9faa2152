/*
 * Runs a two-step order cancellation flow on an Appyx back stack. The stack starts at the reasons
 * list and pushes the comment step when the reasons step asks for it. Each target is resolved to a
 * child node that renders its step, and View draws the stack with a slide transition.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.navigation

import android.os.Parcelable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.node
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models.OrderCancelCommentPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.steps.add_reason.AddReasonCommentStep
import ua.midanor.b2b.feature_orders_kmm.cancellation.steps.reasons_list.ReasonsListStep

/**
 * The default back stack starts at ReasonsList with the constructor payload and is built from the
 * build context's saved state map.
 */
class OrderCancellationNode(
    buildContext: BuildContext,
    private val payload: OrderCancelReasonsPayload,
    internal val backStack: BackStack<OrderCancellationNode.NavTarget> = BackStack(
        initialElement = OrderCancellationNode.NavTarget.ReasonsList(payload),
        savedStateMap = buildContext.savedStateMap,
    ),
) : ParentNode<OrderCancellationNode.NavTarget>(
    navModel = backStack,
    buildContext = buildContext,
) {
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        is NavTarget.ReasonsList -> node(buildContext) {
            // remember(this) keeps one callback per child node across recompositions; each
            // invocation pushes a new AddComment on top, so two calls stack two comment steps.
            val onAddComment = remember(this) {
                { payload: OrderCancelCommentPayload ->
                    backStack.push(NavTarget.AddComment(payload))
                }
            }
            // Uses the payload stored in the target, which for the initial element is the same
            // constructor payload.
            ReasonsListStep(
                payload = navTarget.payload,
                navigateToAddComment = onAddComment,
            )
        }
        is NavTarget.AddComment -> node(buildContext) {
            // This step gets no navigation callback, so the stack can only grow from the reasons
            // step.
            AddReasonCommentStep(payload = navTarget.payload)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Slides between back stack elements over 600 ms.
        Children(
            navModel = backStack,
            modifier = Modifier.testTag("View/Children"),
            transitionHandler = rememberBackstackSlider(
                transitionSpec = { tween(durationMillis = 600) },
            ),
        )
    }

    /**
     * Targets are Parcelable so the back stack can be written to saved state; their payload types
     * must be parcelable as well.
     */
    @Parcelize
    sealed class NavTarget : Parcelable {
        // all navigation steps should be listed here

        data class ReasonsList(
            val payload: OrderCancelReasonsPayload,
        ) : NavTarget()

        data class AddComment(
            val payload: OrderCancelCommentPayload,
        ) : NavTarget()
    }
}
