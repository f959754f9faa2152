/*
 * Shows a bottom sheet where the user picks how to pay for a model passed in: one of the listed
 * saved cards, another card, or another payment way. `newInstance` packs the card list and the pay
 * model into the arguments. `onCreate` reads them back into `paymentCards` and `payModel`, and
 * `setupDialog` relies on them when it inflates the sheet and builds the card rows. Every choice
 * calls into `ProSaleManagerActivity` when that is the host, then dismisses. The two fixed options
 * also log an analytics event before dismissing.
 */
package com.zenrotia.ui.prosalemanager.actions

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.databinding.ItemActionPaymentDialogBinding
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.ui.prosalemanager.ProSaleManagerActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.visible

class ActionProSalePaymentDialogFragment : BottomSheetDialogFragment() {

    /**
     * Starts as an empty list, but it becomes null when arguments exist without the
     * `PAYMENT_CARDS` key.
     */
    private var paymentCards: ArrayList<PaymentCardModel>? = arrayListOf()
    /**
     * Holds an `InvoiceModel`, a `CustomSumModel` or a `TariffPackageModel`. The card actions cast
     * it with `as?`, so they pass null for the other two types, while `createInvoice` receives it
     * uncast.
     */
    private var payModel: Parcelable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            paymentCards = requireArguments().getParcelableArrayList(PAYMENT_CARDS)
            payModel = requireArguments().getParcelable(PAYMENT_MODEL)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(requireContext(), R.layout.action_prosale_set_sum_dialog_modal, null)
        dialog.setContentView(contentView)

        /**
         * Workaround for dialog
         */
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        // The inflated view sits inside the sheet container, so the sheet behavior is read from
        // the parent's `CoordinatorLayout` params.
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            // Hides and dismissal stay in step: a sheet dragged to hidden also dismisses the
            // fragment.
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        val ll_header = contentView.findViewById<LinearLayout>(R.id.ll_header)
        val llAnotherCard = contentView.findViewById<LinearLayout>(R.id.llAnotherCard)
        val llAnotherCase = contentView.findViewById<LinearLayout>(R.id.llAnotherCase)
        val llPaymentCard = contentView.findViewById<LinearLayout>(R.id.llPaymentCard)

        ll_header.setOnClickListener { dismiss() }

        // Card rows are built only for two or more cards. With exactly one card neither branch
        // runs, so the "another card" option stays shown. With no cards, or a null list, that
        // option is hidden.
        if (!paymentCards.isNullOrEmpty() && (paymentCards?.size ?: 0) > 1) {
            addLayoutCards(paymentCards!!, llPaymentCard)
        } else if (paymentCards.isNullOrEmpty()) {
            llAnotherCard.gone()
        }
        llAnotherCard.setOnClickListener {
            // On any other host the click does no payment work, but the analytics event and
            // `dismiss` still run.
            if (activity is ProSaleManagerActivity) {
                (activity as ProSaleManagerActivity).addPaymentCard(payModel as? CustomSumModel)
            }
            // An analytics failure is caught and logged so the sheet is still dismissed below.
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                activity?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("payment_card_other", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
            dismiss()
        }
        llAnotherCase.setOnClickListener {
            if (activity is ProSaleManagerActivity) {
                (activity as ProSaleManagerActivity).createInvoice(payModel)
            }
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                activity?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("payment_ways", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
            dismiss()
        }
    }

    private fun addLayoutCards(
        cards: ArrayList<PaymentCardModel>, llPaymentCard: LinearLayout
    ) {
        try {
            // Clearing first keeps repeated calls from stacking duplicate rows.
            llPaymentCard.removeAllViews()
            if (cards.isNotEmpty()) llPaymentCard.visible() else llPaymentCard.gone()
            if (cards.isEmpty()) return

            cards.forEachIndexed { _, item ->
                val cardsFragmentBinding = ItemActionPaymentDialogBinding.inflate(layoutInflater, llPaymentCard, false)

                cardsFragmentBinding.tvCardMask.text = item.bin
                // The icon follows the first character of `bin`: "4…" shows the Visa icon and "5…"
                // the Mastercard logo. Any other or empty value keeps the layout's default image.
                if (!item.bin.isNullOrEmpty() && item.bin!!.first().toString() == "4") {
                    cardsFragmentBinding.ivCard.setImageResource(R.drawable.ic_visa)
                } else if (!item.bin.isNullOrEmpty() && item.bin!!.first().toString() == "5") {
                    cardsFragmentBinding.ivCard.setImageResource(R.drawable.mastercard_logo)
                }
                // Tapping a row pays with that card's `id` and the pay model, then closes the
                // sheet.
                cardsFragmentBinding.rootItem.setOnClickListener {
                    if (activity is ProSaleManagerActivity) {
                        (activity as ProSaleManagerActivity).makePayFromDialog(payModel as? CustomSumModel, item.id)
                    }
                    dismiss()
                }
                llPaymentCard.addView(cardsFragmentBinding.root)
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutCards >>> ${e.message}")
        }
    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Fires when the user swipes the sheet fully away.
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    companion object {
        const val TAG = "ActionPaymentDialog"
        const val PAYMENT_CARDS = "PAYMENT_CARDS"
        const val PAYMENT_MODEL = "PAYMENT_MODEL"

        /**
         * `payModel` of any type other than the three checked leaves `PAYMENT_MODEL` unset, so
         * `onCreate` reads it back as null. A null list is stored as null.
         */
        fun newInstance(list: java.util.ArrayList<PaymentCardModel>?, payModel: Any?): ActionProSalePaymentDialogFragment {
            val f = ActionProSalePaymentDialogFragment()
            val args = Bundle()
            // The bundle is attached before it is filled; this works because the fragment keeps
            // the same `Bundle` object, so the puts below still reach it.
            f.arguments = args
            args.putParcelableArrayList(PAYMENT_CARDS, list)
            payModel?.let {
                when (payModel) {
                    is InvoiceModel -> {
                        args.putParcelable(PAYMENT_MODEL, payModel as Parcelable)
                    }
                    is CustomSumModel -> {
                        args.putParcelable(PAYMENT_MODEL, payModel as Parcelable)
                    }
                    is TariffPackageModel -> {
                        args.putParcelable(PAYMENT_MODEL, payModel as Parcelable)
                    }
                }
            }
            return f
        }
    }
}
