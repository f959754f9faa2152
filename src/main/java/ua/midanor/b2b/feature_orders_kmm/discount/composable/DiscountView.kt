/*
 * Renders an order discount editor: a discount input next to a discount-type switch, with a
 * price-with-discount input below. Each keystroke is first stored in a local TextFieldValue and
 * then sent to the view model as an intent. The resulting OrderDiscountState comes back as a
 * parameter, and a SideEffect overwrites a field's local value whenever its text differs from the
 * state, putting the cursor at the end. Focus goes to the discount field 300 ms after first
 * composition, and again whenever the price field is disabled. Pressing Done on either keyboard
 * sends ApplyDiscount, but only while the state allows acceptance.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.discount.OrderDiscountViewModel
import ua.midanor.b2b.feature_orders_kmm.discount.model.DiscountType
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountIntent
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountState
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Milliseconds the one-time LaunchedEffect waits before moving focus to the discount field.
 */
private const val FOCUS_REQUEST_DELAY = 300L
/**
 * Outer size of each clear icon's tappable circle; the padding is applied after size and
 * clickable, so the drawn glyph is smaller than this while the touch area keeps the full size.
 */
private val CLEAR_TEXT_ICON_SIZE = 24.dp

/**
 * Order values all come from state, and every change leaves through viewModel.obtainEvent; the
 * only local state is the focus requester, two focus flags and two TextFieldValues that carry
 * cursor position.
 */
