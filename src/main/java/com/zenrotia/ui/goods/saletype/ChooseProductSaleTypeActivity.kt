/*
 * Lets the user pick how a product is sold (retail, wholesale, both, or as a service), edit its
 * prices, and return the edited ProductSaleTypeModel to the caller. The model comes in as an
 * intent extra and is handed to the presenter in onStart. The presenter then drives the screen
 * through the view callbacks: which price blocks are visible, the field values, and the currency
 * and measurement popup menus. User actions go back to the presenter, either as a type string from
 * the radio group or as a menu index. On save, the field values and the wholesale rows in the
 * adapter are written into the model and returned with RESULT_OK.
 */
package com.zenrotia.ui.goods.saletype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.ProductSaleTypeModel
import com.zenrotia.data.model.network.goods.WholeSalePriceModel
import com.zenrotia.databinding.ActivityChooseSaleTypeBinding
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.dpToPx

class ChooseProductSaleTypeActivity : BaseBindingActivity<ActivityChooseSaleTypeBinding>(ActivityChooseSaleTypeBinding::inflate), ChooseProductSaleTypeView {

    /**
     * Created only when the presenter calls the prepare methods, so each show method checks
     * isInitialized before showing one.
     */
    private lateinit var measurementPopupMenu: PopupMenu
    private lateinit var retailCurrencyPopupMenu: PopupMenu
    private lateinit var wholesaleCurrencyPopupMenu: PopupMenu
    /**
     * Holds the editable wholesale rows; its items list is replaced each time a wholesale or
     * universal block is shown.
     */
    private val wholesalePricesAdapter = WholesalePricesAdapter()

    /**
     * Scoped as a Koin ViewModel, so the presenter and its model can outlive a configuration
     * change of this activity.
     */
    val presenter: ChooseProductSaleTypePresenter by viewModel()
    /**
     * Set to the defaults the presenter supplies.
     */
    private var displayCurrency = ""
    private var displayMeasurement = ""

