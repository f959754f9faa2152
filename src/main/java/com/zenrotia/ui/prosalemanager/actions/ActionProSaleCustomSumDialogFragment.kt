/*
 * Shows a bottom sheet where the user enters a custom sum for a pro-sale action and then starts
 * paying for it through the hosting ProSaleManagerActivity. newInstance packs the payment cards,
 * the CustomSumModel and an optional finance phone into arguments; onCreate unpacks them and picks
 * the primary card; setupDialog then builds the views, fills the field with the model's minimum
 * and wires the buttons. Two text watchers share the timer field: one schedules a reset to the
 * minimum when the entry is too low, and the other cancels any pending reset on each keystroke.
 * The pay button picks one of three makeInvoiceAndPay calls from the primary card and the finance
 * phone, then logs the start to analytics. Both button handlers cast the activity to
 * ProSaleManagerActivity, so the sheet must be hosted by that activity.
 */
package com.zenrotia.ui.prosalemanager.actions

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.ui.payWay.container.PayActivity
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.ui.prosalemanager.ProSaleManagerActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isProm
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.helpers.PackageHelper

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.extensions.overrideActivityTransitionCompat
import ua.midanor.b2b.core_ui.extensions.showKeyboardOnEditText

class ActionProSaleCustomSumDialogFragment : BottomSheetDialogFragment() {

    /**
     * The watcher overwrites sum as the user types, and the pay, select-pay and analytics paths
     * read this same object, so they see the latest accepted sum.
     */
    var customSumModel: CustomSumModel? = null

