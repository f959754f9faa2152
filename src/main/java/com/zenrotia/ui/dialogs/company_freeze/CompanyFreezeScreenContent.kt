/*
 * Builds a full-screen white Compose page with a close icon at the top, an illustrated information
 * block in the middle and two full-width buttons at the bottom. CompanyFreezeScreen places
 * CompanyFreezeInfoView between two weighted spacers. That view stacks a title, three
 * icon-and-text rows that each use CompanyFreezeIcon, and the bordered box from
 * CompanyFreezeWarningView. Nothing here holds state. The caller passes in two callbacks, and the
 * close callback is wired to both the top icon and the bottom button.
 */
package com.zenrotia.ui.dialogs.company_freeze

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenrotia.R
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Cancel
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Both listeners default to empty lambdas, so callers and the preview can leave them out.
 * onCloseListener is shared by the top icon and the last button, so any change to its behaviour
 * affects both.
 */
@Composable
fun CompanyFreezeScreen(
    connectWithManagerListener: () -> Unit = {},
    onCloseListener: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes before size, so the tap area is exactly the 24dp icon. The image has no
        // content description.
        Image(
            modifier = Modifier
                .clickable(onClick = onCloseListener)
                .size(24.dp),
            painter = painterResource(id = R.drawable.ic_close_thin_24dp),
            contentDescription = null
        )
        // Together with the matching spacer below, this splits the leftover height equally, which
        // keeps the info block vertically centred between the close icon and the buttons. When the
        // content is taller than the screen, both spacers collapse to zero height.
        Spacer(modifier = Modifier.weight(1f))
        CompanyFreezeInfoView(Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.weight(1f))
        // Only this button uses the SECONDARY type, and it is the only place
        // connectWithManagerListener is called. The button below keeps PromButton's default type.
        PromButton(
            modifier = Modifier.fillMaxWidth(),
            type = ButtonType.SECONDARY,
            onClick = connectWithManagerListener,
            text = stringResource(id = R.string.company_freeze_call_to_manager)
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.small))
        PromButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onCloseListener,
            text = stringResource(id = R.string.company_freeze_ok_text)
        )
    }
}

/**
 * The caller's modifier applies only to the outer column. Its children are centred horizontally,
 * but the title and rows fill the full width, so the 160dp image is the only element that actually
 * appears centred.
 */
@Composable
fun CompanyFreezeInfoView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.size(160.dp),
            painter = painterResource(id = R.drawable.ill_mascot_misses),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.big))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.company_freeze_enable_title),
            style = PromTheme.typography.h2,
            color = PromTheme.colors.black.shade900,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.big))
        // The three rows share the same layout and differ only in their string resource, so a
        // layout change has to be made in all three.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CompanyFreezeIcon()
            Text(
                modifier = Modifier.padding(start = PromTheme.spaces.small),
                text = stringResource(id = R.string.company_freeze_company_text),
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.shade900,
            )
        }
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CompanyFreezeIcon()
            Text(
                modifier = Modifier.padding(start = PromTheme.spaces.small),
                text = stringResource(id = R.string.company_freeze_basket_text),
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.shade900,
            )
        }
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CompanyFreezeIcon()
            Text(
                modifier = Modifier.padding(start = PromTheme.spaces.small),
                text = stringResource(id = R.string.company_freeze_status_text),
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.shade900,
            )
        }
        Spacer(modifier = Modifier.height(PromTheme.spaces.big))
        CompanyFreezeWarningView(Modifier.fillMaxWidth())
    }
}

/**
 * The 16dp icon sits at the bottom of an 18dp-high box, which lowers it by 2dp (18 − 16) from the
 * top edge of its row. The rows align their children to the top, where the text also begins. The
 * box width follows the icon's 16dp width.
 */
@Composable
fun CompanyFreezeIcon() {
    Box(
        modifier = Modifier.height(18.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Icon(
            modifier = Modifier.size(16.dp),
            imageVector = PromIcons.Default.Cancel,
            contentDescription = null,
            tint = PromTheme.colors.red.shade900
        )
    }
}

/**
 * The modifiers are applied in order: the border is drawn with shape m, then the yellow fill, and
 * the padding comes last. Because of that order, the small spacing lies inside both the border and
 * the fill.
 */
@Composable
fun CompanyFreezeWarningView(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .border(
                1.dp,
                PromTheme.colors.yellow.primary,
                PromTheme.shapes.m
            )
            .background(PromTheme.colors.yellow.shade50)
            .padding(PromTheme.spaces.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null
        )
        // This padding applies on all four sides, so it also sets the gap between the warning icon
        // and the text.
        Text(
            modifier = Modifier.padding(PromTheme.spaces.small),
            text = stringResource(id = R.string.company_freeze_call_to_manager_info_text),
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.shade900,
        )
    }
}

/**
 * The preview renders the whole screen with its default no-op callbacks, so nothing happens when
 * its buttons are tapped.
 */
@Preview()
@Composable
fun CompanyFreezeDialogPreview() {
    CompanyFreezeScreen()
}
