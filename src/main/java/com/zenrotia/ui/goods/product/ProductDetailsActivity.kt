/*
 * Android screen for creating, editing, copying and deleting a product; it is the view half of a
 * presenter injected as a ViewModel. User edits are written into objects held by the presenter:
 * productDetails is the model that is drawn, productSaveCreateModel is the save payload, and
 * productSaveDiscountModel is a separate discount payload. Rows in the preferences list open
 * sub-screens, and onActivityResult copies their results into both models and redraws. Saving runs
 * presenter.saveProduct, then onSaveProduct, and sometimes presenter.saveDiscount and
 * onSaveDiscount, before the screen finishes or opens a preview. onCreate hands the intent extras
 * to the presenter before binding the view and wiring the widgets.
 */
package com.zenrotia.ui.goods.product

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.hardcode.SellingType
import com.zenrotia.data.model.hardcode.SellingTypeString
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.CurrencyModel
import com.zenrotia.data.model.network.goods.DeleteProductResponse
import com.zenrotia.data.model.network.goods.DiscountModel
import com.zenrotia.data.model.network.goods.PlacementModel
import com.zenrotia.data.model.network.goods.PresenceModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.data.model.network.goods.ProductSaleTypeModel
import com.zenrotia.data.model.network.goods.ProductSaveDiscountModel
import com.zenrotia.data.model.network.goods.SaveProductResponse
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.data.model.network.orders.SaveFormErrorsModel
import com.zenrotia.databinding.ActivityProductDetailsBinding
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.ckeditor.CKEditorActivity
import com.zenrotia.ui.goods.discount.DiscountActivity
import com.zenrotia.ui.goods.pictures.PictureViewAdapter
import com.zenrotia.ui.goods.pictures.ProductImage
import com.zenrotia.ui.goods.pictures.SimpleItemTouchHelperCallback
import com.zenrotia.ui.goods.placement.PlacementActivity
import com.zenrotia.ui.goods.presence.PresenceActivity
import com.zenrotia.ui.goods.product.ukredit.UkrProductDetailsActivity
import com.zenrotia.ui.goods.saletype.ChooseProductSaleTypeActivity
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.isSatu
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageStartEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsDeleteImageEvent
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.lazyNotSync
import ua.midanor.b2c.component.imagepicker.ImagePickerLauncher
import ua.midanor.b2c.component.imagepicker.ImagePickerPayload
import ua.midanor.b2c.component.imagepicker.SelectMode
import ua.midanor.b2c.gallery.GalleryLauncher
import ua.midanor.b2c.gallery.presentation.GalleryPayload
import ua.midanor.b2c.gallery.presentation.toGalleryImageItems

/**
 * Implements ProductDetailsView, so the presenter drives this screen through the overrides below:
 * progress, display, save and delete callbacks, error reporting and the picture list updates.
 */
class ProductDetailsActivity : BaseBindingActivity<ActivityProductDetailsBinding>(ActivityProductDetailsBinding::inflate), ProductDetailsView {

    companion object {
        /**
         * Tag used by every Log.e call in this class, so all swallowed analytics and UI failures
         * can be found under the one class name.
         */
        val TAG: String = ProductDetailsActivity::class.java.name
        /**
         * Extra read in onCreate into presenter.productId; when it is missing, getLongExtra falls
         * back to 0, which the menu logic treats as a product that does not exist yet.
         */
        const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
        const val IS_COPY = "IS_COPY"

        /**
         * A null or false isCopy is treated as a normal open. A copy launch leaves out
         * FLAG_ACTIVITY_SINGLE_TOP, so a second instance of this activity is stacked above the one
         * showing the source product rather than being delivered to it.
         */
        fun start(context: Activity, productId: Long, isCopy: Boolean? = false) {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra(KEY_PRODUCT_ID, productId)
            intent.putExtra(IS_COPY, isCopy)
            // With SINGLE_TOP, a normal open that targets this activity while it is already on top
            // reuses that instance instead of pushing a duplicate.
            if (isCopy != true) {
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
            // The slide animation is applied right after startActivity so that it replaces the
            // default transition for this launch.
            context.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }

        /**
         * Builds the same extras as a non-copy start for callers that only hold a Context; the
         * caller is responsible for starting the intent and for any transition.
         */
        fun newIntent(context: Context, productId: Long): Intent =
            Intent(context, ProductDetailsActivity::class.java).apply {
                putExtra(KEY_PRODUCT_ID, productId)
                putExtra(IS_COPY, false)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

        /**
         * Upper bound for one space-separated word of the product name, checked in isValidate. For
         * example, a single 41-character word fails, and "Blue cotton shirt" passes.
         */
        private const val MAX_LENGTH_EACH_TITLE_WORD = 40
    }

    /**
     * Created on first use, with the add, remove and click callbacks bound straight to presenter
     * methods. Picture actions therefore go to the presenter first, and the results come back
     * through imagesUpdated, onPictureItemRemoved and openImagesGallery.
     */
    private val picturesAdapter: PictureViewAdapter by lazyNotSync {
        PictureViewAdapter(
            presenter::onAddNewPictureClick,
            presenter::onRemovePictureClick,
            presenter::onPictureClicked
        )
    }
    /**
     * Created once by initDragHelper and attached to the picture strip; it stays null until then,
     * which is why the drag listener calls it with a safe call.
     */
    private var picturesTouchHelper: ItemTouchHelper? = null

    private var isCopy: Boolean = false
    /**
     * Collects every discount edit made in this session. Once true, it stays true until the
     * activity ends, even if a later edit restores the old values.
     */
    private var isDiscountChanged: Boolean = false
    /**
     * Baseline values for the focus-loss analytics. An edit event is logged only when the field
     * differs from the last value logged or loaded; displayProductDetails resets these to the
     * loaded name and SKU.
     */
    private var changeProductNameText: String? = ""
    private var changeProductCodeText: String? = ""

    /**
     * Obtained through Koin as an androidx ViewModel, so the presenter and the models it holds
     * outlive configuration changes, while this activity is rebound to it in onCreate.
     */
    internal val presenter: ProductDetailsPresenter by viewModel()
    private val analytics: BaseAnalytics by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()
    private val appSettingsRepository: AppSettingsRepository by inject()
    private val imagePickerLauncher: ImagePickerLauncher by inject()

    /**
     * Picks the permission that grants read access to images on the running OS: READ_MEDIA_IMAGES
     * from API 33 (TIRAMISU) onward, READ_EXTERNAL_STORAGE on older versions.
     */
    private val mediaPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Registered as a field, so registration happens before the activity starts, as the Activity
     * Result API requires. When the user grants access, the add-picture flow is started again
     * through the presenter; a denial does nothing.
     */
    private val requestPickerPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) presenter.onAddNewPictureClick() }

