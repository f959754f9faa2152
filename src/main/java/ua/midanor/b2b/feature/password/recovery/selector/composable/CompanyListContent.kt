/*
 * Shows a password-recovery step where the user picks a company from a list and then continues.
 * One composable reads a CompanyListUiState and draws a title, one row per company with a radio
 * button and name, and a full-width next button pushed toward the bottom by a weighted spacer. It
 * keeps no state of its own. Every tap is passed out through sendEvent as a CompanyListIntent, so
 * a selection only appears once the caller supplies a new state with updated isSelected flags.
 */
package ua.midanor.b2b.feature.password.recovery.selector.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListIntent
import ua.midanor.b2b.feature.password.recovery.selector.models.CompanyListUiState
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.radiobutton.PromRadioButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable

@Composable
internal fun CompanyListContent(
    modifier: Modifier = Modifier,
    state: CompanyListUiState,
    sendEvent: (event: CompanyListIntent) -> Unit = {},
) {
    Column(
        modifier = modifier.padding(PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = ua.midanor.b2b.feature_password_recovery.R.string.company_list_content_tile),
            modifier = Modifier.testTag("CompanyListContent/Text"),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.h2,
        )
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag("CompanyListContent/Spacer")
        )
        // Rows follow the order of state.companies. An empty list leaves only the title, spacer
        // and button.
        state.companies.forEach { company ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = PromTheme.spaces.little)
                    .noRippleClickable {
                        // The row click and the radio-button click send the same intent keyed by
                        // the company's email, so tapping the name or the button has one effect.
                        // Two companies sharing an email send identical intents.
                        sendEvent(CompanyListIntent.SelectCompany(company.email))
                    }
                    .testTag("CompanyListContent/Row"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                PromRadioButton(
                    selected = company.isSelected,
                    onClick = { sendEvent(CompanyListIntent.SelectCompany(company.email)) },
                    modifier = Modifier.testTag("CompanyListContent/PromRadioButton")
                )
                Spacer(
                    modifier = Modifier
                        .width(PromTheme.spaces.medium)
                        .testTag("CompanyListContent/Spacer2")
                )
                Text(
                    text = company.name,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("CompanyListContent/Text1"),
                    style = PromTheme.typography.bodyMedium,
                    color = PromTheme.colors.black.shade900
                )
            }
        }
        // Weight takes whatever vertical space the Column has left, which moves the button down.
        // This needs the caller's modifier to give the Column a bounded height.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .testTag("CompanyListContent/Spacer1")
        )
        PromButton(
            onClick = {
                sendEvent(CompanyListIntent.OnNextClicked)
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("CompanyListContent/PromButton"),
            text = stringResource(id = ua.midanor.b2b.feature_password_recovery.R.string.next_label)
        )
    }
}

@Preview
@Composable
private fun SelectCompanyContent_Preview() {
    PromTheme {
        // Uses the default CompanyListUiState and the default no-op sendEvent.
        CompanyListContent(state = CompanyListUiState())
    }
}
