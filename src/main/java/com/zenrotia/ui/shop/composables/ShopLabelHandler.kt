/*
 * Turns each one-shot label from the shop view model into an Android side effect. These effects
 * include starting screens, showing dialogs or snackbars, toggling the log-out confirmation state,
 * and opening support channels or a browser tab. The caller supplies the hosting activity, a
 * clients launcher, a snackbar function, the Compose state behind the confirm dialog, and the view
 * model. Dialog buttons and snackbar clicks do not act directly. They send new intents back to
 * that same view model, so one label can start a round trip that ends in another label handled
 * here.
 */
package com.zenrotia.ui.shop.composables

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import com.zenrotia.R
import com.zenrotia.ui.account.packages.FeaturePackagesActivity
import com.zenrotia.ui.main.LogOutListener
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.opinions.OpinionsActivity
import com.zenrotia.ui.payments.cards.list.PaymentCardListActivity
import com.zenrotia.ui.prosalemanager.ProSaleManagerActivity
import com.zenrotia.ui.shop.ManagerActivity
import com.zenrotia.ui.shop.SelectCompanyDialog
import com.zenrotia.ui.shop.ShopViewModel
import com.zenrotia.ui.shop.SupportTypeDialog
import com.zenrotia.ui.statistic.StatisticActivity
import com.zenrotia.utils.extensions.openPromTelegramSupport
import com.zenrotia.utils.extensions.openSatuTelegramSupport
import com.zenrotia.utils.extensions.openSatuWhatsAppSupport
import com.zenrotia.utils.extensions.openViberSupport
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.core_ui.extensions.overrideActivityTransitionCompat
import ua.midanor.b2b.feature.clients.navigation.ClientsLauncher
import ua.midanor.b2b.feature.grades.GradeActivity
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopIntent
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopLabel
import ua.midanor.b2b.feature.settings.SettingsActivity
import ua.midanor.b2b.feature_write_to_us_kmm.NewWriteToUsActivity
import java.util.ArrayList

