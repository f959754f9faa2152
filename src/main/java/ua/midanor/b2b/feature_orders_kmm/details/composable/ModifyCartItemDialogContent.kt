/*
 * Renders the body of a bottom sheet for changing one cart item's quantity. It shows a pinned
 * header, an optional wholesale-price banner, a minus/field/plus stepper, a remaining-stock line,
 * and Save, Edit and optional Delete buttons. The quantity is held as saveable text seeded from
 * config.cartItem and reparsed with doubleFromString on every read, so button states, tints and
 * the stock figure follow each keystroke. Save and the keyboard Done action both pass
 * onSaveClicked a copy of the cart item with the new quantity and an adjusted amountLeft. Edit and
 * Delete only forward to their callbacks.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.bottomsheets.ModifyCartItemBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.textfields.TransparentTextField
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.Minus
import ua.midanor.core.compose.icons.promb2bicons.plus

/**
 * Limits the quantity text to fewer than 8 characters, so at most 7 are accepted by typing, and
 * the plus button is enabled only under the same limit.
 */
private const val MAX_PRODUCT_COUNT = 8

// Measure units whose quantity may only be a whole number
private val INT_MEASURE_UNIT_TYPES = arrayOf("шт.", "комплект", "упаковка", "пара")

/**
 * The OptIn is needed for stickyHeader, which is an experimental foundation API. Nothing here owns
 * the dialog itself, so closing or dismissing after a callback is left to whatever passes the
 * lambdas in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ModifyCartItemDialogContent(
    modifier: Modifier = Modifier,
    config: ModifyCartItemBottomDialogFragment.Config,
    currency: String,
    onSaveClicked: (CartItemDomain) -> Unit,
    onEditClicked: () -> Unit,
    onRemoveClicked: () -> Unit,
) {
    // Kept as a String rather than a number so partial input such as an empty field survives
    // recomposition and, through rememberSaveable, recreation. Every reader parses it again on
    // each read.
    var quantity by rememberSaveable { mutableStateOf(config.cartItem.quantity.stringDecimal()) }
    // The colors, spacing and typography used below are read from PromTheme, so the content is
    // placed inside it.
    PromTheme {
        LazyColumn(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is passed the LazyItemScope and stays pinned while the single content
            // item below scrolls.
            stickyHeader { ModifyCartItemStickyHeader(this) }
            // All body content sits in one item, so the list scrolls it as a single block under
            // the header.
            item {
                // The banner appears only for a positive wholesale price. Its caption is filled
                // with the threshold count, measure unit, price and currency, in that order.
                if (config.cartItem.wholesalePrice > 0.0) {
                    Text(
                        modifier = Modifier
                            .background(PromTheme.colors.yellow.shade500)
                            .fillMaxWidth()
                            .padding(PromTheme.spaces.small)
                            .testTag("ModifyCartItemDialogContent/Text1"),
                        text = stringResource(
                            ua.midanor.b2b.feature_orders_kmm.R.string.order_modify_cart_item_wholesale_caption,
                            config.cartItem.wholesaleFromCount.stringDecimal(),
                            config.cartItem.measureUnit,
                            config.cartItem.wholesalePrice.stringDecimal(),
                            currency
                        ),
                        style = PromTheme.typography.bodyMedium,
                        color = PromTheme.colors.black.primary,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.height(PromTheme.spaces.medium).testTag("ModifyCartItemDialogContent/Spacer3"))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PromTheme.spaces.medium),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Minus subtracts exactly 1 and is enabled only while the parsed value is
                    // above 1. From "3" it steps to 2 and then 1 and stops. From "1.5" it yields
                    // 0.5, after which it is disabled.
                    IconButton(
                        modifier = Modifier.testTag("ModifyCartItemDialogContent/IconButton"),
                        onClick = {
                            quantity = (quantity.doubleFromString() - 1).stringDecimal()
                        },
                        enabled = quantity.doubleFromString() > 1
                    ) {
                        // The tint repeats the enabled check so a disabled minus looks grey.
                        Icon(
                            modifier = Modifier
                                .size(32.dp)
                                .testTag("ModifyCartItemDialogContent/Icon"),
                            imageVector = PromB2bIcons.Medium.Minus,
                            contentDescription = null,
                            tint = if (quantity.doubleFromString() > 1) {
                                PromTheme.colors.violet.primary
                            } else {
                                PromTheme.colors.black.shade400
                            },
                        )
                    }
                    Spacer(Modifier.width(PromTheme.spaces.small).testTag("ModifyCartItemDialogContent/Spacer8"))
                    // Text that parses below zero is displayed as empty, which leaves the "0"
                    // placeholder visible.
                    TransparentTextField(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 100.dp)
                            .testTag("ModifyCartItemDialogContent/TransparentTextField"),
                        value = if (quantity.doubleFromString() >= 0) quantity else "",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        keyboardActions = KeyboardActions(onDone = {
                            if (quantity.doubleFromString() > 0) {
                                // Builds the same copy as the Save button. The stock delta is the
                                // new quantity minus the original. For example, amountLeft 10 with
                                // original 3 and new 5 gives 10 - (5 - 3) = 8. A null amountLeft
                                // counts as 0, so the same change gives -2. Done does nothing
                                // unless the value is above 0.
                                onSaveClicked(
                                    config.cartItem.copy(
                                        amountLeft = (config.cartItem.amountLeft
                                            ?: 0.0) - (quantity.doubleFromString() - config.cartItem.quantity),
                                        quantity = quantity.doubleFromString()
                                    )
                                )
                            }
                        }),
                        placeholder = "0",
                        onTextChanged = {
                            if (config.cartItem.measureUnit in INT_MEASURE_UNIT_TYPES) {
                                // For whole-number units, any text containing "." or "," is
                                // dropped. The state keeps its previous text, so the separator
                                // never appears.
                                if (!it.contains(".") && !it.contains(",")) {
                                    // "1234567" (7 characters) is accepted, while "12345678" is
                                    // refused and the field keeps its old value.
                                    if (it.length < MAX_PRODUCT_COUNT) {
                                        quantity = it
                                    }
                                }
                            } else {
                                // Other units accept decimal text and only the length is checked.
                                if (it.length < MAX_PRODUCT_COUNT) {
                                    quantity = it
                                }
                            }
                        })
                    Spacer(Modifier.width(PromTheme.spaces.small).testTag("ModifyCartItemDialogContent/Spacer9"))
                    // Plus adds 1 whatever the unit, so "2.5" becomes 3.5. It is gated by the text
                    // length, not by a numeric maximum or remaining stock. It turns off once the
                    // quantity's text reaches 8 characters.
                    IconButton(
                        modifier = Modifier.testTag("ModifyCartItemDialogContent/IconButton1"),
                        onClick = {
                            quantity = (quantity.doubleFromString() + 1).stringDecimal()
                        },
                        enabled = quantity.length < MAX_PRODUCT_COUNT,
                    ) {
                        // The tint uses the same length test as the enabled flag.
                        Icon(
                            modifier = Modifier
                                .size(32.dp)
                                .testTag("ModifyCartItemDialogContent/Icon1"),
                            imageVector = PromB2bIcons.Medium.plus,
                            contentDescription = null,
                            tint = if (quantity.length < MAX_PRODUCT_COUNT) {
                                PromTheme.colors.violet.primary
                            } else {
                                PromTheme.colors.black.shade400
                            },
                        )
                    }
                }
                // The line is shown only when the item carries an amountLeft. It recomputes as the
                // quantity changes, using the same formula as the saved copy.
                config.cartItem.amountLeft?.let { leftAmount ->
                    Text(
                        modifier = Modifier.testTag("ModifyCartItemDialogContent/Text2"),
                        text = stringResource(
                            ua.midanor.b2b.feature_orders_kmm.R.string.order_modify_cart_item_items_left,
                            (leftAmount - (quantity.doubleFromString() - config.cartItem.quantity)).stringDecimal()
                        ),
                        style = PromTheme.typography.captionSmall,
                        color = if ((leftAmount - (quantity.doubleFromString() - config.cartItem.quantity)) > 0) {
                            PromTheme.colors.black.shade700
                        } else {
                            PromTheme.colors.red.shade900
                        },
                    )
                }
                Spacer(Modifier.height(PromTheme.spaces.medium).testTag("ModifyCartItemDialogContent/Spacer4"))
                // Save is enabled only for a parsed value above 0. Its copy matches the keyboard
                // Done path, so both routes hand the same item to onSaveClicked.
                PromButton(
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .fillMaxWidth()
                        .testTag("ModifyCartItemDialogContent/PromButton"),
                    text = stringResource(id = R.string.save),
                    enabled = quantity.doubleFromString() > 0,
                    onClick = {
                        onSaveClicked(
                            config.cartItem.copy(
                                amountLeft = (config.cartItem.amountLeft
                                    ?: 0.0) - (quantity.doubleFromString() - config.cartItem.quantity),
                                quantity = quantity.doubleFromString()
                            )
                        )
                    },
                )
                Spacer(Modifier.height(PromTheme.spaces.little).testTag("ModifyCartItemDialogContent/Spacer5"))
                // Edit forwards straight to onEditClicked and does not pass the typed quantity.
                PromButton(
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .fillMaxWidth()
                        .testTag("ModifyCartItemDialogContent/PromButton1"),
                    text = stringResource(id = R.string.order_modify_cart_item_modify),
                    type = ButtonType.WHITE,
                    onClick = onEditClicked
                )
                Spacer(Modifier.height(PromTheme.spaces.little).testTag("ModifyCartItemDialogContent/Spacer6"))
                // The delete button and its trailing spacer share this branch, so hiding the
                // button leaves no extra gap.
                if (config.isDeletable) {
                    PromButton(
                        modifier = Modifier
                            .padding(horizontal = PromTheme.spaces.medium)
                            .fillMaxWidth()
                            .testTag("ModifyCartItemDialogContent/PromButton2"),
                        text = stringResource(id = R.string.order_modify_cart_item_delete),
                        type = ButtonType.WHITE,
                        onClick = onRemoveClicked
                    )
                    Spacer(Modifier.height(PromTheme.spaces.little).testTag("ModifyCartItemDialogContent/Spacer7"))
                }
            }
        }
    }
}

/**
 * The preview renders ModifyCartItemSheetPreview inside PromTheme, and ThemedPreviews shows it
 * under each theme that annotation declares.
 */
@ThemedPreviews
@Composable
private fun Preview_ModifyCartItemSheet() = PromTheme(content = { ModifyCartItemSheetPreview() })