    /**
     * The gallery returns null when closed without a choice, and that case is ignored; otherwise
     * the choice is passed to presenter.selectedImageChanged.
     */
    private val galleryLauncher =
        registerForActivityResult(GalleryLauncher().launchContract) { selectedImage ->
            selectedImage?.let { presenter.selectedImageChanged(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The local copy flag and the presenter's flag start out equal. onSaveProduct and
        // onSaveDiscount later clear only the presenter's flag, after a successful save.
        isCopy = intent.getBooleanExtra(IS_COPY, false)
        presenter.productId = intent.getLongExtra(KEY_PRODUCT_ID, 0L)
        presenter.isCopy = isCopy
        // The id and the copy flag are set before bindView, so the presenter already sees them
        // when it receives the view.
        presenter.bindView(this)
        configureView()

        FirebaseAnalytics.getInstance(this).logEvent("product_details", FirebaseAnalyticsHelper.firebaseBundle())
        // Runs after configureView has given the picture strip its adapter and layout manager,
        // because the touch helper attaches to that RecyclerView.
        initDragHelper()
    }

    /**
     * A productId of -1 gets the create title and a start-of-creation analytics event. A copy then
     * overrides the title, shows a notice, and clears the toolbar menu one second later.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (presenter.productId == -1L) {
            binding.toolbar.title = getString(R.string.create_good_label)
            try {
                FirebaseAnalytics.getInstance(this).logEvent("add_new_product_start", FirebaseAnalyticsHelper.firebaseBundle())
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
        }

        if (presenter.isCopy) {
            binding.toolbar.title = getString(R.string.copy_of_product_label)
            makeToast(getString(R.string.copy_label))
            // onStart runs before onPostCreate and also posts prepareMenu with a 1000 ms delay.
            // Because this clear is posted later with the same delay, it runs after prepareMenu,
            // so a copy ends up with an empty toolbar menu.
            Handler().postDelayed({ binding.toolbar.menu.clear() }, 1000)
        }
    }

    /**
     * Without a saved product (id ≤ 0), delete, copy and more are all removed. For a saved
     * product, under isProm() only "more" is kept; otherwise delete and copy are kept and "more"
     * is removed.
     */
    private fun prepareMenu() {
        binding.toolbar.setOnMenuItemClickListener { item -> onMenuItemClick(item) }

        if (presenter.productId <= 0) {
            binding.toolbar.menu.removeItem(R.id.delete_action)
            binding.toolbar.menu.removeItem(R.id.copy_action)
            binding.toolbar.menu.removeItem(R.id.more_action)
        } else {
            if (isProm()) {
                binding.toolbar.menu.removeItem(R.id.delete_action)
                binding.toolbar.menu.removeItem(R.id.copy_action)
            } else {
                binding.toolbar.menu.removeItem(R.id.more_action)
            }
        }
    }

    /**
     * Returning true marks the click as handled. Unknown ids return false so that other handlers
     * can still process them.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_action -> {
                deleteAction()
                return true
            }
            R.id.copy_action -> {
                copyAction()
                return true
            }
            R.id.more_action -> {
                // Opens a bottom dialog fragment; the delete and copy actions it offers come back
                // through the onCopy and onDelete overrides.
                val dialog = ActionMoreDialogFragment.newInstance()
                dialog.show(supportFragmentManager, dialog.tag)
                return true
            }
        }
        return false
    }

    /**
     * Opens a new instance of this screen for the same product id with the copy flag set; the
     * current screen stays underneath. The analytics call is wrapped so that a logging failure
     * cannot break the navigation.
     */
    private fun copyAction() {
        start(this, presenter.productId, true)
        try {
            FirebaseAnalytics.getInstance(this).logEvent("product_details_copy", FirebaseAnalyticsHelper.firebaseBundle())
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    /**
     * Asks for confirmation first. presenter.deleteProduct runs only when the user confirms, and
     * its result arrives in onDeleteProduct.
     */
    private fun deleteAction() {
        DialogHelper().deleteDialog(this, object : DialogHelper.CallbackDeleteProduct {
            override fun onDelete() {
                presenter.deleteProduct(presenter.productId)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only saved products get the menu, which lines up with prepareMenu removing the product
        // actions when the id is not positive.
        if (presenter.productId > 0) menuInflater.inflate(R.menu.menu_product, menu)
        return true
    }

    override fun onCopy() = copyAction()

    override fun onDelete() = deleteAction()

    /**
     * Sends the name, keywords and description being edited to the translation screen. When
     * details are not loaded the fields are null and product_id becomes 0. The result is handled
     * in the UKR_PRODUCT_DETAILS branch of onActivityResult.
     */
    override fun onTranslate() {
        val model = TranslateModel().apply {
            keywords = presenter.productDetails?.keywords
            name = presenter.productDetails?.name
            description = presenter.productDetails?.description
            product_id = presenter.productDetails?.id ?: 0
        }

        UkrProductDetailsActivity.start(this, model)
    }

    override fun onStart() {
        super.onStart()
        try {
            // onStart also runs each time the user returns from a sub-screen, so prepareMenu is
            // scheduled again every time; removing an item that is already gone has no effect.
            Handler(Looper.getMainLooper()).postDelayed({ prepareMenu() }, 1000)
        } catch (e: Exception) {
            Log.e(TAG, "onStart prepareMenu: >>> ${e.message}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so that the presenter drops its reference to this view once
        // the activity is torn down.
        presenter.unbindView()
    }

    private fun configureView() = with(binding) {
        setSupportActionBar(toolbar)
        // The navigation icon closes the screen without saving; edits that were not sent are lost.
        toolbar.setNavigationOnClickListener { finish() }

        // The picture strip scrolls horizontally, and the adapter's last item acts as the
        // add-picture button (see onAddNewPictureClick).
        recyclerViewSlidePictures.layoutManager = LinearLayoutManager(this@ProductDetailsActivity, RecyclerView.HORIZONTAL, false)
        recyclerViewSlidePictures.adapter = picturesAdapter

        // The divider decoration is built without padding for the preferences list.
        val dividerItemDecoration = MyDividerItemDecoration(this@ProductDetailsActivity, -1, 1)
        dividerItemDecoration.setHavePadding(false)
        recyclerViewProductPreferences.layoutManager = LinearLayoutManager(this@ProductDetailsActivity)
        recyclerViewProductPreferences.addItemDecoration(dividerItemDecoration)
        // Nested scrolling is off and fixed size is false, so the preferences list can change
        // height as rows are redrawn.
        recyclerViewProductPreferences.isNestedScrollingEnabled = false
        recyclerViewProductPreferences.setHasFixedSize(false)

        textProductName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every change is copied into the save payload and, once loaded, into the
                // displayed model, so both always hold the current name. Calls to setText from
                // code, as in isValidate and displayProductDetails, also pass through here.
                presenter.productSaveCreateModel.name = s?.toString()
                if (presenter.productDetails != null) {
                    presenter.productDetails!!.name = s?.toString()
                }
            }
        })

        textProductCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // SKU edits are mirrored the same way. The safe call leaves the displayed model
                // alone until it has been loaded.
                presenter.productSaveCreateModel.sku = s?.toString()
                presenter.productDetails?.sku = s?.toString()
            }
        })

        binding.textProductName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && changeProductNameText != presenter.productSaveCreateModel.name) {
                changeProductNameText = presenter.productSaveCreateModel.name
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    bundle.putString("product_id", presenter.productId.toString())
                    FirebaseAnalytics.getInstance(this@ProductDetailsActivity).logEvent("product_details_edit_name", bundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }
        }
        binding.textProductCode.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && changeProductCodeText != presenter.productSaveCreateModel.sku) {
                changeProductCodeText = presenter.productSaveCreateModel.sku
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                bundle.putString("product_id", presenter.productId.toString())
                FirebaseAnalytics.getInstance(this@ProductDetailsActivity).logEvent("product_details_edit_code", bundle)
            }
        }
        // Both buttons use the same save path; isPreView goes through the presenter to
        // onSaveProduct or onSaveDiscount, which then either finish the screen or open the
        // preview.
        binding.previewButton.setOnClickListener { saveProduct(isPreView = true) }
        binding.saveButton.setOnClickListener { saveProduct(isPreView = false) }
    }

