/*
 * Shows the account settings screen: the verified phone number, an orders switch (trashSwitch), a
 * chat switch and a delete-account button. On view creation the fragment fills the phone from
 * cached company settings, sets chat switch visibility by build flavor and package, then asks the
 * lazily built presenter for settings. The presenter reports back through the SettingsView
 * callbacks, mainly onSettings, which detaches the switch listeners, applies the values and
 * reattaches them. Editing the phone launches TwoStepActivity, and its result replaces the shown
 * number.
 */
package com.zenrotia.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenrotia.R
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.databinding.FragmentSettingsBinding
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.settings.delete_account.DeleteAccountDialogFragment
import com.zenrotia.ui.settings.presenter.SettingsPresenter
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.isProm
import com.zenrotia.utils.isSatu
import com.zenrotia.utils.isTrunk
import com.zenrotia.utils.isValkyrie
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core.settings.domain.models.isContainsRole
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.core_ui.extensions.visible

class SettingsFragment :
    BaseBindingFragment<FragmentSettingsBinding>(
        FragmentSettingsBinding::inflate
    ),
    SettingsView {

    /**
     * Dependencies come from Koin and are passed straight into the presenter.
     */
    private val apiService by inject<ApiInterface>()
    private val companySettingsRepository by inject<CompanySettingsRepository>()
    private val dispatcherProvider by inject<DispatcherProvider>()
    /**
     * Lazy, so requireContext() runs on first use rather than at construction; that first use must
     * come after the fragment is attached, or requireContext throws.
     */
    private val presenter by lazy {
        SettingsPresenter(
            this,
            apiService,
            companySettingsRepository,
            requireContext(),
            dispatcherProvider
        )
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires.
     */
    private val requestEditPhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A missing intent or extra becomes an empty string, so a blank result keeps the
            // number already shown.
            val editedText = result.data?.getStringExtra("TAG_PHONE_RESULT").orEmpty()
            if (editedText.isNotBlank()) {
                binding.tvAccountPhoneNumber.text = editedText
            }
        }

    /**
     * initViews runs first so the cached phone and switch visibility are in place before the
     * presenter starts loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.onCreate(savedInstanceState)
        presenter.getSettings()
    }

    /**
     * onDestroyView also calls presenter.onStop, so one teardown can call it twice.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private fun initViews() {
        // With no cached settings the phone field is left empty.
        binding.tvAccountPhoneNumber.text =
            companySettingsRepository.companySettings()?.userVerifiedPhone ?: ""
        binding.ivAccountEditPhone.setOnClickListener {
            openEditPhoneScreen()
        }
        // For these flavors the chat switch is hidden only for package types "site_only" and
        // "none"; any other value, such as a paid package name, shows it.
        if (isProm() || isTrunk() || isValkyrie()) {
            val packageType = PackageHelper().getPackageType
            if (packageType == "site_only" || packageType == "none") {
                binding.chatSwitch.visibility = View.GONE
            } else {
                binding.chatSwitch.visibility = View.VISIBLE
            }
        }
        // Checked after the block above, so when isSatu() is true the switch ends up visible and
        // enabled whatever the package type.
        if (isSatu()) {
            binding.chatSwitch.visibility = View.VISIBLE
            binding.chatSwitch.isEnabled = true
        }
    }

    private fun openEditPhoneScreen() {
        // Email and password are sent empty with the phone marked required; the edited number
        // comes back to requestEditPhoneLauncher under "TAG_PHONE_RESULT".
        requestEditPhoneLauncher.launch(
            Intent(activity, TwoStepActivity::class.java).apply {
                putExtra("IS_PHONE_REQUIRED", true)
                putExtra("EMAIL_KEY", "")
                putExtra("PASSWORD_KEY", "")
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
    }

    /**
     * Runs only at the end of onSettings, after the switch states are set, so the new listeners
     * react only to user taps.
     */
    private fun initListeners() {
        binding.trashSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setOrderToggle(isChecked) }
        binding.chatSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setChatToggle(isChecked) }
        // Company managers get a read-only chat switch; this runs after any earlier
        // enableChatSwitch call and overrides it.
        if (companySettingsRepository.companySettings().isContainsRole(UserRole.COMPANY_MANAGER)) {
            binding.chatSwitch.isEnabled = false
        }
        binding.deleteAccountBtn.setOnClickListener {
            DeleteAccountDialogFragment.newInstance().show(childFragmentManager, DeleteAccountDialogFragment.TAG)
        }
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Detaching first stops the programmatic isChecked changes in onSettings from reaching the
     * presenter's toggle setters.
     */
    private fun removeAllListeners() {
        binding.trashSwitch.setOnCheckedChangeListener(null)
        binding.chatSwitch.setOnCheckedChangeListener(null)
    }

    override fun onSettings(settingsModel: CompanySettings) {
        removeAllListeners()

        // On a FREE package a tap on the switch container opens the package dialog instead; other
        // packages clear the message and that click handler.
        if (settingsModel.companyPackageType == CompanyPackageType.FREE) {
            binding.tvMessage.text = getString(R.string.non_paid_deny_label)
            binding.tvMessage.visibility = View.VISIBLE
            binding.llSwitches.setOnClickListener {
                DialogHelper.ShowPackageDialog(activity, getString(R.string.switchSettings))
            }
        } else {
            binding.tvMessage.text = ""
            binding.tvMessage.visibility = View.GONE
            binding.llSwitches.setOnClickListener(null)
        }
        binding.trashSwitch.isChecked = settingsModel.isOrdersEnabled
        // The chat switch is on when the portal chat is hidden
        binding.chatSwitch.isChecked = settingsModel.isPortalChatVisible.not()

        initListeners()
    }

    /**
     * Errors appear as a long Snackbar on svRoot, not as a toast.
     */
    override fun showError(error: String) {
        makeToast(error)
    }

    private fun makeToast(text: String) {
        Snackbar.make(binding.svRoot, text, Snackbar.LENGTH_LONG).show()
    }

    override fun enableChatSwitch(isEnable: Boolean) {
        binding.chatSwitch.isEnabled = isEnable
    }

    override fun enableTrashSwitch(isEnable: Boolean) {
        binding.trashSwitch.isEnabled = isEnable
    }

    override fun showDeleteAccountButton() {
        binding.deleteAccountBtn.visible()
    }

    /**
     * Handles results started with the older request-code API: only code 1112 with data is read,
     * using the "phone" extra, and other codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when {
            requestCode == REQUEST_TWO_STEP && data != null -> {
                val newPhone = data.getStringExtra("phone").orEmpty()
                if (newPhone.isNotBlank()) {
                    binding.tvAccountPhoneNumber.text = newPhone
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        private const val REQUEST_TWO_STEP = 1112
        private const val EXTRA_IS_FROM_REGISTER = "isFromRegister"
        val TAG: String = SettingsFragment::class.java.simpleName

        fun newInstance() = SettingsFragment()

        /**
         * Stores the flag in the arguments under "isFromRegister", so it survives fragment
         * recreation.
         */
        fun newInstance(isFromRegister: Boolean) =
            SettingsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_FROM_REGISTER, isFromRegister)
                }
            }
    }
}
