/*
 * Runs the screen for resolving a company opinion: the user picks an issue state from a radio
 * list, then writes a message and saves it. The activity switches between two panels, the state
 * list and the message panel, through setListVisible and setInfoVisible. Radio clicks, the
 * chosen-state text and back presses drive those switches. The presenter is bound in onCreate,
 * asked for states in onPostCreate and unbound in onDestroy. It calls back onResolveOpinionStates
 * to fill the list and onSetResolveOpinionStates to close the screen after saving, while
 * selectedIssueStatus is shared by the list builder and the save request.
 */
package com.zenrotia.ui.opinions.company.resolve

import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatus
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse
import com.zenrotia.databinding.ActivityResolveOpinionBinding
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.getUk
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.setFont
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class ResolveOpinionActivity : BaseBindingActivity<ActivityResolveOpinionBinding>(ActivityResolveOpinionBinding::inflate), ResolveOpinionView {
    companion object {
        const val TAG = "ResolveOpinionActivity"
    }

    /**
     * Read from the "company_opinion_id" extra in onCreate; it stays 0 when the extra is absent,
     * and that 0 is sent as-is in the request.
     */
    private var companyOpinionId: Long = 0

    /**
     * Holds the states last delivered by the presenter; it is empty until onResolveOpinionStates
     * runs, so the first setListVisible from init builds an empty group.
     */
    private var listIssueStatus = ArrayList<ResolveOpinionIssueStatus>()
    /**
     * Set in init before any click handler can run; id -1 marks nothing picked, so no button
     * starts checked unless a state itself has id -1.
     */
    private lateinit var selectedIssueStatus: ResolveOpinionIssueStatus

    val presenter: ResolveOpinionPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbarTitle.setOnClickListener { onBackPressed() }

        binding.toolbarBack.setOnClickListener { onBackPressed() }

        companyOpinionId = intent.getLongExtra("company_opinion_id", 0)

        init()
    }

    private fun init() {

        // Must run before setListVisible below, since addRadioButtons reads selectedIssueStatus.id
        // and reading an unset lateinit would throw.
        selectedIssueStatus = ResolveOpinionIssueStatus()
        selectedIssueStatus.id = -1
        binding.saveButton.setOnClickListener {
            hideKeyboard()
            // Saving needs a non-empty note; the state is not checked here, but the save button
            // only shows on the message panel, which is reached by clicking a state.
            if (!isValidate()) return@setOnClickListener

            presenter.setResolveOpinion(ResolveOpinionRequest(
                company_opinion_id = companyOpinionId,
                state_id = selectedIssueStatus.id,
                message = binding.noteEditText.text.toString()
            ))
        }

        // Tapping the chosen state's text returns to the list so another state can be picked.
        binding.tvCancellationText.setOnClickListener { setListVisible() }

        setListVisible()
    }

    private fun setInfoVisible() {
        binding.tvCancellationText.text = "%s".format(selectedIssueStatus.title.getUk())

        supportActionBar!!.title = getString(R.string.message_to_client_label)
        binding.toolbarTitle.text = getString(R.string.message_to_client_label)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        val slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        // The visibility check keeps the slide-up animation from replaying when the panel is
        // already showing.
        if (!binding.rootCancellationInfo.isVisible) {
            binding.rootCancellationInfo.visible()
            binding.rootCancellationInfo.startAnimation(slideUpAnimation)
        }

        binding.rootCancellationList.gone()
        binding.saveButton.visible()
    }

    private fun setListVisible() {
        hideKeyboard()
        // Rebuilds the buttons on every call so the checked one matches selectedIssueStatus, for
        // example after coming back from the message panel.
        addRadioButtons(listIssueStatus, binding.rgReasons)

        supportActionBar!!.title = getString(R.string.resolve_issue_status_label)
        binding.toolbarTitle.text = getString(R.string.resolve_issue_status_label)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        val slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        if (!binding.rootCancellationList.isVisible) {
            binding.rootCancellationList.visible()
            binding.rootCancellationList.startAnimation(slideUpAnimation)
        }

        binding.rootCancellationInfo.gone()
        binding.saveButton.gone()
    }

    /**
     * Clears the group and inflates one RadioButton per state; a null list leaves the group empty.
     * Clicking a button stores its state as selected and opens the message panel, and the
     * checked-change listener sets a medium font when checked and regular otherwise.
     */
    private fun addRadioButtons(list: ArrayList<ResolveOpinionIssueStatus>?, cancellationView: RadioGroup) {
        cancellationView.removeAllViews()
        cancellationView.removeAllViewsInLayout()

        if (list == null) return

        list.forEach {

            // Inflated with a null parent, so the layout params are set explicitly below.
            val bookshelfRadioButton = layoutInflater.inflate(R.layout.radio_button_item, null) as RadioButton
            bookshelfRadioButton.text = "%s".format(it.title.getUk())
            bookshelfRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Matches by id: after picking the state with id 3 and going back, the id-3 button is
            // checked and medium-weight.
            if (selectedIssueStatus.id == it.id) {
                bookshelfRadioButton.isChecked = true
                bookshelfRadioButton.setFont(R.font.roboto_medium)
            } else {
                bookshelfRadioButton.isChecked = false
                bookshelfRadioButton.setFont(R.font.roboto_regular)
            }

            bookshelfRadioButton.setPaddingRelative(16.dp, 10.dp, 0, 10.dp)
            bookshelfRadioButton.layoutParams = params

            bookshelfRadioButton.setOnClickListener { _ ->
                selectedIssueStatus = it
                setInfoVisible()
            }
            bookshelfRadioButton.setOnCheckedChangeListener { compoundButton, b ->
                if (b) compoundButton!!.setFont(R.font.roboto_medium) else compoundButton!!.setFont(R.font.roboto_regular)
            }
            cancellationView.addView(bookshelfRadioButton)
        }
    }

    private fun isValidate(): Boolean {
        // Clears any earlier error first so a corrected field no longer shows it.
        binding.noteEditText.error = null
        if (binding.noteEditText.text.isNullOrEmpty()) {
            binding.noteEditText.error = getString(R.string.error_field_required)
            binding.noteEditText.requestFocus()
            return false
        }
        return true
    }

    override fun onResolveOpinionStates(issue_states: ArrayList<ResolveOpinionIssueStatus>) {
        // Kept so later setListVisible calls can rebuild the list from it.
        listIssueStatus = issue_states
        addRadioButtons(issue_states, binding.rgReasons)
    }

    override fun onSetResolveOpinionStates(resolveOpinionResponse: ResolveOpinionResponse) {
        // Closes the screen once the save response arrives; its content is not read.
        finish()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // States are requested here, after onCreate has bound the view to the presenter.
        presenter.getResolveOpinionReasons()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {  // Back button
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
     * From the message panel, back returns to the state list instead of leaving; from the list it
     * exits normally. The toolbar title, back icon and home item all route here.
     */
    override fun onBackPressed() {
        if (binding.rootCancellationInfo.isVisible) {
            setListVisible()
        } else {
            super.onBackPressed()
        }
    }

}