    private fun saveProduct(isPreView: Boolean) {
        with(binding) {
            // Fills the id from the presenter so that an existing product is updated and an id of
            // 0 or less is sent for a new one.
            presenter.productSaveCreateModel.id = presenter.productId
            // A presence of "service" is replaced by "avail" before saving.
            if (presenter.productSaveCreateModel.presence == "service") {
                presenter.productSaveCreateModel.presence = "avail"
            }
            // Name and SKU are read again from the fields here, and isValidate may rewrite the
            // name; the TextWatcher then copies the trimmed text back into the payload.
            presenter.productSaveCreateModel.name = textProductName.text.toString()
            presenter.productSaveCreateModel.sku = textProductCode.text.toString()

            if (isValidate()){
                // The check is case-insensitive, so "None" or "NONE" also becomes an empty price.
                if (presenter.productSaveCreateModel.price.lowercase() == "none")
                {
                    presenter.productSaveCreateModel.price = ""
                }
                // Saved products send null SEO fields. New products send use_default_seo_settings
                // = true with an empty page title and description.
                if (presenter.productId > 0) {
                    presenter.productSaveCreateModel.use_default_seo_settings = null
                    presenter.productSaveCreateModel.product_page_title = null
                    presenter.productSaveCreateModel.product_page_description = null
                } else {
                    presenter.productSaveCreateModel.use_default_seo_settings = true
                    presenter.productSaveCreateModel.product_page_title = ""
                    presenter.productSaveCreateModel.product_page_description = ""
                }
                // The request runs through the presenter. Success comes back in onSaveProduct;
                // field errors come back in setErrorField or onSaveError.
                presenter.saveProduct(presenter.productSaveCreateModel, isPreView)
            }
        }
    }

    /**
     * Clears the old name error, trims the name, then checks word lengths. The result depends only
     * on that word check; the presence adjustment further down is a side effect of validation.
     */
    private fun isValidate(): Boolean = with(binding) {
        textProductName.error = null
        // Calling setText fires the name TextWatcher, so the trimmed name also reaches
        // productSaveCreateModel and productDetails.
        textProductName.setText(textProductName.text.toString().replace("^\\s+", "").trim())

        var result = true
        // The valid case does nothing; only a failing word check sets the field error and clears
        // the result.
        if (isEachWorldLengthValid(textProductName.text?.toString())) {
        } else {
            result = false
            textProductName.error = getString(R.string.product_name_max_lehgth_one_word_label)
        }

        // Applies only after a product has been displayed, because only then is the preferences
        // adapter a ProductDetailsPreferencesAdapter; with selling type "4" the presence is set to
        // "avail".
        if (recyclerViewProductPreferences.adapter is ProductDetailsPreferencesAdapter && presenter.productSaveCreateModel.selling_type == "4") {
            presenter.productSaveCreateModel.presence = "avail"
        }

        result
    }

    /**
     * A null name counts as valid. Splitting happens only on single spaces, so "a  b" yields an
     * empty piece of length 0, which passes, and tabs or newlines do not separate words.
     */
    private fun isEachWorldLengthValid(text: String?, maxWorldLength: Int = MAX_LENGTH_EACH_TITLE_WORD) =
        text?.split(" ")?.all { it.length <= maxWorldLength } ?: true

