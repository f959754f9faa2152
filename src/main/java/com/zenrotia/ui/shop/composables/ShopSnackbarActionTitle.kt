package com.zenrotia.ui.shop.composables

import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarAdditionalData

/**
 * Only fills in the action title. Running the callback on tap is left to the snackbar caller.
 */
internal class ShopSnackbarActionTitle(
    val callback: (() -> Unit)?,
    val activity: AppCompatActivity
) : (PromSnackbarAdditionalData) -> Unit {

    override fun invoke(data: PromSnackbarAdditionalData) {
        // The action button is only shown when there is something to run on tap
        if (callback == null) return
        data.actionTitle = activity.getString(R.string.settings_work_in_war_link_text)
    }
}
