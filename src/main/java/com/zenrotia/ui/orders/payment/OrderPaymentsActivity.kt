/*
 * Shows an order's payment options in a list and returns the option the user picks to the caller.
 * The launch intent carries an option id and an order id, which go to the view model, and list
 * taps go back to it as OptionClicked events. The screen redraws from the view model's state
 * stream and reacts to its action stream. When an option is chosen, the screen puts the model into
 * the result intent under EXTRA_PAYMENT_OPTION_MODEL and closes.
 */
package com.zenrotia.ui.orders.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.databinding.ActivityAddOrderPaymentBinding
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.delegation_adapter.BaseDelegationAdapter
import ua.midanor.b2b.core_ui.extensions.lazyNotSync

class OrderPaymentsActivity :
    BaseBindingActivity<ActivityAddOrderPaymentBinding>(ActivityAddOrderPaymentBinding::inflate) {

    /**
     * Both ids fall back to -1 when the extra is absent, for example if the screen is started
     * without newIntent.
     */
    val viewModel: OrderPaymentViewModel by viewModel {
        parametersOf(intent.getLongExtra(EXTRA_OPTION_ID, -1), intent.getLongExtra(EXTRA_ORDER_ID, -1))
    }

    /**
     * Built on first use; the model of every tapped row is forwarded to the view model as an
     * OptionClicked event.
     */
    private val adapter: BaseDelegationAdapter<Any> by lazyNotSync {
        BaseDelegationAdapter(
            OrderPaymentsDelegateItem{viewModel.obtainEvent(OrderPaymentsEvent.OptionClicked(it))}
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.rvPaymentOptions.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvPaymentOptions.layoutManager = LinearLayoutManager(this)
        binding.rvPaymentOptions.adapter = adapter

        // Asks the view model to load before the streams below are collected.
        viewModel.obtainEvent(OrderPaymentsEvent.Init)

        // Collection pauses below STARTED, so the list and progress bar are only touched while the
        // screen is visible.
        viewModel.state
            .onEach {
                binding.progressBar.isVisible = it.isLoading
                adapter.setNewItems(it.paymentOptions)
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        viewModel.action
            .onEach {
                when (it) {
                    is OrderPaymentsAction.ChangePaymentOptionAndSendAnalytics -> {
                        // The chosen model travels back under EXTRA_PAYMENT_OPTION_MODEL with
                        // RESULT_OK, and then the screen closes.
                        Intent().let { data ->
                            data.putExtra(EXTRA_PAYMENT_OPTION_MODEL, it.option)
                            setResult(RESULT_OK, data)
                            finish()
                        }
                    }
                    is OrderPaymentsAction.Error -> toast(it.message)
                    OrderPaymentsAction.NoNetworkError -> noNetworkSnackbar()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // A home press still falls through to the superclass result rather than returning true.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "OrderPaymentsActivity"
        private const val EXTRA_OPTION_ID = "option_id"
        private const val EXTRA_ORDER_ID = "order_id"
        const val EXTRA_PAYMENT_OPTION_MODEL = "paymentOptionModel"

        fun newIntent(context: Context, optionId: Long, orderId: Long): Intent {
            val intent = Intent(context, OrderPaymentsActivity::class.java)
            intent.putExtra(EXTRA_OPTION_ID, optionId)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            return intent
        }
    }
}
