/*
 * Hosts the order discount Compose screen. A caller builds the launch intent with newIntent, and
 * the activity reads the payload from that intent. When the screen closes, the activity returns
 * any SetOrderDiscountResult, which the caller decodes with onResult. Both extra keys are private
 * to the companion, so newIntent and onResult must be used together with this activity.
 */
package ua.midanor.b2b.feature_orders_kmm.discount

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2b.feature_orders_kmm.discount.composable.OrderDiscountContent
import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload
import ua.midanor.b2b.feature_orders_kmm.discount.model.SetOrderDiscountResult
import ua.midanor.b2c.core.design.theme.PromTheme

class OrderDiscountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWhiteStatusBar()

        // API 33 and newer use the typed getParcelableExtra, and older versions use the deprecated
        // untyped form; if the payload is missing, the activity throws instead of showing the
        // screen.
        val initialModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                ORDER_DISCOUNT_PAYLOAD_EXTRA,
                OrderDiscountPayload::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(ORDER_DISCOUNT_PAYLOAD_EXTRA)
        } ?: throw IllegalArgumentException("Order discount initial model wasn't passed")
        setContent {
            PromTheme {
                OrderDiscountContent(
                    payload = initialModel,
                    closeScreen = ::finishWithResult
                )
            }
        }
    }

    /**
     * A null result finishes without calling setResult, so the caller receives the default
     * canceled code and onResult returns null.
     */
    private fun finishWithResult(result: SetOrderDiscountResult?) {
        if (result != null) {
            setResult(
                RESULT_OK,
                Intent().putExtra(SET_ORDER_DISCOUNT_RESULT_EXTRA, result)
            )
        }
        finish()
    }


    companion object {

        private const val ORDER_DISCOUNT_PAYLOAD_EXTRA = "ORDER_DISCOUNT_INITIAL_EXTRA"
        private const val SET_ORDER_DISCOUNT_RESULT_EXTRA = "SET_ORDER_DISCOUNT_RESULT_EXTRA"

        fun newIntent(context: Context, discountInitialModel: OrderDiscountPayload): Intent =
            Intent(context, OrderDiscountActivity::class.java)
                .putExtra(ORDER_DISCOUNT_PAYLOAD_EXTRA, discountInitialModel)

        /**
         * Returns a result only for RESULT_OK when the data intent is present; any other result
         * code or missing data gives null.
         */
        fun onResult(result: ActivityResult): SetOrderDiscountResult? =
            when (result.resultCode) {
                RESULT_OK -> {
                    result.data?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(
                                SET_ORDER_DISCOUNT_RESULT_EXTRA,
                                SetOrderDiscountResult::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra(SET_ORDER_DISCOUNT_RESULT_EXTRA)
                        }
                    }
                }

                else -> null
            }
    }
}
