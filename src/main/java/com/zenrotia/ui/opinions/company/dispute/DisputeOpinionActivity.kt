/*
 * Lets the user dispute an opinion by choosing an issue reason, optionally attaching one image,
 * and sending the choice through the presenter. The activity reads the opinion id, the opinion and
 * a flag from the intent, binds itself to the presenter as its view, and requests the reasons in
 * onPostCreate. The presenter answers through onDisputeOpinionStates, which stores the list and
 * builds the radio buttons. Tapping a reason stores it in selectedIssueStatus and rebuilds the
 * group; issue 17 also reveals the attach area, whose upload returns through onPictureUploated.
 * Save validates, sends a DisputeOpinionRequest and logs an analytics event, and results come back
 * through onSetDisputeOpinionStates or the showError overloads.
 */
package com.zenrotia.ui.opinions.company.dispute

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.data.model.network.opinions.DisputeOpinionResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionState
import com.zenrotia.data.model.network.opinions.ErrorModel
import com.zenrotia.databinding.ActivityDisputeOpinionBinding
import com.zenrotia.databinding.LvDisableIssueItemBinding
import com.zenrotia.ui.goods.product.getFile
import com.zenrotia.ui.opinions.company.DialogHelper
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.setFont
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2c.component.imagepicker.ImagePickerLauncher
import ua.midanor.b2c.component.imagepicker.ImagePickerPayload
import ua.midanor.b2c.component.imagepicker.SelectMode

class DisputeOpinionActivity: BaseBindingActivity<ActivityDisputeOpinionBinding>(ActivityDisputeOpinionBinding::inflate), DisputeOpinionView {

    /**
     * Obtained through Koin's viewModel delegate; it is bound to this view in onCreate and unbound
     * in onDestroy.
     */
    private val presenter by viewModel<DisputeOpinionPresenter>()

    /**
     * Stays 0 when the intent has no extra, and is used both to load the reasons and as
     * company_opinion_id in the request.
     */
    private var companyOpinionId: Long = 0
    private var opinion: CompanyOpinionModel? = null
    /**
     * Set only by the upload callback and cleared by the delete icon; its id is the only file id
     * ever sent, and only for issue 17.
     */
    private var fileOpinionModel: FileOpinionModel? = null
    /**
     * Must be assigned in init before addRadioButtons reads its id to decide which button is
     * checked.
     */
    private lateinit var selectedIssueStatus: DisputeOpinionState

    /**
     * Empty until the presenter delivers reasons; click handlers rebuild the group from this
     * stored copy.
     */
    private var listIssueStatus: ArrayList<DisputeOpinionState> = arrayListOf()
    /**
     * Chooses which of the two analytics event names Save logs.
     */
    private var isBigl: Boolean = false

