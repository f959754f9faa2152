/*
 * Builds the tariffs main screen with Compose. The stateful entry point gets a view model, a
 * router and a back stack navigator, collects the view state and reacts to one-shot labels from
 * the view model: it opens an invoice, pushes another navigation target, or toggles a local dialog
 * flag. The stateless content composable draws a toolbar, a loading placeholder, the current
 * tariff header, one of three body variants chosen by the subtype of the state's data, an info
 * dialog and an error placeholder. User actions go back to the view model as TariffIntent values
 * through sendEvent, except back, which finishes the activity.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumble.appyx.navmodel.backstack.operation.push
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2b.feature_tariffs_kmm.di.TariffRouter
import ua.midanor.b2b.feature_tariffs_kmm.main.TariffsViewModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.CurrentTariffUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffInfoUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffIntent
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffLabel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffMainUIState
import ua.midanor.b2b.feature_tariffs_kmm.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature_tariffs_kmm.navigation.TariffNode
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Info
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.dialogs.PromAlertDialog
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder
import ua.midanor.core.compose.composables.progress.ProgressPlaceholder
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.composables.toolbars.PromToolbarDivider
import ua.midanor.core.compose.extensions.activity
import ua.midanor.core.compose.extensions.noRippleClickable

@Composable
fun TariffsMainScreen() {
    val context = LocalContext.current
    // When the context does not resolve to an activity, the screen returns before creating any
    // state or effect and so draws nothing. The activity is needed later by openInvoice and by the
    // back handler.
    val activity = context.activity ?: return
    val viewModel = koinViewModel<TariffsViewModel>()
    val backStackNavigator = LocalBackStackProvider.current
    // The default TariffMainUIState is used until the view model emits, so the first frame is
    // drawn from its default field values.
    val state by viewModel.viewState.collectAsState(TariffMainUIState())
    val scope = currentKoinScope()
    // Keyed on the Koin scope, so the router is looked up once per scope and not on every
    // recomposition.
    val router = remember(scope) { scope.get<TariffRouter>() }
    // Dialog visibility lives here rather than in the view state. Because it uses remember, it is
    // lost when this composable leaves the composition.
    var specialOfferInfoDialog by remember { mutableStateOf(value = false) }

    // Keyed on Unit, so collection starts once when the screen enters the composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.actions.collect { action ->
            when (action) {
                is TariffLabel.OpenBuySpecialOfferScreen -> {
                    // Invoice opening needs the activity, so it goes through the router rather
                    // than the back stack.
                    router.openInvoice(activity, action.tariffId)
                }

                is TariffLabel.OpenMoreTariffScreen -> {
                    // Pushes the other-tariffs target onto the back stack, carrying the label's
                    // payload to that screen.
                    backStackNavigator.push(TariffNode.NavTarget.OtherTariffs(action.payload))
                }

                is TariffLabel.OpenSpecialOfferInfoDialog -> {
                    // The dialog opens only through this label. A tap on the info icon sends an
                    // intent, and the view model answers with the label.
                    specialOfferInfoDialog = true
                }

                is TariffLabel.DismissSpecialOfferInfoDialog -> {
                    // Both dialog buttons and dismissal end here, through the same intent-to-label
                    // round trip.
                    specialOfferInfoDialog = false
                }
            }
        }
    }

    // Back finishes the whole activity instead of popping the back stack.
    TariffsMainContent(
        modifier = Modifier.testTag("TariffsMainScreen/TariffsMainContent"),
        state = state,
        specialOfferInfoDialog = specialOfferInfoDialog,
        onBackClicked = activity::finish,
        sendEvent = viewModel::obtainEvent,
    )
}

@Composable
private fun TariffsMainContent(
    modifier: Modifier = Modifier,
    state: TariffMainUIState,
    specialOfferInfoDialog: Boolean = false,
    onBackClicked: () -> Unit,
    sendEvent: (TariffIntent) -> Unit,
) {

    // The context is read here because onConfirm runs outside composition and cannot read
    // composition locals itself.
    val context = LocalContext.current

    Scaffold(
        modifier = modifier.testTag("TariffsMainContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier.testTag("TariffsMainContent/PromToolbar"),
                title = stringResource(R.string.tariffs_title),
                onLeftButtonClicked = onBackClicked,
                actions = {
                    if (state.showSpecialOfferInfo) {
                        // The info icon is drawn only while the state asks for it. Its click sends
                        // ShowSpecialOfferInfoClicked, and the view model decides whether to emit
                        // the open-dialog label.
                        Icon(
                            painter = rememberVectorPainter(PromIcons.Default.Info),
                            contentDescription = null,
                            modifier = Modifier
                                .noRippleClickable { sendEvent(TariffIntent.ShowSpecialOfferInfoClicked) }
                                .testTag("TariffsMainContent/Icon")
                        )
                        // Adds a medium gap between the icon and the toolbar's trailing edge. It
                        // is drawn only together with the icon.
                        Spacer(
                            modifier = Modifier
                                .width(PromTheme.spaces.medium)
                                .testTag("TariffsMainContent/Spacer")
                        )
                    }
                }
            )
        },
        backgroundColor = PromTheme.colors.black.shade100,
    ) { paddings ->
        ProgressPlaceholder(
            modifier = Modifier.testTag("TariffsMainContent/ProgressPlaceholder"),
            isProgress = state.isLoading,
            isContentVisible = !state.isLoading,
            content = {
                Column(modifier = Modifier.padding(paddings)) {

                    // The header depends only on data having a current tariff, not on which
                    // subtype is matched below. Null data shows neither the header nor a body.
                    state.data?.currentTariff?.let { currentTariff ->
                        CurrentTariffView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("TariffsMainContent/CurrentTariffView"),
                            type = currentTariff.type,
                            name = currentTariff.name,
                            expirationDate = currentTariff.expirationDate
                        )
                    }

                    // Picks the body by data subtype. The else branch covers null and any other
                    // subtype and draws nothing. The more-tariffs entry is shown only when
                    // otherTariffs is non-empty: an empty list hides it.
                    when (val data = state.data) {
                        is TariffInfoUIModel.SpecialOfferBase -> {
                            SpecialOfferBaseContent(
                                modifier = Modifier.testTag("TariffsMainContent/SpecialOfferBaseContent"),
                                comparableData = data.data,
                                isShowMoreTariffs = data.otherTariffs.isNotEmpty(),
                                isShowBanner = data.isShowWarning,
                                sendEvent = sendEvent
                            )
                        }

                        is TariffInfoUIModel.SpecialOffer -> {
                            // isCurrentTariffPaid is true only for PAID. BASE, TEST and FREE all
                            // pass false.
                            SpecialOfferContent(
                                modifier = Modifier.testTag("TariffsMainContent/SpecialOfferContent"),
                                info = data.data,
                                isCurrentTariffPaid = data.currentTariff.type == CurrentTariffUIModel.Type.PAID,
                                isShowMoreTariffs = data.otherTariffs.isNotEmpty(),
                                isShowBanner = data.isShowWarning,
                                sendEvent = sendEvent
                            )
                        }

                        is TariffInfoUIModel.NoOffer -> {
                            // With no offer, the other tariffs list itself is the content, passed
                            // as is.
                            NoOfferContent(
                                modifier = Modifier.testTag("TariffsMainContent/NoOfferContent"),
                                data = data.otherTariffs,
                                isShowBanner = data.isShowWarning,
                                sendEvent = sendEvent,
                            )
                        }

                        else -> Unit
                    }
                }

                if (specialOfferInfoDialog) {
                    // The URL is resolved while composing, because stringResource is composable
                    // and cannot be called inside onConfirm.
                    val url = stringResource(R.string.tariffs_url_special_offer_info)
                    // Both handlers send DismissSpecialOfferInfo, so the dialog closes only when
                    // the view model answers with the dismiss label. Confirm then also opens the
                    // info URL in a Chrome tab.
                    PromAlertDialog(
                        modifier = Modifier.testTag("TariffsMainContent/PromAlertDialog"),
                        title = stringResource(R.string.tariffs_special_offer_dialog_title),
                        dismissButton = stringResource(R.string.tariffs_special_offer_dialog_positive_btn),
                        confirmButton = stringResource(R.string.tariffs_special_offer_dialog_negative_btn),
                        onDismiss = { sendEvent(TariffIntent.DismissSpecialOfferInfo) },
                        onConfirm = {
                            sendEvent(TariffIntent.DismissSpecialOfferInfo)
                            ChromeTabsUtils.openUrl(context, url, -1) { }
                        },
                    )
                }
            }
        )
        // Drawn whenever an error is present, independent of the loading flag, and emitted after
        // the progress placeholder in the Scaffold body. Its button sends RetryOnError.
        state.error?.let {
            ErrorPlaceholder(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("TariffsMainContent/ErrorPlaceholder"),
                error = it,
                btnClicked = { sendEvent(TariffIntent.RetryOnError) }
            )
        }
    }
}

/**
 * Draws a white row with a round type icon, a caption, an optional expiry date and the tariff
 * name, followed by a divider.
 */
