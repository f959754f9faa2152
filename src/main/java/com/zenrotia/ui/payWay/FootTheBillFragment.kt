/*
 * Shows a payment invoice and hands it on for payment inside a PayActivity host. onCreate decodes
 * the invoice, the payment request and an optional package offer from JSON strings in the
 * arguments, along with an integer type. onViewCreated picks the header layout from that type,
 * fills the header and lists one row per ordered service with its price, then sizes paddings to
 * fit the measured price text. Tapping the pay button re-encodes the request and invoice into a
 * new Bundle and passes it to the activity's showPayBillScreen.
 */
package com.zenrotia.ui.payWay

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zenrotia.R
import com.zenrotia.databinding.FootTheBillFragmentBinding
import com.zenrotia.ui.payWay.container.PayActivity
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse.InvoiceInfoModel
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse.WayForPay_RequestModel
import com.zenrotia.data.model.network.payments.PackageOfferModel
import com.zenrotia.utils.extensions.dp
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2c.core.utils.common.ext.formatPrice

/**
 * The views are read through binding, so they are used only from onViewCreated onward, when the
 * view exists.
 */
class FootTheBillFragment : BaseBindingFragment<FootTheBillFragmentBinding>(FootTheBillFragmentBinding::inflate) {

    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()
    /**
     * The three models start as null and stay null if their argument is missing, because Gson
     * returns null for null input; fillHeader and send both expect this.
     */
    private var invoiceInfoModel: InvoiceInfoModel? = null
    private var packageOfferModel: PackageOfferModel? = null
    private var wayForPay_requestModel: WayForPay_RequestModel? = null
    /**
     * -1 means no type was given; onViewCreated treats it like every value other than 1 and 2.
     */
    private var type = -1
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            try {
                // The invoice and request are looked up under their class names, the same keys
                // send writes back, while the offer uses a fixed literal key.
                val invoice_info = requireArguments().getString(InvoiceInfoModel::class.java.name)
                val wayforpayRequest =
                    requireArguments().getString(WayForPay_RequestModel::class.java.name)
                val package_Offer = requireArguments().getString("packageOfferModel")
                invoiceInfoModel = Gson().fromJson(
                    invoice_info,
                    InvoiceInfoModel::class.java
                )
                wayForPay_requestModel = Gson().fromJson(
                    wayforpayRequest,
                    WayForPay_RequestModel::class.java
                )
                packageOfferModel =
                    Gson().fromJson(package_Offer, PackageOfferModel::class.java)
                // Read after the three JSON parses, so if one of them throws, type keeps -1 and
                // any model not yet parsed stays null.
                this.type = requireArguments().getInt("type", -1)
            } catch (ex: JsonSyntaxException) {
                Log.e(TAG, "onCreate " + ex.message)
            }
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarTitle =
            requireActivity().findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = requireContext().getString(R.string.pay_bill_title)
        binding.svMain.setPadding(0, 0, 0, 0)
        // Each branch sets the header visibility twice, and only the second call counts: types 1
        // and 2 leave the header visible, and every other type, including -1, hides it.
        when (type) {
            1, 2 -> {
                binding.llProsaleHeader.visibility = View.GONE
                binding.llProsaleHeader.visibility = View.VISIBLE
            }
            0 -> {
                binding.llProsaleHeader.visibility = View.VISIBLE
                binding.llProsaleHeader.visibility = View.GONE
            }
            else -> {
                binding.llProsaleHeader.visibility = View.VISIBLE
                binding.llProsaleHeader.visibility = View.GONE
            }
        }
        // Runs before the padding lines below, because getWidth measures tvSum's text and that
        // text is only set inside fillHeader.
        fillHeader()
        // The right padding is the measured price width plus 10 pixels, so the name can't run
        // under the price; for example, a 120 px price gives a 130 px padding, and with no
        // services, or no order info, the width is that of tvSum's text from the layout.
        binding.tvBaseHeader.setPadding(0, 0, getWidth(binding.tvSum) + 10, 0)
        binding.tvBody.setPadding(0, 0, getWidth(binding.tvSum) + 10, 0)

