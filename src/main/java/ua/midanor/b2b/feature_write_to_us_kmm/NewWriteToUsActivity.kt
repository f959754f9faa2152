/*
 * Runs a feedback form screen: user actions go to WriteToUsViewModel as WriteToUsViewEvent values,
 * and the screen draws whatever the view model sends back. Two flows drive the UI. The actions
 * flow carries one-off effects such as popups, opening URLs, error toasts and closing the screen.
 * The viewState flow carries field texts and visibility flags. The subject fields are never typed
 * into; tapping one asks the view model for a list of Type values, which is shown as a popup menu.
 */
package ua.midanor.b2b.feature_write_to_us_kmm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.errors.PromError
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.core_ui.extensions.formatFromHtml
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.core_ui.extensions.hideKeyboard
import ua.midanor.b2b.core_ui.extensions.removeFitsSystemPadding
import ua.midanor.b2b.feature_write_to_us_kmm.databinding.ActivityWriteToUsNewBinding
import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewEffect
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewEvent
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewState

class NewWriteToUsActivity :
    BaseBindingActivity<ActivityWriteToUsNewBinding>(ActivityWriteToUsNewBinding::inflate) {

    private val viewModel by viewModel<WriteToUsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both flows are collected in lifecycleScope, and collection starts before initViews
        // attaches any listener.
        observeFlows()
        initViews()
    }

    private fun initViews() {
        binding.rlContent.removeFitsSystemPadding()
        val teContactsText = resources.getString(R.string.contact_link_text)
        binding.tvLinkContact.apply {
            // The string resource is parsed as HTML, and LinkMovementMethod lets its links react
            // to taps; the click listener below also reports UrlClick.
            text = teContactsText.formatFromHtml()
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.tvLinkContact.setOnClickListener { viewModel.obtainEvent(WriteToUsViewEvent.UrlClick) }
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /** ignore */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /** ignore */
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole current text, and a null Editable becomes a null
                // payload rather than an empty string.
                viewModel.obtainEvent(WriteToUsViewEvent.OnTextChanged(s?.toString()))
            }
        })

        binding.etSubject.apply {
            // Making the field unfocusable stops the keyboard and cursor from appearing, so the
            // field acts like a button; the list comes back as a ShowSubjectFieldPopup effect.
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener { viewModel.obtainEvent(WriteToUsViewEvent.OnSubjectFieldClicked) }
        }

        binding.btnSend.setOnClickListener {
            // The keyboard is hidden before SendClick is posted; the result reaches the screen
            // only through actions and viewState.
            binding.btnSend.hideKeyboard()
            viewModel.obtainEvent(
                WriteToUsViewEvent.SendClick
            )
        }

        // The layout wrappers post the same events as their inner fields, so taps on the outline
        // or label also open the menus.
        binding.tilSubject.setOnClickListener { viewModel.obtainEvent(WriteToUsViewEvent.OnSubjectFieldClicked) }
        binding.tilSubjectDetails.setOnClickListener {
            binding.tilSubjectDetails.hideKeyboard()
            viewModel.obtainEvent(WriteToUsViewEvent.OnSubjectDetailsFieldClicked)
        }

        binding.etSubjectDetails.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener { viewModel.obtainEvent(WriteToUsViewEvent.OnSubjectDetailsFieldClicked) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow enabled in onCreate and acts like back; for any item the keyboard
        // is still hidden and the superclass still receives the item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        binding.root.hideKeyboard()
        return super.onOptionsItemSelected(item)
    }

    private fun observeFlows() {
        viewModel.actions.onEach { action ->
            when (action) {
                is WriteToUsViewEffect.ShowSubjectFieldPopup -> showSubjectMenu(action.items)
                is WriteToUsViewEffect.ShowSubjectDetailsFieldPopup -> showSubjectDetailsMenu(action.items)
                is WriteToUsViewEffect.OpenUrl -> openUrl(action.url)
                is WriteToUsViewEffect.ShowError -> showError(action.error.mapToDefaultPromError())
                is WriteToUsViewEffect.CloseScreen -> this@NewWriteToUsActivity.finish()
            }
        }.launchIn(lifecycleScope)

        viewModel.viewState.onEach { state: WriteToUsViewState ->
            if (binding.etSubject.text.toString() != state.subjectFieldText) {
                binding.etSubject.setText(state.subjectFieldText)
            }

            if (binding.etSubjectDetails.text.toString() != state.subjectDetailsFieldText) {
                binding.etSubjectDetails.setText(state.subjectDetailsFieldText)
            }

            // True maps to VISIBLE and false to GONE, so hidden sections take no space; isLoading
            // and isContentVisible are separate flags and can both be true at once.
            binding.tilSubjectDetails.visibility = if (state.isSecondFieldVisible) View.VISIBLE else View.GONE
            binding.btnSend.isEnabled = state.isSendEnable
            binding.tilText.visibility = if (state.isTextFieldVisible) View.VISIBLE else View.GONE
            binding.flProgressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            binding.rlContent.visibility = if (state.isContentVisible) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)
    }

    private fun openUrl(url: String) {
        ChromeTabsUtils.openUrl(
            this,
            url,
            getCompatColor(R.color.colorAccent),
            onError = {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
        )
    }

    private fun showError(error: PromError) {
        Toast.makeText(this, error.title, Toast.LENGTH_SHORT).show()
    }

    private fun showSubjectMenu(items: List<Type>) {
        val popup = PopupMenu(this, binding.etSubject)

        items.forEach { type ->
            popup.menu.add(type.text)
        }

        popup.setOnMenuItemClickListener { menuItem ->
            val type = items.firstOrNull { it.text == menuItem.title } ?: return@setOnMenuItemClickListener false
            viewModel.obtainEvent(WriteToUsViewEvent.OnSubjectFieldItemClicked(type))
            true
        }
        popup.show()
    }

    private fun showSubjectDetailsMenu(items: List<Type>) {
        // Works like showSubjectMenu, but anchors to the details field and sends
        // OnSubjectDetailsItemClicked.
        val popup = PopupMenu(this, binding.etSubjectDetails)

        items.forEach { type ->
            popup.menu.add(type.text)
        }

        popup.setOnMenuItemClickListener { menuItem ->
            val type = items.firstOrNull { it.text == menuItem.title } ?: return@setOnMenuItemClickListener false
            viewModel.obtainEvent(WriteToUsViewEvent.OnSubjectDetailsItemClicked(type))
            true
        }
        popup.show()
    }

    companion object {
        /**
         * The intent has no extras; the screen gets its data from the view model.
         */
        fun newIntent(context: Context) = Intent(context, NewWriteToUsActivity::class.java)
    }
}
