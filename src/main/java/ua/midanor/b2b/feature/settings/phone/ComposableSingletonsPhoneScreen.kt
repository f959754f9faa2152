/*
 * Holds a composable lambda that renders PhoneContent with a default PhoneState and a no-op
 * callback, tagged so UI tests can find it.
 */
package ua.midanor.b2b.feature.settings.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneState

@Suppress("ktlint:standard:function-naming")
internal val `lambda-1`: @Composable () -> Unit = {
    PhoneContent(modifier = Modifier.testTag("Preview_PhoneContent/PhoneContent"), state = PhoneState()) {}
}
