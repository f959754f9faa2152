/*
 * Shows a read-only list of balance entries that arrive complete in the launching Intent. onCreate
 * makes both the toolbar title and the back button navigate back, then init reads the parcelable
 * list stored under "listBalanceModel", attaches a vertical LinearLayoutManager with the
 * delegation adapter and hands the list over. Progress callbacks do nothing, while network and
 * error callbacks surface a snackbar or a toast.
 */
package com.zenrotia.ui.payments.balance

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.databinding.ActivityBalanceInfoBinding
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.delegation_adapter.BaseDelegationAdapter
import ua.midanor.b2b.core_ui.extensions.lazyNotSync

class BalanceInfoActivity :
    BaseBindingActivity<ActivityBalanceInfoBinding>(ActivityBalanceInfoBinding::inflate),
    BalanceInfoView {

    /**
     * Null when the Intent has no "listBalanceModel" extra, in which case the adapter stays empty.
     */
    private var listBalanceModel: ArrayList<BalanceModel>? = null
    /**
     * Built on first access in init; its single delegate renders BalanceModel rows.
     */
    private val balanceInfoAdapter by lazyNotSync { BaseDelegationAdapter(BalanceInfoDelegateItem()) }

    companion object {
        const val TAG = "BalanceInfoActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        init(intent)
    }

    private fun init(intent: Intent) {
        listBalanceModel = intent.getParcelableArrayListExtra("listBalanceModel")
        binding.balanceRecyclerView.run {
            layoutManager = LinearLayoutManager(this@BalanceInfoActivity)
            adapter = balanceInfoAdapter
        }
        // Items are set only when the extra was present, so a missing extra shows an empty list
        // instead of failing.
        listBalanceModel?.let { balanceInfoAdapter.setNewItems(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The superclass result is returned whether or not back navigation was triggered.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Nothing is loaded here, so there is no progress to show.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

}
