/*
 * Renders a chat message about a product as a clickable white card with a product card, a 12dp gap
 * and a full-width secondary button below. A tap anywhere on the card calls onClick, and a tap on
 * the button calls onProceedProductClicked. The isBuy flag picks only the button's label. Both
 * click handlers are remembered lambdas that read the latest callbacks through
 * rememberUpdatedState.
 */
package ua.midanor.b2c.component.chat.room.compose.list.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.component.chat.room.compose.common.ProductCard
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
internal fun ProductMessage(
    modifier: Modifier = Modifier,
    isBuy: Boolean,
    image: String,
    title: String,
    price: String,
    onClick: () -> Unit,
    onProceedProductClicked: () -> Unit,
) {
    // The label is recomputed only when isBuy changes: true gives button_buy and false gives
    // button_create_order.
    val buttonTextRes = remember(isBuy) {
        if (isBuy) R.string.button_buy else R.string.button_create_order
    }
    // Callbacks always refer to the latest lambdas passed by the caller
    val productClick by rememberUpdatedState(onClick)
    val proceedClick by rememberUpdatedState(onProceedProductClicked)

    // The background and the clip use the same shape, and the clip comes before clickable in the
    // chain, so the click ripple stays inside the rounded corners.
    val baseModifier = Modifier
        .background(
            color = PromTheme.colors.white,
            shape = PromTheme.shapes.m,
        )
        .clip(PromTheme.shapes.m)

    // Clickable comes before padding, so the 12dp inner padding is part of the tap area. The
    // remembered wrapper lambda is the same instance on every recomposition, while the delegate it
    // calls still reads the newest onClick.
    Column(
        modifier = modifier
            .then(baseModifier)
            .clickable(onClick = remember { { productClick() } })
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProductCard(
            modifier = Modifier.fillMaxWidth(),
            image = image,
            title = title,
            price = price,
            isGift = false,
        )

        Spacer(
            modifier = Modifier
                .size(12.dp),
        )

        // The test tag lets UI tests find this button. Its onClick uses the same
        // remembered-wrapper pattern, so it is a stable lambda that always calls the latest
        // onProceedProductClicked.
        PromButton(
            text = stringResource(buttonTextRes),
            type = ButtonType.SECONDARY,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("productContextActionButton"),
            onClick = remember { { proceedClick() } },
        )
    }
}

@Composable
private fun ProductMessagePreview() {
    LocalizedPreviewContainer {
        // With isBuy set to false, the preview shows the create-order label inside the localized
        // preview container.
        ProductMessage(
            isBuy = false,
            image = "url.lq.jpg",
            title = "Product name",
            price = "999 UAH",
            onClick = {},
            onProceedProductClicked = {},
        )
    }
}
