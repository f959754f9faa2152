/*
 * Shows the accounts given to newInstance and hands the picked one to the host activity.
 * newInstance stores the list in the arguments Bundle under ARG_ACCOUNTS. onViewCreated reads that
 * list back and builds the adapter with this fragment as its listener.
 */
package com.zenrotia.ui.account.restore.multiaccount

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.databinding.FragmentChooseAccountBinding
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import java.util.ArrayList
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

/**
 * Lists the accounts of the verified phone; the picked one goes on to the new-password step.
 */
class ChooseAccountFragment :
    BaseBindingFragment<FragmentChooseAccountBinding>(FragmentChooseAccountBinding::inflate),
    ChooseAccountRecyclerAdapter.ActionListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, an empty list is shown instead of the fragment
        // crashing.
        val accounts = arguments?.getParcelableArrayList<SmsTokenVerificationUserModel>(ARG_ACCOUNTS)
            ?: ArrayList()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = ChooseAccountRecyclerAdapter(accounts, this)
    }

    /**
     * The pick is passed on only when the host activity implements OnUserActionListener; otherwise
     * it is dropped without notice. The login is passed as null.
     */
    override fun pickAccount(account: SmsTokenVerificationUserModel) {
        (activity as? OnUserActionListener)?.onChoosePassword(account.id, account.authCode, null)
    }

    companion object {

        private const val ARG_ACCOUNTS = "accounts"

        fun newInstance(accounts: ArrayList<SmsTokenVerificationUserModel>): ChooseAccountFragment {
            val fragment = ChooseAccountFragment()
            // Arguments are restored when the fragment is recreated, so the list survives a
            // configuration change.
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(ARG_ACCOUNTS, accounts)
            }
            return fragment
        }
    }
}