    companion object {
        /**
         * Used as the extra key both for the incoming model and for the returned result.
         */
        const val KEY_PRODUCT_MODEL = "KEY_PRODUCT_MODEL"
        /**
         * Request code the calling activity matches in onActivityResult to pick up the edited
         * model.
         */
        const val SELL_TYPE = 1000

        fun start(context: Activity, productSaleTypeModel: ProductSaleTypeModel) {
            val intent = Intent(context, ChooseProductSaleTypeActivity::class.java)
            intent.putExtra(KEY_PRODUCT_MODEL, productSaleTypeModel)
            // Brings an existing instance of this screen forward instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, SELL_TYPE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureView()
    }

    /**
     * Wires the listeners once in onCreate; the field values are filled later, when the presenter
     * calls the view methods after bindView.
     */
    private fun configureView() {
        setSupportActionBar(binding.toolbar)

        // Closing from the toolbar sets no result, so the caller receives RESULT_CANCELED and the
        // model is not returned.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.radioGroupSaleType.setOnCheckedChangeListener(radioCheckChangeListener)

        binding.recyclerViewForWholesalePrices.layoutManager = LinearLayoutManager(this)
        // The list sits inside scrollView, so nested scrolling is turned off and the outer view
        // does all the scrolling.
        binding.recyclerViewForWholesalePrices.isNestedScrollingEnabled = false
        // Rows are added and removed at runtime, so the list size is not fixed.
        binding.recyclerViewForWholesalePrices.setHasFixedSize(false)
        // The service and retail currency fields both open the same retail currency flow in the
        // presenter.
        binding.editServicePriceCurrency.setOnClickListener {
            presenter.onClickRetailCurrency()
        }
        binding.editRetailPriceCurrency.setOnClickListener {
            presenter.onClickRetailCurrency()
        }
        binding.itemSaleTypeWholesale.editWholesalePriceCurrency.setOnClickListener {
            presenter.onClickWholesaleCurrency()
        }
        binding.itemSaleTypeWholesale.editWholesaleMeasure.setOnClickListener {
            presenter.onClickSelectMeasurement()
        }

        // Keeps the model's is_price_from flag and the retail price hint in step with the switch.
        binding.scPriceFrom.setOnCheckedChangeListener { _, isChecked ->
            presenter.productSaleTypeModel.is_price_from = isChecked
            if (!presenter.productSaleTypeModel.is_price_from)
                binding.editRetailPrice.hint = getString(R.string.hint_retail_price)
            else
                binding.editRetailPrice.hint = getString(R.string.hint_retail_price_from)
        }

        // Builds the result from the sale type the model currently holds, so the branch names must
        // match the strings sent by radioCheckChangeListener.
        binding.saveButton.setOnClickListener {
            val tempProduct = presenter.productSaleTypeModel

            val items = wholesalePricesAdapter.items

            when(tempProduct.sellingType) {
                "retail" -> {
                    tempProduct.price = binding.editRetailPrice.text.toString()
                    tempProduct.minimumOrderQuantity = presenter.productSaleTypeModel.minimumOrderQuantity
                    // Retail keeps only a single price, so any wholesale tiers left from an
                    // earlier type are dropped.
                    tempProduct.wholesalePrices?.clear()
                }
                "wholesale" -> {
                    // If wholesalePrices is null, the ?. calls here and below do nothing and no
                    // tiers are stored.
                    tempProduct.wholesalePrices?.clear()

                    // The first wholesale row becomes the base price and minimum quantity
                    if (items!!.size > 0) {
                        tempProduct.price = items[0].price
                        tempProduct.minimumOrderQuantity = items[0].countToOrder
                        items.removeAt(0)
                    }

                    items.forEach {
                        tempProduct.wholesalePrices?.add(WholeSalePriceModel(it.price, it.countToOrder))
                    }
                }
                "universal" -> {
                    // Universal takes its base price from the retail field and, unlike wholesale,
                    // keeps every row as a tier.
                    tempProduct.price = binding.editRetailPrice.text.toString()
                    tempProduct.minimumOrderQuantity = presenter.productSaleTypeModel.minimumOrderQuantity
                    tempProduct.wholesalePrices?.clear()

                    if (items!!.size > 0) {
                        items.forEach {
                            tempProduct.wholesalePrices?.add(WholeSalePriceModel(it.price, it.countToOrder))
                        }
                    }
                }
                "service" -> {
                    tempProduct.price = binding.editServicePrice.text.toString()
                    // A service has no quantity tiers, so the minimum order is fixed at one.
                    tempProduct.minimumOrderQuantity = "1"
                    tempProduct.wholesalePrices?.clear()
                }
            }

            tempProduct.is_price_from = presenter.productSaleTypeModel.is_price_from

            onFinish(tempProduct)
        }
    }

    /**
     * Sends the model back under the same key it arrived with, then closes the screen.
     */
    private fun onFinish(tempProduct: ProductSaleTypeModel) {
        val intent = Intent()
        intent.putExtra(KEY_PRODUCT_MODEL, tempProduct)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Both currency menus report the chosen position to the same presenter method, so the
     * presenter cannot tell which menu was used.
     */
    override fun prepareChooseCurrencyMenu(items: List<String>) {
        retailCurrencyPopupMenu = PopupMenu(this, binding.editRetailPriceCurrency).apply {
            setOnMenuItemClickListener {
                presenter.onCurrencySelected(it.itemId)
                true
            }
        }

        wholesaleCurrencyPopupMenu = PopupMenu(this, binding.itemSaleTypeWholesale.editWholesalePriceCurrency).apply {
            setOnMenuItemClickListener {
                presenter.onCurrencySelected(it.itemId)
                true
            }
        }

        // On the trampoline scheduler the callable runs on the calling thread, so the menus are
        // filled before this method returns; each item id is its index in the list.
        Single.fromCallable {
            var count = 0
            items.forEach {
                retailCurrencyPopupMenu.menu.add(0, count, 0, it)
                wholesaleCurrencyPopupMenu.menu.add(0, count, 0, it)
                count++
            }
        }.subscribeOn(Schedulers.trampoline())
            .subscribe()
    }

    /**
     * Item ids are list positions, so onMeasurementSelected receives the index of the chosen
     * measurement.
     */
    override fun prepareChooseMeasurementMenu(items: List<String>) {
        measurementPopupMenu = PopupMenu(this, binding.itemSaleTypeWholesale.editWholesaleMeasure).apply {
            setOnMenuItemClickListener {
                presenter.onMeasurementSelected(it.itemId)
                true
            }
        }

        Single.fromCallable {
            var count = 0
            items.forEach {
                measurementPopupMenu.menu.add(0, count, 0, it)
                count++
            }
        }.subscribeOn(Schedulers.trampoline())
            .subscribe()
    }

    override fun onWholesaleItemsUpdated() {
        wholesalePricesAdapter.notifyItemRangeChanged(0, wholesalePricesAdapter.itemCount - 1)
    }

    override fun showChooseRetailCurrencyMenu() {
        if (::retailCurrencyPopupMenu.isInitialized)
            retailCurrencyPopupMenu.show()
    }

    override fun showChooseWholesaleCurrencyMenu() {
        if (::wholesaleCurrencyPopupMenu.isInitialized)
            wholesaleCurrencyPopupMenu.show()
    }

    override fun showChooseMeasurementTypeMenu() {
        if (::measurementPopupMenu.isInitialized)
            measurementPopupMenu.show()
    }

    /**
     * The listener is detached while checking, so a check made by the presenter does not call
     * onTypeSelectionChanged back into it.
     */
    private fun setRadioButtonChecked(view: RadioButton, isChecked: Boolean) {
        binding.radioGroupSaleType.setOnCheckedChangeListener(null)
        view.isChecked = isChecked
        binding.radioGroupSaleType.setOnCheckedChangeListener(radioCheckChangeListener)
    }

    /**
     * Shows the retail block and selects the retail radio button without notifying the presenter.
     */
    override fun showRetailPrice(price: String?, currency: String) {
        val priceDouble = price.doubleFromString()

        binding.blockRetailPrice.visible()
        setRadioButtonChecked(binding.radioButtonRetail, true)

        // A zero price leaves the field empty so the hint shows. Otherwise the price is shown with
        // two decimals, for example "12.5" becomes "12.50", using the separator of the default
        // locale.
        when {
            priceDouble == 0.0 -> {
                binding.editRetailPrice.setText("")
            }
            else -> {
                binding.editRetailPrice.setText(String.format("%.2f", priceDouble))
            }
        }
        binding.editRetailPriceCurrency.setText(currency)
    }

    /**
     * Fills the retail price field and currency for a product sold both ways; the wholesale rows
     * arrive separately through showUniversalPricesBlock.
     */
    override fun showUniversalPrice(price: String?, currency: String, wholesalePrices: ArrayList<WholeSalePriceModel>?) {
        val priceDouble = price.doubleFromString()

        binding.blockRetailPrice.visible()
        setRadioButtonChecked(binding.radioButtonRetailAndWholesale, true)

        when {
            priceDouble == 0.0 -> {
                binding.editRetailPrice.setText("")
            }
            else -> {
                binding.editRetailPrice.setText(String.format("%.2f", priceDouble))
            }
        }
        binding.editRetailPriceCurrency.setText(currency)
    }

    /**
     * Only selects the wholesale radio button; the rows are shown by showWholesalePricesBlock.
     */
    override fun showWholesalePrice(price: String?, currency: String, wholesalePrices: ArrayList<WholeSalePriceModel>?) {
        setRadioButtonChecked(binding.radioButtonWholesale, true)
    }

    override fun showServicePrice(price: String?, currency: String) {
        val priceDouble = price.doubleFromString()

        binding.blockServicePrice.visible()
        setRadioButtonChecked(binding.radioButtonService, true)

        when {
            priceDouble == 0.0 -> {
                binding.editServicePrice.setText("")
            }
            else -> {
                binding.editServicePrice.setText(String.format("%.2f", priceDouble))
            }
        }

        binding.editServicePriceCurrency.setText(currency)
    }

    /**
     * Wholesale hides the retail and service blocks and shows currency, measurement and the row
     * list.
     */
    override fun showWholesalePricesBlock(items: ArrayList<WholesalePriceViewModel>) {
        binding.blockRetailPrice.gone()
        binding.blockServicePrice.gone()
        binding.blockCurrencyMeasurement.visible()
        binding.recyclerViewForWholesalePrices.visible()

        wholesalePricesAdapter.items = items
        binding.recyclerViewForWholesalePrices.adapter = wholesalePricesAdapter
        wholesalePricesAdapter.notifyDataSetChanged()
        // Lets the adapter report row actions to the presenter; the cast requires the presenter to
        // implement WholesaleItemsActionListener.
        wholesalePricesAdapter.wholesaleItemsActionsListener = presenter as WholesalePricesAdapter.WholesaleItemsActionListener
    }

    /**
     * Retail shows a single price field with currency and measurement, and hides the row list.
     */
    override fun showRetailPriceBlock() {
        binding.blockCurrencyMeasurement.visible()
        binding.blockServicePrice.gone()
        binding.recyclerViewForWholesalePrices.gone()
        binding.blockRetailPrice.visible()
    }

    /**
     * Universal shows the retail price and the wholesale rows together.
     */
    override fun showUniversalPricesBlock(items: ArrayList<WholesalePriceViewModel>) {
        binding.blockRetailPrice.visible()
        binding.blockCurrencyMeasurement.visible()
        binding.blockServicePrice.gone()
        binding.recyclerViewForWholesalePrices.visible()

        wholesalePricesAdapter.items = items
        binding.recyclerViewForWholesalePrices.adapter = wholesalePricesAdapter
        wholesalePricesAdapter.notifyDataSetChanged()
        wholesalePricesAdapter.wholesaleItemsActionsListener = presenter as WholesalePricesAdapter.WholesaleItemsActionListener
    }

    /**
     * Service hides currency, measurement and the rows, leaving only the service price.
     */
    override fun showServicePriceBlock() {
        binding.blockRetailPrice.gone()
        binding.blockCurrencyMeasurement.gone()
        binding.recyclerViewForWholesalePrices.gone()
        binding.blockServicePrice.visible()
    }

    override fun onWholesaleItemAdded(position: Int) {
        wholesalePricesAdapter.notifyItemInserted(position)
        // Waits 300 ms for the new row to be laid out, then scrolls down 200 dp so it comes into
        // view.
        binding.scrollView.postDelayed({
            binding.scrollView.smoothScrollBy(0, 200.dpToPx(this@ChooseProductSaleTypeActivity))
        }, 300)
    }

    override fun onWholesaleItemRemoved(position: Int) {
        wholesalePricesAdapter.notifyItemRemoved(position)
    }

    /**
     * Applies the same currency label to all three currency fields.
     */
    override fun setDefaultCurrencyDisplay(currencyDisplay: String) {
        displayCurrency = currencyDisplay
        binding.editServicePriceCurrency.setText(currencyDisplay)
        binding.editRetailPriceCurrency.setText(currencyDisplay)
        binding.itemSaleTypeWholesale.editWholesalePriceCurrency.setText(currencyDisplay)
    }

    override fun setDefaultMeasurementType(measurementType: String) {
        displayMeasurement = measurementType
        binding.itemSaleTypeWholesale.editWholesaleMeasure.setText(measurementType)
    }

    /**
     * Reads the extra on every start; if it is missing, the presenter keeps the model it already
     * holds.
     */
    override fun onStart() {
        super.onStart()
        val productSaleTypeModel = intent.getParcelableExtra<ProductSaleTypeModel>(KEY_PRODUCT_MODEL)
        if (productSaleTypeModel != null) presenter.productSaleTypeModel = productSaleTypeModel

        // The model is assigned before binding, so the presenter's first view callbacks use the
        // incoming model.
        presenter.bindView(this)

        // Syncs the switch and hint with the restored flag, because the switch listener only
        // reacts to later changes.
        binding.scPriceFrom.isChecked = presenter.productSaleTypeModel.is_price_from

        if (!presenter.productSaleTypeModel.is_price_from)
            binding.editRetailPrice.hint = getString(R.string.hint_retail_price)
        else
            binding.editRetailPrice.hint = getString(R.string.hint_retail_price_from)
    }

    /**
     * The view is bound in onStart but released only here, when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    /**
     * Created with the activity, so it already exists when configureView attaches it in onCreate.
     * It maps each radio id to the type string the save button switches on.
     */
    private val radioCheckChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, id ->
        when(id) {
            R.id.radioButtonRetail -> presenter.onTypeSelectionChanged("retail")
            R.id.radioButtonService -> presenter.onTypeSelectionChanged("service")
            R.id.radioButtonWholesale -> presenter.onTypeSelectionChanged("wholesale")
            R.id.radioButtonRetailAndWholesale -> presenter.onTypeSelectionChanged("universal")
        }
    }
}
