/*
 * Lets the user set a discount on one product, either as a percentage or as a fixed amount, with a
 * date period, and hands the result back to the screen that opened it. The caller opens it through
 * start(), passing the current DiscountModel, the price string and the currency as intent extras.
 * onCreate reads these extras into fields and then calls initUI. initUI pre-fills the form and
 * wires the listeners, and those listeners recompute the discounted price whenever the value or
 * the type changes. Saving after validation, or deleting, sends back a copy of the model together
 * with an isDeleteDiscount flag under RESULT_OK.
 */
package com.zenrotia.ui.goods.discount

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.core.util.Pair

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CurrencyModel
import com.zenrotia.data.model.network.goods.DiscountModel
import com.zenrotia.databinding.ActivityDiscountGoodsBinding
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2c.core.utils.common.ext.formatPrice

class DiscountActivity : BaseBindingActivity<ActivityDiscountGoodsBinding>(
    ActivityDiscountGoodsBinding::inflate
), DiscountView
{

    // Working copy of the discount. The date picker replaces it with copy(), setDatePeriod
    // displays its dates, and onFinish returns it.
    private var discountModel: DiscountModel = DiscountModel()
    private var priceOfProduct: String? = null
    // "p" means percent and "a" means amount. It stays null until a radio button is checked or the
    // incoming model has a type, and while null no price is calculated.
    private var selectedDiscountType: String? = null
    private var currencyOfProduct: CurrencyModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        // API 33 and above use the typed overload; older versions use the untyped one. A missing
        // extra falls back to a default model.
        discountModel = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                DISCOUNT_MODEL_KEY, DiscountModel::class.java) ?: DiscountModel()
        } else {
            intent.getParcelableExtra(DISCOUNT_MODEL_KEY) ?: DiscountModel()
        }
        priceOfProduct = intent.getStringExtra(PRICE_KEY)
        currencyOfProduct = intent.getParcelableExtra(CURRENCY_KEY)

        // Must run after the extras are read, because initUI pre-fills the form from these fields.
        initUI()
    }


    private fun initUI(){

        binding.scrollView.removeFitsSystemPadding()

        binding.sizeDiscountText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the clear icon only while there is text, then recalculates. setText calls
            // inside returnPriceAfterDiscount fire this watcher again.
            override fun afterTextChanged(s: Editable?) {
                if(!s.isNullOrEmpty()){
                    binding.sizeDiscountText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_clear_purple_24dp_wrapped, 0)
                }
                else{
                    binding.sizeDiscountText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0)
                }
                returnPriceAfterDiscount()
            }

        })

        // Tapping the trailing clear icon empties the field
        binding.sizeDiscountText.setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP)
                    // When the field is empty the end drawable is null, so this throws. The catch
                    // below logs it and the touch is handled normally.
                    if (event.rawX >= binding.sizeDiscountText.right - binding.sizeDiscountText.getCompoundDrawables()[2].bounds.width()
                    ) {
                        binding.sizeDiscountText.setText("")
                        return@setOnTouchListener true
                    }
            }
            catch (e:Exception){
                Log.e(TAG, "daysText.setOnTouchListener >>> ${e.message}")
            }
            // Returning false lets the EditText keep its usual cursor and focus handling.
            false
        }

        // Starts without the icon. Any later setText on a non-empty value adds it through the
        // watcher.
        binding.sizeDiscountText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            0, 0)

        binding.addButton.setOnClickListener {
            if(!isValidate()) return@setOnClickListener
            onFinish(false)
        }

        binding.deleteButton.setOnClickListener {
            onFinish(true)
        }


        // The radio listeners are attached further down, so checking a button here does not fire
        // them. That is why the type is assigned by hand. The watcher fires on setText before the
        // type is set, so no price is computed at that point.
        if(!discountModel.type.isNullOrEmpty()){
            if(discountModel.type == "p"){
                binding.rbPercent.isChecked = true
                binding.sizeDiscountText.setText(discountModel.percent.toString())
                this.selectedDiscountType = discountModel.type
            }
            else if(discountModel.type == "a"){
                binding.rbAmount.isChecked = true
                binding.sizeDiscountText.setText(discountModel.amount.toString())
                this.selectedDiscountType = discountModel.type
            }
           // The period and the delete button appear only for a discount that already has a type.
           setDatePeriod()
            binding.deleteButton.visible()
        }
        else{
            binding.deleteButton.gone()
        }

        binding.tvPriceValue.text = "${priceOfProduct?.formatPrice()} ${currencyOfProduct?.literal}"

        binding.rbAmount.text = "${getString(R.string.price_goods)} (${currencyOfProduct?.literal})"

        // Computes the pre-filled price now that selectedDiscountType is known.
        returnPriceAfterDiscount()

        // Only the button that becomes checked reacts; the unchecked event arrives with false and
        // is ignored.
        binding.rbPercent.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                this.selectedDiscountType = "p"
                returnPriceAfterDiscount()
            }
        }

        binding.rbAmount.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                this.selectedDiscountType = "a"
                returnPriceAfterDiscount()
            }
        }

        binding.periodDiscountText.setOnClickListener {
            openDateRangePickerDialog()
        }

        // Focus also opens the picker, so reaching the field by focus rather than a tap still
        // shows it. The keyboard is hidden first.
        binding.periodDiscountText.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                hideKeyboard()
                openDateRangePickerDialog()
            }
        }

    }


    private fun openDateRangePickerDialog(){
        // Disables every day before today.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())

        // The default range end is the last day of the current month. For example, opened on the
        // 10th of a 30-day month, the preselection runs from the 10th to the 30th.
        val endMillis = with(Calendar.getInstance()){
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            timeInMillis
        }

        val materialDatePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.discount_period_label))
            .setSelection(Pair(
                MaterialDatePicker.todayInUtcMilliseconds(), endMillis))
            .setCalendarConstraints(constraintsBuilder.build())
            .setPositiveButtonText(getString(R.string.save))
            .build()

        materialDatePicker.addOnPositiveButtonClickListener { selection ->
            val dateFormat = SimpleDateFormat(DateFormat.DAY_MONTH_YEAR.format, Locale.getDefault())
            // Selection values are UTC midnight millis. Formatting them in UTC keeps the day that
            // was picked, whereas a zone west of UTC would show the previous day.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val start = dateFormat.format(Date(selection.first!!))
            val end =  dateFormat.format(Date(selection.second!!))
            // Only the dates change; the other fields of the model keep their values.
            discountModel = discountModel.copy(dateStart = start, dateEnd = end)
            setDatePeriod()
        }

        materialDatePicker.show(supportFragmentManager, materialDatePicker.toString())
    }


    // Percent: result = price − price × value / 100. For example, price 200 and value 15 gives 200
    // − 30 = "170.00". A value above 100 is replaced with "99", which re-enters through the
    // watcher. Amount: result = price − value. A value above the price is replaced with the price
    // itself, so the result becomes 0.00. Errors are only logged.
    fun returnPriceAfterDiscount(){
        try {
            if(this.selectedDiscountType == "p"){
                val res = priceOfProduct.doubleFromString() * binding.sizeDiscountText.text.toString()
                    .doubleFromString() / 100
                if(binding.sizeDiscountText.text.toString().doubleFromString() <= 100.0){
                    binding.tvDiscountValue.text = "${String.format("%.2f", priceOfProduct.doubleFromString() - res)} ${
                        currencyOfProduct?.literal
                    }"
                }
                else{
                    binding.sizeDiscountText.setText("99")
                }
                binding.tvDiscount.setText(R.string.price_with_discount)
            }
            else if(this.selectedDiscountType == "a"){
                val res = priceOfProduct.doubleFromString() - binding.sizeDiscountText.text.toString().doubleFromString()
                if(res >= 0.0){
                    binding.tvDiscountValue.text = "${String.format("%.2f", res)} ${
                        currencyOfProduct?.literal
                    }"
                }
                else{
                    binding.sizeDiscountText.setText("${String.format("%.2f", priceOfProduct.doubleFromString())}")
                }

                binding.tvDiscount.setText(R.string.price_with_discount)
            }
        }
        catch (e: Exception){
            Log.e(TAG, "returnPriceAfterDiscount >>> ${e.message}")
        }
    }

    // Produces "start - end", or "start - *" when there is no end date. Once it has been called
    // the text is never empty.
    private fun setDatePeriod() {
        val stringBuilder = StringBuilder()
        if(!discountModel.dateStart.isNullOrEmpty())
            stringBuilder.append(discountModel.dateStart)
        if(!discountModel.dateEnd.isNullOrEmpty())
            stringBuilder.append(" - ${discountModel.dateEnd}")
        else
            stringBuilder.append(" - *")

        binding.periodDiscountText.setText(stringBuilder.toString())
    }

    // Runs every check so each failing field shows its error. Focus goes to the last failure, so a
    // missing type takes precedence and moves focus to rbAmount.
    private fun isValidate(): Boolean {
        var cancel = false
        var focusView: View? = null

        binding.sizeDiscountText.error = null
        binding.periodDiscountText.error = null

        if (binding.sizeDiscountText.text.isNullOrEmpty()) {
            binding.sizeDiscountText.error = getString(R.string.error_field_required)
            focusView = binding.sizeDiscountText
            cancel = true
        }

        // This only fails while setDatePeriod has never run, that is, for a new discount with no
        // picked dates.
        if (binding.periodDiscountText.text.isNullOrEmpty()) {
            binding.periodDiscountText.error = getString(R.string.error_field_required)
            focusView = binding.periodDiscountText
            cancel = true
        }

        if (selectedDiscountType.isNullOrEmpty()) {
            focusView = binding.rbAmount
            toast(getString(R.string.choice_type_of_discount_label))
            cancel = true
        }


        if (cancel) {
            focusView?.requestFocus()
        }
        else {
            return true
        }

        // Reached only when at least one check failed.
        return  false
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home acts like back, and the super result is still returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork(){
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    // Swaps the add button for the progress bar while work is running; hideProgress reverses it.
    override fun showProgress() {
        binding.progressBar.visible()
        binding.addButton.gone()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.addButton.visible()
    }


    // Only the field that matches the selected type is overwritten; the other keeps its incoming
    // value. Percent is truncated to Int, so "12.7" becomes 12. Delete skips validation, so the
    // returned type may be null.
    private fun onFinish(isDeleteDiscount: Boolean){
        var amount = discountModel.amount
        var percent = discountModel.percent

        if(selectedDiscountType == "p"){
            percent = binding.sizeDiscountText.text.toString().doubleFromString().toInt()
        }
        else if(selectedDiscountType == "a"){
            amount = binding.sizeDiscountText.text.toString().doubleFromString().toFloat()
        }

        val intent = Intent()
        intent.putExtra(DISCOUNT_MODEL_KEY, discountModel.copy(
            percent = percent, amount = amount, type = this.selectedDiscountType))
        // The caller must read this flag to tell a deletion from a save, because both finish with
        // RESULT_OK.
        intent.putExtra("isDeleteDiscount", isDeleteDiscount)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    companion object{
        const val TAG = "DiscountActivity"
        const val DISCOUNT_MODEL_KEY = "DISCOUNT_MODEL_KEY"
        const val PRICE_KEY = "PRICE_KEY"
        /**
         * Its value differs from the other keys. Both writer and reader use this constant, so only
         * the constant name matters to them.
         */
        const val CURRENCY_KEY = "DiscCURRENCY_KEYountActivity"
        /**
         * Request code that the caller's onActivityResult receives with this screen's result.
         */
        const val DISCOUNT = 1003

        fun start(context: Activity, discountModel: DiscountModel?, price: String?, currency: CurrencyModel?) {
            val intent = Intent(context, DiscountActivity::class.java)
            intent.putExtra(DISCOUNT_MODEL_KEY, discountModel)
            intent.putExtra(PRICE_KEY, price)
            intent.putExtra(CURRENCY_KEY, currency)
            // If an instance of this activity already exists in the task, it is brought to the
            // front instead of a new one being created.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, DISCOUNT)
        }
    }
}
