/*
 * Shows the details of one regular payment and lets the user return it for editing or delete it.
 * The model comes from the launching intent, or the presenter loads it and hands it back through
 * onRegularPayment. Both paths reach initUI, which fills the fields and sets the button listeners.
 * The presenter is bound in onCreate and unbound in onDestroy, and it reports results, errors and
 * progress through the RegularPaymentView methods below. An analytics event is sent on each
 * creation and after a successful delete.
 */
package com.zenrotia.ui.payments.regularpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.databinding.ActivityRegularPaymentBinding
import com.zenrotia.ui.payments.PaymentDialogHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.RegularPaymentDetailsDeleteEvent
import ua.midanor.b2b.core_analytics.events.RegularPaymentDetailsEvent
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class RegularPaymentActivity : BaseBindingActivity<ActivityRegularPaymentBinding>(ActivityRegularPaymentBinding::inflate), RegularPaymentView {

    companion object {
        const val TAG = "RegularPaymentActivity"
        const val REGULAR_PAYMENT_MODEL = "REGULAR_PAYMENT_MODEL"
        const val REGULAR_PAYMENT_REQUEST_CODE = 20205
    }

    val presenter by viewModel<RegularPaymentPresenter>()
    private val analytics: BaseAnalytics by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes first so that any presenter callback triggered below already has a view to
        // reach.
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        // The system up arrow stays hidden; the custom toolbarTitle and toolbarBack views handle
        // back navigation instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }

        // The model is kept on the presenter, and the edit button later reads it from there, not
        // from the initUI argument.
        presenter.regularPaymentInfo = intent.getParcelableExtra(REGULAR_PAYMENT_MODEL)
        if (presenter.regularPaymentInfo != null) {
            initUI(presenter.regularPaymentInfo)
        } else {
            // With no extra, the screen stays unfilled until the presenter delivers a model
            // through onRegularPayment.
            presenter.getRegularPayment()
        }

        RegularPaymentDetailsEvent(companySettingsRepository.getCompanyId(), companySettingsRepository.getUserId(), companySettingsRepository.getCompanyPackageType()).let { analytics.send(it) }
    }

    private fun initUI(repeatingPayment: RepeatingPaymentDetailsModel?) {
        // A null model changes nothing: no text is set and no listeners are attached.
        repeatingPayment?.let { regularPayment ->
            binding.regularPaymentIdValueTv.text = regularPayment.id.toString()
            binding.regularPaymentTypeValueTv.text = regularPayment.type_name
            // Slashes become dots, so a value such as "a/b/c" displays as "a.b.c"; a null date
            // leaves the view empty.
            binding.regularPaymentCreatedValueTv.text = regularPayment.date_created?.replace("/", ".")
            binding.regularPaymentPriceValueTv.text = "${regularPayment.price} грн"
            binding.regularPaymentMinimumBalanceValueTv.text = "${regularPayment.minimum_balance} грн"
            binding.regularPaymentLastValueTv.text = regularPayment.last_payed_date?.replace("/", ".")
            binding.regularPaymentStatusValueTv.text = regularPayment.status?.title

            // A null can_remove counts as not removable, so the button is hidden.
            if (regularPayment.can_remove == true) {
                binding.removeBtn.visible()
            } else {
                binding.removeBtn.gone()
            }

            // Editing does not happen here; the current model is returned to the caller with
            // RESULT_OK and this screen closes.
            binding.editBtn.setOnClickListener {
                val intent = Intent()
                intent.putExtra(REGULAR_PAYMENT_MODEL, presenter.regularPaymentInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            binding.removeBtn.setOnClickListener {
                PaymentDialogHelper().regularPaymentDeleteDialog(
                    this,
                    object : PaymentDialogHelper.RegularPaymentDeleteCallback {
                        override fun onDelete() {
                            // A removal request needs both the payment id and its type
                            regularPayment.id?.let { item ->
                                regularPayment.type?.let { type ->
                                    RegularPaymentRequest(item, type)
                                }.also { data ->
                                    data?.let {
                                        // On success the presenter answers through
                                        // onRemoveRegularPayment, which closes the screen.
                                        presenter.removeRegularPayment(data)
                                    }
                                }
                            }
                        }

                        // Cancelling sends no request and leaves the screen unchanged.
                        override fun onCancel() {
                        }

                    },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding stops the presenter from calling back into a destroyed activity.
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is routed through back handling, and the event is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    /**
     * There are two overloads because errors arrive either as a string resource id or as ready
     * text.
     */
    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * Each call reruns initUI, which refills the fields and replaces the button listeners.
     */
    override fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?) {
        initUI(repeatingPayment)
    }

    override fun onRemoveRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?) {
        // No result is set before finish, so the caller receives Android's default
        // RESULT_CANCELED, not the edit path's RESULT_OK.
        toast(R.string.success)

        RegularPaymentDetailsDeleteEvent(companySettingsRepository.getCompanyId(), companySettingsRepository.getUserId(), companySettingsRepository.getCompanyPackageType()).let { analytics.send(it) }
        finish()
    }
}
