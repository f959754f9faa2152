/*
 * Shows a screen of other paid tariffs: a header, one card per tariff, and a disclaimer block that
 * ends in an external link. OtherScreen gets its view model from Koin with the payload and
 * collects the view model's state. It passes that state into OtherContent and sends UI intents
 * back through obtainEvent. One-off labels from the view model's actions flow are handled in a
 * LaunchedEffect, which either pops the back stack or asks TariffRouter to open an invoice.
 * OtherContent only draws state and turns clicks into OtherTariffIntent values, so the preview can
 * render it without a view model.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bumble.appyx.navmodel.backstack.operation.pop
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2b.feature_tariffs_kmm.di.TariffRouter
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.toUIModel
import ua.midanor.b2b.feature_tariffs_kmm.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffIntent
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffLabel
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffState
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffViewModel
import ua.midanor.b2b.feature_tariffs_kmm.other.presentation.OtherTariffPayload
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.b2c.core.utils.platform.ext.getActivity
import ua.midanor.core.compose.extensions.noRippleClickable

@Composable
fun OtherScreen(payload: OtherTariffPayload) {
    // parametersOf hands the payload to the view model's Koin definition. koinViewModel returns
    // the instance held by the current ViewModelStoreOwner, so recompositions reuse it and do not
    // build a new view model.
    val viewModel: OtherTariffViewModel = koinViewModel { parametersOf(payload) }
    val backStack = LocalBackStackProvider.current

    // Until viewState emits, the screen draws a default-constructed OtherTariffState.
    val state by viewModel.viewState.collectAsState(OtherTariffState())

    val context = LocalContext.current
    // With no Activity behind the context, the composable returns here, before the effect and the
    // content. Nothing is drawn and no labels are collected, because the invoice route needs an
    // Activity.
    val activity = context.getActivity() ?: return
    val router = koinInject<TariffRouter>()

    // Keyed on Unit, this collector starts once when the screen enters composition, is cancelled
    // when it leaves, and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.actions.collect { label ->
            when (label) {
                // GoBack pops the navigation back stack from LocalBackStackProvider; it does not
                // finish the Activity.
                OtherTariffLabel.GoBack -> backStack.pop()
                is OtherTariffLabel.OpenBuyTariffScreen -> router.openInvoice(
                    activity = activity,
                    tariffId = label.id,
                )
            }
        }
    }

    // Only the state and a callback reach the content, so every click goes through the view model,
    // which decides whether a label is emitted.
    OtherContent(
        modifier = Modifier.testTag("OtherScreen/OtherContent"),
        state = state,
        sendEvent = viewModel::obtainEvent,
    )
}

@Composable
internal fun OtherContent(
    modifier: Modifier = Modifier,
    state: OtherTariffState,
    sendEvent: (OtherTariffIntent) -> Unit,
) {
    // The Scaffold passes paddingValues into its content so the list starts below the toolbar
    // instead of under it.
    Scaffold(
        topBar = {
            PromToolbar(
                modifier = Modifier.testTag("OtherContent/PromToolbar"),
                title = stringResource(R.string.tariffs_other_title),
                onLeftButtonClicked = { sendEvent(OtherTariffIntent.OnBackClicked) },
            )
        },
        backgroundColor = PromTheme.colors.black.shade100,
        modifier = modifier.testTag("OtherContent/Scaffold"),
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The horizontal inset is content padding of the lazy list, so it applies to every
            // item, including the header, cards, disclaimers and link.
            LazyColumn(
                contentPadding = PaddingValues(horizontal = PromTheme.spaces.medium)
            ) {
                item {
                    Text(
                        text = stringResource(R.string.tariffs_other_pager_banner),
                        modifier = Modifier
                            .padding(top = PromTheme.spaces.medium)
                            .fillMaxWidth(),
                        style = PromTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = PromTheme.colors.black.shade700
                    )
                }

                // Each tariff object is its own key, so entries in state.data must be distinct,
                // because Compose rejects duplicate keys in one lazy list. The buy callback
                // captures this card's tariff, so tapping the card for id 5 sends
                // BuyTariffClicked(5).
                items(
                    items = state.data,
                    key = { it }
                ) { tariff ->
                    PaidTariffCard(
                        modifier = Modifier
                            .padding(vertical = PromTheme.spaces.small)
                            .testTag("OtherContent/PaidTariffCard"),
                        item = tariff.toUIModel(),
                        onBuyClicked = { sendEvent(OtherTariffIntent.BuyTariffClicked(tariff.id)) },
                    )
                }

                // After the cards comes the disclaimer block: a bold title, a plain paragraph, a
                // bulleted line, then the link.
                item {
                    Text(
                        text = stringResource(R.string.tariffs_other_promotion_disclaimer_title),
                        modifier = Modifier
                            .padding(top = PromTheme.spaces.medium)
                            .fillMaxWidth(),
                        style = PromTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                        color = PromTheme.colors.black.shade700
                    )
                }

                item {
                    Text(
                        text = stringResource(R.string.tariffs_other_promotion_disclaimer_1),
                        modifier = Modifier
                            .padding(top = PromTheme.spaces.small)
                            .fillMaxWidth(),
                        style = PromTheme.typography.bodyMedium,
                        color = PromTheme.colors.black.shade700
                    )
                }

                // The bullet and its text are centred vertically in one row. Only the text gets
                // the small top padding and the xSmall start gap that separates it from the
                // bullet.
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "•",
                            style = PromTheme.typography.bodyLarge,
                            color = PromTheme.colors.black.shade700
                        )
                        Text(
                            text = stringResource(R.string.tariffs_other_promotion_disclaimer_3),
                            modifier = Modifier
                                .padding(
                                    start = PromTheme.spaces.xSmall,
                                    top = PromTheme.spaces.small
                                ),
                            style = PromTheme.typography.bodyMedium,
                            color = PromTheme.colors.black.shade700
                        )
                    }
                }

                item {
                    // The link text comes from resources, and the target URL is fixed here rather
                    // than taken from state.
                    HighlightedLink(
                        modifier = Modifier.padding(top = PromTheme.spaces.medium),
                        text = stringResource(R.string.tariffs_other_promotion_disclaimer_2_sponsor),
                        url = "https://partner.example/access/"
                    )
                }
            }
        }
    }
}

@Composable
fun HighlightedLink(
    modifier: Modifier = Modifier,
    text: String,
    url: String,
) {
    // The context is read during composition because the click lambda below is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // The whole row, text and icon, is one click target with no ripple. A tap opens the URL
    // through ChromeTabsUtils with an empty trailing lambda.
    Row(
        modifier = modifier
            .noRippleClickable { ChromeTabsUtils.openUrl(context, url, -1) { } }
            .testTag("HighlightedLink/Row"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag("HighlightedLink/Text"),
            color = PromTheme.colors.violet.primary,
            style = PromTheme.typography.bodyMedium
        )
        // contentDescription is null because the arrow is decorative; the text beside it carries
        // the meaning for accessibility.
        Icon(
            imageVector = PromIcons.Default.Right,
            contentDescription = null,
            modifier = Modifier.testTag("HighlightedLink/Icon"),
            tint = PromTheme.colors.violet.primary
        )
    }
}

@Preview
@Composable
private fun Preview_OtherContent() {
    // The preview feeds a default state and a no-op event sink, so clicks do nothing and only the
    // static layout and the current state.data are shown.
    PromTheme {
        OtherContent(
            state = OtherTariffState(),
            sendEvent = {},
        )
    }
}
