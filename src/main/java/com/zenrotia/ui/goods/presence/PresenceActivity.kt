/*
 * Lets the user edit a goods item's availability and returns the edited PresenceModel to the
 * calling screen. The model comes in through the intent extras, and initUI restores the saved
 * choice and field values from it. The four option views act as one group: any one checked clears
 * the other three, and the matching click helper records selectedPresenceType. The text watchers
 * copy the supply days and stock quantity straight into presenceModel as the user types. On save,
 * isValidate checks the input, the chosen type's db string is written into presence, and onFinish
 * returns the model with RESULT_OK.
 */
package com.zenrotia.ui.goods.presence

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.PresenceModel
import com.zenrotia.utils.PresenceType
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.TrustStatus
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import com.zenrotia.databinding.ActivityPresenceGoodsBinding

/**
 * Also implements the PresenceView callbacks for progress, network and error display.
 */
class PresenceActivity : BaseBindingActivity<ActivityPresenceGoodsBinding>(ActivityPresenceGoodsBinding::inflate), PresenceView {

    companion object {
        const val TAG = "PresenceActivity"
        const val PRESENCE_MODEL_KEY = "PRESENCE_MODEL_KEY"
        /**
         * Request code for startActivityForResult, so the caller can match this screen's result in
         * onActivityResult.
         */
        const val AVAILABILITY = 1002
        /**
         * These strings are compared both with PresenceModel.presence and with PresenceType.db.
         */
        const val IN_STOCK = "presence_for_sure"
        const val AVAIL = "avail"
        const val NOT_AVAIL = "not_avail"
        const val ORDER = "order"
        const val SERVICE = "service"

        fun start(context: Activity, presenceModel: PresenceModel) {
            val intent = Intent(context, PresenceActivity::class.java)
            intent.putExtra(PRESENCE_MODEL_KEY, presenceModel)
            // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
            // stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

            context.startActivityForResult(intent, AVAILABILITY)
        }
    }

    /**
     * Not null after onCreate because of the default fallback, which is why later code uses !! on
     * it.
     */
    private var presenceModel: PresenceModel? = null
    /**
     * Stays null until an option is chosen; isValidate refuses to save while it is null.
     */
    private var selectedPresenceType: PresenceType? = null

    /**
     * The click helpers look values up here with single(), which throws unless each db value
     * appears exactly once.
     */
    private val presenceTypes = PresenceType().getPresenceShot()

    private val companySettingsRepository: CompanySettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenceModel = intent.getParcelableExtra(PRESENCE_MODEL_KEY) ?: PresenceModel()