internal suspend fun handleShopLabel(
    label: ShopLabel,
    activity: AppCompatActivity,
    clientsLauncher: ClientsLauncher,
    showTextSnackBar: (message: String, onClick: (() -> Unit)?) -> Unit,
    confirmDialog: MutableState<Boolean>,
    viewModel: ShopViewModel,
) {
    // The when is a statement, so the early returns in the dialog branches leave the whole
    // function. This is harmless because nothing follows the when.
    when (label) {
        is ShopLabel.LogOut -> {
            // The confirm dialog state is cleared first. If the activity does not implement
            // LogOutListener, the safe cast gives null and no log-out call is made.
            confirmDialog.value = false
            (activity as? LogOutListener)?.logOut()
        }

        is ShopLabel.OpenBankCards -> {
            activity.startActivity(Intent(activity, PaymentCardListActivity::class.java))
            // This is called right after startActivity so the slide-left animations pair with this
            // launch. The pro-sale branch below follows the same order.
            activity.overrideActivityTransitionCompat(
                enterAnim = R.anim.anim_slide_in_left,
                exitAnim = R.anim.anim_slide_out_left
            )
        }

        is ShopLabel.OpenClients -> {
            clientsLauncher.navigateToClientsList(activity)
        }

        is ShopLabel.OpenNewClients -> {
            // Opens the same clients list as OpenClients, with nothing extra passed to the
            // launcher.
            clientsLauncher.navigateToClientsList(activity)
        }

        is ShopLabel.OpenManager -> {
            activity.startActivity(ManagerActivity.newIntent(activity))
        }

        is ShopLabel.OpenProSale -> {
            activity.startActivity(Intent(activity, ProSaleManagerActivity::class.java))
            activity.overrideActivityTransitionCompat(
                enterAnim = R.anim.anim_slide_in_left,
                exitAnim = R.anim.anim_slide_out_left
            )
        }

        is ShopLabel.OpenReviews -> {
            activity.startActivity(OpinionsActivity.newIntent(activity))
        }

        is ShopLabel.OpenStatistic -> {
            StatisticActivity.start(activity)
        }

        is ShopLabel.OpenSupportTypeDialog -> {
            // If a dialog with this tag is already attached, the label is ignored. For example, a
            // second OpenSupportTypeDialog while the first dialog is open shows nothing new.
            if (activity.supportFragmentManager.findFragmentByTag(SupportTypeDialog.TAG) != null) return
            // Each channel button only sends an intent to the view model. Opening the channel is
            // left to the label that comes back, such as OpenViber below.
            SupportTypeDialog.newInstance(
                openEmailClick = { viewModel.obtainEvent(ShopIntent.OnEmailClicked) },
                openViberClick = { viewModel.obtainEvent(ShopIntent.OnViberClicked) },
                openTelegramClick = { viewModel.obtainEvent(ShopIntent.OnTelegramClicked) },
                openWhatsAppClick = { viewModel.obtainEvent(ShopIntent.OnWhatsAppClicked) }
            ).show(activity.supportFragmentManager, SupportTypeDialog.TAG)
        }

        is ShopLabel.OpenSettings -> {
            activity.startActivity(SettingsActivity.newIntent(activity))
        }

        is ShopLabel.ShowSelectCompany -> {
            // Uses the same tag check as the support dialog, so a repeated label cannot stack a
            // second picker.
            if (activity.supportFragmentManager.findFragmentByTag(SelectCompanyDialog.TAG) != null) return
            // The companies are copied into an ArrayList for newInstance. The chosen company comes
            // back to the view model as OnCompanySelect.
            SelectCompanyDialog.newInstance(
                ArrayList(label.companies)
            ) {
                viewModel.obtainEvent(ShopIntent.OnCompanySelect(it))
            }.show(activity.supportFragmentManager, SelectCompanyDialog.TAG)
        }

        is ShopLabel.Recreate -> {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Both animations are 0, so the new main screen appears with no transition. The
            // current activity is not finished here.
            activity.overrideActivityTransitionCompat(enterAnim = 0, exitAnim = 0)
        }

        is ShopLabel.ShowError -> {
            // Maps the error to a pair of string resources. The description is preferred, and the
            // title is used only when the description text is empty.
            val defaultError = label.error.mapToDefaultPromError()
            val message =
                activity.getString(defaultError.description)
                    .ifEmpty {
                        activity.getString(defaultError.title)
                    }
            // A null click handler means the error snackbar has no action.
            showTextSnackBar(message, null)
        }

        is ShopLabel.HideLogOutConfirmDialog -> {
            // Only flips the Compose state. The dialog itself is drawn wherever confirmDialog is
            // read.
            confirmDialog.value = false
        }

        is ShopLabel.ShowLogOutConfirmDialog -> {
            confirmDialog.value = true
        }

        is ShopLabel.OpenEmail -> {
            activity.startActivity(NewWriteToUsActivity.newIntent(activity))
        }

        is ShopLabel.OpenPromTelegram -> {
            // The Prom and Satu support variants call separate helpers. Which label arrives is
            // decided by the view model.
            activity.openPromTelegramSupport()
        }

        is ShopLabel.OpenViber -> {
            activity.openViberSupport()
        }

        is ShopLabel.OpenSatuTelegram -> {
            activity.openSatuTelegramSupport()
        }

        is ShopLabel.OpenSatuWhatsApp -> {
            activity.openSatuWhatsAppSupport()
        }

        is ShopLabel.ShowProSaleSnackbar -> {
            // The click does not open the link itself. It reports label.url back as
            // OnSnackBarClicked, and the view model chooses the next label.
            showTextSnackBar(label.text) {
                viewModel.obtainEvent(ShopIntent.OnSnackBarClicked(label.url))
            }
        }

        is ShopLabel.OpenBrowser -> {
            // Opens the URL in a custom tab tinted with the accent color. The trailing lambda is
            // empty, so nothing extra runs through it.
            ChromeTabsUtils.openUrl(
                activity,
                label.url,
                activity.getCompatColor(R.color.colorAccent)
            ) {}
        }

        // These two labels are matched by equality rather than by is. OpenAddCard starts the
        // packages screen with its boolean argument set to true.
        ShopLabel.OpenAddCard -> {
            activity.startActivity(FeaturePackagesActivity.newIntent(activity, true))
        }

        ShopLabel.OpenGrades -> {
            activity.startActivity(GradeActivity.newIntent(activity))
        }
    }
}
