/*
 * Renders the base-package offer screen as one vertical column: an illustration, a title, four
 * paragraphs with bold or coloured fragments, a terms checkbox with two tappable links, and a
 * confirm button. Every displayed value comes from BasePackageOfferUiState, and every user action
 * leaves through sendEvent as a BasePackageOfferIntent, so the composable keeps no state of its
 * own. The checkbox, the links and the button change only when the caller sends back a new state,
 * so the caller decides when confirmation is allowed.
 */
package ua.midanor.b2b.feature.base_package.offer.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import ua.midanor.b2b.feature.base_package.offer.compose.model.BasePackageOfferUiState
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferIntent
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.checkbox.PromCheckbox
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable
import ua.midanor.b2b.feature_base_package_offer.R

@Composable
fun BasePackageOfferScreenContent(
    modifier: Modifier,
    state: BasePackageOfferUiState,
    sendEvent: (BasePackageOfferIntent) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(R.drawable.ill_mascot_not_found), contentDescription = null)

        Spacer(Modifier.height(PromTheme.spaces.big))

        Text(
            text = stringResource(R.string.base_package_offer_title),
            modifier = Modifier.fillMaxWidth(),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.h2

        )

        Spacer(Modifier.height(PromTheme.spaces.big))

        Text(
            text = buildAnnotatedString {
                // No separator is appended between the plain part and the bold monthly-payment
                // part, so any space must already be in the string resources.
                append(stringResource(R.string.base_package_offer_first_part_content))

                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.base_package_offer_monthly_payment))
                }
            },
            modifier = Modifier.fillMaxWidth(),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(PromTheme.spaces.medium))

        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // lastAcceptDate is passed as a format argument, so the date appears inside
                    // the bold span, and the space appended next keeps it apart from the plain
                    // text that follows.
                    append(
                        stringResource(
                            R.string.base_package_offer_bold_second_part_content,
                            state.lastAcceptDate
                        )
                    )
                }
                append(" ")

                append(stringResource(R.string.base_package_offer_second_part_content))
            },
            modifier = Modifier.fillMaxWidth(),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(PromTheme.spaces.medium))

        val thirdPart = stringResource(R.string.base_package_offer_third_part_content)
        val thirdPartBold = stringResource(R.string.base_package_offer_third_part_bold_content)

        Text(
            text = buildAnnotatedString {
                append(thirdPart)
                // The bold range is found by searching for the bold resource inside the full
                // paragraph, so in every locale the bold string must appear verbatim in thirdPart.
                // For example, a 10-character bold phrase found at index 12 is styled from 12 up
                // to 22.
                val boldStartIndex = thirdPart.indexOf(thirdPartBold)

                val boldEndIndex = boldStartIndex + thirdPartBold.length
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = boldStartIndex,
                    end = boldEndIndex
                )
            },
            modifier = Modifier.fillMaxWidth(),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(PromTheme.spaces.medium))

        // The click handler sits on the whole paragraph, not only on the violet label, so a tap
        // anywhere in it sends the support link.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { sendEvent(BasePackageOfferIntent.OnLinkClicked(state.supportLink)) },
            text = buildAnnotatedString {
                append(stringResource(R.string.base_package_offer_fourth_part_content))
                append(" ")

                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.base_package_offer_fourth_part_bold_content))
                }
                append(" ")

                withStyle(SpanStyle(color = PromTheme.colors.violet.primary)) {
                    append(stringResource(R.string.base_package_offer_details_link_label))
                }
            },
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium
        )

        // In a Column a weighted spacer takes all the height left over, which pushes the checkbox
        // row and the confirm button to the bottom of the screen.
        Spacer(Modifier.weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
                // The intent carries the negation of the current state value rather than the
                // callback argument, so the box only appears toggled once the caller sends back an
                // updated isTermsChecked.
                PromCheckbox(
                    checked = state.isTermsChecked,
                    onCheckedChange = {
                        sendEvent(BasePackageOfferIntent.CheckBoxClicked(!state.isTermsChecked))
                    }
                )

            Spacer(Modifier.width(PromTheme.spaces.small))

            // Link labels double as annotation tags for click handling
            val offerTag = stringResource(R.string.base_package_offer_details_offer_link_label)
            val basePackageTag = stringResource(R.string.base_package_offer_package_link_label)

            val termsText = buildAnnotatedString {
                val firstPart = stringResource(R.string.base_package_offer_checkbox_first_part_label)
                withStyle(SpanStyle(color = PromTheme.colors.black.primary)) {
                    append("$firstPart ")
                }
                // Each annotation uses the visible label as its tag and a link as its item. The
                // click handler below chooses the link to send by tag and never reads the item.
                pushStringAnnotation(offerTag, state.offerLink)
                withStyle(SpanStyle(color = PromTheme.colors.violet.primary)) {
                    // The padding spaces sit inside the annotated range, so a tap on them also
                    // counts as a tap on the link.
                    append(" $offerTag ")
                }
                pop()

                val secondPart = stringResource(R.string.base_package_offer_checkbox_second_part_label)
                withStyle(SpanStyle(color = PromTheme.colors.black.primary)) {
                    append(secondPart)
                }

                pushStringAnnotation(basePackageTag, state.offerLink)
                withStyle(SpanStyle(color = PromTheme.colors.violet.primary)) {
                    append(" $basePackageTag")
                }
                pop()

            }
            ClickableText(
                text = termsText,
                modifier = Modifier
                    .weight(1f),
                style = PromTheme.typography.bodyMedium,
                onClick = { offset ->
                    termsText.getStringAnnotations(offset, offset).forEach {
                        // Tags are compared as text. If the two label resources were ever
                        // identical, every tap would match the first branch and send offerLink.
                        if (it.tag == offerTag) {
                            sendEvent(BasePackageOfferIntent.OnLinkClicked(state.offerLink))
                        } else if (it.tag == basePackageTag) {
                            sendEvent(BasePackageOfferIntent.OnLinkClicked(state.basePackageLink))
                        }
                    }
                }
            )
        }

        Spacer(Modifier.height(PromTheme.spaces.big))

        // The button shows loading and enabled exactly as the state gives them, and only sends
        // Confirm. Any check that the terms were accepted is done by whoever builds
        // isButtonEnabled.
        PromButton(
            onClick = { sendEvent(BasePackageOfferIntent.Confirm) },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.btn_confirm),
            loading = state.isLoading,
            enabled = state.isButtonEnabled
        )
    }
}

@ThemedPreviews
@Composable
private fun BasePackageOfferScreenContent_Preview() {
    PromTheme {
    }
}
