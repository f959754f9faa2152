/*
 * Shows that a restore mail was sent to the address given to newInstance. Its button hides the
 * keyboard and asks the host activity to open an email app.
 */
package com.zenrotia.ui.account.restore.email

import android.os.Bundle
import android.view.View
import com.zenrotia.R
import com.zenrotia.databinding.FragmentEmailRestorePasswordBinding
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.utils.Util
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class EmailVerificationFragment :
    BaseBindingFragment<FragmentEmailRestorePasswordBinding>(FragmentEmailRestorePasswordBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was not built through newInstance, in which case the format
        // receives null as the address.
        val mail = arguments?.getString(ARG_EMAIL)

        binding.tvEmailSentText.text = String.format(
            getString(R.string.mail_for_restore_password_was_send),
            mail
        )

        binding.btnCheckMail.setOnClickListener {
            onContinueClick()
        }
    }

    private fun onContinueClick() {
        // If the host activity does not implement OnUserActionListener, the as? cast gives null
        // and the click only hides the keyboard.
        Util.hideSoftKeyboard(requireContext(), view)
        (activity as? OnUserActionListener)?.onEmailChooseDialog()
    }

    companion object {

        private const val ARG_EMAIL = "mail"

        /**
         * The address travels in the arguments bundle, which the framework restores with the
         * fragment after recreation.
         */
        fun newInstance(email: String): EmailVerificationFragment {
            val frag = EmailVerificationFragment()
            val bundle = Bundle().apply {
                putString(ARG_EMAIL, email)
            }
            frag.arguments = bundle
            return frag
        }
    }
}
