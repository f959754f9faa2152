/*
 * Shows one company review in detail and lets the company act on it. onCreate binds the model
 * passed in the intent right away, and onStart asks the presenter to reload it by id;
 * onCompanyOpinionInfo then stores the fresh model, binds it again and rebuilds the comment list.
 * bind sets the status, rating, issue header, block notes, popup menu and reply box; menu choices
 * and replies go to the presenter. The presenter's callbacks call onStart again, so each change
 * ends in a reload. The `opinion` field holds the latest model, and isBigl picks which set of
 * analytics event names is logged.
 */
package com.zenrotia.ui.opinions.company.details

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.CompanyOpinionCommentModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionResult
import com.zenrotia.databinding.ActivityCompanyOpinionInfoBinding
import com.zenrotia.databinding.ItemOpinionCommentBinding
import com.zenrotia.ui.opinions.company.DialogHelper
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionActivity
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionActivity
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.getUk
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.showKeyboard
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.getFormattedLabel
import io.reactivex.Single
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.differenceInDaysFromNowTimeStamp
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2c.ui.extensions.getQuantityString

/**
 * Implements CompanyOpinionInfoView so the presenter can push progress, errors and results back to
 * this screen.
 */
class CompanyOpinionInfoActivity :
    BaseBindingActivity<ActivityCompanyOpinionInfoBinding>(ActivityCompanyOpinionInfoBinding::inflate),
    CompanyOpinionInfoView {

    companion object {
        /**
         * Extra name under which callers put the CompanyOpinionModel; onCreate reads it.
         */
        const val COMPANY_OPINION_MODEL_KEY = "CompanyOpinionInfoActivity"
    }

    /**
     * Latest model on screen, set from the intent and replaced on each onCompanyOpinionInfo. bind
     * reads this field for issue titles, resolving text and block data even though it also gets a
     * model parameter, so it must be assigned before bind is called; both callers do that.
     */
    private var opinion: CompanyOpinionModel? = null
    /**
     * Comes from the "isBigl" extra (false when absent). It selects the "_bigl" or "_company"
     * analytics event names and is forwarded to DisputeOpinionActivity. It is only ever assigned
     * non-null values here, which the `!!` reads rely on.
     */
    private var isBigl: Boolean? = false
    private var TAG = "CompanyOpinionInfoActivity"

    private val companySettingsRepository: CompanySettingsRepository by inject()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()
    /**
     * Comes from Koin's viewModel delegate; it is bound to this view in onCreate and unbound in
     * onDestroy.
     */
    val presenter: CompanyOpinionInfoPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound first so that results from loadOpinionInfo, started in onStart, have a view to
        // reach.
        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        // The default up arrow is off; the custom title and back views below both act as back
        // instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbarTitle.setOnClickListener { onBackPressed() }
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // The intent model is shown at once, before the reload in onStart returns. If the extra is
        // missing, nothing is bound and onStart loads nothing.
        opinion = intent.getParcelableExtra(COMPANY_OPINION_MODEL_KEY)
        isBigl = intent.getBooleanExtra("isBigl", false)
        opinion?.let { bind(it) }
        // Analytics failures are only logged, so they cannot stop the screen from opening.
        try {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            if (isBigl!!) {
                FirebaseAnalytics.getInstance(this).logEvent("review_details_bigl", bundle)
            } else {
                FirebaseAnalytics.getInstance(this).logEvent("review_details_company", bundle)
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message);
        }
    }

    /**
     * Rebuilds the screen from model. It is called on create and after every reload, so it resets
     * the listeners and the header views that only some branches show, and the previous model's
     * state does not linger.
     */
    fun bind(model: CompanyOpinionModel) {
        // A null or empty status_literal hides the label. Otherwise its first letter is
        // capitalised in the default locale, e.g. "published" becomes "Published", and the result
        // passes through getUk().
        if (model.status_literal?.isNotEmpty() ?: false) {
            binding.tvStatus.text = model.status_literal!!.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }.getUk()
            binding.tvStatus.visible()
        } else {
            binding.tvStatus.text = ""
            binding.tvStatus.gone()
        }

        // Status 1 is accent, 7 is orange, and 2 or any other value is grey. Elsewhere in bind,
        // status 2 marks a deleted review, 0 a pending hide request, and 7 enables Publish.
        when (model.status) {
            1 ->
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(this, R.color.colorAccent)
                )

            2 ->
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_counter))

            7 ->
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.orange))

            else ->
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_counter))
        }


        //date
        val date = dateFormatter.parse(
            value = model.date_created ?: "",
            format = DateFormat.ISO,
            locale = languageCodeProvider.getCode()
        )
        // A null date_created is passed to the parser as an empty string; the parsed value is then
        // turned into a localized label.
        binding.tvTime.text = dateFormatter.formatDateForLabel(
            date,
            languageCodeProvider.getCode()
        ).getFormattedLabel(this)

        binding.tvName.text = model.author_name

        // For ratings 1 and 2 with a resolved issue, the bar is zeroed and the label is struck
        // through, but it still reads awful or bad. Ratings outside 1 to 5 get an empty label.
        binding.ratingBar.rating = model.rating.toFloat()
        binding.tvRatingLabel.text = when (model.rating) {
            1 -> {
                if (model.is_opinion_issue_resolved) {
                    binding.ratingBar.rating = 0f
                    binding.tvRatingLabel.paintFlags =
                        (binding.tvRatingLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                }
                getString(R.string.rate_awful_label)
            }

            2 -> {
                if (model.is_opinion_issue_resolved) {
                    binding.ratingBar.rating = 0f
                    binding.tvRatingLabel.paintFlags =
                        (binding.tvRatingLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                }
                getString(R.string.rate_bad_label)
            }

            3 -> getString(R.string.rate_fine_label)
            4 -> getString(R.string.rate_ok_label)
            5 -> getString(R.string.rate_excellent_label)
            else -> ""
        }

        // The review text is shown only when comment_work is neither null nor empty.
        if (!model.comment_work.isNullOrEmpty()) {

            binding.tvOpinion.visible()
            binding.tvOpinion.text = model.comment_work
        } else {
            binding.tvOpinion.gone()
        }

        // Hides every issue-related view first; each branch below shows only what it needs, so a
        // rebind after a state change does not keep old headers.
        binding.tvLeftTime.gone()
        binding.tvCase.gone()
        binding.cvHeader.gone()
        binding.cvHeader2.gone()
        binding.tvResolveIssue.gone()
        // Only one branch runs, in the order new, resolved, resolving. A model flagged both new
        // and resolved gets the new-issue header.
        if (model.is_opinion_issue_new) {
            binding.cvHeader.visible()
            binding.tvCase.setBackgroundResource(R.color.coral_opacity_50)
            binding.tvCase.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_info_16dp_wrapped,
                0,
                0,
                0
            )
            binding.tvCase.text = getText(R.string.opinion_problem_label)

            // A left_time of 0 or less shows the left-time label; the same value also hides the
            // resolve button below.
            if (model.left_time <= 0) {
                binding.tvLeftTime.visible()
            } else {
                binding.tvLeftTime.gone()
            }

            // The resolve button needs a status other than 2, fewer than two earlier resolving
            // attempts and time left. For example, status 1, count 1 and left_time 5 show it,
            // while count 2 hides it.
            if (model.status != 2 && model.resolving_issues_times_count < 2 && model.left_time > 0) {
                binding.tvResolveIssue.visible()
            } else {
                binding.tvResolveIssue.gone()
            }

            binding.tvCase.gone()

            binding.ivImage.setImageResource(R.drawable.ic_impr_white_24dp_wrapped)
            binding.llImage.setBackgroundResource(R.drawable.circle_coral)
            // Reads the title from the opinion field rather than model; both callers make them the
            // same object.
            binding.tvTitle.text = opinion?.opinion_issue_status_title.getUk()
            binding.tvDescription.text = getString(R.string.resolve_issue_with_client_text)

            // Opens ResolveOpinionActivity for this review's id.
            binding.tvResolveIssue.setOnClickListener {
                resolveIssue(model.id)
            }

        } else if (model.is_opinion_issue_resolved) {
            binding.cvHeader.visible()
            binding.tvCase.setBackgroundResource(R.color.green_light)
            binding.tvCase.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check_16dp_wrapped,
                0,
                0,
                0
            )
            binding.tvCase.text = getText(R.string.opinion_resolved_label)
            binding.ivImage.setImageResource(R.drawable.ic_check_double_white_24dp_wrapped)
            binding.llImage.setBackgroundResource(R.drawable.circle_green)
            binding.tvTitle.text = opinion?.opinion_issue_status_title.getUk()
            binding.tvDescription.text = getString(R.string.opinion_congrats_resolved_label)

        } else if (model.is_opinion_issue_resolving) {
            binding.cvHeader.visible()
            binding.tvCase.setBackgroundResource(R.color.orange_opacity_20)
            binding.tvCase.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_time_16dp_wrapped,
                0,
                0,
                0
            )
            binding.tvCase.text = getText(R.string.opinion_resolving_label)
            binding.ivImage.setImageResource(R.drawable.ic_time_white_24dp_wrapped)
            binding.llImage.setBackgroundResource(R.drawable.circle_orange)
            binding.tvTitle.text = opinion?.opinion_issue_status_title.getUk()
            // Joins resolving_title and resolving_message with a newline; a null part appears as
            // the text "null".
            binding.tvDescription.text = "${opinion?.resolving_title}\n${opinion?.resolving_message}"

            // While the issue cannot be resolved yet, the screen shows when editing becomes
            // possible again, measured from the newest issue instead of offering the button.
            if (!opinion!!.is_opinion_issue_can_be_resolved) {

                var latestIssue: CompanyOpinionModel.OpinionIssuesModel? = null
                //найти самый новый
                if (opinion!!.opinion_issues!!.isNotEmpty()) {
                    // Keeps the issue with the greatest parsed date; the strict `>` keeps the
                    // first one on ties. An empty list leaves latestIssue null and skips the
                    // timer.
                    var maxTime: Long? = null
                    for (opinionIssue in opinion!!.opinion_issues!!) {
                        val date = dateFormatter.parse(
                            value = opinionIssue.date_created ?: "",
                            format = DateFormat.ISO,
                            locale = languageCodeProvider.getCode()
                        )
                        if (maxTime == null || date > maxTime) {
                            maxTime = date
                            latestIssue = opinionIssue
                        }
                    }
                }

                if (latestIssue != null) {
                    // Adds 3 to the day difference returned for the newest issue's date. For
                    // example, a difference of 1 gives 4, which picks the plural form and is also
                    // the number shown.
                    val days = dateFormatter.parse(
                        value = latestIssue.date_created ?: "",
                        format = DateFormat.ISO,
                        locale = languageCodeProvider.getCode()
                    )
                        .differenceInDaysFromNowTimeStamp() + 3

                    val left_days = getQuantityString(
                        R.plurals.count_days,
                        days,
                        days
                    )

                    binding.tvResolveIssueTimer.text =
                        "${getString(R.string.avaible_to_edit_issue_text)} $left_days"

                    // The timer appears only with fewer than two prior attempts, but the resolve
                    // button is hidden either way in this case.
                    if (model.resolving_issues_times_count < 2) {
                        binding.tvResolveIssueTimer.visible()
                    }
                    binding.tvResolveIssue.gone()
                }
            } else {
                // The issue can be resolved, so the timer is hidden and the button follows the
                // same three conditions as for a new issue.
                binding.tvResolveIssueTimer.gone()

                if (model.status != 2 && model.resolving_issues_times_count < 2 && model.left_time > 0) {
                    binding.tvResolveIssue.visible()
                } else {
                    binding.tvResolveIssue.gone()
                }

                binding.tvResolveIssue.setOnClickListener {
                    resolveIssue(model.id)
                }
            }

            // Applies the same left-time rule as the new-issue branch.
            if (model.left_time <= 0) {
                binding.tvLeftTime.visible()
            } else {
                binding.tvLeftTime.gone()
            }

        } else {
            binding.tvCase.gone()
            binding.cvHeader.gone()
        }


        //OPINION_DELETED - по текстовой причине
        if (model.status == 2) {
            binding.cvHeader.visible()
            binding.ivImage.setImageResource(R.drawable.ic_review_block_white_24dp_wrapped)
            binding.llImage.setBackgroundResource(R.drawable.circle_coral)
            binding.tvTitle.text = getString(R.string.blocked_for_reason_label)

            // Prefers a non-empty moderation_result, then the accepted reason's title_for_company.
            // If block data or the accepted reason is null, the exception is logged and the
            // description keeps its earlier text.
            try {
                val build = StringBuilder()
                if (opinion?.moderation_result != null && opinion?.moderation_result?.isNotEmpty() == true) {
                    build.append(opinion?.moderation_result)
                } else
                    if (!opinion?.company_opinion_block_request_data!!.reason_accepted!!.title_for_company.isNullOrEmpty()) {
                        build.append(opinion?.company_opinion_block_request_data!!.reason_accepted!!.title_for_company)
                    }
                binding.tvDescription.text = build.toString()
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "status OPINION_DELETED >>> " + e.message);
            }
        }

        //OPINION_APROOVEMENT - по текстовой причине
        if (model.status == 0) {
            if (model.company_opinion_block_request_data != null && model.company_opinion_block_request_data?.reason != null && model.company_opinion_block_request_data?.reason?.title_for_company?.isNotEmpty() == true) {
                binding.cvHeader2.visible()
                binding.ivImage2.setImageResource(R.drawable.ic_eye_close_white_24dp_wrapped)
                binding.llImage2.setBackgroundResource(R.drawable.circle_orange)
                binding.tvTitle2.text = getString(R.string.request_for_hide_opinion_label)
                var build = StringBuilder()
                // Builds "<sent text> <date label> <because text> <reason>"; date_blocked is
                // parsed as year-month-day hour:minute, not ISO like date_created.
                build.append("${getString(R.string.request_to_hide_review_sent_text)} ${
                    dateFormatter.formatDateForLabel(
                        dateFormatter.parse(
                            value = model.company_opinion_block_request_data!!.date_blocked ?: "",
                            format = DateFormat.YEAR_MONTH_DAY_HOUR_MINUTE,
                            locale = languageCodeProvider.getCode()
                        ), languageCodeProvider.getCode()
                    ).getFormattedLabel(this)
                } ${getString(R.string.because_of_text)} ${model.company_opinion_block_request_data!!.reason!!.title_for_company}")
                binding.tvDescription2.text = build.toString()
            }
        } else {
            binding.cvHeader2.gone()
        }

        // Shows the approved label followed by a fixed site name.
        if (model.deal_confirmed) {
            binding.tvDealConfirmed.visible()
            binding.tvDealConfirmed.text =
                "${getText(R.string.opinion_issue_approved_label)} Prom.ua"
        } else {
            binding.tvDealConfirmed.gone()
        }

        // Only positive ids link to an order. Otherwise the listener is replaced with a no-op, so
        // a click handler from a previous bind does nothing.
        if (model.linked_order_id > 0) {
            binding.tvOrder.visible()
            binding.tvOrder.text = "№ ${model.linked_order_id}"
            binding.tvOrder.setOnClickListener {
                openOrder(model.linked_order_id)
            }
        } else {
            binding.tvOrder.gone()
            binding.tvOrder.setOnClickListener { }
        }

        if (model.hidden_by_owner) {
            binding.tvHideOnSite.visible()
        } else {
            binding.tvHideOnSite.gone()
        }


        //other
        val menu = PopupMenu(this, binding.ivOther)
        menu.setOnMenuItemClickListener {
            when (it.title.toString()) {
                getString(R.string.publish_label).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                } -> {
                    presenter.setPublishCompanyOpinion(model.id)
                }

                getString(R.string.show_on_site_label).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                } -> {
                    presenter.setShowHideCompanyOpinion(model, false)
                }

                getString(R.string.hide_on_site_label).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                } -> {
                    DialogHelper().clickHideOnSite(this, presenter, model)
                }

                getString(R.string.dispute_label).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                } -> {
                    // While an issue is being resolved, disputing only shows a dialog; otherwise
                    // the dispute screen opens with the id, the model and isBigl.
                    if (model.is_opinion_issue_resolving) {
                        DialogHelper().clickDispute(
                            this,
                            getString(R.string.opinion_dispute_resolving_label)
                        )
                    } else {
                        val intent = Intent(this, DisputeOpinionActivity::class.java)
                        intent.putExtra("company_opinion_id", model.id)
                        intent.putExtra("opinion", model)
                        intent.putExtra("isBigl", isBigl)
                        startActivity(intent)
                    }
                }

                getString(R.string.resolve_issue_label).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                } -> {
                    resolveIssue(model.id)
                }
            }
            // Every click is reported as handled, including titles that match no case.
            true
        }

        //заполнение меню
        val listLabel = ArrayList<String>()
        if (model.status == 7) {
            listLabel.add(getString(R.string.publish_label).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            })
        }
        if (model.hidden_by_owner) {
            listLabel.add(getString(R.string.show_on_site_label).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            })
        }
        if (!model.hidden_by_owner) {
            listLabel.add(getString(R.string.hide_on_site_label).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            })
        }
        if (!model.already_blocked && model.status != 2) {
            listLabel.add(getString(R.string.dispute_label).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            })
        }
        if (model.is_opinion_issue_new && model.status != 2 && model.resolving_issues_times_count < 2 && model.left_time > 0) {
            listLabel.add(getString(R.string.resolve_issue_label).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            })
        }
        // Subscribed without a scheduler, this runs the add loop at once on the calling thread.
        // Any error goes to the log handler instead of propagating. Each item's id is its index in
        // listLabel.
        Single.fromCallable {
            listLabel.forEachIndexed { index, s ->
                menu.menu.add(Menu.NONE, index, Menu.NONE, s)
            }
        }.subscribe({ }, { e -> Log.e(TAG, "menu >>> " + e.message) })



        // Each bind replaces this listener, so the newest menu is the one shown.
        binding.ivOther.setOnClickListener { menu.show() }


        // Labels the reply box with the company name from settings, on a new line under the
        // prefix.
        binding.tvCompanyName.text =
            getString(R.string.answer_from_name_label) + "\n" + companySettingsRepository.getCompanyName()
        // A reply is sent only after isValidate passes; then the keyboard is hidden, the text goes
        // to the presenter and the answer event is logged. The order id is logged as text, e.g.
        // 123 becomes "123", and a null opinion gives "null".
        binding.sendButton.setOnClickListener {
            if (!isValidate()) {
                return@setOnClickListener
            }
            hideKeyboard()
            presenter.setCompanyCommentOpinion(model.id, binding.etMessage.text.toString())

            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                bundle.putString("order_id", opinion?.linked_order_id.toString())
                bundle.putString("customer_id", opinion?.author_name)
                if (isBigl!!) {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("review_bigl_answer", bundle)
                } else {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("review_company_answer", bundle)
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message);
            }
        }

        // Gaining focus shows the send row and the keyboard; losing it hides both.
        binding.etMessage.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.rlSendAction.visible()
                showKeyboard(binding.etMessage)
            } else {
                binding.rlSendAction.gone()
                hideKeyboard()
            }
        }

        // Replies are offered only when can_add_comment is set and the review is not deleted
        // (status 2).
        if (model.can_add_comment && model.status != 2) {
            binding.cvSend.visible()
        } else {
            binding.cvSend.gone()
        }
    }

    /**
     * Opens ResolveOpinionActivity with only the review id as the "company_opinion_id" extra.
     */
    private fun resolveIssue(id: Long) {
        val intent = Intent(this, ResolveOpinionActivity::class.java)
        intent.putExtra("company_opinion_id", id)
        startActivity(intent)
    }

    /**
     * Requires at least 20 characters. For example, 19 sets the error, focuses the field and
     * returns false, while 20 clears the error and returns true.
     */
    private fun isValidate(): Boolean {
        var cancel: Boolean
        var focusView: View? = null

        binding.etMessage.error = null
        if (binding.etMessage.text == null || binding.etMessage.text?.isEmpty() == true || binding.etMessage.text?.toString()?.length!! < 20) {
            binding.etMessage.error = getString(R.string.count_of_symb_20_2200_label)
            focusView = binding.etMessage;
            cancel = true
        } else {
            cancel = false
        }

        if (cancel) {
            focusView?.requestFocus()
            return false
        }
        return true
    }

    /**
     * Opens the order details screen in Details mode for the given id.
     */
    private fun openOrder(orderId: Long) {
        startActivity(OrderDetailsActivity.newIntent(this, OrderDetailsPayload.Details(orderId)))
    }

    /**
     * Reloads by id when the id is positive. Besides the lifecycle call, the presenter callbacks
     * below call this directly to refresh after an action.
     */
    override fun onStart() {
        super.onStart()
        opinion?.let {
            if (it.id > 0) {
                presenter.loadOpinionInfo(it.id)
            }
        }
    }

    /**
     * Unbinds after super so the presenter stops calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Home goes back, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> onBackPressed()

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Presenter callback for a missing connection, shown as a snackbar.
     */
    override fun noNetwork() {
        noNetworkSnackbar()
    }

    /**
     * Shows the presenter's error as a toast, from a resource id or, in the overload below, from
     * text.
     */
    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        toast(text)
    }

    /**
     * Shows and hides the progress bar for presenter requests.
     */
    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * Stores the reloaded model before binding, because bind reads the field. A null opinion keeps
     * the old screen, but the comment list is still replaced.
     */
    override fun onCompanyOpinionInfo(companyOpinionResult: CompanyOpinionResult) {
        opinion = companyOpinionResult.opinion
        opinion?.let { bind(it) }
        addLayoutComments(companyOpinionResult.comments)
    }

    /**
     * Reloads whether or not publishing succeeded; the publish event is logged only on success.
     */
    override fun publishOpinion(id: Long, isSuccess: Boolean) {
        onStart()
        if (isSuccess) {
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                bundle.putString("order_id", opinion?.linked_order_id.toString())
                bundle.putString("customer_id", opinion?.author_name)
                if (isBigl!!) {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("review_bigl_publish", bundle)
                } else {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("review_company_publish", bundle)
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message);
            }
        }
    }

    /**
     * Reloads, then logs one of four events chosen by hiddenByOwner and isBigl.
     */
    override fun showHideOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean) {
        onStart()
        try {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            bundle.putString("order_id", opinion?.linked_order_id.toString())
            bundle.putString("customer_id", opinion?.author_name)
            if (hiddenByOwner) {
                if (isBigl!!) {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("review_bigl_hide", bundle)
                } else {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("review_company_hide", bundle)
                }
            } else {
                if (isBigl!!) {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("review_bigl_show", bundle)
                } else {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("review_company_show", bundle)
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message);
        }
    }

    /**
     * Confirms with a snackbar, clears the input and reloads so the new comment can appear.
     */
    override fun onCommentAdded(company_opinion_id: Long, comment_text: String) {
        snackbar(binding.root, getString(R.string.opinion_will_be_published_label))
        binding.etMessage.setText("")
        onStart()
    }


    /**
     * Clears the old comment views first, so an empty list leaves the section empty. Comments
     * written by the company show a fixed "yours" label instead of an author name, and any
     * inflation error is only logged.
     */
    private fun addLayoutComments(items: ArrayList<CompanyOpinionCommentModel>) {
        try {
            //remove previous
            binding.llComments.removeAllViewsInLayout()
            binding.llComments.removeAllViews()
            if (items.isEmpty()) {
                return
            }

            for (model in items) {
                val itemView = ItemOpinionCommentBinding.inflate(layoutInflater, binding.llComments, false)

                if (!model.author_is_company) {
                    itemView.tvNameAuthor.text = model.author_name
                } else {
                    itemView.tvNameAuthor.text = getString(R.string.message_yours_comment_label)
                }
                itemView.tvCommentAuthor.text = model.message;

                binding.llComments.addView(itemView.root)
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutComments >>> " + e.message);
        }
    }

}
