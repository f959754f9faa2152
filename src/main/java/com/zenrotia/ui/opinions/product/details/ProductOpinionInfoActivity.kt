/*
 * Shows one product opinion taken from the launching intent, then reloads it and its comment
 * thread through the presenter each time the screen starts. onCreate binds the presenter and
 * renders the intent model at once. onStart calls loadOpinionInfo, and the reply arrives in
 * onProductOpinionInfo, which binds the opinion again and rebuilds the comment rows. bind wires
 * the order link, product link, complaint popup and reply box. A sent reply goes to
 * setProductCommentOpinion, and onCommentAdded clears the input and refetches, with the opinion
 * field carrying the latest model between these callbacks.
 */
package com.zenrotia.ui.opinions.product.details

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.ProductOpinionCommentModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.data.model.network.opinions.ProductOpinionResult
import com.zenrotia.databinding.ActivityProductOpinionInfoExpBinding
import com.zenrotia.databinding.ItemOpinionCommentBinding
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.opinions.product.DialogHelper
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.showKeyboard
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.getFormattedLabel
import com.zenrotia.utils.extensions.loadWithGlide
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload

class ProductOpinionInfoActivity :
    BaseBindingActivity<ActivityProductOpinionInfoExpBinding>(ActivityProductOpinionInfoExpBinding::inflate),
    ProductOpinionInfoView {

    companion object {
        /**
         * Intent extra key for the parcelable opinion; without a model under this key nothing is
         * bound and onStart loads nothing.
         */
        const val PRODUCT_OPINION_MODEL_KEY = "ProductOpinionInfoActivity"
    }
    /**
     * Starts as the intent model and is replaced by each server result; onStart reads its id to
     * refetch.
     */
    private var opinion: ProductOpinionModel? = null
    private var TAG = "ProductOpinionInfoActivity"
    val presenter: ProductOpinionInfoPresenter by viewModel()
    private val companySettingsRepository by inject<CompanySettingsRepository>()
    private val dateFormatter by inject<DateFormatter>()
    private val languageCodeProvider by inject<LanguageCodeProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before onStart runs so presenter callbacks reach this view; unbound again in
        // onDestroy.
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }

        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }

        // Rendering the passed model first fills the screen before the network reply from onStart
        // arrives.
        opinion = intent.getParcelableExtra(PRODUCT_OPINION_MODEL_KEY)
        opinion?.let {
            bind(it)
        }
    }

    /**
     * May run several times, from onCreate and after each load, so every branch resets visibility
     * and click listeners that an earlier call may have set.
     */
    fun bind(model: ProductOpinionModel) {
        val languageCode = languageCodeProvider.getCode()
        // A missing creation date is passed to the formatter as an empty string.
        val date = dateFormatter.parse(model.getDate_created() ?: "", DateFormat.YEAR_MONTH_DAY_HOUR_MINUTE, languageCode)
        binding.tvTime.text = dateFormatter.formatDateForLabel(date, languageCode).getFormattedLabel(
            this
        )

        binding.tvName.text = model.getAuthor_name()

        // Ratings outside 1..5, such as 0, leave the label empty while the rating bar still gets
        // the raw value.
        binding.tvRatingLabel.text = when (model.getRating()) {
            1 -> getString(R.string.rate_awful_label)
            2 -> getString(R.string.rate_bad_label)
            3 -> getString(R.string.rate_fine_label)
            4 -> getString(R.string.rate_ok_label)
            5 -> getString(R.string.rate_excellent_label)
            else -> ""
        }

        if (model.getComment_work().isNullOrEmpty()) {
            binding.tvOpinion.gone()
        }
        else {
            binding.tvOpinion.visible()
            binding.tvOpinion.text = model.getComment_work()
        }

        binding.ratingBar.rating = model.getRating().toFloat()
        // Only a positive id counts as a linked order; for example 1542 shows "№ 1542" and opens
        // that order's details.
        if (model.getLinked_order_id() > 0) {
            binding.tvOrder.visible()
            binding.tvOrder.text = "№ " + model.getLinked_order_id()
            binding.tvOrder.setOnClickListener {
                openOrder(model.getLinked_order_id())
            }
        }
        else {
            binding.tvOrder.gone()
            // An empty listener replaces one left from an earlier bind with a linked order.
            binding.tvOrder.setOnClickListener { }
        }

        // Only a positive product id shows the product row and links to the product details
        // screen.
        if (model.getProduct_id() > 0) {

            binding.tvProduct.text = model.getProduct_name()
            binding.ivProduct.loadWithGlide(model.getProduct_img())
            binding.llProduct.visible()

            binding.llProduct.setOnClickListener {
                ProductDetailsActivity.start(this, model.getProduct_id())
            }
        }
        else {
            binding.llProduct.gone()
            binding.llProduct.setOnClickListener {  }
        }

        // Hidden first; only status 2 shows the blocked header, with the moderation result as its
        // text or empty text when there is none.
        binding.cvHeader.gone()
        if (model.getStatus() == 2) {
            binding.cvHeader.visible()
            binding.ivImage.setImageResource(R.drawable.ic_review_block_white_24dp_wrapped)
            binding.llImage.setBackgroundResource(R.drawable.circle_coral)
            binding.tvTitle.text = getString(R.string.blocked_for_reason_label)
            var description = ""

            if (!model.getModeration_result().isNullOrEmpty()) {
                description += model.getModeration_result()
            }

            binding.tvDescription.text = description
        }
        else {
            binding.cvHeader.gone()
        }

        // The complaint menu is offered only for statuses 1 and 2; other statuses hide the
        // overflow icon.
        if (model.getStatus() == 2 || model.getStatus() == 1) {
            binding.ivOther.visible()
            val popup = PopupMenu(this, binding.ivOther)
            popup.setOnMenuItemClickListener { item ->
                val title = item.title.toString()
                // The clicked item is matched by title, so this string must be built exactly as
                // the one added to the menu below, or clicks do nothing; for example "complain"
                // becomes "Complain".
                val compl = getString(R.string.complain_label).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }

                when (title) {
                    compl -> {

                        // An opinion already blocked gets an informational dialog instead of the
                        // complaint screen.
                        if (!model.getAlready_blocked()) {
                            val intent = Intent(this, ProductComplainOpinionActivity::class.java)
                            intent.putExtra("product_opinion_id", model.getId())
                            // Returning from the complaint screen triggers onStart, which reloads
                            // the opinion.
                            startActivityForResult(intent, ProductComplainOpinionActivity.ADD_COMPLAIN_REQUEST_CODE)
                        }
                        else {
                            DialogHelper().complainOpinionDialog(this)
                        }
                    }
                }

                true
            }

            val compl = getString(R.string.complain_label).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            val listPop: List<String> = arrayListOf(compl)
            // With the trampoline scheduler the callable runs on the calling thread during
            // subscribe, so items are added before the icon can be tapped; each item's list index
            // is its id, and errors are only logged.
            Single.fromCallable {
                listPop.forEachIndexed { index, s ->
                    popup.menu.add(0, index, 0, s)
                }
            }
            .subscribeOn(Schedulers.trampoline())
            .subscribe({ }, { e -> Log.e(TAG, "popup menu >>> " + e.message) })

            binding.ivOther.setOnClickListener {
                popup.show()
            }
        }
        else {
            binding.ivOther.gone()
        }

        val companyName = companySettingsRepository.getCompanyName()
        // The company name goes on its own line below the answer label.
        binding.tvCompanyName.text = getString(R.string.answer_from_name_label) + "\n" + companyName

        binding.sendButton.setOnClickListener {
            // On failed validation the message stays in the box and the field shows an error.
            if (!isValidate()) {
                return@setOnClickListener
            }

            hideKeyboard()
            presenter.setProductCommentOpinion(model.getId(), binding.etMessage.text.toString())
        }

        // The send action row is visible only while the message box has focus.
        binding.etMessage.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.rlSendAction.visible()
                showKeyboard(binding.etMessage)
            }
            else {
                binding.rlSendAction.gone()
                hideKeyboard()
            }
        }
    }

    /**
     * Rejects an empty message or one shorter than 20 characters; a 19-character text fails, a
     * 20-character one passes. The error is cleared first so it disappears once the text becomes
     * valid.
     */
    private fun isValidate(): Boolean {
        var cancel = false
        var focusView: View? = null

        // проверка опинина
        binding.etMessage.error = null

        if (binding.etMessage.text.isNullOrEmpty()) {
            binding.etMessage.error = getString(R.string.count_of_symb_20_2200_label)
            focusView = binding.etMessage
            cancel = true
        }
        else if (binding.etMessage.text.toString().length < 20) {
            binding.etMessage.error = getString(R.string.count_of_symb_20_2200_label)
            focusView = binding.etMessage
            cancel = true
        }

        if (cancel) {
            focusView?.requestFocus()
            return false
        }
        else {
            return true
        }
    }

    /**
     * Opens the order details screen for the linked order id.
     */
    private fun openOrder(it: Long) {
        val payload = OrderDetailsPayload.Details(
            orderId = it
        )
        startActivity(
            OrderDetailsActivity.newIntent(
                context = this,
                payload = payload
            )
        )
    }

    /**
     * Refetches every time the screen becomes visible, including after the complaint, order or
     * product screens close, and only for a known positive id.
     */
    override fun onStart() {
        super.onStart()

        if (opinion != null) {
            if (opinion?.getId()!! > 0) {
                presenter.loadOpinionInfo(opinion!!.getId())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * The home item calls onBackPressed and still falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                // Respond to the action bar's Up/Home button
                android.R.id.home -> {
                    onBackPressed()
                }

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

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * A null opinion in the result keeps the previous rendering, but the comment list is rebuilt
     * either way.
     */
    override fun onProductOpinionInfo(productOpinionResult: ProductOpinionResult) {
        opinion = productOpinionResult.getOpinion()
        if (opinion != null) {
            bind(opinion!!)
        }

        addLayoutComments(productOpinionResult.getComments())
    }

    /**
     * Clears every old row before adding so repeated loads never duplicate comments; an exception
     * mid-loop is logged and leaves the rows added so far.
     */
    private fun addLayoutComments(items: ArrayList<ProductOpinionCommentModel>) {
        try {
            // Remove all content
            binding.llComments.removeAllViewsInLayout()
            binding.llComments.removeAllViews()
            if (items.isEmpty()) return

            for(comment in items) {
                val commentItem = ItemOpinionCommentBinding.inflate(layoutInflater, binding.llComments, false)


                // Comments with status 0 show their status label; any other status hides it.
                if (comment.getStatus() == 0) {
                    commentItem.tvStatus.visible()
                }
                else {
                    commentItem.tvStatus.gone()
                }

                // Comments written by the company show the "yours" label in place of the author
                // name.
                if (!comment.getAuthor_is_company()) {
                    commentItem.tvNameAuthor.text = comment.getAuthor_name()
                }
                else {
                    commentItem.tvNameAuthor.text = getString(R.string.message_yours_comment_label)
                }

                commentItem.tvCommentAuthor.text = comment.getMessage()
                binding.llComments.addView(commentItem.root)
            }
        }
        catch (e: Exception) {
            Log.e(TAG, "addLayoutComments >>> " + e.message)
        }
    }

    /**
     * Clears the input and reuses onStart to reload, so the new comment appears through
     * onProductOpinionInfo.
     */
    override fun onCommentAdded(product_opinion_id: Long, comment_text: String) {
        binding.etMessage.setText("")
        onStart()
    }



}
