/*
 * Lets the user choose a delivery option for an order and fill in recipient and address fields.
 * The result is either saved through the presenter or handed back to the caller as an activity
 * result. Intent extras seed orderInfoModel, the selected option id and name, and the create,
 * payment and ENNP flags. onStart asks the presenter for the cart's options and onPostCreate asks
 * for an existing order's saved fields, and the view callbacks fill the adapter and the form. Two
 * panels, the option list and the info form, are swapped by setListVisible and setInfoVisible, and
 * back-press steps between them before closing. mDeliveryOptions decides which fields are shown,
 * validated and sent.
 */
package com.zenrotia.ui.orders.delivery

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.ui.account.register.model.dto.ErrorModel
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.DeliveryOptionsResponse
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.databinding.ActivityOrderDeliveryInfoBinding
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoActivity
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryActivity
import com.zenrotia.ui.orders.delivery.novaposhta.NovaPoshtaActivity
import com.zenrotia.ui.orders.region.RegionActivity
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.ValidateHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.getCompatColor

class OrderDeliveryInfoActivity : BaseBindingActivity<ActivityOrderDeliveryInfoBinding>(ActivityOrderDeliveryInfoBinding::inflate), OrderDeliveryView {

    /**
     * Option passed in through EXTRA_DELIVERY_OPTION_MODEL, later replaced by a clicked or matched
     * option. May be null. Its type drives the isDeliveryNovaPoshta branches in onDeliveryOptions
     * and onBackPressed.
     */
    private var deliveryOptionModel: DeliveryOptionModel? = null

    /**
     * Region used for the address. init sets it to a blank model titled with the order's
     * delivery_city, and a REGION_REQUEST result replaces it. Its is_city flag decides whether the
     * city field is hidden and filled from the region title.
     */
    private lateinit var deliveryRegionModel: DeliveryRegionModel
    private lateinit var deliveryAdapter: OrderDeliveryAdapter

    /**
     * Option whose *_required flags control setFields, validateFields and sendRequest. It is set
     * by onDeliveryOptions (a matching option or an all-required fallback) or by a list click.
     * Reading it earlier throws, and the exception is caught and logged by the methods that read
     * it.
     */
    private lateinit var mDeliveryOptions: DeliveryOptionModel

    /**
     * From EXTRA_EMAIL. Only a non-empty value pre-fills tvEmail.
     */
    private var fromEmail: String? = ""
    /**
     * True while the order is being created. Then the name and phone are prefilled from the order,
     * those fields lock once filled, and isDeliveryNovaPoshta options stay on this screen with the
     * form hidden instead of opening another activity.
     */
    var isCreate = false
    /**
     * Only read when passing data to the adapter's setData.
     */
    var isEvoPayStatus = false

    private var orderInfoModel = OrderInfoModel()

    /**
     * -1 marks an unknown id, but every check uses > 0, so 0 also counts as unknown. orderId > 0
     * means an existing order: saves go through the presenter and saved fields are loaded.
     * Otherwise the request is returned to the caller.
     */
    private var deliveryOptionId = -1L
    private var cartId = -1L
    private var orderId = -1L

    private var deliveryOptionName = ""

    /**
     * Result of DeliveryHelper.isDeliverySupported for the last clicked or matched option. When
     * false, setInfoVisible shows the not-supported card and hides the form and the save button.
     * onDeliveryOptions also forces it to false when no listed item was counted.
     */
    var isSupported: Boolean = true
    /**
     * From EXTRA_CAN_MODIFY_ENP, default true. When false, isDeliveryNovaPoshta options show a
     * snackbar instead of opening openDynamicDelivery. It is also forwarded to NovaPoshtaActivity.
     */
    var isCanAddOrInputENNP: Boolean = true
    /**
     * Holds the region id and text chosen here, plus the saved fields from onDeliveryInfo.
     * onDeliveryInfo replaces the whole object, so a region picked before that callback is
     * overwritten.
     */
    private lateinit var mDeliveryFields: DeliveryFieldsModel

    /**
     * Obtained through Koin's viewModel delegate, so it is created lazily on first access.
     */
    private val presenter: OrderDeliveryPresenter by viewModel()

