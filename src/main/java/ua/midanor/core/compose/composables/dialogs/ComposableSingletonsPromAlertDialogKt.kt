package ua.midanor.core.compose.composables.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Holds the composable lambda for the confirm-return [PromAlertDialog] preview.
 */
object `ComposableSingletons$PromAlertDialogKt` {
    internal val `lambda-1`: @Composable() () -> Unit = @Composable {
        // onDismiss ignores the request, so this preview dialog stays shown; the test tag
        // lets UI tests locate it.
        PromAlertDialog(
          onDismiss = {  },
          title = "Ви впевнені, що хочете повернутися назад?",
          text = "Усі додані товари та деталі замовлення не будуть збережені.",
          confirmButton = "Скасувати",
          dismissButton = "Повернутися",
          modifier = Modifier.testTag("Preview_ConfirmReturnAlertDialog/PromAlertDialog")
        )
    }
}
