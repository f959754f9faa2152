/*
 * Shows one of several Compose dialog screens in its own activity. Callers build the launch Intent
 * with newIntent. The activity lazily reads the payload extra, picks a screen by the payload's
 * sealed subtype, and then finishes. Only the freeze screen's manager action returns a result,
 * sent with RESULT_OK under RESULT_ARG. Every other close finishes without setting a result.
 */
package com.zenrotia.ui.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.ui.dialogs.company_freeze.CompanyFreezeScreen
import com.zenrotia.ui.dialogs.company_freeze.CompanyUnfreezeScreen
import com.zenrotia.ui.dialogs.packages.CardAddedScreenContent
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar
import ua.midanor.b2b.feature.base_package.offer.compose.BasePackageOfferScreen
import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo
import ua.midanor.b2b.feature.base_package.offer.mvi.model.BasePackageOfferPayload
import ua.midanor.b2c.core.design.theme.PromTheme

class DialogActivity : AppCompatActivity() {

    companion object {
        /**
         * This key must equal the delegated property's name below, because ArgumentDelegate looks
         * up extras by property name.
         */
        private const val PAYLOAD = "payload"
        const val RESULT_ARG = "RESULT_ARG"

        fun newIntent(context: Context, payload: DialogPayload): Intent {
            val intent = Intent(context, DialogActivity::class.java).apply {
                putExtra(PAYLOAD, payload)
            }
            return intent
        }

        private fun resultOf(result: DialogResult): Intent = Intent().apply {
            putExtra(RESULT_ARG, result)
        }
    }

    /**
     * The payload is read on first access inside setContent, and a missing or wrong-typed extra
     * throws there.
     */
    private val payload: DialogPayload by ArgumentDelegate()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()
        setContent {
            PromTheme {
                // The when covers every subtype of the sealed payload, so adding a subtype needs a
                // new branch here.
                when (payload) {
                    is DialogPayload.CompanyFreezeDialogPayload -> {
                        CompanyFreezeScreen(
                            connectWithManagerListener = { finishWithResult(CallToManagerAction) },
                            onCloseListener = ::finish
                        )
                    }

                    is DialogPayload.CompanyUnfreezeDialogPayload -> {
                        CompanyUnfreezeScreen(
                            onCloseListener = ::finish
                        )
                    }

                    is DialogPayload.PackagesSetupConfirmDialogPayload -> {
                        CardAddedScreenContent(
                            onCloseListener = ::finish
                        )
                    }

                    is DialogPayload.BaseTariffOfferDialogPayload -> {
                        // The explicit cast is needed because a delegated property is not
                        // smart-cast after the is check.
                        val info = (payload as DialogPayload.BaseTariffOfferDialogPayload).info

                        // Unlike the other branches, no close or result callback is passed to this
                        // screen.
                        BasePackageOfferScreen(BasePackageOfferPayload(offerInfo = info))
                    }
                }
            }
        }
    }


    /**
     * The result is set before finish so that the caller receives it with RESULT_OK.
     */
    private fun finishWithResult(result: DialogResult) {
        setResult(Activity.RESULT_OK, resultOf(result))
        finish()
    }

    /**
     * Payloads are Parcelable so they can travel in the launch Intent's extras.
     */
    sealed class DialogPayload : Parcelable {
        @Parcelize
        data class BaseTariffOfferDialogPayload(
            val info: OfferInfo,
        ) : DialogPayload()

        @Parcelize
        data object CompanyFreezeDialogPayload : DialogPayload()

        @Parcelize
        data object CompanyUnfreezeDialogPayload : DialogPayload()

        @Parcelize
        data object PackagesSetupConfirmDialogPayload : DialogPayload()
    }
}
