/*
 * Builds one input row per delivery-form field, appends it to a container and wires it so that
 * user input reaches the presenter's schema. Each builder inflates a layout, tags the input view
 * with the field key when there is one, and fills the title, helper text, error and editable state
 * from the DeliveryFieldViewModel. Date, switch, tab and menu rows call presenter.upDateSchema
 * with a PairModel(key, value) as soon as the user picks something. Text and number rows hand
 * their input to text watchers that each get their own Timer. Data-source, suggester and
 * sub-object rows open another activity that receives the field key. Rows appear in the order the
 * builders are called, and the presenter's schema is read when an event fires, so nothing is sent
 * while it is null.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.ui.customviews.TwoTabSelectView
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectActivity
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterActivity
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsActivity
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.setReadOnly
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

/**
 * Holds the Activity used to inflate layouts, build dialogs and start screens, and the presenter
 * whose schema every listener reads at event time.
 */
class FieldHelper(val context: Activity, val presenter: IPresenter) {

    /**
     * Adds a fixed button/text row that is not bound to any field; inflating with attachToRoot
     * false and then calling addView keeps the container's layout params without attaching the
     * view twice.
     */
    fun addLayoutPayer(rootView: ViewGroup) {
        rootView.addView(
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_button_text, rootView, false)
        )
    }

    /**
     * Free-text row; the watcher gets this helper and the field, so later edits are sent under
     * field.key.
     */
    fun addLayoutString(field: DeliveryFieldViewModel, rootView: ViewGroup) {
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_string, rootView, false)
        val stringEt = item.findViewById<MaterialEditText>(R.id.stringEt)
        if (field.key != null) {
            stringEt.tag = field.key
            // Any key containing "phone", for example "sender_phone", switches the keyboard to
            // phone input; a null key skips both the tag and this check.
            if (field.key?.contains("phone") == true) {
                stringEt.setInputType(InputType.TYPE_CLASS_PHONE)
            }
        }
        stringEt.setText(field.value ?: "")
        stringEt.hint = field.title ?: ""
        stringEt.floatingLabelText = field.title ?: ""
        stringEt.setHelperText(field.hint ?: "")
        // The helper text is always set, but it is only forced visible when the hint has text, so
        // an empty hint leaves no empty helper line.
        if (field.hint?.isNotEmpty() == true) {
            stringEt.setHelperTextAlwaysShown(true)
        }
        // A null editable flag means the field is editable.
        stringEt.isEnabled = field.editable ?: true
        stringEt.error = field.error
        // Each row gets its own Timer, so watchers of different fields never share a scheduler.
        val timer = Timer()
        stringEt.addTextChangedListener(StringTextWatcher(timer, this, field))
        rootView.addView(item)
    }

    /**
     * The type argument picks the accepted characters: "number" allows digits only, while "float"
     * and any other value also allow a dot, so "12.5" can be typed unless the type is "number".
     */
    fun addLayoutNumber(field: DeliveryFieldViewModel, rootView: ViewGroup, type: String) {
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_number, rootView, false)
        val numberEt = item.findViewById<MaterialEditText>(R.id.numberEt)
        if (field.key != null) {
            numberEt.tag = field.key
        }
        numberEt.setText(field.value ?: "")
        numberEt.hint = field.title ?: ""
        numberEt.floatingLabelText = field.title ?: ""
        numberEt.setHelperText(field.hint ?: "")
        if (field.hint?.isNotEmpty() == true) {
            numberEt.setHelperTextAlwaysShown(true)
        }
        numberEt.isEnabled = field.editable ?: true
        numberEt.error = field.error
        numberEt.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        if (type == "float") {
            numberEt.keyListener = DigitsKeyListener.getInstance("0123456789.")
        } else if (type == "number") {
            numberEt.keyListener = DigitsKeyListener.getInstance("0123456789")
        } else {
            numberEt.keyListener = DigitsKeyListener.getInstance("0123456789.")
        }

        val timer = Timer()
        numberEt.addTextChangedListener(NumberTextWatcher(timer, this, field))
        rootView.addView(item)
    }

    /**
     * Shows a read-only date that opens a picker when tapped; the stored value is converted with
     * the formatter from SHORT_DATE to DAY_MONTH_YEAR for display.
     */
    fun addLayoutDate(field: DeliveryFieldViewModel, rootView: ViewGroup, dateFormatter: DateFormatter, currentLocale: String) {
        // This calendar belongs to this row and starts at the current date; each pick writes into
        // it, so reopening the dialog starts on the last chosen day.
        val mCalendar = Calendar.getInstance()
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_date, rootView, false)
        val dateEt = item.findViewById<MaterialEditText>(R.id.dateEt)
        if (field.key != null) {
            dateEt.tag = field.key
        }
        // With a null value the text is left empty; if the formatter returns null, an empty string
        // is shown.
        field.value?.let { value ->
            dateEt.setText(
                dateFormatter.format(
                    value = value,
                    formatIn = DateFormat.SHORT_DATE,
                    formatOut = DateFormat.DAY_MONTH_YEAR,
                    locale = currentLocale
                ) ?: ""
            )
        }
        dateEt.hint = field.title ?: ""
        dateEt.floatingLabelText = field.title ?: ""
        dateEt.setHelperText(field.hint ?: "")
        if (field.hint?.isNotEmpty() == true) {
            dateEt.setHelperTextAlwaysShown(true)
        }
        dateEt.isEnabled = field.editable ?: true
        dateEt.error = field.error
        // Read-only so the only way to change the date is through the picker opened by the click
        // listener below.
        dateEt.setReadOnly(true)

        // On a pick, the year, month and day go into the calendar, the date is written as
        // yyyy-MM-dd, that same string is formatted for display and sent to the presenter as the
        // field value, so what is stored and what is shown come from one string.
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            mCalendar[Calendar.YEAR] = year
            mCalendar[Calendar.MONTH] = monthOfYear
            mCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mCalendar.time)

            dateEt.setText(
                dateFormatter.format(
                    value = dateString,
                    formatIn = DateFormat.SHORT_DATE,
                    formatOut = DateFormat.DAY_MONTH_YEAR,
                    locale = currentLocale
                )
            )

            presenter.schema?.let {
                presenter.upDateSchema(
                    schema = it,
                    pair = PairModel(key = field.key, value = dateString),
                    null,
                    true,
                    null,
                )
            }
        }
        dateEt.setOnClickListener {
            // Opening the picker clears any validation error shown on the row.
            dateEt.error = null
            val datePickerDialog = DatePickerDialog(
                context,
                R.style.DialogDatePickerTheme,
                date,
                mCalendar[Calendar.YEAR],
                mCalendar[Calendar.MONTH],
                mCalendar[Calendar.DAY_OF_MONTH]
            )
            // The dialog itself is passed as the click listener for both buttons, so the positive
            // button delivers the chosen date to the listener above.
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.good_label), datePickerDialog)
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel_label), datePickerDialog)
            // The lower bound is set just under the current time, so days before today cannot be
            // picked.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.show()
            // The button is only available after show(), which is why it is recolored last.
            datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.grey_counter))
        }
        rootView.addView(item)
    }

    /**
     * Read-only row that opens a selection screen. It returns (key, data_key + value) when key,
     * value and dataSource.data_key are all non-empty, for example key "k", data_key "dk_" and
     * value "42" give ("k", "dk_42"); otherwise it returns null.
     */
    fun addLayoutDataSource(field: DeliveryFieldViewModel, rootView: ViewGroup): Pair<String, String>? {
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_data_source, rootView, false)
        val dataSourceEt = item.findViewById<MaterialEditText>(R.id.dataSourceEt)
        if (field.key != null) {
            dataSourceEt.tag = field.key
        }
        // The row shows field.text, the readable label, while field.value is only used for the
        // returned pair.
        dataSourceEt.setText(field.text ?: "")
        dataSourceEt.hint = field.title ?: ""
        dataSourceEt.floatingLabelText = field.title ?: ""
        dataSourceEt.setHelperText(field.hint ?: "")
        if (field.hint?.isNotEmpty() == true) {
            dataSourceEt.setHelperTextAlwaysShown(true)
        }
        dataSourceEt.isEnabled = field.editable ?: true
        dataSourceEt.error = field.error
        dataSourceEt.setReadOnly(true)
        dataSourceEt.setOnClickListener {
            // Builds the request parameters when the row is tapped. Each parameter entry maps a
            // parameter name to the key of another schema field, and that field's current value is
            // sent under the name. For example {"city_ref": "city"} with field "city" holding "X"
            // gives {"city_ref": "X"}; if several sections hold a matching key, the last one wins.
            val clickDataMap = HashMap<String, String>()
            presenter.global_sections?.forEach { globalSection ->
                globalSection.fields?.forEach { schemaField ->
                    field.dataSource?.parameters?.entries?.forEach { paramEntry ->
                        if (schemaField.key == paramEntry.value) {
                            clickDataMap[paramEntry.key] = schemaField.value.toString()
                        }
                    }
                }
            }
            // Title and dataSource must be non-null by the time the row is tapped, because both
            // are force-unwrapped here.
            DynamicDeliverySelectActivity.start(
                context = context,
                nameOfScreen = field.title!!,
                dataSource = field.dataSource!!,
                parameters = clickDataMap,
                fieldKey = field.key
            )
        }
        rootView.addView(item)
        return if (field.key.isNullOrEmpty() || field.value.isNullOrEmpty() || field.dataSource?.data_key.isNullOrEmpty()) {
            null
        } else {
            Pair(field.key!!, field.dataSource?.data_key + field.value!!)
        }
    }

    /**
     * Same parameter collection as the data-source row, but it opens the suggester screen instead;
     * the returned pair is built differently, see below.
     */
    fun addLayoutSuggester(field: DeliveryFieldViewModel, rootView: ViewGroup): Pair<String, String>? {
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_suggester, rootView, false)
        val suggesterEt = item.findViewById<MaterialEditText>(R.id.suggesterEt)
        if (field.key != null) {
            suggesterEt.tag = field.key
        }
        suggesterEt.setText(field.text ?: "")
        suggesterEt.hint = field.title ?: ""
        suggesterEt.floatingLabelText = field.title ?: ""
        suggesterEt.setHelperText(field.hint ?: "")
        if (field.hint?.isNotEmpty() == true) {
            suggesterEt.setHelperTextAlwaysShown(true)
        }
        suggesterEt.isEnabled = field.editable ?: true
        suggesterEt.error = field.error
        suggesterEt.setReadOnly(true)
        suggesterEt.setOnClickListener {
            val clickDataMap = HashMap<String, String>()
            presenter.global_sections?.forEach { globalSection ->
                globalSection.fields?.forEach { schemaField ->
                    field.dataSource?.parameters?.entries?.forEach { paramEntry ->
                        if (schemaField.key == paramEntry.value) {
                            clickDataMap[paramEntry.key] = schemaField.value.toString()
                        }
                    }
                }
            }
            DynamicDeliverySuggesterActivity.start(
                context = context,
                nameOfScreen = field.title!!,
                dataSource = field.dataSource!!,
                parameters = clickDataMap,
                fieldKey = field.key
            )
        }
        rootView.addView(item)
        // A pair is returned only when key, value and text are all non-empty, because both text
        // and value go into the JSON.
        return if (field.key.isNullOrEmpty() || field.value.isNullOrEmpty() || field.text.isNullOrEmpty()) {
            null
        } else {
            val suggesterData = HashMap<String, String>().also {
                it["text"] = field.text!!
                it["value"] = field.value!!
            }
            // Text/value pair as JSON, followed by a marker suffix
            Pair(field.key!!, Gson().toJson(suggesterData) + "key_suggester_temp")
        }
    }

    /**
     * Read-only row for nested data. Tapping it opens the NP box-items screen when subType is
     * "np_box_items" and the generic sub-object screen otherwise, passing only the field key and
     * title.
     */
    fun addLayoutSubObject(field: DeliveryFieldViewModel, rootView: ViewGroup) {
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_box_items, rootView, false)
        val boxItemsEt = item.findViewById<MaterialEditText>(R.id.boxItemsEt)
        if (field.key != null) {
            boxItemsEt.tag = field.key
        }
        boxItemsEt.setText(field.value ?: "")
        boxItemsEt.hint = field.title ?: ""
        boxItemsEt.floatingLabelText = field.title ?: ""
        boxItemsEt.setHelperText(field.hint ?: "")
        if (field.hint?.isNotEmpty() == true) {
            boxItemsEt.setHelperTextAlwaysShown(true)
        }
        boxItemsEt.isEnabled = field.editable ?: true
        // An error that contains "not be null" is replaced by the localized "required" message;
        // any other error is shown as it is.
        if (field.error?.isNotEmpty() == true && field.error?.contains("not be null") == true) {
            boxItemsEt.error = context.getString(R.string.error_field_required)
        } else {
            boxItemsEt.error = field.error
        }
        boxItemsEt.setReadOnly(true)
        boxItemsEt.setOnClickListener {
            if (field.subType == "np_box_items") {
                // Without a schema or a key the tap does nothing.
                if (presenter.schema != null && field.key != null) {
                    NPBoxItemsActivity.start(
                        context = context,
                        fieldKey = field.key!!,
                        title = field.title,
                    )
                }
            } else {
                if (presenter.schema != null && field.key != null) {
                    SubObjectActivity.start(
                        context = context,
                        fieldKey = field.key!!,
                        title = field.title,
                    )
                }
            }
        }
        rootView.addView(item)
    }

    /**
     * Switch row. isBoxItem shrinks the switch to 48dp high, and onReverseDeliverySelected is only
     * called for the "is_redelivery_set" key.
     */
    fun addLayoutBool(field: DeliveryFieldViewModel, rootView: ViewGroup, isBoxItem: Boolean? = false, onReverseDeliverySelected: (isChecked: Boolean) -> Unit = {}) {
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_bool, rootView, false)
        val switchSc = item.findViewById<SwitchCompat>(R.id.switchSc)
        val errorTv = item.findViewById<TextView>(R.id.errorTv)
        if (isBoxItem == true) {
            val params = switchSc.layoutParams
            params.height = 48.dp
            switchSc.layoutParams = params
        }
        if (field.key != null) {
            switchSc.tag = field.key
        }
        switchSc.text = field.title ?: ""
        switchSc.isEnabled = field.editable ?: true
        // The checked-change listener is only attached when the field has a value, so a switch
        // with a null value never updates the schema.
        field.value?.let {
            // Removing any previous listener and attaching the new one only after isChecked is set
            // keeps the initial state from being sent as a user change.
            switchSc.setOnCheckedChangeListener(null)
            // String.toBoolean() is true only for "true" in any letter case; every other value
            // leaves the switch off.
            switchSc.isChecked = it.toBoolean()
            switchSc.setOnCheckedChangeListener { _, isChecked ->
                if (field.key == "is_redelivery_set") {
                    onReverseDeliverySelected(isChecked)
                }
                errorTv.gone()
                presenter.schema?.let { schema ->
                    presenter.upDateSchema(
                        schema = schema,
                        pair = PairModel(key = field.key, value = isChecked.toString()),
                        null,
                        true,
                        null,
                    )
                }
            }
        }
        // The error line is hidden when the error is null or empty and shown otherwise.
        errorTv.text = field.error
        if (field.error.isNullOrEmpty()) {
            errorTv.gone()
        } else {
            errorTv.visible()
        }
        rootView.addView(item)
    }

    /**
     * Two-option selector that uses only the first and last enum entries; any entries in between
     * cannot be chosen, and a single-entry enum shows the same text on both tabs.
     */
    fun addLayoutTwoTabEnum(field: DeliveryFieldViewModel, rootView: ViewGroup) {
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_two_tab_enum, rootView, false)
        val switchSv = item.findViewById<TwoTabSelectView>(R.id.switchSv)
        val titleTv = item.findViewById<TextView>(R.id.titleTv)
        if (field.key != null) {
            switchSv.tag = field.key
        }
        titleTv.hint = field.title ?: ""
        if (field.title?.isNotEmpty() == true) {
            titleTv.visible()
        } else {
            titleTv.gone()
        }
        val firstTabTv = switchSv.findViewById<TextView>(R.id.firstTabTv)
        val secondTabTv = switchSv.findViewById<TextView>(R.id.secondTabTv)
        // With no enum the tabs read "unknown".
        firstTabTv.text = field.enum?.firstOrNull()?.text ?: "unknown"
        secondTabTv.text = field.enum?.lastOrNull()?.text ?: "unknown"
        // A value that matches neither end entry leaves no tab preselected; the selection listener
        // is attached only after this initial selection.
        if (!field.value.isNullOrEmpty()) {
            if (field.enum?.firstOrNull()?.value == field.value) {
                switchSv.setSelectedTab(0)
            } else if (field.enum?.lastOrNull()?.value == field.value) {
                switchSv.setSelectedTab(1)
            }
        }
        // Tab 0 sends the first entry's value and tab 1 the last entry's value.
        switchSv.setTabSelectedListener {
            when (it) {
                0 -> {
                    presenter.schema?.let { schema ->
                        presenter.upDateSchema(
                            schema = schema,
                            pair = PairModel(key = field.key, value = field.enum?.firstOrNull()?.value),
                            null,
                            true,
                            null,
                        )
                    }
                }
                1 -> {
                    presenter.schema?.let { schema ->
                        presenter.upDateSchema(
                            schema = schema,
                            pair = PairModel(key = field.key, value = field.enum?.lastOrNull()?.value),
                            null,
                            true,
                            null,
                        )
                    }
                }
            }
        }
        rootView.addView(item)
    }

    /**
     * Drop-down row backed by a PopupMenu with one item per enum entry.
     */
    fun addLayoutMultiEnum(field: DeliveryFieldViewModel, rootView: ViewGroup) {
        val item = LayoutInflater.from(context).inflate(R.layout.item_dynamic_delivery_multi_enum, rootView, false)
        val enumTil = item.findViewById<TextInputLayout>(R.id.enumTil)
        val enumEt = item.findViewById<AppCompatEditText>(R.id.enumEt)
        if (field.key != null) {
            enumEt.tag = field.key
        }
        val popupMenu = PopupMenu(context, enumEt)
        // Each menu item id is the entry's index in field.enum, so get(itemId) maps a tap back to
        // that entry. The shown text gets a title-cased first letter, and the entry's value goes
        // to the schema.
        popupMenu.setOnMenuItemClickListener {
            enumEt.setText(field.enum?.get(it.itemId)?.text?.replaceFirstChar { text -> if (text.isLowerCase()) text.titlecase(Locale.getDefault()) else text.toString() })
            presenter.schema?.let { schema ->
                presenter.upDateSchema(
                    schema = schema,
                    pair = PairModel(key = field.key, value = field.enum?.get(it.itemId)?.value),
                    null,
                    true,
                    null,
                )
            }
            true
        }
        // The trampoline scheduler runs this on the calling thread, so the menu is filled before
        // the code below runs.
        Single.fromCallable {
            field.enum?.forEachIndexed { index, model ->
                popupMenu.menu?.add(Menu.NONE, index, Menu.NONE, model.text?.replaceFirstChar { text -> if (text.isLowerCase()) text.titlecase(Locale.getDefault()) else text.toString() })
            }
            Unit
        }
            .subscribeOn(Schedulers.trampoline())
            .subscribe()
        // Shows the text of the entry whose value matches; if several entries share that value,
        // the last one wins.
        if (field.value.isNullOrEmpty().not()) {
            field.enum?.forEach {
                if (it.value == field.value) {
                    enumEt.setText(it.text)
                }
            }
        }
        enumEt.hint = field.title ?: ""
        enumTil.isHintEnabled = true
        enumTil.hint = field.title ?: ""
        enumEt.isEnabled = field.editable ?: true
        enumTil.helperText = field.hint ?: ""
        // Helper text is only turned on when the hint is non-empty.
        if (field.hint.isNullOrEmpty().not()) {
            enumTil.isHelperTextEnabled = true
        }
        enumTil.error = field.error
        // Both the end icon and the text field open the same menu, because the field is read-only
        // below and typing is not possible.
        enumTil.setEndIconOnClickListener {
            popupMenu.show()
        }
        enumEt.setOnClickListener {
            popupMenu.show()
        }
        enumEt.setReadOnly(true)
        rootView.addView(item)
    }
}