    /**
     * Delay in milliseconds before a sum below the minimum is replaced by the minimum.
     */
    private val DELAY: Long = 1500
    /**
     * This is replaced on each low entry because a cancelled java.util.Timer cannot take new
     * tasks; the cancel watcher only stops the one held here at that moment.
     */
    private var timer: Timer = Timer()
    private var primaryPaymentCard: PaymentCardModel? = null
    private var paymentCards: ArrayList<PaymentCardModel>? = arrayListOf()
    private var mFinancePhone: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If the key is absent this yields null, which later code treats the same as an empty
            // card list.
            paymentCards = requireArguments().getParcelableArrayList(PAYMENT_CARDS)
            customSumModel = requireArguments().getParcelable(PAYMENT_MODEL)
            mFinancePhone = requireArguments().getString("financePhone")
        }
        // Every card is checked, so if several are marked primary the last one wins.
        if (!paymentCards.isNullOrEmpty()) {
            paymentCards!!.forEach {
                if (it.primary) {
                    primaryPaymentCard = it
                }
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(requireContext(), R.layout.action_prosale_custom_sum_dialog_modal, null)
        // Setting the content first gives contentView a parent inside the sheet's
        // CoordinatorLayout; that parent's layout params carry the BottomSheetBehavior that the
        // chain below hooks so that hiding the sheet dismisses it.
        dialog.setContentView(contentView)

        (contentView.parent as View).layoutParams
            .let { it as CoordinatorLayout.LayoutParams }
            .let { it.behavior }
            ?.let { it as? BottomSheetBehavior }
            ?.setBottomSheetCallback(mBottomSheetBehaviorCallback)

        val headerLayout: LinearLayout = contentView.findViewById(R.id.ll_header)
        val mtvCustomSum: MaterialEditText = contentView.findViewById(R.id.teCustomSum)
        val ivProsale: TextView? = contentView.findViewById(R.id.ivProsale)
        val tvPay: TextView = contentView.findViewById(R.id.tvProSalePay)
        val selectPay: ImageButton = contentView.findViewById(R.id.ibProSalePayChoice)

        val tvChangeStatus: TextView = contentView.findViewById(R.id.tv_change_status)
        // This reads primaryPaymentCard, which onCreate has already set because onCreate runs
        // before setupDialog.
        setButtonPayText(tvPay, selectPay)

        if (isProm()) {
            ivProsale?.text = getString(R.string.catalog_prosale_label)
        } else {
            ivProsale?.text = getString(R.string.prosale_label)
        }

        mtvCustomSum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString()

                // The entry is accepted only if it is at least the minimum. For example, with
                // min_sum "100", typing "150" stores "150" as the sum, while "50" leaves the old
                // sum and starts the reset timer.
                if (input.doubleFromString() >= customSumModel?.min_sum.doubleFromString()) {
                    customSumModel?.sum = s?.toString()
                } else {
                    // After a pause, a sum below the minimum is reset to the minimum
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                // This runs on the Timer's own thread, so the model is updated
                                // here but setText is posted to the view's UI thread.
                                customSumModel?.sum = customSumModel?.min_sum
                                mtvCustomSum.post {
                                    // Setting the text fires both watchers again; the minimum
                                    // passes the check above, so the sum is stored and no new
                                    // timer starts.
                                    mtvCustomSum.setText(customSumModel?.min_sum)
                                }
                            } catch (e: java.lang.Exception) {
                                Log.e(
                                    "PlacementActivity",
                                    "keyWordsText.addTextChangedListener >>> " + e.message
                                )
                            }
                        }
                    }, DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Android calls onTextChanged on every watcher before any afterTextChanged, so each edit
        // cancels the pending reset before the first watcher decides whether to schedule a new
        // one. When the user types "5" then "50" quickly, only the last low entry is reset, 1.5 s
        // after it.
        mtvCustomSum.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                timer.cancel()
            }
        })


        // Tapping the header closes the sheet without paying.
        headerLayout.setOnClickListener { this.dismiss() }
        tvPay.setOnClickListener {
            // With no network the tap is ignored silently.
            if (!NetworkUtil.isNetworkAvailable()) {
                return@setOnClickListener
            }

            if (customSumModel != null) {
                when {
                    // A primary card pays straight away with that card's id.
                    primaryPaymentCard != null -> {
                        (activity as ProSaleManagerActivity).presenterPay.makeInvoiceAndPay(
                            customSumModel!!,
                            primaryPaymentCard!!.id
                        )
                        sendAnalyticPaymentStart(true)
                    }
                    // With no card and no finance phone, the call passes -1 as the card argument
                    // and sets isAddFinancePhone.
                    mFinancePhone == null -> {
                        (activity as ProSaleManagerActivity).presenterPay.makeInvoiceAndPay(
                            customSumModel!!,
                            -1,
                            flowPay = false,
                            isAddFinancePhone = true
                        )
                        // The analytics flag is true only on the primary-card path.
                        sendAnalyticPaymentStart(false)
                    }
                    else -> {
                        (activity as ProSaleManagerActivity).presenterPay.makeInvoiceAndPay(
                            customSumModel!!,
                            -1,
                            flowPay = true
                        )
                        sendAnalyticPaymentStart(false)
                    }
                }
            } else {
                // Without a model there is nothing to invoice, so the user is only warned.
                toast(getString(R.string.attention_choice_prosale_label))
            }
        }

        selectPay.setOnClickListener {
            if (!NetworkUtil.isNetworkAvailable()) {
                return@setOnClickListener
            }

            // The activity's select-pay dialog gets the same model object, so the sum edited here
            // goes with it, and this sheet then closes.
            if (customSumModel != null) {
                (activity as ProSaleManagerActivity).openActionSelectPayDialog(
                    customSumModel,
                    paymentCards
                )
                this.dismiss()
            } else {
                toast(getString(R.string.something_wrong))
            }
        }

        // The helper text shows the minimum, and prefilling with it runs the watchers once, so the
        // model's sum starts at the minimum.
        mtvCustomSum.setHelperText(getString(R.string.input_sum_must_be_from) + " " + customSumModel?.min_sum)
        mtvCustomSum.setText(customSumModel?.min_sum)

        // Package types "none" and "site_only" only open the keyboard. Any other type also
        // relabels the status text as a balance top-up and hides the pro-sale label.
        when (PackageHelper().getPackageType) {
            "none", "site_only" -> mtvCustomSum.showKeyboardOnEditText(
                dialog.window
            )
            else -> {
                setLocalUIChanges(tvChangeStatus, ivProsale!!)
                mtvCustomSum.showKeyboardOnEditText(dialog.window)
            }
        }
    }

    private fun setLocalUIChanges(tvChangeStatus:  TextView, ivProsale: TextView) {
        tvChangeStatus.text = getString(R.string.add_balance_label)
        ivProsale.gone()
    }

    /**
     * The pay button takes the remaining row width (weight 1, width 0) beside the card-choice
     * button, which is always made visible here.
     */
    private fun setButtonPayText(tvPay: TextView, selectPay: ImageButton) {
        tvPay.layoutParams = LinearLayout.LayoutParams(
            0,
            40.dp,
            1f
        ).apply {
            setMargins(16.dp, 16.dp, 8.dp, 16.dp)
        }
        selectPay.visible()
        if (primaryPaymentCard != null) {
            // The first eight characters of bin are dropped and the rest is shown after the pay
            // label. For example, a 12-character bin "123456781234" shows "1234", while a bin of
            // eight characters or fewer shows nothing.
            val cardNumbers = if (primaryPaymentCard!!.bin!!.length > 8) {
                primaryPaymentCard!!.bin!!.removeRange(0..7)
            } else {
                ""
            }
            tvPay.text = "${getString(R.string.pay_label).uppercase(Locale.ROOT)} $cardNumbers"
        } else {
            tvPay.text = getString(R.string.pay_card_label).uppercase(Locale.ROOT)
        }
    }

    /**
     * Dismisses the fragment when the user drags the sheet fully hidden, so the dialog does not
     * stay open with an invisible sheet.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }

    private fun openPayActivity(customSumModel: CustomSumModel?) {
        hideKeyboard()
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }

        if (customSumModel == null) return

        val payIntent = PayActivity.newIntent(requireContext(), PayActivity.PayType.Holidays(customSumModel))
        activity?.startActivity(payIntent)
        activity?.overrideActivityTransitionCompat(
            enterAnim = R.anim.anim_slide_in_left,
            exitAnim = R.anim.anim_slide_out_left
        )
    }

    companion object {
        const val TAG = "ActProSaleCustSumD"
        const val PAYMENT_MODEL = "PAYMENT_MODEL"
        const val PAYMENT_CARDS = "PAYMENT_CARDS"

        /**
         * The keys written here must match the ones onCreate reads, including the literal
         * "financePhone". A null financePhone later sends the pay button down the
         * add-finance-phone path.
         */
        fun newInstance(
            data: ArrayList<PaymentCardModel>?,
            customSumModel: CustomSumModel?,
            financePhone: String? = null
        ): ActionProSaleCustomSumDialogFragment {
            val fragment = ActionProSaleCustomSumDialogFragment()
            val arguments = Bundle()
            fragment.arguments = arguments
            arguments.putParcelableArrayList(PAYMENT_CARDS, data)
            arguments.putString("financePhone", financePhone)
            arguments.putParcelable(PAYMENT_MODEL, customSumModel)
            return fragment
        }
    }

    private fun sendAnalyticPaymentStart(isCardPresent: Boolean) {
        // The method label is "custom_prosale" only when a model exists, and the amount is the
        // model's current sum string as last accepted by the watcher.
        val method = if (customSumModel != null) "custom_prosale" else null
        val moneyAmountValue = customSumModel?.sum
        FirebaseAnalyticsHelper.paymentCardStart(
            null,
            method,
            moneyAmountValue,
            isCardPresent,
            null,
            requireContext()
        )
    }
}
