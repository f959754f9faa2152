/*
 * Shows a bottom sheet that asks for the account password and hands it to DeleteAccountViewModel,
 * then reacts to the single event the view model emits for each attempt. On success it opens
 * SignInActivity as a new task and finishes the current activity. A wrong password shows an error
 * on the password field, and any other failure shows a toast. Listeners and the event observer are
 * attached in onViewCreated, once the binding exists.
 */
package com.zenrotia.ui.settings.delete_account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrotia.R
import com.zenrotia.databinding.DeleteAccountDialogModalBinding
import com.zenrotia.ui.account.signin.view.SignInActivity
import com.zenrotia.utils.toast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingBottomSheetDialogFragment

class DeleteAccountDialogFragment :
    BaseBindingBottomSheetDialogFragment<DeleteAccountDialogModalBinding>(
        DeleteAccountDialogModalBinding::inflate
    ) {

    companion object {
        val TAG: String = DeleteAccountDialogFragment::class.java.name

        fun newInstance(): DeleteAccountDialogFragment {
            return DeleteAccountDialogFragment()
        }
    }

    private val vm: DeleteAccountViewModel by viewModel()

    /**
     * setStyle only takes effect before the dialog is built, so it is called here rather than in
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.DialogStyle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setObservers()

        // Opens the sheet fully expanded instead of at its peek height, so the whole form is
        // visible at once.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setObservers() {
        // The flow is collected only while the fragment is at least STARTED. Because the view
        // model's flow keeps no replay, an event emitted while the fragment is stopped is never
        // shown.
        vm.event.onEach {
            when (it) {
                DeleteAccountViewModel.EventResult.Success -> {
                    // If the fragment is no longer attached, activity is null and the success
                    // event is ignored.
                    activity?.let { activity ->
                        val intent = Intent(
                            activity,
                            SignInActivity::class.java
                        )
                        // NEW_TASK together with CLEAR_TASK removes every existing activity in the
                        // task, so Back cannot return to the deleted account's screens.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                        activity.overridePendingTransition(
                            R.anim.push_down_in,
                            R.anim.push_down_out
                        )
                        activity.finish()
                    }
                }
                DeleteAccountViewModel.EventResult.WrongPassword -> {
                    binding.tilPassword.error =
                        getString(R.string.delete_account_password_error)
                }
                DeleteAccountViewModel.EventResult.UnknownError -> {
                    toast(R.string.something_wrong)
                }
            }
        }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    private fun setListeners() {
        binding.closeIv.setOnClickListener {
            this.dismiss()
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears an earlier wrong-password message, so it does not stay visible
                // over a new entry.
                binding.tilPassword.error = null
                // For example, empty text disables the button and "a" enables it, so an empty
                // password is never submitted.
                binding.deleteAccountBtn.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.deleteAccountBtn.setOnClickListener {
            // Nothing is sent if the field's text is null.
            binding.etPassword.text?.toString()?.let { it1 ->
                vm.deleteAccount(it1)
            }
        }
    }
}
