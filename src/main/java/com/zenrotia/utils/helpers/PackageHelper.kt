/*
 * Reads the company settings injected through Koin to expose the company's package type and to
 * fill a credit-status banner view. getPackageType asks the repository only when isProm() is true,
 * and falls back to NONE otherwise or when the lookup throws. setCreditDaysLeft shows or hides the
 * given view depending on whether a credit-days value exists, then picks an icon and an
 * HTML-formatted message from the balance and the days left. Both members catch exceptions and log
 * them under TAG instead of propagating them.
 */
package com.zenrotia.utils.helpers

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenrotia.R
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.visible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_ui.extensions.formatFromHtml

class PackageHelper : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so a missing binding surfaces inside the try
     * blocks below.
     */
    private val companySettingsRepository: CompanySettingsRepository by inject()

    /**
     * Null is possible when isProm() is true but no settings or package type are stored; NONE
     * comes back when isProm() is false or the repository throws.
     */
    val getPackageType: String?
        get() = try {
            if (isProm()) {
                val companySettings =
                    companySettingsRepository.companySettings()
                companySettings?.packageType
            } else NONE
        } catch (e: Exception) {
            Log.e(TAG, "isPackageAccess >>> ${e.message}")
            NONE
        }

    /**
     * The view must contain ivIcon and tvText children. A null proSaleCreditDaysLeft hides the
     * view; otherwise it is made visible before a branch is chosen, so a combination matching no
     * branch leaves it visible with whatever icon and text it already had.
     */
    fun setCreditDaysLeft(view: View) {
        try {
            val companySettings =
                companySettingsRepository.companySettings()
            if (companySettings?.proSaleCreditDaysLeft != null) {
                view.visible()
                // A missing balance counts as 0.0, which falls in the (-1000, 0] range tested by
                // the first and third branches.
                val balance = companySettings.proSaleBalance ?: 0.0
                val days = companySettings.proSaleCreditDaysLeft ?: 0
                val icon = view.findViewById<ImageView>(R.id.ivIcon)
                val text = view.findViewById<TextView>(R.id.tvText)
                // Branches are tried in order against the fixed threshold -1000.0. Example:
                // balance -250.0 with 3 days takes the orange first case, exactly -1000.0 with 3
                // days the second, -250.0 with 0 days the third, -1200.0 with 0 days the fourth; a
                // positive balance, or one below -1000 with days left, matches none.
                when {
                    balance > -1000.0 && balance <= 0.0 && days > 0 -> {
                        icon.setImageResource(R.drawable.ic_attention_orange_24dp_wrapped)
                        text.text =
                            view.context.getString(R.string.credit_limit_case1_label)
                                .format(balance, days)
                                .formatFromHtml()
                        text.text =
                            view.context.getString(
                                R.string.credit_limit_case1_label
                            ).format(balance, days)
                                .formatFromHtml()
                    }
                    // Exact floating-point equality, so only a balance of exactly -1000.0 reaches
                    // this branch.
                    balance == -1000.0 && days > 0 -> {
                        icon.setImageResource(R.drawable.ic_attention_red_24dp_wrapped)
                        text.text =
                            view.context.getString(R.string.credit_limit_case2_label)
                                .format(balance)
                                .formatFromHtml()
                    }
                    balance > -1000.0 && balance <= 0.0 && days == 0 -> {
                        icon.setImageResource(R.drawable.ic_attention_red_24dp_wrapped)
                        text.text =
                            view.context.getString(R.string.credit_limit_case3_label)
                                .format(balance)
                                .formatFromHtml()
                    }
                    balance < -1000.0 && days == 0 -> {
                        icon.setImageResource(R.drawable.ic_attention_red_24dp_wrapped)
                        text.text =
                            view.context.getString(R.string.credit_limit_case3_label)
                                .format(balance)
                                .formatFromHtml()
                    }
                }
            } else view.gone()
        } catch (e: Exception) {
            Log.e(TAG, "setCreditDaysLeft >>> ${e.message}")
        }
    }

    companion object {

        private const val TAG = "PackageHelper"

        /**
         * String values for the package type; NONE is also what getPackageType returns outside
         * isProm() or on failure.
         */
        const val NONE = "none"
        const val SITE_ONLY = "site_only"
        const val PAST_MIX = "past_mix"
        const val FUTURE_CPA = "future_cpa"
    }
}
