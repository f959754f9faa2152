/*
 * Defines a composable lambda that renders the offer screen content.
 */
package ua.midanor.b2b.feature.base_package.offer.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2b.feature.base_package.offer.compose.model.BasePackageOfferUiState
import ua.midanor.b2c.core.design.theme.PromTheme

private val `lambda-1` = @Composable {
  // It fills the available size on a white theme background, uses a default-constructed state, and
  // ignores every event passed to sendEvent.
  BasePackageOfferScreenContent(
    modifier = Modifier.fillMaxSize().background(PromTheme.colors.white),
    state = BasePackageOfferUiState(),
    sendEvent = {}
  )
}