        binding.buttonPayBill.setOnClickListener {
            send()
        }
    }

    /**
     * Writes the request and the invoice info back under the class-name keys they were read from. A missing or
     * non-PayActivity host throws, and the exception is only logged.
     */
    fun send() {
        try {
            val bundle = Bundle()
            bundle.putString(
                WayForPay_RequestModel::class.java.name,
                Gson().toJson(wayForPay_requestModel)
            )
            bundle.putString(InvoiceInfoModel::class.java.name, Gson().toJson(invoiceInfoModel))
            (activity as PayActivity?)!!.showPayBillScreen(bundle)
        } catch (ex: Exception) {
            Log.e(TAG, "button_create_bill >>>" + ex.message)
        }
    }

    /**
     * Without invoice info nothing is filled. Without order info only the invoice number and date
     * line is set. Without services the row and offer parts are skipped, but the totals are still
     * shown.
     */
    private fun fillHeader() {
        if (invoiceInfoModel != null) {
            val formattedInputDate =
                dateFormatter.format(invoiceInfoModel!!.date_created, DateFormat.ISO, DateFormat.DAY_MONTH_YEAR, languageCodeProvider.getCode())
            binding.tvProsaleHeader.text = getString(
                R.string.bill_date_time_header,
                invoiceInfoModel!!.invoice_no,
                formattedInputDate
            )
            // The first service fills the fixed tvBody and tvSum views, and any further services
            // get inflated rows added to llPackageHeader.
            if (invoiceInfoModel!!.order_info != null) {
                if (invoiceInfoModel!!.order_info.services != null) {
                    if (invoiceInfoModel!!.order_info.services.size > 0) {
                        binding.tvProsaleHeaderBody.text =
                            invoiceInfoModel!!.order_info.services[0].service_name
                        if (packageOfferModel != null) {
                            binding.tvBaseHeader.text = packageOfferModel!!.service_title
                            if (packageOfferModel!!.icon_url != null) {
                                Glide.with(requireActivity())
                                    .load("https://my.marketplace.example" + packageOfferModel!!.icon_url)
                                    .into(binding.ivCheck)
                            }
                        } else {
                            binding.tvBaseHeader.visibility = View.GONE
                            binding.ivCheck.visibility = View.GONE
                        }
                        binding.tvBody.text = invoiceInfoModel!!.order_info.services[0].service_name
                        binding.tvSum.text =
                            (invoiceInfoModel!!.order_info.services[0].service_price_without_discount).formatPrice() + " грн"
                        // For example, with 3 services the loop runs for indexes 1 and 2 and
                        // appends two rows after the fixed first row.
                        if (invoiceInfoModel!!.order_info.services.size > 1) {
                            // Every service after the first gets its own header row
                            for (i in 1 until invoiceInfoModel!!.order_info.services.size) {
                                val inflater = LayoutInflater.from(activity as Context?)
                                val lvBaseHeaderItem: View = inflater.inflate(
                                    R.layout.lv_base_header_item,
                                    binding.llPackageHeader,
                                    false
                                )
                                val tvDaseHeader =
                                    lvBaseHeaderItem.findViewById<TextView>(R.id.tv_base_header)
                                val tvSum = lvBaseHeaderItem.findViewById<TextView>(R.id.tv_sum)
                                tvDaseHeader.text = invoiceInfoModel!!.order_info.services[i].service_name
                                tvSum.text =
                                    (invoiceInfoModel!!.order_info.services[i].service_price_without_discount).formatPrice() + " грн"
                                // The cast assumes tv_base_header sits in a RelativeLayout in
                                // lv_base_header_item. Its right margin gets the same
                                // price-width-plus-10 gap as the first row, and its top margin is
                                // 5 dp.
                                val lp = tvDaseHeader.layoutParams as RelativeLayout.LayoutParams
                                lp.setMargins(0, 5.dp, getWidth(tvSum) + 10, 0)
                                tvDaseHeader.layoutParams = lp
                                binding.llPackageHeader.addView(lvBaseHeaderItem)
                            }
                        }
                    }
                }
                // These four totals are formatted with formatPrice and given the same currency
                // suffix as the service prices.
                binding.tvWithDiscount.text =
                    invoiceInfoModel!!.order_info.total_with_discount.formatPrice() + " грн"
                binding.tvDiscount.text =
                    invoiceInfoModel!!.order_info.discount.formatPrice() + " грн"
                binding.tvSumWithoutTax.text =
                    invoiceInfoModel!!.order_info.total_without_vat.formatPrice() + " грн"
                binding.tvVatTax.text =
                    invoiceInfoModel!!.order_info.vat_amount.formatPrice() + " грн"
            }
        }
    }

    /**
     * Measures how wide the text is drawn with the view's own Paint, taken from its text bounds
     * rather than its laid-out width, so it also works before layout; any exception gives 0.
     */
    private fun getWidth(tv: TextView): Int {
        var i = 0
        try {
            val bounds = Rect()
            val textPaint = tv.paint
            textPaint.getTextBounds(
                tv.text.toString(),
                0, tv.text.toString().length,
                bounds
            )
            // For empty text the bounds stay empty and the width is 0, which leaves only the fixed
            // 10 pixel gap at the call sites.
            i = bounds.width()
        } catch (ex: Exception) {
            Log.e(TAG, "getWidth >>> " + ex.message)
        }
        return i
    }

    /**
     * Sets the toolbar title on every start, not only when the view is first created, so a return
     * to this fragment shows it again.
     */
    override fun onStart() {
        super.onStart()
        val toolbarTitle =
            requireActivity().findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = requireContext().getString(R.string.pay_bill_title)
    }

    companion object {
        val TAG: String = "FootTheBillFragment"
        /**
         * Puts only the int under "id", while onCreate reads the model strings and the "type" key,
         * so a fragment made here has type -1 and null models.
         */
        fun newInstance(id: Int): FootTheBillFragment {
            val fragment = FootTheBillFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