    private fun initDragHelper() {
        // The adapter reports when a drag starts, and this listener hands the view holder to the
        // touch helper. The safe call does nothing if the helper does not exist yet.
        picturesAdapter.onDragStartListener = (object : ProductDetailsView.OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                picturesTouchHelper?.startDrag(viewHolder)
            }
        })

        // The null check makes the helper be created and attached only once, so later calls cannot
        // attach a second helper to the same RecyclerView.
        if (picturesTouchHelper == null) {
            val callback = SimpleItemTouchHelperCallback(picturesAdapter)
            picturesTouchHelper = ItemTouchHelper(callback)
            picturesTouchHelper!!.attachToRecyclerView(binding.recyclerViewSlidePictures)
        }

        // The hint appears only while the stored setting allows it and the adapter holds more than
        // two items. Tapping the hint hides it and stores false, so it is not shown again.
        if (appSettingsRepository.getShowProductDragHelper() && picturesAdapter.getItemCount() > 2) {
            binding.helpActionView.visible()
            binding.helpActionView.setOnClickListener {
                binding.helpActionView.gone()
                appSettingsRepository.saveShowProductDragHelper(false)
            }
        } else binding.helpActionView.gone()
    }

    override fun onPictureItemInsertedFailed() {
        // Shows a fixed message about which characters a file name may contain.
        makeToast("Внимание!\nИмя файла должно содержать символы \"A\"-\"Z\", \"a\"-\"z\", \"0\"-\"9\", \"-\", \"_\"")
    }

    override fun onPictureItemRemoved(images: List<ProductImage>, position: Int) {
        // The new list must already leave out the removed picture, so that the count matches when
        // notifyItemRemoved animates only that position.
        picturesAdapter.updateItems(images)
        picturesAdapter.notifyItemRemoved(position)

        // After the list update, an analytics event is sent with the product id, company id, user
        // id and package type.
        analytics.send(
            ProductDetailsDeleteImageEvent(
                productId = presenter.productId,
                companyId = companySettingsRepository.getCompanyId(),
                userId = companySettingsRepository.getUserId().toString(),
                typeOfPackage = companySettingsRepository.getCompanyPackageType()
            )
        )
    }

    override fun showProgress(show: Boolean) = binding.progress.setVisible(show)

    override fun displayProductDetails(productModel: ProductModel?, changeDescription: Boolean) {
        // A null model or an id of -2 shows the empty state and hides the content and the action
        // bar.
        if (productModel == null || productModel.id == -2L) {
            binding.nsView.gone()
            binding.tvEmpty.visible()
            binding.llHandleProduct.gone()
        } else {
            binding.nsView.visible()
            binding.tvEmpty.gone()
            binding.llHandleProduct.visible()
            // These setText calls fire the TextWatchers, which write the loaded name and SKU back
            // into the save payload.
            binding.textProductName.setText(productModel.name)
            binding.textProductCode.setText(productModel.sku)
            // Resets the focus-loss baselines to the loaded values, so simply loading a product
            // does not log an edit.
            changeProductCodeText = productModel.sku
            changeProductNameText = productModel.name
            // A fresh adapter replaces the previous one on every call and gets the presenter as
            // its row-click listener, which leads to openEditProductPreference.
            val productPreferencesAdapter = ProductDetailsPreferencesAdapter()
            productPreferencesAdapter.productModel = productModel
            productPreferencesAdapter.productPreferencesActionListener = presenter
            binding.recyclerViewProductPreferences.adapter = productPreferencesAdapter
        }
        // productModel?.id.toString() gives "null" when the model is absent, so the event is still
        // logged, without a real id.
        if (changeDescription) {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            bundle.putString("product_id", productModel?.id.toString())
            FirebaseAnalytics.getInstance(this).logEvent("product_details_edit_description", bundle)
        }
    }

    override fun onAddNewPictureClick() {
        // Without company settings the click is ignored. The count of pictures already added
        // leaves out the trailing button, so an adapter with 4 items means 3 pictures.
        val settings = companySettingsRepository.companySettings() ?: return
        val packageType = settings.companyPackageType
        val isFree = packageType == CompanyPackageType.FREE

        val maximum = settings.productPhotoLimit
        // The last adapter item is the "add picture" button
        val fileFull = picturesAdapter.itemCount - 1

        // A productPhotoLimit of 0 means a cap of 10 for paid packages. The free package always
        // stops at one picture and shows the package dialog. Example: paid, limit 0, 10 pictures →
        // dialog with 10; paid, limit 5, 5 pictures → dialog with 5.
        when (maximum) {
            0 -> {
                if (isFree && fileFull >= 1) {
                    com.zenrotia.utils.helpers.DialogHelper.ShowPackageDialog(this, getString(R.string.countPhoto1))
                    return
                }
                if (!isFree && fileFull >= 10) {
                    showMaxPhotoCountDialog(10)
                    return
                }
            }

            else -> {
                if (isFree && fileFull >= 1) {
                    com.zenrotia.utils.helpers.DialogHelper.ShowPackageDialog(this, getString(R.string.countPhoto1))
                    return
                }
                if (!isFree && fileFull >= maximum) {
                    showMaxPhotoCountDialog(maximum)
                    return
                }
            }
        }

        analytics.send(
            ProductDetailsAddImageStartEvent(
                productId = presenter.productId,
                companyId = companySettingsRepository.getCompanyId(),
                userId = companySettingsRepository.getUserId().toString(),
                typeOfPackage = companySettingsRepository.getCompanyPackageType()
            )
        )

        // The guards above return when the cap has been reached, so this value is at least 1.
        // Example: paid, limit 5, 3 pictures → 5 − 3 = 2 more may be picked; free with none → 1.
        val maxSelectable = calculateMaxPhotoCount() - fileFull

        // When permission is missing it is requested instead, and on grant the launcher defined
        // above starts the flow again. The picked URIs go to presenter.imagesSelected.
        if (ContextCompat.checkSelfPermission(this, mediaPermission) == PackageManager.PERMISSION_GRANTED) {
            imagePickerLauncher.launch(
                supportFragmentManager,
                ImagePickerPayload.Preview(SelectMode.Multiple(maxSelectable))
            ) { uris -> presenter.imagesSelected(uris) }
        } else requestPickerPermission.launch(mediaPermission)
    }

    /**
     * Mirrors the caps in onAddNewPictureClick: free → 1, limit 0 → 10, otherwise the limit;
     * missing settings give 0.
     */
    private fun calculateMaxPhotoCount(): Int {
        val settings = companySettingsRepository.companySettings() ?: return 0
        val packageType = settings.companyPackageType
        val isFree = packageType == CompanyPackageType.FREE
        val maximum = settings.productPhotoLimit

        return when {
            isFree -> 1
            maximum == 0 -> 10
            else -> maximum
        }
    }

    /**
     * Replaces the whole list, unlike onPictureItemRemoved, which notifies only the removed
     * position.
     */
    override fun imagesUpdated(images: List<ProductImage>) = picturesAdapter.updateItemsAndNotify(images)

    /**
     * Only the URLs are passed; the gallery opens at the tapped position and reports a chosen
     * image through the galleryLauncher callback.
     */
    override fun openImagesGallery(position: Int, images: List<ProductImage>) {
        val urls = images.map { it.url }
        val galleryItems = urls.toGalleryImageItems()
        val payload = GalleryPayload.EditProduct(galleryItems, position, 0, null)
        galleryLauncher.launch(payload)
    }

    override fun scrollToPosition(position: Int) = binding.recyclerViewSlidePictures.smoothScrollToPosition(position)

    override fun onCantOpenGalleryDueUploading() = toast(R.string.cant_open_gallery_while_upload_in_progress)

    /**
     * Each branch clears the row's error mark before going on, so a highlight set by setErrorField
     * or onSaveError goes away once the user opens that row, even when the branch then refuses to
     * open.
     */
    override fun openEditProductPreference(item: ProductDetailsPreferencesAdapter.ProductPreferenceModel, productDetails: ProductModel) {
        val preference = item.preference
        when (preference) {
            ProductDetailsPreferencesAdapter.ProductPreference.SELL_TYPE -> {

                val productSaleTypeModel = ProductSaleTypeModel().also {
                    it.currency = productDetails.currency
                    it.sellingType = productDetails.sellingType
                    // The minimum order quantity comes from the save payload, while the other sale
                    // fields come from productDetails; the result comes back in the SELL_TYPE
                    // branch of onActivityResult.
                    it.minimumOrderQuantity = presenter.productSaveCreateModel.minimum_order_quantity
                    it.price = productDetails.price
                    it.wholesalePrices = productDetails.wholesalePrices
                    it.measureUnit = productDetails.measureUnit
                    it.measureUnitId = productDetails.measureUnitId
                    it.is_price_from = productDetails.is_price_from
                }

                item.isError = false
                ChooseProductSaleTypeActivity.start(this, productSaleTypeModel)
            }
            ProductDetailsPreferencesAdapter.ProductPreference.DESCRIPTION -> {
                item.isError = false
                CKEditorActivity.start(this, productDetails.description, productDetails.id.toString())
            }
            ProductDetailsPreferencesAdapter.ProductPreference.AVAILABILITY -> {
                item.isError = false
                val presenceModel = PresenceModel().also {
                    it.supplyPeriod = productDetails.supplyPeriod
                    it.quantityInStock = productDetails.quantityInStock
                    it.presence = productDetails.presence
                }

                // A product with selling type "service" cannot edit availability; the toast text
                // depends on isSatu().
                if (productDetails.sellingType == "service") {
                    if (isSatu()) {
                        makeToast(getString(R.string.avail_for_product_in_status_avail_order_label_satu))
                    } else {
                        makeToast(getString(R.string.avail_for_product_in_status_avail_order_label))
                    }
                    return
                }

                PresenceActivity.start(this, presenceModel)
            }
            ProductDetailsPreferencesAdapter.ProductPreference.DISCOUNT -> {
                item.isError = false
                // The price is read from the save payload. A value that parses to zero or less
                // blocks the discount screen.
                val productPriceFrom5 = presenter.productSaveCreateModel.price.doubleFromString()
                if (productPriceFrom5 <= 0) {
                    makeToast(getString(R.string.available_for_products_with_price_label))
                    return
                }
                // The discount is allowed only when presence is "avail", "order", "service" or
                // "presence_for_sure", or when the selling type is "service"; any other
                // combination shows the toast and returns.
                if (productDetails.presence != "avail" && productDetails.presence != "order" && productDetails.presence != "service"
                    && productDetails.presence != "presence_for_sure" && productDetails.sellingType != "service"

                ) {
                    if (isSatu()) {
                        makeToast(getString(R.string.avail_for_product_in_status_avail_order_label_satu))
                    } else {
                        makeToast(getString(R.string.avail_for_product_in_status_avail_order_label))
                    }
                    return
                }
                DiscountActivity.start(this, productDetails.discount, productDetails.price, productDetails.currency)
            }
            ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT -> {
                item.isError = false
                val placementModel = PlacementModel().also {
                    it.keywords = productDetails.keywords
                    it.category = productDetails.category
                    it.group = productDetails.group
                }

                val productHelperModel = ProductHelperModel().also {
                    it.id = productDetails.id
                    it.name = productDetails.name
                    it.sellingType = productDetails.sellingType
                }
                // Placement gets the current keywords, category and group, together with the id,
                // name and selling type.
                PlacementActivity.start(this, placementModel, productHelperModel)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or carry no data are ignored. Each branch updates
        // productDetails for display and productSaveCreateModel for saving, then redraws through
        // displayProductDetails.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Sale type and price
                ChooseProductSaleTypeActivity.SELL_TYPE -> {
                    val returnProductModel = data.getParcelableExtra<ProductSaleTypeModel>("KEY_PRODUCT_MODEL")

                    if (returnProductModel != null) {

                        // Turns the returned selling-type string into its id through
                        // SellingType.createMap; an unknown string gives null, which later falls
                        // back to the RETAIL id.
                        val sells = SellingType.createMap(this)
                        val sm = sells[returnProductModel.sellingType]
                        val sellInt = sm?.id

                        val currencyModel: CurrencyModel? = returnProductModel.currency
                        // The price-edit event is logged when any sale field differs from the
                        // payload, and also whenever the returned currency is null.
                        if (currencyModel == null
                            || presenter.productSaveCreateModel.price_currency != currencyModel.id
                            || presenter.productSaveCreateModel.selling_type != sellInt.toString()
                            || presenter.productSaveCreateModel.price != returnProductModel.price
                            || presenter.productSaveCreateModel.minimum_order_quantity != returnProductModel.minimumOrderQuantity
                            || presenter.productSaveCreateModel.wholesale_prices != returnProductModel.wholesalePrices
                            || presenter.productSaveCreateModel.measure_unit != returnProductModel.measureUnitId
                            || presenter.productSaveCreateModel.is_price_from != returnProductModel.is_price_from
                        ) {
                            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                            bundle.putString("product_id", presenter.productId.toString())
                            FirebaseAnalytics.getInstance(this).logEvent("product_details_edit_price", bundle)
                        }

                        if (returnProductModel.price.isNullOrEmpty()) {
                            returnProductModel.price = ""
                        }

                        if (returnProductModel.minimumOrderQuantity.isNullOrEmpty()) {
                            // The non-null assertion holds because an empty or null price was just
                            // replaced by "". A non-empty price with no quantity gets "1"; with an
                            // empty price the quantity stays empty.
                            if (returnProductModel.price!!.isNotEmpty())
                                returnProductModel.minimumOrderQuantity = "1"
                        }

                        if (presenter.productDetails != null) {
                            presenter.productDetails!!.currency = returnProductModel.currency
                            presenter.productDetails!!.sellingType = returnProductModel.sellingType
                            presenter.productDetails!!.price = returnProductModel.price
                            presenter.productDetails!!.minimumOrderQuantity = returnProductModel.minimumOrderQuantity
                            presenter.productDetails!!.wholesalePrices = returnProductModel.wholesalePrices
                            presenter.productDetails!!.measureUnitId = returnProductModel.measureUnitId
                            presenter.productDetails!!.measureUnit = returnProductModel.measureUnit
                            presenter.productDetails!!.is_price_from = returnProductModel.is_price_from
                        }

                        // A missing currency is stored as id 0.
                        presenter.productSaveCreateModel.price_currency = returnProductModel.currency?.id ?: 0
                        if (sellInt != null) {
                            presenter.productSaveCreateModel.selling_type = sellInt.toString()
                        } else {
                            presenter.productSaveCreateModel.selling_type = SellingTypeString.RETAIL
                                .id
                        }

                        // A price that parses to 0.0 is sent as an empty string; any other price
                        // is stored as returned.
                        if (returnProductModel.price.doubleFromString() == 0.0) {
                            presenter.productSaveCreateModel.price = ""
                        } else {
                            if (returnProductModel.price.isNullOrEmpty()) {
                                returnProductModel.price = ""
                            }
                            presenter.productSaveCreateModel.price = returnProductModel.price!!
                        }

                        presenter.productSaveCreateModel.minimum_order_quantity = returnProductModel.minimumOrderQuantity
                        presenter.productSaveCreateModel.wholesale_prices = returnProductModel.wholesalePrices
                        presenter.productSaveCreateModel.measure_unit = returnProductModel.measureUnitId
                        presenter.productSaveCreateModel.is_price_from = returnProductModel.is_price_from
                        // Redraws only when details are loaded, because displayProductDetails with
                        // null would switch to the empty state.
                        if (presenter.productDetails != null) {
                            displayProductDetails(presenter.productDetails, changeDescription = false)
                        }
                    }
                }
                // Description editor
                CKEditorActivity.DESCRIPTION -> {
                    presenter.productSaveCreateModel.description = data.getStringExtra("KEY_DESCRIPTION_TEXT")
                    // The comparison must come before the assignment on the next line; if the
                    // order were reversed, the new text would always equal itself and no edit
                    // would be logged.
                    val changeDescription = presenter.productDetails?.description != presenter.productSaveCreateModel.description
                    presenter.productDetails?.description = presenter.productSaveCreateModel.description
                    displayProductDetails(presenter.productDetails, changeDescription)
                }
                // Availability
                PresenceActivity.AVAILABILITY -> {
                    val returnPresenceModel = data.getParcelableExtra<PresenceModel>("PRESENCE_MODEL_KEY")
                    if (returnPresenceModel != null) {
                        // The balance-edit event fires when supply period, stock quantity or
                        // presence differs from the payload.
                        if (presenter.productSaveCreateModel.supply_period != returnPresenceModel.supplyPeriod
                            || presenter.productSaveCreateModel.quantity_in_stock != returnPresenceModel.quantityInStock
                            || presenter.productSaveCreateModel.presence != returnPresenceModel.presence) {
                            try {
                                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                                bundle.putString("product_id", presenter.productId.toString())
                                FirebaseAnalytics.getInstance(this).logEvent("product_details_edit_balance", bundle)
                            } catch (e: Exception) {
                                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                            }
                        }

                        if (presenter.productDetails != null) {
                            presenter.productDetails!!.presence = returnPresenceModel.presence
                            presenter.productDetails!!.quantityInStock = returnPresenceModel.quantityInStock
                            presenter.productDetails!!.supplyPeriod = returnPresenceModel.supplyPeriod
                        }
                        // The payload is updated even when details are missing; only the redraw
                        // depends on them.
                        presenter.productSaveCreateModel.supply_period = returnPresenceModel.supplyPeriod
                        presenter.productSaveCreateModel.quantity_in_stock = returnPresenceModel.quantityInStock
                        presenter.productSaveCreateModel.presence = returnPresenceModel.presence
                        if (presenter.productDetails != null) displayProductDetails(presenter.productDetails, false)
                    }
                }
                // Discount
                DiscountActivity.DISCOUNT -> {
                    val discountModel = data.getParcelableExtra<DiscountModel>("DISCOUNT_MODEL_KEY")
                    val isDeleteDiscount = data.getBooleanExtra("isDeleteDiscount", false)
                    if (!isDeleteDiscount) {
                        // Once set, the flag stays in this field and is read again in onSaveProduct
                        // to decide whether a separate discount save is needed.
                        val discountChanged = presenter.productDetails?.discount?.type != discountModel?.type
                                || presenter.productDetails?.discount?.amount != discountModel?.amount
                                || presenter.productDetails?.discount?.percent != discountModel?.percent
                                || presenter.productDetails?.discount?.dateStart != discountModel?.dateStart
                                || presenter.productDetails?.discount?.dateEnd != discountModel?.dateEnd
                        // Uses an OR, so one changed edit keeps the flag set even if a later edit
                        // matches the stored discount.
                        isDiscountChanged = isDiscountChanged || discountChanged
                        presenter.productDetails?.discount = discountModel
                        // These non-null assertions need productDetails and its discount to exist,
                        // so this branch assumes a loaded product.
                        presenter.productSaveDiscountModel.id = presenter.productDetails!!.id
                        presenter.productSaveDiscountModel.discount_type = presenter.productDetails!!.discount!!.type
                        // Type "a" sends the amount; any other type sends the percent, as a
                        // string.
                        if (presenter.productSaveDiscountModel.discount_type == "a") {
                            presenter.productSaveDiscountModel.discount = presenter.productDetails!!.discount!!.amount.toString()
                        } else {
                            presenter.productSaveDiscountModel.discount = presenter.productDetails!!.discount!!.percent.toString()
                        }
                        // Rebuilt from scratch: start, then end, each only when present. An end
                        // date alone gives a one-element list.
                        presenter.productSaveDiscountModel.date_period.clear()
                        if (presenter.productDetails!!.discount!!.dateStart != null) {
                            presenter.productSaveDiscountModel.date_period.add(presenter.productDetails!!.discount!!.dateStart!!)
                        }
                        if (presenter.productDetails!!.discount!!.dateEnd != null) {
                            presenter.productSaveDiscountModel.date_period.add(presenter.productDetails!!.discount!!.dateEnd!!)
                        }
                        displayProductDetails(presenter.productDetails, false)

                        if (discountChanged) {
                            try {
                                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                                bundle.putString("product_id", presenter.productId.toString())
                                FirebaseAnalytics.getInstance(this).logEvent("product_details_edit_discount", bundle)
                            } catch (e: Exception) {
                                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                            }
                        }

                    } else {
                        // A saved product deletes its discount on the server, with the result
                        // arriving in onDeleteDiscount. An unsaved one just resets both local
                        // discount objects. The analytics event is logged in both cases.
                        if (presenter.productId > 0) {
                            presenter.deleteDiscount(presenter.productId, false)
                        } else {
                            presenter.productDetails?.discount = DiscountModel()
                            presenter.productSaveDiscountModel = ProductSaveDiscountModel()
                        }

                        try {
                            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                            bundle.putString("product_id", presenter.productId.toString())
                            FirebaseAnalytics.getInstance(this).logEvent("product_details_edit_discount", bundle)
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                    }
                }
                // Placement: group, category and keywords
                PlacementActivity.PLACEMENT -> {
                    val placementModel = data.getParcelableExtra<PlacementModel>("PLACEMENT_MODEL_KEY")
                    if (presenter.productDetails != null) {
                        presenter.productDetails!!.group = placementModel?.group
                        presenter.productDetails!!.category = placementModel?.category
                        presenter.productDetails!!.keywords = placementModel?.keywords
                    }
                    // A missing group or category is stored as id 0 in the payload.
                    presenter.productSaveCreateModel.group = placementModel?.group?.id ?: 0
                    presenter.productSaveCreateModel.category = placementModel?.category?.id ?: 0
                    presenter.productSaveCreateModel.keywords = placementModel?.keywords
                    displayProductDetails(presenter.productDetails, false)
                }
                // Translation
                UkrProductDetailsActivity.UKR_PRODUCT_DETAILS -> {
                    val translateModel = data.getParcelableExtra<TranslateModel>("PLACEMENT_MODEL_KEY")
                    val ukrTranslateModel = data.getParcelableExtra<TranslateModel>("UKR_TRANSLATE_MODEL_KEY")
                    // The translated name, keywords and description replace both models. The name
                    // field is refreshed through displayProductDetails, which also pushes the name
                    // through the TextWatcher.
                    if (translateModel != null) {
                        presenter.productSaveCreateModel.name = translateModel.name
                        presenter.productSaveCreateModel.keywords = translateModel.keywords
                        presenter.productDetails?.name = translateModel.name
                        presenter.productDetails?.keywords = translateModel.keywords

                        presenter.productSaveCreateModel.description = translateModel.description
                        presenter.productDetails?.description = presenter.productSaveCreateModel.description

                        displayProductDetails(presenter.productDetails, false)
                    }
                }
                // Description update without analytics
                1011 -> {
                    // Stores the returned description without comparing it to the old one, so no
                    // edit event is logged.
                    presenter.productSaveCreateModel.description = data.getStringExtra("KEY_DESCRIPTION_TEXT")
                    presenter.productDetails?.description = presenter.productSaveCreateModel.description
                    displayProductDetails(presenter.productDetails, false)
                }
            }
        }
    }

    override fun noNetwork() = makeToast(getString(R.string.no_network_connection))

    override fun showError(resId: Int) = toast(resId)

    override fun showError(text: String) {
        // Empty strings are dropped, so an error builder that collected nothing produces no toast.
        if (text.isNotEmpty()) toast(text)
    }

    /**
     * For each field with an error, takes the first message, marks the matching preference row and
     * shows the message. A name error sets only the field error, and a supply-period error only
     * shows a toast.
     */
    override fun setErrorField(formErrors: SaveFormErrorsModel?) {
        formErrors?.name?.firstOrNull()?.let { binding.textProductName.error = it }
        formErrors?.description?.firstOrNull()?.let {
            // The type check skips highlighting when no product has been displayed yet.
            binding.recyclerViewProductPreferences.adapter.let {
                if (it is ProductDetailsPreferencesAdapter) it.setError(true, ProductDetailsPreferencesAdapter.ProductPreference.DESCRIPTION)
            }
            showError(it)
        }
        formErrors?.presence?.firstOrNull()?.let {
            binding.recyclerViewProductPreferences.adapter.let {
                if (it is ProductDetailsPreferencesAdapter) it.setError(true, ProductDetailsPreferencesAdapter.ProductPreference.AVAILABILITY)
            }

            showError(it)
        }

        formErrors?.category?.firstOrNull()?.let {
            binding.recyclerViewProductPreferences.adapter.let {
                if (it is ProductDetailsPreferencesAdapter) it.setError(true, ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT)
            }
            showError(it)
        }
        formErrors?.discount?.firstOrNull()?.let {
            binding.recyclerViewProductPreferences.adapter.let {
                if (it is ProductDetailsPreferencesAdapter) it.setError(true, ProductDetailsPreferencesAdapter.ProductPreference.DISCOUNT)
            }
            showError(it)
        }

        formErrors?.selling_type?.firstOrNull()?.let {
            binding.recyclerViewProductPreferences.adapter.let {
                if (it is ProductDetailsPreferencesAdapter) it.setError(true, ProductDetailsPreferencesAdapter.ProductPreference.SELL_TYPE)
            }
            showError(it)
        }

        // Joins every non-empty price and quantity message with newlines. Example: price ["Too
        // low"] and quantity ["", "Min 2"] → "Too low\nMin 2".
        formErrors?.prices?.let {
            val stringBuilder = StringBuilder()
            it.values.forEach { priceModel ->
                priceModel.price.filter { it.isNotEmpty() }.forEach { price ->
                    if (stringBuilder.isNotEmpty()) stringBuilder.append("\n")
                    stringBuilder.append(price)
                }
                priceModel.minimum_order_quantity.filter { it.isNotEmpty() }.forEach { qty ->
                    if (stringBuilder.isNotEmpty()) stringBuilder.append("\n")
                    stringBuilder.append(qty)
                }
            }
            showError(stringBuilder.toString())
        }

        formErrors?.supply_period?.firstOrNull()?.let {
            showError(it)
        }
    }

    override fun onSaveProduct(saveProductResponse: SaveProductResponse?, isPreView: Boolean) {
        // Runs only when the response reports success; a null or unsuccessful response does
        // nothing here.
        if (saveProductResponse?.isSuccess == true) {
            makeToast(getString(R.string.success))
            // The returned id and URLs are written into the discount payload and details before
            // the discount step and the preview use them.
            presenter.productSaveDiscountModel.id = saveProductResponse.product_id
            presenter.productDetails?.id = saveProductResponse.product_id
            presenter.productDetails?.portalUrl = saveProductResponse.portalUrl
            presenter.productDetails?.siteUrl = saveProductResponse.siteUrl

            if (isPreView) {
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    bundle.putString("product_id", presenter.productId.toString())
                    FirebaseAnalytics.getInstance(this).logEvent("product_show", bundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }

            val discount = presenter.productSaveDiscountModel.discount
            val type = presenter.productSaveDiscountModel.discount_type
            // If there is no discount to send, or no discount was edited in this session, the
            // screen waits 3 s and then finishes or opens the preview; both the success and error
            // paths of the timer do the same thing.
            if (discount.isNullOrEmpty() || type.isNullOrEmpty() || !isDiscountChanged) {
                Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe({
                    if (!isPreView) finish()
                    else preViewAction(saveProductResponse.siteUrl, saveProductResponse.portalUrl)
                }, {
                    if (!isPreView) finish()
                    else preViewAction(saveProductResponse.siteUrl, saveProductResponse.portalUrl)
                })
            } else {
                // Otherwise the discount is saved next, and onSaveDiscount does the finishing or
                // the preview.
                presenter.saveDiscount(presenter.productSaveDiscountModel, isPreView)
            }

            // Tells creation apart from update by the id from before the save, so this check must
            // stay ahead of the reassignment below.
            if (presenter.productId <= 0) {
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    bundle.putString("product_id", saveProductResponse.product_id.toString())
                    FirebaseAnalytics.getInstance(this).logEvent("add_new_product_finish", bundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            } else {
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    bundle.putString("product_id", saveProductResponse.product_id.toString())
                    FirebaseAnalytics.getInstance(this).logEvent("product_save_success", bundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }

            // Afterwards the screen points at the saved product and is no longer a copy, so a
            // second save updates the same record.
            presenter.productId = saveProductResponse.product_id
            presenter.isCopy = false
        }
    }

    /**
     * With neither URL it shows a toast; with both it lets the user pick in a dialog; with only
     * one it opens that URL directly and logs which one was opened.
     */
    internal fun preViewAction(siteUrl: String?, portalUrl: String?) {
        if (siteUrl.isNullOrEmpty() && portalUrl.isNullOrEmpty()) {
            toast(getString(R.string.not_avail_label))
            return
        } else if (!siteUrl.isNullOrEmpty() && !portalUrl.isNullOrEmpty()) {
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                bundle.putString("product_id", presenter.productId.toString())
                openPreViewDialog(siteUrl, portalUrl, bundle)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
            return
        } else {
            if (!siteUrl.isNullOrEmpty()) {
                openWebUrl(siteUrl)
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    bundle.putString("product_id", presenter.productId.toString())
                    FirebaseAnalytics.getInstance(this).logEvent("product_show_cs", bundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            } else if (!portalUrl.isNullOrEmpty()) {
                openWebUrl(portalUrl)
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    bundle.putString("product_id", presenter.productId.toString())
                    FirebaseAnalytics.getInstance(this).logEvent("product_show_portal", bundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }
        }
    }

    private fun openPreViewDialog(siteUrl: String, portalUrl: String, b: Bundle) {
        DialogHelper().preViewProductDialog(this, b, object : DialogHelper.CallbackPreViewProduct {
            override fun onPreView(url: String) {
                openWebUrl(url)
            }
        }, siteUrl, portalUrl)
    }

    /**
     * A failure to open the URL, such as no app able to handle the link, is logged and swallowed.
     */
    private fun openWebUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
        } catch (e: Exception) {
            Log.e(TAG, "openWebUrl.url >>> ${e.message}")
        }
    }

    override fun onSaveDiscount(saveProductResponse: SaveProductResponse?, isPreView: Boolean) {
        if (saveProductResponse?.isSuccess == true) {
            makeToast(getString(R.string.success))
            // Only a positive id from the discount save replaces the stored ids, so a zero keeps
            // the id set by onSaveProduct.
            if (saveProductResponse.product_id > 0) {
                presenter.productSaveDiscountModel.id = saveProductResponse.product_id
                presenter.productDetails?.id = saveProductResponse.product_id
                presenter.productId = saveProductResponse.product_id
            }
            presenter.isCopy = false
            // The preview reads the URLs that onSaveProduct stored in productDetails, since the
            // discount response is not used for them.
            Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isPreView) {
                        finish()
                    } else {
                        preViewAction(presenter.productDetails?.siteUrl, presenter.productDetails?.portalUrl)
                    }
                }, {
                    if (!isPreView) {
                        finish()
                    } else {
                        preViewAction(presenter.productDetails?.siteUrl, presenter.productDetails?.portalUrl)
                    }
                })
        }
    }

    override fun onDeleteDiscount(deleteProductResponse: SaveProductResponse?) {
        if (deleteProductResponse?.isSuccess == true) {
            makeToast(getString(R.string.success))
            // This non-null assertion needs loaded details; both discount objects are reset to
            // empty before the redraw.
            presenter.productDetails!!.discount = DiscountModel()
            presenter.productSaveDiscountModel = ProductSaveDiscountModel()
            displayProductDetails(presenter.productDetails, false)
        }
    }

    override fun onDeleteProduct(deleteProductResponse: DeleteProductResponse?) {
        // The success toast and finish() run regardless of the response content; the event
        // includes a product_id only when at least one processed id came back.
        makeToast(getString(R.string.success))
        try {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            if (deleteProductResponse?.processed_ids?.isNotEmpty() == true) bundle.putString("product_id", deleteProductResponse.processed_ids!![0].toString())
            FirebaseAnalytics.getInstance(this).logEvent("product_details_delete", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }

        finish()
    }

    /**
     * Builds a single message from the top-level error text and from every form-error list, marks
     * the matching preference rows, and shows the result in one snackbar. Any exception while
     * doing so is logged, and then no message is shown.
     */
    override fun onSaveError(error: HttpRespAuthModel, type: Int) {
        try {
            val errorArray = ArrayList<String?>()
            if (!error.message.isNullOrEmpty()) {
                // Checks run in order: a message containing "name" only marks the name field and
                // adds no text, even if it also contains "group" or "category".
                if (error.message.contains("name")) {
                    binding.textProductName.error = getString(R.string.requared_field_label)
                } else if (error.message.contains("group")) {
                    errorArray.add(getString(R.string.choice_group_label))
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter).setError(
                        true,
                        ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT
                    )
                } else if (error.message.contains("category")) {
                    errorArray.add(getString(R.string.choice_category_label))
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter).setError(
                        true,
                        ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT
                    )
                } else {
                    errorArray.add(error.message)
                }
            }
            if (error.form_errors != null) {
                // Each list that is not empty adds a "Label: " prefix, its messages and a newline,
                // so lists with errors appear one after another in the final text.
                if (error.form_errors.keywords.size > 0) {
                    errorArray.add("${getString(R.string.keywords_label)}: ")
                    errorArray.addAll(error.form_errors.keywords)
                    errorArray.add("\n")
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter).setError(
                        true,
                        ProductDetailsPreferencesAdapter.ProductPreference.PLACEMENT
                    )
                }

                if (error.form_errors.name.size > 0) {
                    binding.textProductName.error = error.form_errors.name[0]
                    errorArray.add("${getString(R.string.name_of_goods)}: ")
                    errorArray.addAll(error.form_errors.name)
                    errorArray.add("\n")
                }

                // Counts how many sale-related lists reported errors, so the SELL_TYPE row is
                // marked once. Example: errors in price and measure_unit give a count of 2 and one
                // highlight.
                var sum = 0

                if (error.form_errors.selling_type.size > 0) {
                    errorArray.add("${getString(R.string.product_sell_type_and_price)}: ")
                    errorArray.addAll(error.form_errors.selling_type)
                    errorArray.add("\n")
                    ++sum
                }

                if (error.form_errors.price.size > 0) {
                    errorArray.add("${getString(R.string.product_sell_type_and_price)}: ")
                    errorArray.addAll(error.form_errors.price)
                    errorArray.add("\n")
                    ++sum
                }

                // Keyed price errors add each price and each quantity message on its own line,
                // under a single heading.
                if (error.form_errors.prices.isNotEmpty()) {
                    errorArray.add("${getString(R.string.product_sell_type_and_price)}: \n")
                    try {
                        error.form_errors.prices.forEach {
                            it.value.price.forEach { price ->
                                errorArray.add(price)
                                errorArray.add("\n")
                            }
                            it.value.minimum_order_quantity.forEach { quantity ->
                                errorArray.add(quantity)
                                errorArray.add("\n")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "form_errors.prices >>> ${e.message}")
                        errorArray.add("${getString(R.string.error_title)}")
                    }
                    ++sum
                }

                if (error.form_errors.price_currency.size > 0) {
                    errorArray.add("${getString(R.string.product_sell_type_and_price)}: ")
                    errorArray.addAll(error.form_errors.price_currency)
                    errorArray.add("\n")
                    ++sum
                }

                if (error.form_errors.measure_unit.size > 0) {
                    errorArray.add("${getString(R.string.product_sell_type_and_price)}: ")
                    errorArray.addAll(error.form_errors.measure_unit)
                    errorArray.add("\n")
                    ++sum
                }

                if (error.form_errors.wholesale_prices.size > 0) {
                    errorArray.add("${getString(R.string.product_sell_type_and_price)}: ")
                    errorArray.addAll(error.form_errors.wholesale_prices)
                    errorArray.add("\n")
                    ++sum
                }

                if (error.form_errors.minimum_order_quantity.size > 0) {
                    errorArray.add("${getString(R.string.product_sell_type_and_price)}: ")
                    errorArray.addAll(error.form_errors.minimum_order_quantity)
                    errorArray.add("\n")
                    ++sum
                }
                if (sum > 0) {
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter).setError(
                        true,
                        ProductDetailsPreferencesAdapter.ProductPreference.SELL_TYPE
                    )
                }

                if (error.form_errors.description.size > 0) {
                    errorArray.add("${getString(R.string.product_description)}: ")
                    errorArray.addAll(error.form_errors.description)
                    errorArray.add("\n")
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter).setError(
                        true,
                        ProductDetailsPreferencesAdapter.ProductPreference.DESCRIPTION
                    )
                }

                // The counter is reset so that the availability group decides the AVAILABILITY
                // highlight separately from the sale group.
                sum = 0
                if (error.form_errors.presence.size > 0) {
                    errorArray.add("${getString(R.string.product_availability_and_rest)}: ")
                    errorArray.addAll(error.form_errors.presence)
                    errorArray.add("\n")
                    ++sum
                }
                if (error.form_errors.coming_out.size > 0) {
                    errorArray.add("${getString(R.string.product_availability_and_rest)}: ")
                    errorArray.addAll(error.form_errors.coming_out)
                    errorArray.add("\n")
                    ++sum
                }
                if (error.form_errors.supply_period.size > 0) {
                    errorArray.add("${getString(R.string.product_availability_and_rest)}: ")
                    errorArray.addAll(error.form_errors.supply_period)
                    errorArray.add("\n")
                    ++sum
                }

                if (error.form_errors.quantity_in_stock.size > 0) {
                    errorArray.add("${getString(R.string.product_availability_and_rest)}: ")
                    errorArray.addAll(error.form_errors.quantity_in_stock)
                    errorArray.add("\n")
                    ++sum
                }

                if (sum > 0) {
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter).setError(
                        true,
                        ProductDetailsPreferencesAdapter.ProductPreference.AVAILABILITY
                    )
                }

                if (error.form_errors.discount.size > 0) {
                    errorArray.add("${getString(R.string.product_discount)}: ")
                    errorArray.addAll(error.form_errors.discount)
                    errorArray.add("\n")
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter).setError(
                        true,
                        ProductDetailsPreferencesAdapter.ProductPreference.DISCOUNT
                    )
                }
                if (error.form_errors.date_period.size > 0) {
                    errorArray.add("${getString(R.string.product_discount)}: ")
                    errorArray.addAll(error.form_errors.date_period)
                    errorArray.add("\n")
                    (binding.recyclerViewProductPreferences.adapter as ProductDetailsPreferencesAdapter).setError(
                        true,
                        ProductDetailsPreferencesAdapter.ProductPreference.DISCOUNT
                    )
                }

                // These lists are appended without labels or newlines.
                errorArray.addAll(error.form_errors.images)
                errorArray.addAll(error.form_errors.warranty_period)
                errorArray.addAll(error.form_errors.date_period)
            }

            // Drops every piece whose text contains "form_errors" before the pieces are joined.
            val newTxt = ArrayList<String?>()
            errorArray.forEach {
                if (!it!!.contains("form_errors")) {
                    newTxt.add(it)
                }
            }

            val textMes = StringBuilder()
            // Pieces are joined with no separator of their own; line breaks come only from the
            // "\n" entries added above.
            newTxt.forEach { txt -> textMes.append(txt) }
            makeToast(textMes.toString())
        } catch (e: Exception) {
            Log.e(TAG, "onSaveError >>> ${e.message}")
        }
    }

    /**
     * Shows the cap passed in, either 10 or the company limit, in a dialog whose only button
     * closes it.
     */
    private fun showMaxPhotoCountDialog(maxPhotoCount: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.attention_title)
            .setMessage(getString(R.string.max_upload_image_label, maxPhotoCount))
            .setNeutralButton(R.string.ok_button) { dialog, _ -> dialog.cancel() }
            .create().show()
    }

    private fun makeToast(s: String) {
        try {
            // Allowing up to 7 lines lets the multi-line text from onSaveError show fully; a
            // failure to build the snackbar is logged instead of thrown.
            Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG).apply {
                view.findViewById<TextView>(R.id.snackbar_text).maxLines = 7
            }.show()
        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> ${e.message}")
        }
    }
}
