/*
 * Draws the top of the cart-item editing sheet as a composable that runs in a lazy list item
 * scope. It stacks a small gap, a DragNDrop element, a larger gap, the localized title and a
 * medium gap, all centred horizontally. They sit on a white background with only the top corners
 * rounded. Each child carries a test tag with the ModifyCartItemDialogContent prefix, so UI tests
 * can find it.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

/**
 * Because the receiver is LazyItemScope, this lambda can only be called from inside a lazy list
 * item builder. The body itself uses none of the receiver's members.
 */
val ModifyCartItemStickyHeader: @Composable LazyItemScope.() -> Unit
    get() = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PromTheme.colors.white,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                Modifier
                    .height(PromTheme.spaces.small)
                    .testTag("ModifyCartItemDialogContent/Spacer")
            )
            // DragNDrop comes from the shared compose module and sits between the two top gaps.
            DragNDrop(
                modifier = Modifier.testTag("ModifyCartItemDialogContent/DragNDrop")
            )
            Spacer(
                Modifier
                    .height(PromTheme.spaces.big)
                    .testTag("ModifyCartItemDialogContent/Spacer1")
            )
            // The title gets horizontal padding from the theme's medium spacing. The spacers above
            // and below it give only vertical spacing.
            Text(
                text = stringResource(R.string.order_modify_cart_item_title),
                modifier = Modifier
                    .padding(horizontal = PromTheme.spaces.medium)
                    .testTag("ModifyCartItemDialogContent/Text"),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.h2
            )
            Spacer(
                Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("ModifyCartItemDialogContent/Spacer2")
            )
        }
    }