    /**
     * bindView runs before init, so any presenter call triggered from the listeners set up in init
     * already has a view. The toolbar title and back arrow both go through onBackPressed, so they
     * step between panels in the same way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbarTitle.setOnClickListener { onBackPressed() }
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        init(intent)
    }

    /**
     * Reads all state from the given intent. It is called from onCreate and again from
     * onNewIntent, which rebuilds the default region, the field model, the listeners and a new
     * adapter. orderInfoModel is kept from before when the new intent lacks EXTRA_ORDER.
     */
    private fun init(intent: Intent) {
        intent.getParcelableExtra<OrderInfoModel>(EXTRA_ORDER)?.let {
            orderInfoModel = it
        }
        deliveryOptionModel = intent.getParcelableExtra(EXTRA_DELIVERY_OPTION_MODEL)
        isCreate = intent.getBooleanExtra(EXTRA_IS_CREATE, false)
        isEvoPayStatus = intent.getBooleanExtra(EXTRA_IS_EVO_PAY_STATUS, false)
        isCanAddOrInputENNP = intent.getBooleanExtra(EXTRA_CAN_MODIFY_ENP, true)
        fromEmail = intent.getStringExtra(EXTRA_EMAIL)

        // An option from the extras wins only when its id is positive. For example, an extra with
        // id 0 falls back to orderInfoModel.delivery_option_id and delivery_option_name.
        val deliveryModel = deliveryOptionModel
        if (deliveryModel != null && deliveryModel.id > 0) {
            deliveryOptionId = deliveryModel.id
            deliveryOptionName = deliveryModel.name.toString()
        } else {
            deliveryOptionId = orderInfoModel.delivery_option_id
            deliveryOptionName = orderInfoModel.delivery_option_name.toString()

        }

        fromEmail?.let {
            if (it.isNotEmpty()) binding.tvEmail.setText(it)
        }

        // cartId keeps its previous value (-1 at first) when the order has no cart, and onStart
        // passes that value to getDeliveryOptions.
        orderInfoModel.cart?.let { cartId = it.cart_id }
        orderId = orderInfoModel.order_id

        //set default region and field model
        deliveryRegionModel = DeliveryRegionModel()
        // Only the title is seeded. The region id reaches mDeliveryFields when an option is
        // clicked or a region is picked, and validateFields rejects an empty region id for
        // address_required options.
        deliveryRegionModel.title = orderInfoModel.delivery_city.toString()

        mDeliveryFields = DeliveryFieldsModel()

        binding.tvDeliveryText.setText(deliveryOptionName)

        // Both a click and gaining focus open the region picker. The chosen region comes back
        // through onActivityResult under REGION_REQUEST.
        binding.tvAddressRegion.setOnClickListener {
            startActivityForResult(Intent(this, RegionActivity::class.java), RegionActivity.REGION_REQUEST)
        }

        binding.tvAddressRegion.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                try {
                    startActivityForResult(Intent(this, RegionActivity::class.java), RegionActivity.REGION_REQUEST)
                } catch (e: Exception) {
                    Log.e(TAG, "tv_address_region.setOnFocusChangeListener >>> " + e.message)
                }
            }
        }

        // The condition short-circuits, so validateFields (and its error marks) only runs when the
        // network is available.
        binding.saveButton.setOnClickListener { if (NetworkUtil.isNetworkAvailable() && validateFields()) sendRequest() }
        // Reopens the option list outside create mode and checks the current option.
        // deliveryAdapter is assigned later in init, but before any click can be delivered.
        binding.deliveryParentView.setOnClickListener {
            if (!isCreate) {
                setListVisible()
                deliveryAdapter.setChecked(deliveryOptionId)
            }
        }

        deliveryAdapter = OrderDeliveryAdapter(object : OrderDeliveryAdapter.CallbackListener {
            override fun clickItem(model: DeliveryOptionModel) {
                try {
                    // Set before branching so that setInfoVisible, called below, sees the clicked
                    // option's support state.
                    isSupported = DeliveryHelper().isDeliverySupported(model.type)
                    // Outside create mode an isDeliveryNovaPoshta option leaves this form for
                    // openDynamicDelivery. In create mode it falls through to setInfoVisible,
                    // which shows the save-order-first card.
                    if (DeliveryHelper().isDeliveryNovaPoshta(model.type) && !isCreate) {
                        if (isCanAddOrInputENNP)
                            openDynamicDelivery(model)
                        else
                            snackbar(binding.root, "Создание ЭН недоступно для бесплатной доставки \"Новая почта\", пока заказ не оплачен")
                    } else {
                        //if another delivery option
                        setInfoVisible(DeliveryHelper().isDeliveryNovaPoshta(model.type))
                        deliveryOptionModel = model

                        // Re-applies the current region to the form in the same way as a
                        // REGION_REQUEST result, so switching options keeps the chosen region.
                        binding.tvAddressRegion.setText(deliveryRegionModel.title)
                        mDeliveryFields.address_region_id = deliveryRegionModel.id

                        // A city-type region needs no separate city, so the city field is hidden
                        // and set to the region title, which is also sent as address_region_text.
                        if (deliveryRegionModel.is_city) {
                            binding.tvAddressCity.gone()
                            binding.tvAddressCity.setText(deliveryRegionModel.title)
                            mDeliveryFields.address_region_text = deliveryRegionModel.title
                        } else {
                            binding.tvAddressCity.visible()
                            binding.tvAddressCity.setText("")
                        }

                        binding.tvDeliveryText.setText(model.name)

                        // For an existing order, reloads the saved fields. onDeliveryInfo will
                        // then overwrite the form text and mDeliveryFields, including the region
                        // just set.
                        if (orderId > 0)
                            presenter.getDeliveryInfo(orderId)

                        // setFields uses the clicked model directly, so it does not depend on
                        // mDeliveryOptions being assigned first.
                        setFields(model)

                        mDeliveryOptions = model
                        deliveryOptionId = model.id

                        deliveryOptionName = model.name.toString()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "clickItem >>> " + e.message)
                }
            }
        })
        binding.deliveryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.deliveryRecyclerView.adapter = deliveryAdapter

        // In create mode, the order's client name is split on single whitespace characters after
        // trimming. For example, "A B" gives first A and last B; "A B C" gives first, second and
        // last; "A B C D" gives first A, second B and last "C D " with a trailing space. " A"
        // trims to one part and fills only the first name.
        if (isCreate) {
            val client_full_name = orderInfoModel.client_full_name

            if (!client_full_name.isNullOrEmpty()) {
                if (client_full_name.contains("\\s".toRegex())) {
                    try {
                        client_full_name
                                .trimStart()
                                .trimEnd()
                                .trim()
                                .split("\\s".toRegex())
                                .apply {
                                    when (size) {
                                        1 -> binding.tvFirstName.setText(get(0))
                                        2 -> {
                                            binding.tvFirstName.setText(get(0))
                                            binding.tvLastName.setText(get(1))
                                        }

                                        3 -> {
                                            binding.tvFirstName.setText(get(0))
                                            binding.tvSecondName.setText(get(1))
                                            binding.tvLastName.setText(get(2))
                                        }

                                        else -> {

                                            binding.tvFirstName.setText(get(0))
                                            binding.tvSecondName.setText(get(1))

                                            val sb = StringBuilder()
                                            for (i in 2 until size) {
                                                sb.append(get(i) + " ")
                                            }
                                            binding.tvLastName.setText(sb.toString())
                                        }
                                    }
                                }
                    } catch (e: Exception) {
                        // If splitting or setting text throws, the whole name goes into the
                        // first-name field.
                        Log.e(TAG, "client_full_name.split >>> " + e.message)
                        binding.tvFirstName.setText(orderInfoModel.client_full_name)
                    }
                } else {
                    binding.tvFirstName.setText(orderInfoModel.client_full_name)
                }
            } else {
                binding.tvFirstName.setText(orderInfoModel.client_full_name)
            }

            // The phone is prefilled only in create mode. For existing orders it comes from
            // onDeliveryInfo.
            binding.tvPhone.setText(orderInfoModel.client_phone)
        }

        // An existing order whose own option type is isDeliveryNovaPoshta leaves right away for
        // the dynamic delivery flow, using the option from the extras if one was given.
        if (DeliveryHelper().isDeliveryNovaPoshta(orderInfoModel.delivery_option_type) && !isCreate) {
            if (isCanAddOrInputENNP)
                openDynamicDelivery(deliveryOptionModel)
            else
                snackbar(binding.root, "Создание ЭН недоступно для бесплатной доставки \"Новая почта\", пока заказ не оплачен")

        }

        // For an existing order whose delivery_info type passes isDeliveryJustin and already has a
        // declaration_id, NovaPoshtaActivity is opened with the option, the order and the ENNP
        // flag.
        if (DeliveryHelper().isDeliveryJustin(orderInfoModel.delivery_info?.delivery_option_type) && !isCreate && !orderInfoModel.delivery_info?.declaration_id.isNullOrEmpty()) {
            startActivityForResult(Intent(this, NovaPoshtaActivity::class.java).apply {
                putExtra(EXTRA_DELIVERY_OPTION_MODEL, deliveryOptionModel)
                putExtra(EXTRA_ORDER, orderInfoModel)
                putExtra(EXTRA_CAN_MODIFY_ENP, isCanAddOrInputENNP)
            }, NovaPoshtaActivity.REQUEST_ID)
        }
    }

    /**
     * With a declaration_id already on the order, opens DeliveryInfoActivity to show it. Otherwise
     * it starts DynamicDeliveryActivity with the parameter's id when positive, else the order's
     * option id, both narrowed to Int. The trailing false is passed unchanged.
     */
    private fun openDynamicDelivery(deliveryOptionModel: DeliveryOptionModel?) {
        if (!orderInfoModel.declaration_id.isNullOrEmpty()) {
            startActivityForResult(Intent(this, DeliveryInfoActivity::class.java).apply {
                putExtra(EXTRA_DELIVERY_OPTION_MODEL, deliveryOptionModel)
                putExtra(EXTRA_ORDER, orderInfoModel)
            }, DeliveryInfoActivity.REQUEST_ID)


        } else {
            val optionId = if (deliveryOptionModel != null && deliveryOptionModel.id > 0)
                deliveryOptionModel.id.toInt()
            else orderInfoModel.delivery_option_id.toInt()

            DynamicDeliveryActivity.start(
                this@OrderDeliveryInfoActivity,
                orderInfoModel.order_id.toInt(),
                optionId,
                orderInfoModel,
                deliveryOptionModel,
                false
            )
        }
    }

    /**
     * Shows the info panel in one of three states, checked in order. An unsupported option shows
     * the not-supported card but keeps the header so another option can be picked. Create mode
     * with an isDeliveryNovaPoshta option shows the save-order-first card and hides the header.
     * Any other case shows the editable form with the save button.
     */
    private fun setInfoVisible(isNovaPoshta: Boolean) {
        val binding = binding

        if (!isSupported) {
            binding.tvDeliveryText.setTextColor(getCompatColor(R.color.hint))
            binding.tvDeliveryHint.visible()
            binding.cvFillFields.gone()
            binding.saveButton.gone()

            binding.cvNotSupported.visible()
            binding.tvText1.setText(getString(R.string.label_not_supported_delivery))
            binding.deliveryParentView.visible()
        } else if (isCreate && isNovaPoshta) {
            binding.tvDeliveryText.setTextColor(getCompatColor(R.color.hint))
            binding.tvDeliveryHint.visible()
            binding.cvFillFields.gone()
            binding.saveButton.gone()

            binding.cvNotSupported.visible()
            binding.tvText1.setText(getString(R.string.label_save_order_to_set_delivery))
            binding.deliveryParentView.gone()
        } else {
            binding.tvDeliveryText.setTextColor(getCompatColor(R.color.textColor))
            binding.tvDeliveryHint.gone()
            binding.cvFillFields.visible()
            binding.saveButton.visible()

            binding.cvNotSupported.gone()
            binding.deliveryParentView.visible()
        }

        // The slide-up runs only when the panel was hidden, so repeated calls do not replay it.
        // The list panel is always hidden afterwards.
        val animSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        if (!binding.rootDeliveryInfo.isVisible) {
            binding.rootDeliveryInfo.visible()
            binding.rootDeliveryInfo.startAnimation(animSlideUp)
        }
        binding.rootDeliveryList.gone()
    }

    /**
     * Shows the option list and hides the info panel and the save button. It resets the header
     * colour and hint and the not-supported card, since these belong to the info states.
     */
    private fun setListVisible() {
        val binding = binding

        val animSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        if (!binding.rootDeliveryList.isVisible) {
            binding.rootDeliveryList.visible()
            binding.rootDeliveryList.startAnimation(animSlideUp)
        }

        binding.rootDeliveryInfo.gone()
        binding.saveButton.gone()

        binding.tvDeliveryText.setTextColor(getCompatColor(R.color.textColor))
        binding.tvDeliveryHint.gone()
        binding.cvNotSupported.gone()
    }

    /**
     * A new intent for a running instance re-runs init, resetting state from its extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        init(intent)
    }

    /**
     * Builds a DeliveryInfoRequest holding only the fields that the current option marks as
     * required; the other fields keep their defaults. With orderId > 0 the presenter saves it and
     * onSetDeliveryInfo finishes the screen. Otherwise the request, with option_name taken from
     * the header text, is returned to the caller. An exception is logged and the screen stays
     * open.
     */
    private fun sendRequest() {
        val binding = binding
        try {
            val deliveryInfoRequest = DeliveryInfoRequest()
            // option_id stays at its default when no option id is known.
            if (deliveryOptionId > 0) deliveryInfoRequest.option_id = deliveryOptionId
            deliveryInfoRequest.isCity = deliveryRegionModel.is_city
            deliveryInfoRequest.order_id = orderId

            if (mDeliveryOptions.address_required) {
                deliveryInfoRequest.address_region = mDeliveryFields.address_region_id
                // The region text is sent only when non-empty, which happens after a city-type
                // region is picked or when saved fields supplied it.
                if (!mDeliveryFields.address_region_text.isNullOrEmpty()) {
                    deliveryInfoRequest.address_region_text = mDeliveryFields.address_region_text!!
                }

                deliveryInfoRequest.address_city = binding.tvAddressCity.text.toString()
                deliveryInfoRequest.address_street = binding.tvAddressStreet.text.toString()
            }

            if (mDeliveryOptions.address_zip_code_required)
                deliveryInfoRequest.address_zip_code = binding.tvAddressZipCode.text.toString()

            if (mDeliveryOptions.from_first_name_required)
                deliveryInfoRequest.from_first_name = binding.tvFirstName.text.toString()

            if (mDeliveryOptions.from_second_name_required)
                deliveryInfoRequest.from_second_name = binding.tvSecondName.text.toString()

            if (mDeliveryOptions.from_last_name_required)
                deliveryInfoRequest.from_last_name = binding.tvLastName.text.toString()

            if (mDeliveryOptions.from_email_required)
                deliveryInfoRequest.from_email = binding.tvEmail.text.toString()

            if (mDeliveryOptions.phone_required)
                deliveryInfoRequest.phone = binding.tvPhone.text.toString()

            if (orderId > 0) {
                presenter.setDeliveryInfo(deliveryInfoRequest, mDeliveryOptions.type)
            } else {
                deliveryInfoRequest.option_name = binding.tvDeliveryText.text.toString()

                val intent = Intent()
                intent.putExtra(EXTRA_DELIVERY_INFO_REQUEST, deliveryInfoRequest)
                intent.putExtra("isCity", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        } catch (e: Exception) {
            Log.e(TAG, "sendRequest >>> " + e.message)
        }
    }

    /**
     * Runs every check without stopping, so all invalid fields get their error at once. Spaces are
     * removed before length checks: "ab c" becomes "abc" (3 characters, passes), while "a b"
     * becomes "ab" (2, fails). Name, email and phone checks skip hidden or disabled fields, such
     * as those locked by setFields in create mode. If an exception occurs, it is logged and the
     * value reached so far is returned.
     */
    private fun validateFields(): Boolean {
        var isValid = true
        try {
            val binding = binding

            if (mDeliveryOptions.address_required && binding.tvAddressStreet.text.toString().replace(" ", "").length < 3) {
                isValid = false
                binding.tvAddressStreet.error = getString(R.string.wrong_address_error)
            }

            if (mDeliveryOptions.address_zip_code_required && binding.tvAddressZipCode.text.toString().replace(" ", "").length < 3) {
                isValid = false
                binding.tvAddressZipCode.error = getString(R.string.wrong_index_error)
            }

            if (mDeliveryOptions.from_last_name_required && binding.tvLastName.isVisible && binding.tvLastName.isEnabled && binding.tvLastName.text.toString().replace(" ", "").isNullOrEmpty()) {
                isValid = false
                binding.tvLastName.error = getString(R.string.wrong_lastname_error)
            }

            // The first name has no required-flag check here. The visibility test relies on
            // setFields hiding the field when from_first_name_required is false.
            if (binding.tvFirstName.isVisible && binding.tvFirstName.isEnabled && binding.tvFirstName.text.toString().replace(" ", "").isNullOrEmpty()) {
                isValid = false
                binding.tvFirstName.error = getString(R.string.wrong_firstname_error)
            }

            if (mDeliveryOptions.from_second_name_required && binding.tvSecondName.isVisible && binding.tvSecondName.isEnabled && binding.tvSecondName.text.toString().replace(" ", "").isNullOrEmpty()) {
                isValid = false
                binding.tvSecondName.error = getString(R.string.wrong_secondname_error)
            }

            if (mDeliveryOptions.address_required && mDeliveryFields.address_region_id.isNullOrEmpty()) {
                isValid = false
                binding.tvAddressRegion.error = getString(R.string.choice_region_error)
            }

            // A city is demanded only for non-city regions, because city regions fill the city
            // field from the region title.
            if (mDeliveryOptions.address_required && !deliveryRegionModel.is_city && binding.tvAddressCity.text.toString().replace(" ", "").length == 0) {
                isValid = false
                binding.tvAddressCity.error = getString(R.string.wrong_city_error)
            }

            // The email is trimmed in place in the field before the empty check and the
            // ValidateHelper.isEmailValid check.
            if (mDeliveryOptions.from_email_required && binding.tvEmail.isVisible && binding.tvEmail.isEnabled) {
                binding.tvEmail.setText(binding.tvEmail.text.toString().trim { it <= ' ' })
                if (binding.tvEmail.text.toString().isEmpty()) {
                    isValid = false
                    binding.tvEmail.error = getString(R.string.wrong_email_error)
                } else {
                    if (!ValidateHelper.isEmailValid(binding.tvEmail.text.toString())) {
                        isValid = false
                        binding.tvEmail.error = getString(R.string.wrong_email_error)
                    }
                }
            }

            // The phone is normalised in place before validation. For example, "(012) 345-67-89"
            // becomes "0123456789", which is then passed to ValidateHelper.isPhoneValid. An empty
            // result fails with the same error.
            if (mDeliveryOptions.phone_required && binding.tvPhone.isVisible && binding.tvPhone.isEnabled) {
                binding.tvPhone.setText(
                        binding.tvPhone.text.toString().trim { it <= ' ' }
                                .replace("(", "")
                                .replace(")", "")
                                .replace("-", "")
                                .replace(" ", "")
                )
                if (binding.tvPhone.text.toString().isNotEmpty()) {
                    if (!ValidateHelper.isPhoneValid(binding.tvPhone.text.toString())) {
                        isValid = false
                        binding.tvPhone.error = getString(R.string.error_invalid_phone)
                    }
                } else {
                    isValid = false
                    binding.tvPhone.error = getString(R.string.error_invalid_phone)
                }
            }

            return isValid
        } catch (e: Exception) {
            Log.e(TAG, "validateFields >>> " + e.message)
        }
        return isValid
    }

    /**
     * Maps field-level errors from the server onto the matching inputs.
     */
    override fun showErrorToParse(mError: ErrorModel) {
        errorHandler(mError.errors)
    }

    /**
     * Keys are server field names. Unknown keys are ignored, and a null map changes nothing. A
     * key's messages are joined by getStringBuilder, and the result replaces the error on that
     * field.
     */
    private fun errorHandler(errors: HashMap<String, ArrayList<String>>?) {
        val binding = binding

        errors?.let {
            for (entry in it) {
                val key = entry.key
                if ("phone" == key) {
                    binding.tvPhone.error = getStringBuilder(entry).toString()
                }

                if ("from_email" == key) {
                    binding.tvEmail.error = getStringBuilder(entry).toString()
                }

                if ("from_first_name" == key) {
                    binding.tvFirstName.error = getStringBuilder(entry).toString()
                }


                if ("address_region" == key) {
                    binding.tvAddressRegion.error = getStringBuilder(entry).toString()
                }

                if ("address_city" == key) {
                    binding.tvAddressCity.error = getStringBuilder(entry).toString()
                }

                if ("from_second_name" == key) {
                    binding.tvSecondName.error = getStringBuilder(entry).toString()
                }

                if ("from_last_name" == key) {
                    binding.tvLastName.error = getStringBuilder(entry).toString()
                }

                if ("address_street" == key) {
                    binding.tvAddressStreet.error = getStringBuilder(entry).toString()
                }

                if ("address_zip_code" == key) {
                    binding.tvAddressZipCode.error = getStringBuilder(entry).toString()
                }
            }
        }
    }

    /**
     * Appends a newline after each message. For example, ["a", "b"] gives "a\nb\n", and an empty
     * list gives "".
     */
    private fun getStringBuilder(it: Map.Entry<String, ArrayList<String>>): StringBuilder {
        val sb = StringBuilder()
        it.value.forEach {
            sb.append(it)
            sb.append("\n")
        }
        return sb
    }

    /**
     * Acts only on success. It returns the sent request to the caller, finishes, and then logs a
     * "delivery_change" analytics event with the order id and typeName. An analytics failure is
     * only logged. An unsuccessful response does nothing here.
     */
    override fun onSetDeliveryInfo(request: DeliveryInfoRequest, it: DeliveryInfoResponse, typeName: String?) {
        if (it.isSuccess) {

            val intent = Intent()
            intent.putExtra(EXTRA_DELIVERY_INFO_REQUEST, request)
            setResult(RESULT_OK, intent)
            finish()

            //Firebase analytics
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                bundle.putString("order_id", orderId.toString())
                bundle.putString("delivery", typeName)
                FirebaseAnalytics.getInstance(this).logEvent("delivery_change", bundle)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
        }
    }

    /**
     * Handles only OK results. REGION_REQUEST keeps the previous region when no model came back,
     * then refreshes the region and city fields as a click does. Request code 4000 and
     * DYNAMIC_DELIVERY_REQUEST_CODE both put "isNovaPoshta" on this activity's own intent, return
     * it and finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val binding = binding
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                RegionActivity.REGION_REQUEST -> {
                    val deliveryRegion = data?.getParcelableExtra<DeliveryRegionModel>("deliveryRegionModel")
                    if (deliveryRegion != null) {
                        deliveryRegionModel = deliveryRegion
                    }

                    binding.tvAddressRegion.setText(deliveryRegionModel.title)
                    mDeliveryFields.address_region_id = deliveryRegionModel.id

                    if (deliveryRegionModel.is_city) {
                        binding.tvAddressCity.gone()
                        binding.tvAddressCity.setText(deliveryRegionModel.title)
                        mDeliveryFields.address_region_text = deliveryRegionModel.title
                    } else {
                        binding.tvAddressCity.visible()
                        binding.tvAddressCity.setText("")
                    }
                }

                4000 -> {
                    intent.putExtra("isNovaPoshta", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                DynamicDeliveryActivity.DYNAMIC_DELIVERY_REQUEST_CODE -> {
                    intent.putExtra("isNovaPoshta", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Runs after onCreate, so init has already set orderId. Saved fields are requested only for
     * existing orders.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (orderId > 0) {
            presenter.getDeliveryInfo(orderId)
        }
    }

    /**
     * Reloads the options on every start, so returning from a child screen refreshes the list. It
     * uses the cartId set in init.
     */
    override fun onStart() {
        super.onStart()
        presenter.getDeliveryOptions(cartId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Marks the option whose id equals deliveryOptionId as checked and applies its fields. If
     * several match, the last one becomes mDeliveryOptions. When nothing matched and no option was
     * set by an earlier call, the fallback requires every field, so validation then demands all of
     * them.
     */
    override fun onDeliveryOptions(deliveryOptionsResponse: DeliveryOptionsResponse) {
        try {
            val list = ArrayList<DeliveryOptionModel>()
            deliveryOptionsResponse.options.forEach {
                if (it.id == deliveryOptionId) {
                    list.add(it)
                }
            }

            list.forEach {
                it.isChecked = true
                setFields(it)
                mDeliveryOptions = it
            }

            if (!::mDeliveryOptions.isInitialized) {
                mDeliveryOptions = DeliveryOptionModel().apply {
                    address_required = true
                    from_email_required = true
                    address_zip_code_required = true
                    from_first_name_required = true
                    from_last_name_required = true
                    from_second_name_required = true
                    phone_required = true
                }
            }

            // Builds the display order on the io thread: unsupported options first, then supported
            // ones, then reversed. For example, [U1, S1, U2, S2] (S supported) becomes [U1, U2,
            // S1, S2] and then [S2, S1, U2, U1].
            val observable: Single<ArrayList<DeliveryOptionModel>> = Single.fromCallable {
                val listNotSupported = ArrayList<DeliveryOptionModel>()
                val listSupported = ArrayList<DeliveryOptionModel>()

                deliveryOptionsResponse.options.forEach {
                    if (DeliveryHelper().isDeliverySupported(it.type)) {
                        listSupported.add(it)
                    } else {
                        listNotSupported.add(it)
                    }
                }
                listNotSupported.addAll(listSupported)
                listNotSupported.reverse()
                listNotSupported
            }

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                deliveryAdapter.setData(it, orderInfoModel.declaration_id, isEvoPayStatus)

                                // Counts the items that are not skipped. With a known id and an
                                // option that is not isDeliveryNovaPoshta, only the matching item
                                // counts and opens the info form. Otherwise every item counts and
                                // the list is shown. A count of 0 means the known id is not in the
                                // list, so the not-supported card is shown.
                                var result = 0

                                it.forEach { item ->
                                    if (deliveryOptionId > 0) {
                                        if (!DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type)) {
                                            // options other than the selected one are not counted
                                            if (item.id != deliveryOptionId) return@forEach
                                            deliveryOptionModel = item
                                            isSupported = DeliveryHelper().isDeliverySupported(deliveryOptionModel?.type)
                                            setInfoVisible(DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type))
                                        } else {
                                            setListVisible()
                                        }
                                    } else {
                                        setListVisible()
                                    }
                                    result++
                                }

                                if (result == 0) {
                                    isSupported = false
                                    setInfoVisible(DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type))
                                }
                            }
                    ) {

                    }

        } catch (e: Exception) {
            Log.e(TAG, "onDeliveryOptions >>> " + e.message)
        }
    }

    /**
     * Replaces mDeliveryFields with the saved values and copies them into the form. The phone
     * prefers delivery_from_phone and uses from_phone when that is null or empty.
     * deliveryRegionModel is not changed here.
     */
    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel) {
        val binding = binding
        mDeliveryFields = deliveryFields

        binding.tvAddressZipCode.setText(mDeliveryFields.address_zip_code)

        binding.tvFirstName.setText(mDeliveryFields.delivery_from_first_name)
        binding.tvSecondName.setText(mDeliveryFields.delivery_from_second_name)
        binding.tvLastName.setText(mDeliveryFields.delivery_from_last_name)

        binding.tvEmail.setText(mDeliveryFields.from_email)

        if (!mDeliveryFields.delivery_from_phone.isNullOrEmpty()) {
            binding.tvPhone.setText(mDeliveryFields.delivery_from_phone)
        } else {
            binding.tvPhone.setText(mDeliveryFields.from_phone)
        }

        binding.tvAddressStreet.setText(mDeliveryFields.address_street)
        binding.tvAddressCity.setText(mDeliveryFields.address_city)
        binding.tvAddressRegion.setText(mDeliveryFields.address_region_text)

    }

    /**
     * Shows or hides inputs from the option's required flags. In create mode, a filled first name,
     * email or phone is disabled, while an empty one stays editable. Outside create mode these
     * fields are enabled. validateFields skips disabled fields.
     */
    private fun setFields(it: DeliveryOptionModel) {
        val binding = binding
        binding.llAddress.visibility = if (it.address_required) View.VISIBLE else View.GONE
        binding.tvAddressZipCode.visibility = if (it.address_zip_code_required) View.VISIBLE else View.GONE

        binding.tvSecondName.visibility = if (it.from_second_name_required) View.VISIBLE else View.GONE
        binding.tvLastName.visibility = if (it.from_last_name_required) View.VISIBLE else View.GONE

        if (it.from_first_name_required) {
            binding.tvFirstName.visible()
            binding.tvFirstName.isEnabled = !isCreate
            if (binding.tvFirstName.text.isNullOrEmpty()) {
                binding.tvFirstName.isEnabled = true
            }
        } else {
            binding.tvFirstName.gone()
        }

        if (it.from_email_required) {
            binding.tvEmail.visible()
            binding.tvEmail.isEnabled = !isCreate
            if (binding.tvEmail.text.isNullOrEmpty()) {
                binding.tvEmail.isEnabled = true
            }

        } else {
            binding.tvEmail.gone()
        }
        if (it.phone_required) {
            binding.tvPhone.visible()
            binding.tvPhone.isEnabled = !isCreate
            if (binding.tvPhone.text.isNullOrEmpty()) {
                binding.tvPhone.isEnabled = true
            }

        } else {
            binding.tvPhone.gone()
        }
    }

    /**
     * The home button goes through onBackPressed for panel stepping, and the item is still passed
     * on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The presenter's status callbacks map to a no-network snackbar, toasts and the progress bar.
     */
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
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * For an order that already has an option, back closes the screen from the info panel. From
     * the list it returns to the info panel, unless the option is isDeliveryNovaPoshta, in which
     * case it closes. For an order without an option, back closes from the list, otherwise it
     * shows the list.
     */
    override fun onBackPressed() {
        val binding = binding
        if (orderInfoModel.delivery_option_id > 0) {
            if (binding.rootDeliveryInfo.isVisible) {
                super.onBackPressed()
            } else {
                if (!DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type)) {
                    setInfoVisible(DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type))
                } else super.onBackPressed()
            }
        } else {
            if (binding.rootDeliveryList.isVisible) {
                super.onBackPressed()
            } else {
                setListVisible()
            }
        }
    }

    /**
     * Keys shared with callers and child activities. EXTRA_DELIVERY_INFO_REQUEST carries the
     * returned request, and EXTRA_IS_NOVA_POSHTA has the same value as the "isNovaPoshta" literal
     * used in onActivityResult.
     */
    companion object {
        val TAG = OrderDeliveryInfoActivity::class.java.name
        const val EXTRA_DELIVERY_OPTION_MODEL = "deliveryOptionModel"
        const val EXTRA_IS_CREATE = "isCreate"
        const val EXTRA_IS_EVO_PAY_STATUS = "isEvoPayStatus"
        const val EXTRA_IS_NOVA_POSHTA = "isNovaPoshta"
        const val EXTRA_ORDER = "orderInfoModel"
        const val EXTRA_DELIVERY_INFO = "delivery_info"
        const val EXTRA_DELIVERY_INFO_REQUEST = "deliveryInfoRequest"
        const val EXTRA_CAN_MODIFY_ENP = "isCanAddOrInputENNP"
        const val EXTRA_EMAIL = "from_email"
    }
}
