/*
 * A bottom sheet offers three ways to pay for an invoice, custom sum or tariff package: a saved
 * card, adding another card, or another payment way. newInstance packs the cards, the payment
 * model and an optional repeating-payment model into arguments, and onCreate copies them into
 * fields. setupDialog then inflates the sheet and wires the clicks. Each click checks the host
 * activity's type, finds the matching fragment there, calls it with the stored payModel, then
 * dismisses the sheet.
 */
package com.zenrotia.ui.payments.action

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.databinding.ItemActionPaymentDialogBinding
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.ui.payments.PaymentsFragment
import com.zenrotia.ui.payments.invoice.InvoiceListFragment
import com.zenrotia.ui.payments.invoice.InvoicesActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.payinvoice.payflow.SelectPayFragment
import com.zenrotia.utils.gone

class ActionPaymentDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ActionPaymentDialog"
        const val PAYMENT_CARDS = "PAYMENT_CARDS"
        const val PAYMENT_MODEL = "PAYMENT_MODEL"
        const val RP_MODEL = "RP_MODEL"

        /**
         * paymentModel is stored only when it is an InvoiceModel, CustomSumModel or
         * TariffPackageModel. For any other type, or for null, PAYMENT_MODEL is left out and
         * payModel later reads back as null. A null card list or null repeating model is stored as
         * a null entry.
         */
        fun newInstance(
            list: ArrayList<PaymentCardModel>?,
            paymentModel: Any?,
            regularPaymentDetailsModel: RepeatingPaymentDetailsModel?
        ): ActionPaymentDialogFragment {
            val fragment = ActionPaymentDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList(PAYMENT_CARDS, list)
            args.putParcelable(RP_MODEL, regularPaymentDetailsModel)
            paymentModel?.let {
                // Each branch smart-casts the Any argument to a concrete Parcelable type so that
                // putParcelable accepts it.
                when (it) {
                    is InvoiceModel -> args.putParcelable(PAYMENT_MODEL, it)
                    is CustomSumModel -> args.putParcelable(PAYMENT_MODEL, it)
                    is TariffPackageModel -> args.putParcelable(PAYMENT_MODEL, it)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds one of the three model types or null; the click handlers dispatch on its runtime type.
     */
    private var payModel: Any? = null
    /**
     * The empty default only survives when there are no arguments; onCreate overwrites it with the
     * stored list, which may be null.
     */
    private var paymentCards: ArrayList<PaymentCardModel>? = arrayListOf()
    /**
     * When non-null, this hides the other-way option and is passed along when a card is added from
     * MainActivity.
     */
    private var regularPaymentDetailsModel: RepeatingPaymentDetailsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, so the empty card list hides the
        // add-card row.
        if (arguments != null) {
            paymentCards = arguments?.getParcelableArrayList(PAYMENT_CARDS)
            payModel = arguments?.getParcelable(PAYMENT_MODEL)
            regularPaymentDetailsModel = arguments?.getParcelable(RP_MODEL)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.action_payment_dialog_modal, null)
        dialog.setContentView(contentView)
        // The inflated view's parent is the sheet container inside a CoordinatorLayout, whose
        // layout params carry the BottomSheetBehavior. The casts throw if that structure differs.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        val headerTitle: LinearLayout = contentView.findViewById(R.id.ll_header)
        val addCard: LinearLayout = contentView.findViewById(R.id.llAnotherCard)
        val addOtherWay: LinearLayout = contentView.findViewById(R.id.llAnotherCase)
        val llPaymentCard: LinearLayout = contentView.findViewById(R.id.llPaymentCard)

        if (regularPaymentDetailsModel != null) addOtherWay.gone()

        headerTitle.setOnClickListener {
            dismiss()
        }

        // Two or more cards get one row each. Exactly one card (size 1) matches neither branch, so
        // no rows are drawn but add-card stays visible. A null or empty list hides add-card.
        if (!paymentCards.isNullOrEmpty() && paymentCards!!.size > 1) {
            addLayoutCards(paymentCards!!, llPaymentCard)
        } else if (paymentCards.isNullOrEmpty()) {
            addCard.gone()
        }

        addCard.setOnClickListener {
            when (activity) {
                is MainActivity -> {
                    // In MainActivity the PaymentsFragment is a child of the NavHostFragment, so
                    // the search goes one manager level down. Every PaymentsFragment found there
                    // receives the call.
                    parentFragmentManager.fragments.firstOrNull { it is NavHostFragment }
                        ?.also { locationFragment ->
                            locationFragment.childFragmentManager?.fragments?.also { fragmentsList ->
                                for (fragment in fragmentsList) {
                                    if (fragment is PaymentsFragment) {
                                        fragment.addPaymentCard(
                                            payModel,
                                            regularPaymentDetailsModel
                                        )
                                    }
                                }
                            }
                        }
                }
                is InvoicesActivity -> {
                    (requireActivity() as InvoicesActivity).supportFragmentManager.fragments.filterIsInstance<InvoiceListFragment>()
                        .forEach { it.addPaymentCard(payModel) }
                }
                is PayInvoiceActivity -> {
                    (requireActivity() as PayInvoiceActivity).supportFragmentManager.fragments.filterIsInstance<SelectPayFragment>()
                        .forEach { it.addPaymentCard(payModel) }
                }
            }

            // Analytics errors are caught and logged, so dismiss still runs after a failed event.
            try {
                val firebaseBundle = FirebaseAnalyticsHelper.firebaseBundle()
                activity?.let {
                    FirebaseAnalytics.getInstance(it).logEvent(
                        "payment_card_other",
                        firebaseBundle
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }

            dismiss()
        }

        addOtherWay.setOnClickListener {
            // If payModel is null or of another type, no branch runs, but the event is still
            // logged and the sheet is still dismissed.
            when (payModel) {
                is CustomSumModel, is TariffPackageModel -> {
                    // Custom sums and tariff packages only act inside MainActivity; in other hosts
                    // this click just logs and dismisses.
                    if (activity is MainActivity) {
                        parentFragmentManager.fragments.firstOrNull { it is NavHostFragment }
                            ?.childFragmentManager?.fragments?.forEach {
                                if (it is PaymentsFragment) {
                                    it.createInvoice(payModel)
                                }
                            }
                    }
                }
                is InvoiceModel -> {
                    // Inside PayInvoiceActivity the existing SelectPayFragment switches its flow
                    // in place. Anywhere else a new PayInvoiceActivity is started with the
                    // invoice, its id as a string and the otherCaseOfPay flag.
                    if (activity is PayInvoiceActivity) {
                        (requireActivity() as PayInvoiceActivity).supportFragmentManager.fragments.filterIsInstance<SelectPayFragment>()
                            .forEach { it.changeTypePayFlow() }
                    } else {
                        val intent = Intent(activity, PayInvoiceActivity::class.java)
                        intent.putExtra("invoiceModel", (payModel as InvoiceModel))
                        intent.putExtra(
                            "invoice_id",
                            (payModel as InvoiceModel).invoice_id.toString()
                        )
                        intent.putExtra("otherCaseOfPay", true)
                        startActivity(intent)
                    }
                }
            }

            try {
                val firebaseBundle = FirebaseAnalyticsHelper.firebaseBundle()
                activity?.let {
                    FirebaseAnalytics.getInstance(it).logEvent(
                        "payment_ways",
                        firebaseBundle
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }

            dismiss()
        }
    }

    /**
     * Rebuilds the card list from scratch, one inflated row per card, each bound to that card's
     * id.
     */
    private fun addLayoutCards(items: ArrayList<PaymentCardModel>, llPaymentCard: LinearLayout) {
        try {
            // Clearing first keeps repeated calls from stacking duplicate rows.
            llPaymentCard.removeAllViews()
            llPaymentCard.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            if (items.isEmpty()) return
            for (item in items) {
                val binding = ItemActionPaymentDialogBinding.inflate(
                    layoutInflater,
                    llPaymentCard,
                    false
                )
                binding.tvCardMask.text = item.bin
                // The logo is chosen from the first character of bin. For example, a bin starting
                // with "4" shows ic_visa and one starting with "5" shows mastercard_logo. A null
                // or empty bin, or any other first character, keeps the layout's default image.
                if (!item.bin.isNullOrEmpty() && item.bin!!.first().toString() == "4") {
                    binding.ivCard.setImageResource(R.drawable.ic_visa)
                } else if (!item.bin.isNullOrEmpty() && item.bin!!.first().toString() == "5") {
                    binding.ivCard.setImageResource(R.drawable.mastercard_logo)
                }
                // A tap pays with this card's id through the host's fragment. In MainActivity the
                // fragment is reached through the activity's navHostFragment rather than
                // parentFragmentManager.
                binding.rootItem.setOnClickListener {
                    if (activity is MainActivity) {
                        (requireActivity() as MainActivity).navHostFragment.childFragmentManager.fragments.filterIsInstance<PaymentsFragment>()
                            .forEach {
                                it.makePayFromDialog(
                                    payModel,
                                    paymentCardId = item.id
                                )
                            }
                    } else if (activity is InvoicesActivity) {
                        (requireActivity() as InvoicesActivity).supportFragmentManager.fragments.filterIsInstance<InvoiceListFragment>()
                            .forEach { it.makePayFromDialog(payModel, cardId = item.id) }
                    } else if (activity is PayInvoiceActivity) {
                        (requireActivity() as PayInvoiceActivity).supportFragmentManager.fragments.filterIsInstance<SelectPayFragment>()
                            .forEach { it.makePayFromDialog(payModel, cardId = item.id) }
                    }

                    // The sheet closes after a card is picked even when no host branch matched.
                    dismiss()
                }

                llPaymentCard.addView(binding.root)
            }
        } catch (e: Exception) {
            // An exception stops the loop, so rows added before the failure stay in place and
            // later cards are missing.
            Log.e(TAG, "addLayoutCards >>> ${e.message}")
        }
    }

    /**
     * This is a property initializer, so it runs at construction and is already non-null when
     * setupDialog registers it, even though it is declared further down.
     */
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dismissing on STATE_HIDDEN removes the fragment once the user swipes the sheet away,
            // instead of leaving an invisible dialog open.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
        }
    }
}
