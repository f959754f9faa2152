/*
 * Draws a static full-screen confirmation layout: a close icon at the top, an illustration with a
 * title and two check-marked lines of text in the middle, and a full-width button at the bottom.
 * Both the close icon and the button call the same caller-supplied callback, and no state is held
 * here. CompanyUnfreezeScreen handles placement, CompanyUnfreezeInfoView builds the middle block,
 * and CompanyUnfreezeIcon supplies the check mark for each line. Each element carries a test tag
 * of the form "Composable/Element"; repeated element kinds get numeric suffixes so that every tag
 * stays unique.
 */
package com.zenrotia.ui.dialogs.company_freeze

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Ok
import ua.midanor.b2c.core.design.theme.PromTheme

import com.zenrotia.R

@Composable
fun CompanyUnfreezeScreen(onCloseListener: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(PromTheme.spaces.medium)
    ) {
        Image(
            modifier = Modifier
                .clickable(onClick = onCloseListener)
                .size(24.dp)
                .testTag("CompanyUnfreezeScreen/Image"),
            painter = painterResource(R.drawable.ic_close_thin_24dp),
            contentDescription = null
        )

        // This spacer and the one after the info view both have weight 1f, so they split the
        // leftover column height equally and keep the info block centred between the close icon
        // and the button.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .testTag("CompanyUnfreezeScreen/Spacer")
        )

        CompanyUnfreezeInfoView(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("CompanyUnfreezeScreen/CompanyUnfreezeInfoView")
        )

        Spacer(
            modifier = Modifier
                .weight(1f)
                .testTag("CompanyUnfreezeScreen/Spacer1")
        )

        // Uses the same callback as the close icon, so tapping either one has the same effect.
        PromButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("CompanyUnfreezeScreen/PromButton"),
            text = stringResource(id = R.string.company_freeze_ok_text),
            onClick = onCloseListener
        )
    }
}

@Composable
fun CompanyUnfreezeInfoView(modifier: Modifier = Modifier) {
    // The caller's modifier applies only to this outer column, while the children build fresh
    // modifiers. The horizontal centring visibly affects only the 160dp image, because the texts
    // and rows fill the full width.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier
                .size(160.dp)
                .testTag("CompanyUnfreezeInfoView/Image"),
            painter = painterResource(R.drawable.ill_mascot_holiday),
            contentDescription = null
        )

        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.big)
                .testTag("CompanyUnfreezeInfoView/Spacer")
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("CompanyUnfreezeInfoView/Text"),
            text = stringResource(R.string.company_freeze_disable_title),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.h2
        )

        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.big)
                .testTag("CompanyUnfreezeInfoView/Spacer1")
        )

        // Row keeps its default top vertical alignment, so the icon stays level with the first
        // line of text even when the text wraps.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            CompanyUnfreezeIcon()
            Text(
                modifier = Modifier
                    .padding(start = PromTheme.spaces.small)
                    .testTag("CompanyUnfreezeInfoView/Text1"),
                text = stringResource(R.string.company_freeze_disable_status_text),
                color = PromTheme.colors.black.shade900,
                style = PromTheme.typography.bodyMedium
            )
        }

        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag("CompanyUnfreezeInfoView/Spacer2")
        )

        // Same structure as the previous row; only the string resource and test tag differ.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            CompanyUnfreezeIcon()
            Text(
                modifier = Modifier
                    .padding(start = PromTheme.spaces.small)
                    .testTag("CompanyUnfreezeInfoView/Text2"),
                text = stringResource(R.string.company_freeze_disable_basket_text),
                color = PromTheme.colors.black.shade900,
                style = PromTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun CompanyUnfreezeIcon() {
    // The box is 18dp tall and bottom-aligns a 16dp icon, which pushes the icon 2dp below the
    // row's top edge instead of leaving it flush.
    Box(
        modifier = Modifier.height(18.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Icon(
            modifier = Modifier
                .size(16.dp)
                .testTag("CompanyUnfreezeIcon/Icon"),
            imageVector = PromIcons.Default.Ok,
            contentDescription = null,
            tint = PromTheme.colors.green.shade700
        )
    }
}

/**
 * Renders the full screen with the default no-op close callback.
 */
@Preview
@Composable
fun CompanyUnfreezeScreenContentPreview() {
    CompanyUnfreezeScreen()
}
