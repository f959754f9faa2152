/*
 * Shows the order cancellation flow as an Appyx node tree inside a Compose screen. Callers build
 * the launching intent with `newIntent`, which stores an `OrderCancelReasonsPayload` under
 * `EXTRA_PAYLOAD`. `onCreate` reads that payload back and hands it to `OrderCancellationNode`
 * through a `NodeFactory`. The node host sits inside a themed `Scaffold` whose toolbar back button
 * drops focus and then dispatches back. The companion also holds size limits for a comment field.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.bumble.appyx.core.integration.NodeFactory
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.NodeActivity
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.cancellation.navigation.OrderCancellationNode
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar

class OrderCancellationActivity : NodeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWhiteStatusBar()

        // On API 33 and later the class-typed `getParcelableExtra` is used, and older versions use
        // the deprecated generic form. In both cases a missing payload returns from `onCreate`
        // before `setContent`, so no UI is set.
        val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_PAYLOAD,
                OrderCancelReasonsPayload::class.java
            ) ?: return
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<OrderCancelReasonsPayload>(EXTRA_PAYLOAD) ?: return
        }

        setContent {
            // The focus manager is read during composition so the toolbar click can clear focus
            // before back navigation.
            val focusManager = LocalFocusManager.current
            PromTheme {
                Scaffold(
                    topBar = {
                        PromToolbar(
                            title = stringResource(id = R.string.order_cancellation_reason_title),
                            onLeftButtonClicked = {
                                focusManager.clearFocus()
                                onBackPressedDispatcher.onBackPressed()
                            },
                        )
                    },
                    backgroundColor = PromTheme.colors.black.shade100,
                ) { contentPadding ->
                    NodeHost(
                        integrationPoint = appyxIntegrationPoint,
                        modifier = Modifier
                            .padding(contentPadding),
                        factory = remember(payload) {
                            // `remember(payload)` keeps the same factory across recompositions and
                            // creates a new one only if the payload instance changes.
                            NodeFactory { context -> OrderCancellationNode(context, payload) }
                        }
                    )
                }
            }
        }
    }

    companion object {

        /**
         * This key is shared by `newIntent` and `onCreate`, so both must use the same value.
         */
        const val EXTRA_PAYLOAD = "EXTRA_PAYLOAD"

        const val COMMENT_SYMBOLS_LIMIT = 300
        /**
         * This works out to 300 - 5 = 295 and follows any change to `COMMENT_SYMBOLS_LIMIT`.
         */
        const val COMMENT_SYMBOLS_CAPTION_LIMIT = COMMENT_SYMBOLS_LIMIT - 5
        /**
         * The height is a plain `Int` in dp, so any conversion to a Compose `Dp` happens where it
         * is used.
         */
        const val COMMENT_FIELD_HEIGHT_DP = 142

        fun newIntent(
            context: Context,
            payload: OrderCancelReasonsPayload,
        ): Intent {
            // The payload is stored as a `Parcelable` extra, matching the typed read in
            // `onCreate`.
            return Intent(context, OrderCancellationActivity::class.java)
                .apply { putExtra(EXTRA_PAYLOAD, payload) }
        }
    }
}