@Composable
fun DiscountView(
    modifier: Modifier = Modifier,
    state: OrderDiscountState,
    currencySymbol: String,
    viewModel: OrderDiscountViewModel
) {
    // Attached to the discount field only, so both focus requests below target that field.
    val focusRequester = remember { FocusRequester() }
    // These flags are read only by the trailing icons: a clear icon shows only while its field has
    // focus and the matching state text is non-empty.
    var isDiscountFocused by remember { mutableStateOf(false) }
    var isPriceFocused by remember { mutableStateOf(false) }
    // Holds the selection that a plain string in state cannot hold; its text is reconciled with
    // state.discount in the SideEffect at the end.
    var discountFieldValue by remember {
        mutableStateOf(TextFieldValue())
    }
    var priceFieldValue by remember { mutableStateOf(TextFieldValue()) }
    // Keyed on the flag, so it reruns on every change; when the price field is disabled, including
    // on first composition, focus returns to the discount field at once rather than after the
    // delay.
    LaunchedEffect(state.isPriceFieldEnabled) {
        if (!state.isPriceFieldEnabled) {
            focusRequester.requestFocus()
        }
    }
    Column(
        modifier =
            modifier
                .background(
                    color = PromTheme.colors.white,
                    shape = PromTheme.shapes.m
                )
                .padding(PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The discount field takes the remaining width through weight(1f), and the switch column
        // keeps its own width.
        Row(modifier = Modifier.fillMaxWidth()) {
            // onValueChange stores newValue before sending the intent so the cursor follows typing
            // immediately; if the view model then produces different text, the SideEffect replaces
            // it.
            PromTextField(
                value = discountFieldValue,
                onValueChange = { newValue ->
                    discountFieldValue = newValue
                    viewModel.obtainEvent(OrderDiscountIntent.UpdateDiscount(newValue.text))
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        isDiscountFocused = focusState.hasFocus
                    }
                    .testTag("inputDiscount"),
                label = stringResource(R.string.discount_label),
                placeholder = if (state.discount.isEmpty()) "0" else null,
                error = state.discountError.ifEmpty { null },
                trailingIcon = {
                    if (state.discount.isNotEmpty() && isDiscountFocused) {
                        // Clicking sends only ClearDiscount; the local field empties through the
                        // SideEffect once state.discount comes back empty.
                        Icon(
                            modifier =
                                Modifier
                                    .padding(start = PromTheme.spaces.xSmall, end = PromTheme.spaces.little)
                                    .size(CLEAR_TEXT_ICON_SIZE)
                                    .clip(CircleShape)
                                    .clickable {
                                        viewModel.obtainEvent(OrderDiscountIntent.ClearDiscount)
                                    }
                                    .padding(PromTheme.spaces.xSmall)
                                    .testTag("DiscountView/Icon"),
                            painter = painterResource(R.drawable.ic_clear_field),
                            contentDescription = null,
                            tint = PromTheme.colors.black.shade700
                        )
                    }
                },
                keyboardOptions =
                KeyboardOptions(
                    autoCorrect = false,
                    keyboardType =
                    if (state.discountType == DiscountType.PERCENT) {
                        // The keyboard type follows discountType, so switching the type changes
                        // the keyboard on the next composition.
                        KeyboardType.NumberPassword
                    } else {
                        KeyboardType.Number
                    },
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (state.isAcceptButtonEnabled) {
                            // When isAcceptButtonEnabled is false, Done does nothing in this
                            // handler.
                            viewModel.obtainEvent(OrderDiscountIntent.ApplyDiscount)
                        }
                    }
                ),
                singleLine = true,
            )
            Spacer(modifier = Modifier.width(PromTheme.spaces.small).testTag("DiscountView/Spacer1"))
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Always-empty text in bodyMedium style that still takes one line of height, plus
                // the 4.dp spacing, above the switch.
                Text(
                    text = "",
                    style = PromTheme.typography.bodyMedium,
                    modifier = Modifier.testTag("DiscountView/Text")
                )
                // The semantics block exposes the current type's enum name as text under its own
                // test tag, and the type change is forwarded as ChangeDiscountType.
                DiscountTypeSwitch(
                    modifier =
                        Modifier.semantics {
                            text = AnnotatedString(state.discountType.name)
                            testTag = "discountTypeSwitcherView"
                        }
                            .testTag("DiscountView/DiscountTypeSwitch"),
                    discountType = state.discountType,
                    discountTypeChange = {
                        viewModel.obtainEvent(
                            OrderDiscountIntent.ChangeDiscountType(
                                type = it
                            )
                        )
                    },
                    currencySymbol = currencySymbol
                )
            }
        }

        Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("DiscountView/Spacer"))
        run {
            // Editable only while state.isPriceFieldEnabled; it has no focus requester, so the
            // code never moves focus to it.
            PromTextField(
                value = priceFieldValue,
                onValueChange = { newValue ->
                    priceFieldValue = newValue
                    viewModel.obtainEvent(OrderDiscountIntent.UpdatePrice(newValue.text))
                },
                modifier = Modifier
                    .onFocusChanged { focusState ->
                        isPriceFocused = focusState.hasFocus
                    }
                    .testTag("DiscountView/PromTextField"),
                label = stringResource(R.string.price_with_discount),
                placeholder = if (state.orderPriceWithDiscount.isEmpty()) "0" else null,
                enabled = state.isPriceFieldEnabled,
                textStyle =
                PromTheme.typography.bodyMedium.copy(color = PromTheme.colors.black.shade900),
                trailingIcon = {
                    if (state.orderPriceWithDiscount.isNotEmpty() && isPriceFocused) {
                        // Sends ClearPrice; as with the discount field, the local text empties
                        // only after the state returns an empty orderPriceWithDiscount.
                        Icon(
                            modifier =
                                Modifier
                                    .padding(
                                        start = PromTheme.spaces.xSmall,
                                        end = PromTheme.spaces.little
                                    )
                                    .size(CLEAR_TEXT_ICON_SIZE)
                                    .clip(CircleShape)
                                    .clickable { viewModel.obtainEvent(OrderDiscountIntent.ClearPrice) }
                                    .padding(PromTheme.spaces.xSmall)
                                    .testTag("inputOrderPriceWithDiscount"),
                            painter = painterResource(R.drawable.ic_clear_field),
                            contentDescription = null
                        )
                    }
                },
                keyboardOptions =
                KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (state.isAcceptButtonEnabled) {
                            // Same rule as the discount field: Done applies the discount only when
                            // isAcceptButtonEnabled.
                            viewModel.obtainEvent(OrderDiscountIntent.ApplyDiscount)
                        }
                    }
                ),
                singleLine = true
            )
        }
    }
    // Keyed on Unit, so it runs once each time DiscountView enters composition, giving the initial
    // focus after the delay.
    LaunchedEffect(Unit) {
        delay(FOCUS_REQUEST_DELAY)
        focusRequester.requestFocus()
    }
    // Keep the field values in sync with the state, cursor at the end
    SideEffect {
        // Only the text is compared, so a recomposition with unchanged text keeps the user's
        // cursor; for example, local "105" against state "10" resets the field to "10" with
        // selection TextRange(2).
        if (discountFieldValue.text != state.discount) {
            discountFieldValue = TextFieldValue(
                text = state.discount,
                selection = TextRange(state.discount.length)
            )
        }
        // Same reconciliation for the price field against state.orderPriceWithDiscount, with the
        // cursor placed after the last character.
        if (priceFieldValue.text != state.orderPriceWithDiscount) {
            priceFieldValue = TextFieldValue(
                text = state.orderPriceWithDiscount,
                selection = TextRange(state.orderPriceWithDiscount.length)
            )
        }
    }
}
