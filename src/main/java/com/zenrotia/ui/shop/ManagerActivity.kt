/*
 * Shows the company manager's contact details on a screen whose toolbar has an up arrow. onCreate
 * sets up the toolbar, then initViews reads the settings from the injected repository and fills
 * the name, email and Skype views. A null or empty email or Skype value hides its row. showPhones
 * adds one inflated row per phone entry, and each row's controls open confirmation dialogs through
 * ActionOnQuestionHelper instead of calling or texting directly.
 */
package com.zenrotia.ui.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.zenrotia.R
import com.zenrotia.databinding.ActivityManagerBinding
import com.zenrotia.databinding.LvManagerInfoBinding
import com.zenrotia.utils.extensions.copyToClipboard
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.helpers.ActionOnQuestionHelper
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.formatFromHtml

class ManagerActivity :
    BaseBindingActivity<ActivityManagerBinding>(ActivityManagerBinding::inflate) {

    private val companySettingsRepository: CompanySettingsRepository by inject()

    companion object {

        // Builds an explicit intent with no extras, since the screen reads all its data from the
        // repository.
        fun newIntent(context: Context): Intent {
            return Intent(context, ManagerActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The empty title keeps the activity label off the toolbar, so only the up arrow
            // shows.
            title = ""
        }
        initViews()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen and is consumed, so true is returned below; every
            // other item goes to the superclass.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun initViews() {
        // With no stored settings this returns early, so every view keeps its layout default and
        // no phone rows are added.
        val companySettings = companySettingsRepository.companySettings() ?: return
        binding.image.setImageResource(R.drawable.ic_user_purple_24dp_wrapped)
        // Sizes the icon to its drawable, with wrap-content in both directions.
        binding.image.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        binding.name.text = companySettings.managerInfo.fullName
        companySettings.managerInfo.email.let {
            // Null and empty both hide the email view; for example, an email of "" gives GONE.
            if (it.isNullOrEmpty()) {
                binding.tvTextEmail.visibility = View.GONE
            } else {
                binding.tvTextEmail.visibility = View.VISIBLE
                binding.tvTextEmail.text = companySettings.managerInfo.email
            }
        }
        companySettings.managerInfo.skype.let {
            if (it.isNullOrEmpty()) {
                binding.rlSkype.visibility = View.GONE
                // Clears the text as well, so nothing from the layout stays in the hidden row.
                binding.tvTextSkype.text = ""
            } else {
                binding.rlSkype.visibility = View.VISIBLE
                binding.tvTextSkype.text = companySettings.managerInfo.skype

                with(binding.tvTextSkype) {
                    // A long press copies the shown Skype name; returning false leaves the event
                    // unconsumed.
                    setOnLongClickListener {
                        this@ManagerActivity.copyToClipboard(binding.tvTextSkype.text.toString())
                        false
                    }
                }
                binding.tvTextSkype.text = companySettings.managerInfo.skype
            }
        }
        showPhones(companySettings.managerInfo.phones)
    }

    private fun showPhones(phones: List<String>?) {
        // Rows are appended to llContainer without removing existing ones, so each call adds one
        // row per entry; a null or empty list adds none.
        if (phones.isNullOrEmpty()) return
        phones.forEach { text ->
            val phonesBinding = LvManagerInfoBinding.inflate(layoutInflater)
            // Each entry is treated as HTML markup, and the dialogs get the plain string of the
            // spanned result, not the raw entry.
            val spanned = text.formatFromHtml()
            phonesBinding.tvTextPhone.text = spanned
            // Tapping the number or the phone icon opens the same call confirmation.
            phonesBinding.tvTextPhone.setOnClickListener {
                @Suppress("SimpleRedundantLet")
                spanned.toString().let { phone ->
                    ActionOnQuestionHelper(this).confirmDialogMakeCall(phone, "", "")
                }
            }
            phonesBinding.ivPhone.setOnClickListener {
                @Suppress("SimpleRedundantLet")
                spanned.toString().let { phone ->
                    ActionOnQuestionHelper(this).confirmDialogMakeCall(phone, "", "")
                }
            }
            phonesBinding.ibSms.setOnClickListener {
                @Suppress("SimpleRedundantLet")
                spanned.toString().let { phone ->
                    ActionOnQuestionHelper(this).confirmDialogSendSms(phone, null, false, "")
                }
            }
            binding.llContainer.addView(phonesBinding.root)
        }
    }
}
