/*
 * Screen where the user writes a complaint about one product opinion and submits it through the
 * presenter. The opinion id comes from the launching intent, the note field decides whether the
 * save button is enabled, and save validates the note before calling addComplain. The presenter
 * reports back through the view methods: progress swaps the save button for a spinner, and a
 * finished complaint closes the screen with RESULT_OK.
 */
package com.zenrotia.ui.opinions.product.complain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import com.zenrotia.R
import com.zenrotia.databinding.ActivityAddProductComplainOpinionBinding
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class ProductComplainOpinionActivity :
    BaseBindingActivity<ActivityAddProductComplainOpinionBinding>(ActivityAddProductComplainOpinionBinding::inflate),
    ProductComplainOpinionView {

    companion object {
        const val ADD_COMPLAIN_REQUEST_CODE = 300
    }

    /**
     * -1 marks that the intent carried no product_opinion_id; the id is still passed to the
     * presenter unchanged.
     */
    private var productOpinionId: Long = -1

    private val presenter by viewModel<ProductComplainOpinionPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is bound first, before any listener that can trigger a presenter call is
        // attached.
        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        with(binding.toolbarTitle) {
            val text = getString(R.string.complain_label)
            // Capitalize the first letter of the title
            this@with.text = if (text.isNotEmpty()) {
                text.substring(0, 1).let {
                    // Only a lowercase first character is title-cased with the default locale,
                    // e.g. a leading a becomes A; the rest of the text is kept as is.
                    if (it[0].isLowerCase()) it[0].titlecase(
                        Locale.getDefault()
                    ) else it
                } + text.substring(1)
            } else {
                text
            }
            setOnClickListener { onBackPressed() }
        }
        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        productOpinionId = intent.getLongExtra("product_opinion_id", -1)

        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Save stays disabled while the note is empty; a note made only of spaces still
                // enables it.
                binding.saveButton.isEnabled = !(s == null || s.isEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.saveButton.setOnClickListener {
            // The note is checked again on click, independent of the enabled state the watcher
            // sets.
            if (isValidate())
                presenter.addComplain(productOpinionId, binding.noteEditText.text.toString())
        }
    }

    private fun isValidate(): Boolean {
        // Reset errors.
        binding.noteEditText.error = null

        var note = binding.noteEditText.text

        var cancel = false
        var focusView: View? = null

        // The complaint note is required.
        if (note.isNullOrEmpty()) {
            binding.noteEditText.error = getString(R.string.error_field_required)
            focusView = binding.noteEditText
            cancel = true
        }

        if (cancel) {
            // Focus moves to the field that shows the error, so its message is visible to the
            // user.
            focusView?.requestFocus()
            return false
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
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
        // Hiding the save button while a request runs keeps it from being tapped twice.
        binding.saveButton.gone()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.saveButton.visible()
    }

    /**
     * The screen finishes with RESULT_OK whatever status is passed, and the result intent carries
     * no extras.
     */
    override fun onComplain(status: Boolean) {
        val intent = Intent()

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