@Composable
private fun CurrentTariffView(
    modifier: Modifier = Modifier,
    type: CurrentTariffUIModel.Type,
    name: String,
    expirationDate: String?,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = PromTheme.colors.white)
                .padding(
                    horizontal = PromTheme.spaces.medium,
                    vertical = PromTheme.spaces.small,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 32 dp circle in the screen background colour frames a 19 dp icon centred inside
            // it.
            Box(
                modifier = Modifier
                    .background(color = PromTheme.colors.black.shade100, shape = CircleShape)
                    .size(32.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier
                        .size(19.dp)
                        .testTag("CurrentTariffView/Image"),
                    painter = painterResource(
                        when (type) {
                            // The when is used as an expression, so it must cover every Type.
                            // Adding a Type needs a branch here.
                            CurrentTariffUIModel.Type.PAID -> R.drawable.ic_heart_yellow
                            CurrentTariffUIModel.Type.BASE -> R.drawable.ic_heart_violet
                            // TEST and FREE share the red icon, so the icon alone cannot tell them
                            // apart.
                            CurrentTariffUIModel.Type.TEST,
                            CurrentTariffUIModel.Type.FREE -> R.drawable.ic_heart_red
                        }
                    ),
                    contentDescription = null,
                )
            }
            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.small)
                    .testTag("CurrentTariffView/Spacer")
            )
            Column {
                // SpaceBetween keeps the caption at the start and pushes the expiry text to the
                // end of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.testTag("CurrentTariffView/Text1"),
                        text = stringResource(R.string.tariffs_your_package_caption),
                        color = PromTheme.colors.black.shade700,
                        style = PromTheme.typography.captionSmall
                    )
                    // The expiry shows only for PAID with a non-null date. For example, a BASE
                    // tariff that has a date shows none.
                    if (type == CurrentTariffUIModel.Type.PAID && expirationDate != null) {
                        // The date string is inserted as the format argument of the expiry
                        // resource.
                        Text(
                            modifier = Modifier.testTag("CurrentTariffView/Text2"),
                            text = stringResource(R.string.tariffs_available_expire_date, expirationDate),
                            color = PromTheme.colors.black.shade700,
                            style = PromTheme.typography.captionSmall
                        )
                    }
                }
                // The tariff name is set below the caption row in the larger label style.
                Text(
                    modifier = Modifier.testTag("CurrentTariffView/Text"),
                    text = name,
                    color = PromTheme.colors.black.primary,
                    style = PromTheme.typography.labelLarge
                )
            }
        }
        // The divider sits under the white row, separating the header from the body content.
        PromToolbarDivider()
    }
}

@Composable
private fun Preview_TariffsMainScreen() {
    // Wraps the stateful screen in PromTheme so that the theme colours, spaces and typography used
    // above are available.
    PromTheme {
        TariffsMainScreen()
    }
}
