/*
 * Draws a full-screen white confirmation screen in Compose for an added card. A close icon sits at
 * the top left, a centred illustration with a title and description fills the middle, and a
 * full-width button sits at the bottom. The icon and the button both call the same
 * onCloseListener, so the caller decides what closing does. The default listener does nothing,
 * which the preview relies on.
 */
package com.zenrotia.ui.dialogs.packages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun CardAddedScreenContent(
    onCloseListener: () -> Unit = {},
) {
    // The background is applied before the padding, so white fills the whole screen while the
    // content is inset by the medium spacing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable is placed before size, so the tap area is exactly the 24 dp icon.
        Image(
            painter = painterResource(id = R.drawable.ic_close_thin_24dp),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onCloseListener)
                .size(24.dp)
        )
        // This spacer and the one below it both take weight 1f and split the leftover height
        // equally. That keeps the middle block vertically centred between the icon and the button;
        // dropping either spacer pushes the block to one end.
        Spacer(modifier = Modifier.weight(1f))
        // CenterHorizontally only visibly moves the 160 dp image, because both texts fill the
        // width and so keep their own text alignment.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ill_mascot_holiday),
                contentDescription = null,
                modifier = Modifier.size(160.dp)
            )
            Spacer(modifier = Modifier.height(PromTheme.spaces.big))
            Text(
                text = stringResource(R.string.packages_add_card_success_title),
                modifier = Modifier.fillMaxWidth(),
                color = PromTheme.colors.black.shade900,
                style = PromTheme.typography.h2,
            )
            Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
            Text(
                text = stringResource(R.string.packages_add_card_success_description),
                modifier = Modifier.fillMaxWidth(),
                color = PromTheme.colors.black.shade900,
                style = PromTheme.typography.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The button uses the same handler as the close icon, so confirming and closing behave
        // identically.
        PromButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onCloseListener,
            text = stringResource(R.string.packages_add_card_success_confirm_button)
        )
    }
}

/**
 * The preview uses the default no-op listener and wraps the screen in PromTheme, because the
 * content reads its spaces, colors and typography.
 */
@Preview
@Composable
fun Preview_CardAddedScreenContent() {
    PromTheme {
        CardAddedScreenContent()
    }
}
