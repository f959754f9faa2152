/*
 * Holds a preview composable that draws CompanyListContent full-size on a white background with a
 * test tag. It feeds the list a CompanyListUiState of two sample Company entries that share email
 * and name and differ only in isSelected.
 */
package ua.midanor.b2b.feature.password.recovery.selector.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.password.recovery.selector.models.Company
import ua.midanor.b2b.feature.password.recovery.selector.models.CompanyListUiState
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Each lambda is stored in a mutable internal var, so code in the same module can swap it.
 */
object ComposableSingletonsCompanyListContentKt {
  // Preview content: a company list with two sample companies, the second one selected
  internal var lambda_1: @Composable () -> Unit = {
      CompanyListContent(Modifier.background(PromTheme.colors.white).fillMaxSize().testTag("SelectCompanyContent_Preview/CompanyListContent"), CompanyListUiState(listOf<Company>(Company("12312332",
            "Grizzly Store", false), Company("12312332", "Grizzly Store", true))))
   }
}
