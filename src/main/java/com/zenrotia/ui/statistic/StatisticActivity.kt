/*
 * Opens the statistics screen: start launches this activity, and onCreate sets up the toolbar's
 * back controls and shows one of two statistics fragments in R.id.container.
 */
package com.zenrotia.ui.statistic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrotia.R
import com.zenrotia.databinding.ContainerForStatisticBinding
import com.zenrotia.utils.isProm
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class StatisticActivity : BaseBindingActivity<ContainerForStatisticBinding>(ContainerForStatisticBinding::inflate) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StatisticActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // The up arrow stays hidden, and the title and toolbarBack both act as back instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.apply {
            toolbarTitle.setOnClickListener { onBackPressed() }
            toolbarBack.setOnClickListener { onBackPressed() }
        }
        // isProm() decides whether StatisticFragmentProm or StatisticFragment is used, and both
        // get 0.
        val fragment = if (isProm()) StatisticFragmentProm.newInstance(0) else StatisticFragment.newInstance(0)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace under the tag "StatisticFragment" leaves one fragment in the container,
        // whichever class was chosen.
        fragmentTransaction.replace(R.id.container, fragment, "StatisticFragment")
        fragmentTransaction.commit()
    }
}
