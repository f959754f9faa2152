/*
 * A bottom sheet that shows a repeating payment's price and minimum balance in editable fields and
 * hands the edited values to a PaymentsFragment. newInstance stores the two models in the
 * arguments, onCreate reads them back, and setupDialog inflates the layout, fills the fields and
 * wires the buttons, so it needs onCreate to have run first. Each pay button looks for the
 * NavHostFragment in the parent fragment manager, then for any PaymentsFragment among its
 * children. It then builds a fresh model from the current field text and calls proSalePay or
 * proSalePayChoice before dismissing.
 */
package com.zenrotia.ui.payments.action

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.PaymentsFragment
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.gone
import com.zenrotia.utils.visible
import java.util.Locale

class RegularPaymentDialogFragment : BottomSheetDialogFragment() {

    /**
     * Both fields are filled only in onCreate from the arguments and stay null when an argument is
     * missing; setupDialog and the click handlers read them later.
     */
    private var repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel? = null
    private var primaryPaymentCard: PaymentCardModel? = null

    companion object {

        val TAG = RegularPaymentDialogFragment::class.java.name
        private const val EXTRA_RP_MODEL = "RP_MODEL"
        private const val EXTRA_PRIMARY_CARD_MODEL = "PRIMARY_CARD_MODEL"

        fun newInstance(
            repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?,
            primaryPaymentCard: PaymentCardModel?
        ): RegularPaymentDialogFragment {

            val fragment = RegularPaymentDialogFragment()

            val args = Bundle()
            args.putParcelable(EXTRA_RP_MODEL, repeatingPaymentDetailsModel)
            args.putParcelable(EXTRA_PRIMARY_CARD_MODEL, primaryPaymentCard)
            fragment.arguments = args

            return fragment
        }

        /**
         * Type code set only on the model sent by the main pay button; the choice button sends its
         * model without a type.
         */
        private const val REPEATING_PAYMENT_CODE_TYPE = 64
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            repeatingPaymentDetailsModel = arguments!!.getParcelable(EXTRA_RP_MODEL)
            primaryPaymentCard = arguments!!.getParcelable(EXTRA_PRIMARY_CARD_MODEL)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.regular_payment_dialog_modal, null)

        dialog.setContentView(contentView)

        // The inflated view's parent is the bottom sheet container inside a CoordinatorLayout, and
        // its layout params carry the BottomSheetBehavior the callback is attached to.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>)
            behavior.setBottomSheetCallback(
                mBottomSheetBehaviorCallback)

        val headerLl: LinearLayout = contentView.findViewById(R.id.headerLl)

        val sumEt: MaterialEditText = contentView.findViewById(R.id.sumEt)
        val minimumBalanceEt: MaterialEditText = contentView.findViewById(R.id.minimumBalanceEt)

        val tvPayChoice: TextView = contentView.findViewById(R.id.tvProSalePay)
        val ibPayChoice: ImageButton = contentView.findViewById(R.id.ibProSalePayChoice)

        // Fields are prefilled only when a model was passed, and price and minimum_balance each
        // only when not null.
        repeatingPaymentDetailsModel?.let {
            repeatingPaymentDetailsModel?.price?.let {
                sumEt.setText(it)
            }
            repeatingPaymentDetailsModel?.minimum_balance?.let { minimumBalanceEt.setText(it) }
        }

        // Tapping the header closes the sheet without sending anything.
        headerLl.setOnClickListener {
            dismiss()
        }

        // This call always makes the choice button visible, so hiding it when there is no card
        // must come after it.
        setButtonPayText(tvPayChoice, ibPayChoice, primaryPaymentCard)
        if (primaryPaymentCard == null) {
            ibPayChoice.gone()
        } else {
            ibPayChoice.visible()
        }

        tvPayChoice.setOnClickListener {
            // If there is no NavHostFragment or no PaymentsFragment under it, nothing is sent, but
            // the sheet is still dismissed.
            parentFragmentManager.fragments.firstOrNull { f -> f is NavHostFragment }
                ?.let {
                    it.childFragmentManager.fragments.forEach { f ->
                        if (f is PaymentsFragment) {
                            f.proSalePay(
                                getRepeatingPaymentDetailsModel(
                                    sumEt,
                                    minimumBalanceEt,
                                    REPEATING_PAYMENT_CODE_TYPE
                                )
                            )
                        }
                    }
                }
            dismiss()
        }

        ibPayChoice.setOnClickListener {
            parentFragmentManager.fragments.firstOrNull { f -> f is NavHostFragment }
                ?.let {
                    it.childFragmentManager.fragments.forEach { f ->
                        if (f is PaymentsFragment) {
                            f.proSalePayChoice(
                                getRepeatingPaymentDetailsModel(
                                    sumEt,
                                    minimumBalanceEt
                                )
                            )
                        }
                    }
                }

            dismiss()
        }


    }


    /**
     * ProSalePay details
     */

    private fun getRepeatingPaymentDetailsModel(
        sumEt: MaterialEditText?,
        minimumBalanceEt: MaterialEditText?,
        type: Int? = null
    ): RepeatingPaymentDetailsModel {

        // A new model is built rather than editing the one passed in, so values like id come only
        // from defaults, not from the original.
        val tempRepeatingPaymentDetailsModel = RepeatingPaymentDetailsModel()

        // price and minimum_balance are set only when the field and its text are non-null,
        // otherwise the model's defaults remain.
        sumEt?.let {
            sumEt.text?.let {
                tempRepeatingPaymentDetailsModel.price = sumEt.text.toString()
            }
        }
        minimumBalanceEt?.let {
            minimumBalanceEt.text?.let {
                tempRepeatingPaymentDetailsModel.minimum_balance = minimumBalanceEt.text.toString()
            }
        }

        type?.let {
            tempRepeatingPaymentDetailsModel.type = type
        }

        return tempRepeatingPaymentDetailsModel
    }

    private fun setButtonPayText(tv: TextView, ib: ImageButton, card: PaymentCardModel?) {

        // Zero width with weight 1 makes the text take the row's free width next to the choice
        // button, at a fixed 40dp height.
        val lp = LinearLayout.LayoutParams(0, 40.dp, 1f)
        lp.setMargins(16.dp, 16.dp, 8.dp, 16.dp)
        tv.layoutParams = lp
        ib.visible()

        card?.let {

            // Drops the first 8 characters of bin, so a 12-character bin leaves its last 4; a bin
            // of 8 characters or fewer gives an empty suffix.
            val binFourLastNumbers =
                if (card.bin!!.length > 8) {
                    card.bin!!.removeRange(0, 8)
                } else ""
            tv.text =
                "${getString(R.string.pay_label).uppercase(Locale.getDefault())} $binFourLastNumbers"

        } ?: kotlin.run {

            tv.text =
                getString(R.string.pay_card_label).uppercase(Locale.getDefault())

        }

    }

    /**
     * When the user drags the sheet fully down to STATE_HIDDEN, the fragment is dismissed so no
     * invisible dialog stays open.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

}