    private val imagePickerLauncher by inject<ImagePickerLauncher>()
    /**
     * Android 13 (TIRAMISU) and later grant image access through READ_MEDIA_IMAGES, while older
     * versions need READ_EXTERNAL_STORAGE.
     */
    private val mediaPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        android.Manifest.permission.READ_MEDIA_IMAGES
    } else {
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; a denial does nothing.
     */
    private val requestPickerPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) launchImagePicker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes first so presenter callbacks have a view to reach.
        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // The title and the back arrow both go through the onBackPressed override, so they may
        // return to the list rather than close the screen.
        binding.toolbarTitle.setOnClickListener {
          onBackPressed()
        }

        binding.toolbarBack.setOnClickListener {
          onBackPressed()
        }

        // Missing extras fall back to 0, null and false.
        companyOpinionId = intent.getLongExtra("company_opinion_id", 0)
        opinion = intent.getParcelableExtra("opinion")
        isBigl = intent.getBooleanExtra("isBigl", false)

        init()
    }

    private fun init() {
        selectedIssueStatus = DisputeOpinionState()
        // -1 matches no reason id, so no button starts checked and Save stays hidden until a
        // reason is tapped.
        selectedIssueStatus.id = -1

        binding.saveButton.setOnClickListener {
             hideKeyboard()
            // Only issue 17 without an uploaded file is rejected; every other reason passes.
            if (isValidate(selectedIssueStatus.id) == false) return@setOnClickListener
             val files = arrayListOf<Long>()
             // Example: issue 17 with an uploaded file whose id is 42 sends file_ids [42]; any
             // other issue sends an empty list, even if a file was attached earlier.
             if (selectedIssueStatus.id == 17) fileOpinionModel?.let { files.add(it.id) }
             // The request is sent before analytics, so an analytics failure cannot stop it; the
             // reply arrives through onSetDisputeOpinionStates or showError.
             presenter.setDisputeOpinion(
                 DisputeOpinionRequest(
                     company_opinion_id = companyOpinionId,
                     issue_id = selectedIssueStatus.id,
                     issue_comment = binding.noteEditText.text.toString(),
                     file_ids = files
                 )
             )
             try {
                 val firebaseAnalyticsLogKey = "review_arbitrage_reason"
                 val bundle = FirebaseAnalyticsHelper.firebaseBundle().apply {
                     // If opinion is null, toString gives the text "null" for order_id.
                     putString("order_id", opinion?.linked_order_id.toString())
                     putString("customer_id", opinion?.author_name)
                     putString(firebaseAnalyticsLogKey, selectedIssueStatus.id.toString())
                 }
                 if (isBigl) {
                     FirebaseAnalytics.getInstance(this).logEvent("review_bigl_arbitrage", bundle)
                 } else {
                     FirebaseAnalytics.getInstance(this).logEvent("review_company_arbitrage", bundle)
                 }
             } catch (e: Exception) {
                 Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
             }
        }

        binding.tvCancellationText.setOnClickListener {
            setListVisible()
        }

        // At this point listIssueStatus is still empty, so this only clears both containers and
        // hides the web-issue section.
        setListVisible()

        binding.fileAttachLl.setOnClickListener {
            // Taps are ignored while the presenter has hidden the attach button through
            // hideFileAttachButton.
            if (binding.fileAttachBtn.isVisible.not()) return@setOnClickListener
            if (ContextCompat.checkSelfPermission(this, mediaPermission) == PackageManager.PERMISSION_GRANTED) {
                launchImagePicker()
            } else {
                requestPickerPermission.launch(mediaPermission)
            }
        }

        binding.fileDeleteIv.setOnClickListener{
            // Clearing the model makes isValidate reject issue 17 again until a new upload.
            fileOpinionModel = null
            binding.fileAttachLl.visible()
            binding.fileAttachedLl.gone()
            binding.fileNameTv.setText("")
            binding.fileSizeTv.setText("")
        }
    }

    private fun launchImagePicker() {
        // Single selection; only the first uri is used, and when getFile returns null nothing
        // reaches the presenter.
        imagePickerLauncher.launch(supportFragmentManager, ImagePickerPayload.Preview(SelectMode.Single)) { uris ->
            getFile(uris.firstOrNull())?.let(presenter::onPictureItemAdded)
        }
    }

    /**
     * Shows the reason list: it rebuilds the buttons, sets the title, slides the list in and hides
     * the Save button until a reason is tapped again.
     */
    private fun setListVisible() {
        this.hideKeyboard()
        addRadioButtons(listIssueStatus, binding.rgReasons)
        // Uppercases only the first character, using the default locale, and is applied to both
        // the action bar and the custom toolbar title.
        supportActionBar!!.title =
            getString(R.string.dispute_label).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        binding.toolbarTitle.text =
            getString(R.string.dispute_label).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        val slideUpAnimation =
            AnimationUtils.loadAnimation(this, R.anim.slide_up)
        // The guard keeps the slide-up animation from replaying when the list is already shown.
        if (binding.rootCancellationList.isVisible.not()) {
            binding.rootCancellationList.visible()
            binding.rootCancellationList.startAnimation(slideUpAnimation)
        }
        binding.rootCancellationInfo.gone()
        binding.saveButton.gone()
    }

    @SuppressLint("InflateParams")
    private fun addRadioButtons(list: ArrayList<DisputeOpinionState>?, cancellationView: RadioGroup) {
        cancellationView.removeAllViews();
        cancellationView.removeAllViewsInLayout();

        binding.llDisabledChoice.removeAllViews();
        binding.llDisabledChoice.removeAllViewsInLayout();

        val listUnied = arrayListOf<DisputeOpinionState>()

        // A null list leaves both containers empty and does not change the web-issue section's
        // visibility.
        if (list == null) return

        list.forEach {
            // Only these issue types can be chosen in the app; the rest are listed as available on the site
            if (it.id == 12 || it.id == 5 || it.id == 4 || it.id == 15 || it.id == 17) {
                // Inflated without a parent, so layout params are set explicitly below.
                val rb = layoutInflater.inflate(R.layout.radio_button_item, null) as RadioButton
                rb.text = String.format("%s", it.title)
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 14sp.
                rb.setTextSize(2, 14F)

                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                if (selectedIssueStatus.id == it.id) {
                    rb.isChecked = true
                    rb.setFont(R.font.roboto_medium)
                } else {
                    rb.isChecked = false
                    rb.setFont(R.font.roboto_regular)
                }
                rb.setPaddingRelative(16.dp, 10.dp, 0, 10.dp)
                rb.layoutParams = params
                // The listener captures this reason, so the tap stores that exact object as the
                // selection.
                rb.setOnClickListener { _ ->
                    selectedIssueStatus = it
                    // Issue 15 opens a dialog that takes the opinion id instead of offering Save;
                    // the rebuild shows 15 as checked, but the Save button is not made visible
                    // here.
                    if (it.id == 15) {
                        val helper = DialogHelper()
                        helper.clickIsOpinionIssueCanBeResolved(this, this.getString(R.string.redirect_from_dispute_to_resolve_label), opinion!!.id)
                        addRadioButtons(listIssueStatus, binding.rgReasons)
                    } else {
                        // For issue 17 the file area is shown and restores the name and size of a
                        // file uploaded earlier, so switching reasons keeps the upload.
                        if (selectedIssueStatus.id == 17) {
                            binding.fileActionLl.visible()

                            if(fileOpinionModel != null) {
                                binding.fileAttachLl.gone()
                                binding.fileAttachedLl.visible()
                                binding.fileNameTv.setText(fileOpinionModel?.name)
                                binding.fileSizeTv.setText(fileOpinionModel?.size)
                            } else {
                                binding.fileAttachLl.visible()
                                binding.fileAttachedLl.gone()
                                binding.fileNameTv.setText("")
                                binding.fileSizeTv.setText("")
                            }
                        } else {
                            binding.fileActionLl.gone()
                        }

                        addRadioButtons(listIssueStatus, binding.rgReasons)
                        binding.saveButton.visible()
                    }
                }

                if (it.id == 12 || it.id == 5 || it.id == 4 || it.id == 15 || it.id == 17) {
                    rb.isEnabled = true
                    rb.setTextColor(ContextCompat.getColor(this, R.color.textColor))
                } else {
                    rb.isEnabled = false
                    rb.text = String.format("%s\n(доступно на сайте)", it.title)
                    rb.setTextColor(ContextCompat.getColor(this, R.color.grey_counter))
                }

                // Keeps the font in step when the checked state changes between rebuilds.
                rb.setOnCheckedChangeListener { buttonView, isChecked ->
                    (buttonView as TextView).setFont(if (isChecked) R.font.roboto_medium else R.font.roboto_regular)
                }

                // Issue 15 is added only when the opinion's is_opinion_issue_new is true and its
                // status is not 2; otherwise it appears in neither list.
                if (it.id == 15) {
                    if (opinion!!.is_opinion_issue_new && opinion!!.status != 2)
                        cancellationView.addView(rb)
                } else {
                    cancellationView.addView(rb)
                }
            } else {
                listUnied.add(it)
            }
        }

        // Reasons the app cannot submit are listed under the tvWebIssue heading; with none, both
        // views are hidden.
        if (listUnied.isNotEmpty()) {
            binding.tvWebIssue.visible()
            binding.llDisabledChoice.visible()
            listUnied.forEach {
                val rb = LvDisableIssueItemBinding.inflate(layoutInflater, binding.llDisabledChoice, false)
                rb.tvName.text = String.format("%s", it.title)
                binding.llDisabledChoice.addView(rb.root)
            }
        } else {
            binding.tvWebIssue.gone()
            binding.llDisabledChoice.gone()
        }
    }

    /**
     * Returns false only for issue 17 with no file, after showing a toast asking for one.
     */
    private fun isValidate(id: Int): Boolean {
        if (id == 17 && fileOpinionModel == null ) {
            toast(getString(R.string.upload_file_label))
            return false
        } else {
            return true
        }
    }

    /**
     * Stores the reasons for later rebuilds and renders them; a non-empty error message is shown
     * in the disputeSuccess dialog.
     */
    override fun onDisputeOpinionStates(reasons: ArrayList<DisputeOpinionState>, error: ErrorModel?) {
        listIssueStatus = reasons
        addRadioButtons(reasons, binding.rgReasons)

        if (error != null) {
            if (!error.message.isNullOrEmpty()) {
                val helper = DialogHelper()
                helper.disputeSuccess(this, error.message!!)
            }
        }
    }

    /**
     * The response fields are not read; a fixed success text is shown.
     */
    override fun onSetDisputeOpinionStates(result: DisputeOpinionResponse) {
        val helper = DialogHelper()
        helper.disputeSuccess(this, this.getString(R.string.dispute_success_label))
    }

    /**
     * Records the uploaded file so Save can include its id, and swaps the attach button for the
     * file's name and size.
     */
    override fun onPictureUploated(list: ArrayList<ImageModel>?, fileOpinionModel: FileOpinionModel) {
        binding.fileAttachLl.gone()
        binding.fileAttachedLl.visible()

        this.fileOpinionModel = fileOpinionModel
        binding.fileNameTv.setText(fileOpinionModel.name)
        binding.fileSizeTv.setText(fileOpinionModel.size)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Reasons are requested after onCreate has finished, so the view is bound and init has
        // run.
        presenter.getDisputOpinionReasons(companyOpinionId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding stops presenter callbacks from reaching a destroyed activity.
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item goes through onBackPressed and is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        toast(text)
    }

    override fun showError(result: HttpRespAuthModel) {
        // A 400 response shows its message in the clickDispute dialog, using empty text when it is
        // null; other codes show a toast.
        if (result.code == 400) {
            val helper = DialogHelper()
            helper.clickDispute(this,result.message.orEmpty())
        } else {
            toast(result.message)
        }
    }

    /**
     * Hiding fileAttachBtn also blocks the fileAttachLl click handler, which checks that button's
     * visibility.
     */
    override fun hideFileAttachButton() {
        binding.fileAttachBtn.gone()
        binding.fileAttachTv.gone()
    }

    override fun showFileAttachButton() {
        binding.fileAttachBtn.visible()
        binding.fileAttachTv.visible()
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    override fun onBackPressed() {
        // While the info panel is visible, back returns to the reason list instead of closing the
        // screen.
        if (binding.rootCancellationInfo.isVisible) {
            setListVisible()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Tag for the analytics failure log in the Save handler.
         */
        const val TAG = "DisputeOpinionActivity"
    }
}
