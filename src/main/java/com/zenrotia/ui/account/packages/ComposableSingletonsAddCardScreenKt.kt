package com.zenrotia.ui.account.packages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.zenrotia.R

import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar

// Toolbar of the add-card content
internal val lambda1: @Composable () -> Unit = {
    PromToolbar(
        modifier = Modifier.testTag("AddCardContent/PromToolbar"),
        title = stringResource(R.string.packages_title),
        leftButtonType = LeftButtonType.HIDDEN,
    )
}

// Add-card content with no-op callbacks and the default state
internal val lambda2: @Composable () -> Unit = {
    AddCardContent({}, {}, {}, AddCardViewState())
}
