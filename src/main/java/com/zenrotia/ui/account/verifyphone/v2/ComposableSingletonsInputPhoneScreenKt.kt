/*
 * Keeps a single composable lambda that draws the logout vector icon with a theme tint, so the
 * same instance can be reused instead of being rebuilt.
 */
package com.zenrotia.ui.account.verifyphone.v2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Logout
import ua.midanor.b2c.core.design.theme.PromTheme

internal object ComposableSingletonsInputPhoneScreenKt {
    /**
     * A null contentDescription marks the icon as decorative, and the test tag lets UI tests find
     * it.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.Logout),
            contentDescription = null,
            modifier = Modifier.testTag("InputPhoneContent/Icon"),
            tint = PromTheme.colors.black.shade900,
        )
    }
}