        initUI()
    }

    private fun initUI() {
        binding.scrollView.removeFitsSystemPadding()
        val settings = companySettingsRepository.companySettings()
        // With no settings, no trust status, or MISTRUST, the in-stock option and its divider are
        // hidden.
        if (settings?.trustStatus == null ||
            settings.trustStatus == TrustStatus.MISTRUST) {
            binding.aivInStock.gone()
            binding.vDividerInStock.gone()
        }

        // Runs before setListeners, so the option listeners are not attached yet when isChecked is
        // set here. Any other presence value, such as SERVICE or null, leaves nothing selected,
        // and save then asks for a choice.
        when (presenceModel?.presence) {
            IN_STOCK -> {
                binding.aivInStock.isChecked = true
                inStockClick()
            }
            AVAIL -> {
                binding.aivAvail.isChecked = true
                availClick()
            }
            NOT_AVAIL -> {
                binding.aivNotAvail.isChecked = true
                notAvailClick()
            }
            ORDER -> {
                binding.aivOrder.isChecked = true
                underOrderClick()
            }
        }

        setListeners()

        // Icons are cleared first and added back only when a value is shown. setListeners has
        // already run, so these setText calls fire the watchers, which write the same values back
        // into the model.
        binding.balanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.daysText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // A non-positive period, such as the -1 left by a cleared field, leaves the days field
        // empty.
        if (presenceModel!!.supplyPeriod > 0) {
            binding.daysText.setText(presenceModel!!.supplyPeriod.toString())
            binding.daysText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
        }

        if (presenceModel!!.quantityInStock.isNullOrEmpty()) {
            binding.balanceText.setText("")
            binding.balanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // A parsed quantity of zero or less leaves the field empty without firing the watcher,
            // so the model keeps its original string until the user edits the field.
            if (presenceModel!!.quantityInStock.doubleFromString() > 0.0) {
                binding.balanceText.setText(presenceModel!!.quantityInStock)
                binding.balanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
            }
        }
    }

    private fun setListeners() {
        // Each option's listener unchecks the other three, keeping at most one checked, and then
        // delegates to its click helper.
        binding.aivInStock.setOnStateChanged {
            binding.aivAvail.isChecked = false
            binding.aivNotAvail.isChecked = false
            binding.aivOrder.isChecked = false
            inStockClick()
        }

        binding.aivAvail.setOnStateChanged {
            binding.aivInStock.isChecked = false
            binding.aivNotAvail.isChecked = false
            binding.aivOrder.isChecked = false
            availClick()
        }

        binding.aivNotAvail.setOnStateChanged {
            binding.aivInStock.isChecked = false
            binding.aivAvail.isChecked = false
            binding.aivOrder.isChecked = false
            notAvailClick()
        }

        binding.aivOrder.setOnStateChanged {
            binding.aivInStock.isChecked = false
            binding.aivAvail.isChecked = false
            binding.aivNotAvail.isChecked = false
            underOrderClick()
        }

        // Empty text stores -1 as the period. Otherwise the parsed value is truncated by toInt, so
        // a parsed 12.7 becomes 12.
        binding.daysText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    binding.daysText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                    presenceModel!!.supplyPeriod = s.toString().doubleFromString().toInt()
                } else {
                    binding.daysText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    presenceModel!!.supplyPeriod = -1
                }
            }
        })

        // Keeps the supply period for "order" within 0..365
        binding.daysText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Clamps only while ORDER is selected. Watchers run in the order they were added:
            // typing 400 first stores 400, then setText("365") re-enters both watchers and stores
            // 365. The new text is in range, so the recursion stops there.
            override fun afterTextChanged(s: Editable) {
                if (selectedPresenceType?.db == ORDER) {
                    if (s.toString().doubleFromString() < 0.0) {
                        binding.daysText.setText("0")
                    } else if (s.toString().doubleFromString()> 365.0) {
                        binding.daysText.setText("365")
                    }
                }
            }
        })

        binding.balanceText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The raw string is stored without parsing, and an empty field stores "".
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    binding.balanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                    presenceModel!!.quantityInStock = s.toString()
                } else {
                    binding.balanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    presenceModel!!.quantityInStock = ""
                }
            }
        })

        // A tap on the trailing clear icon empties the field
        binding.daysText.setOnTouchListener { v: View, event: MotionEvent ->
            try {
                // An ACTION_UP within the end icon's width from the right edge counts as a tap on
                // the clear icon, and returning true consumes it. compoundDrawables[2] is the end
                // drawable. When no icon is set it is null, and the resulting exception is caught
                // and logged, so the touch falls through as not consumed.
                if (event.action == MotionEvent.ACTION_UP &&
                    event.rawX >= (binding.daysText.right - binding.daysText.compoundDrawables[2]
                            .bounds.width())) {
                    binding.daysText.setText("")
                    return@setOnTouchListener true
                }
            } catch (e: Exception) {
                Log.e(TAG, "daysText.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false
        }

        binding.balanceText.setOnTouchListener { v, event ->
            try {
                // Same clear-icon handling as the days field.
                if (event.action == MotionEvent.ACTION_UP &&
                    event.rawX >= (binding.balanceText.right - binding.balanceText.compoundDrawables[2].bounds.width())) {
                    binding.balanceText.setText("")
                    return@setOnTouchListener true
                }
            } catch (e: Exception) {
                Log.e(TAG, "balanceText.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false
        }

        binding.saveButton.setOnClickListener {
            // A passed validation guarantees selectedPresenceType is set, so only the db!! can
            // still throw.
            if (!isValidate()) return@setOnClickListener

            presenceModel?.presence = selectedPresenceType!!.db!!

            onFinish()
        }
    }

    private fun inStockClick() {
        // Re-setting the field's own text fires both days watchers again. This resyncs
        // supplyPeriod and applies the 0..365 clamp once ORDER becomes the selection.
        selectedPresenceType = presenceTypes.single { it.db == IN_STOCK }

        // A hidden days field is skipped by validation, but supplyPeriod keeps its last value in
        // the returned model.
        binding.daysText.gone()
        binding.daysText.setText(binding.daysText.text.toString())
        setErrorOnView(binding.llChoice, false)
    }

    private fun underOrderClick() {
        selectedPresenceType = presenceTypes.single { it.db == ORDER }

        binding.daysText.visible()
        binding.daysText.setText(binding.daysText.text.toString())

        setErrorOnView(binding.llChoice, false)
    }

    private fun notAvailClick() {
        selectedPresenceType = presenceTypes.single { it.db == NOT_AVAIL }

        binding.daysText.gone()
        binding.daysText.setText(binding.daysText.text.toString())

        setErrorOnView(binding.llChoice, false)
    }

    private fun availClick() {
        selectedPresenceType = presenceTypes.single { it.db == AVAIL }

        binding.daysText.gone()
        binding.daysText.setText(binding.daysText.text.toString())
        setErrorOnView(binding.llChoice, false)
    }

    private fun isValidate(): Boolean {
        var view: View? = null
        var cancel = false

        binding.balanceText.error = null
        binding.daysText.error = null

        // The value is parsed even when the field is hidden. The check below is inclusive, so "0"
        // fails here even though the ORDER clamp allows 0.
        val days = binding.daysText.text.toString().doubleFromString().toFloat()
        if (binding.daysText.visibility == View.VISIBLE) {
            if (binding.daysText.text.isNullOrEmpty() || !(1 <= days && days <= 365)) {
                binding.daysText.error = getString(R.string.error_days_must_be_1_365)
                view = binding.daysText
                cancel = true
            }
        }

        // When both checks fail, view is overwritten, so focus goes to the choice area rather than
        // the days field.
        if (selectedPresenceType == null) {
            view = binding.llChoice
            setErrorOnView(binding.llChoice, true)
            cancel = true
            toast(getString(R.string.choice_balance_of_goods_label))
        }

        if (cancel) {
            view?.requestFocus()
            return false
        }

        return true
    }

    /**
     * Both cases draw a white fill with a 2px stroke. The stroke is red to flag an error and white
     * otherwise, which makes it blend into the fill.
     */
    private fun setErrorOnView(view: View, set: Boolean) {
        val drawable = GradientDrawable()
        drawable.setColor(getCompatColor(R.color.white))
        if (set) {
            drawable.setStroke(2, getCompatColor(R.color.red))
        } else {
            drawable.setStroke(2, getCompatColor(R.color.white))
        }
        view.background = drawable
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow goes through onBackPressed, and no result is set on this path.
            android.R.id.home           -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun showProgress() {
        // Hiding the save button while progress shows keeps it from being tapped again.
        binding.progressBar.visible()
        binding.saveButton.gone()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.saveButton.visible()
    }

    private fun onFinish() {
        val resultIntent = Intent()
        // The model is returned under the same key used to pass it in, so the caller reads it back
        // with PRESENCE_MODEL_KEY.
        resultIntent.putExtra(PRESENCE_MODEL_KEY, presenceModel)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
