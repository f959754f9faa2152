/*
 * Shows one client's details by wiring a view model to the screen, its back stack and a tooltip
 * overlay. UI callbacks, the system back button and results returned from child screens all become
 * intents passed to the view model through obtainEvent. The view model's actions flow is collected
 * once and turned into back stack pushes and pops, router calls to screens outside this back
 * stack, or finishing the activity. The view state drives a placeholder that shows a shimmer, an
 * error with retry, or the content. Tooltip bounds reported by the content are kept in local state
 * and drawn as an overlay on top of the Scaffold while the view state names a current tooltip.
 */
package ua.midanor.b2b.feature.clients.details.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumble.appyx.navmodel.backstack.operation.pop
import com.bumble.appyx.navmodel.backstack.operation.push
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsIntent
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsLabel
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsState
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientDetailsTooltip
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientDetailsUiState
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsViewModel
import ua.midanor.b2b.feature.clients.navigation.ClientsNode
import ua.midanor.b2b.feature.clients.navigation.ClientsRouter
import ua.midanor.b2b.feature.clients.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature.clients.navigation.models.ClientsNavigationResult
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.Tooltip
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity
import java.util.UUID

@Suppress("LongMethod")
@Composable
fun ClientDetailsScreen(payload: ClientsBasePayload.ClientDetailsPayload) {
    // If the context has no activity, the screen renders nothing, because finishing and the router
    // calls below need the activity.
    val localActivity = LocalContext.current.getActivity() ?: return
    val koinScope = currentKoinScope()

    // The router is resolved once per Koin scope rather than on every recomposition.
    val clientsRouter = remember(koinScope) { koinScope.get<ClientsRouter>() }
    // A random key saved with rememberSaveable survives configuration changes and state
    // restoration, so the same view model is found again. Another entry of this screen gets a
    // different key and therefore its own view model instance.
    val vmKey = rememberSaveable { mutableStateOf(UUID.randomUUID().toString()) }
    val localBackStack = LocalBackStackProvider.current
    val clientDetailsVM: ClientDetailsViewModel = koinViewModel(
        key = vmKey.value,
    ) {
        // The payload reaches the view model only when it is created for this key; a different
        // payload passed later to an existing instance is not seen by it.
        parametersOf(payload)
    }
    // ClientDetailsUiState() is the value used until the flow emits, so the first frame renders
    // from its defaults.
    val uiState: ClientDetailsUiState by clientDetailsVM.viewState.collectAsState(
        ClientDetailsUiState(),
    )

    // The callback is remembered per view model instance, so children receive the same lambda
    // across recompositions.
    val eventInteraction: (ClientDetailsIntent) -> Unit = remember(clientDetailsVM) {
        { intent ->
            clientDetailsVM.obtainEvent(intent)
        }
    }

    val navigationResult = localBackStack.navigationResultState.result

    // Keyed on the navigation result, so each result held in the back stack state is handled once
    // rather than again on every recomposition.
    LaunchedEffect(navigationResult) {
        // Edit and note results both send the updated client back as ClientChanged. A new-client
        // result is passed further back with popWithResult, so this screen leaves and the previous
        // one receives it. Any other result, including none, is ignored.
        when (navigationResult) {
            is ClientsNavigationResult.ClientEditResult -> {
                eventInteraction(
                    ClientDetailsIntent.ClientChanged(navigationResult.client),
                )
            }
            is ClientsNavigationResult.NewClientResult -> {
                localBackStack.popWithResult(navigationResult)
            }
            is ClientsNavigationResult.ClientNoteResult -> {
                eventInteraction(
                    ClientDetailsIntent.ClientChanged(navigationResult.client),
                )
            }
            else -> Unit
        }
    }

    // The system back button does not pop directly. It becomes an intent, and the screen leaves
    // only when the view model emits NavigateBack, handled below.
    BackHandler {
        eventInteraction(ClientDetailsIntent.OnBackPressed)
    }

    // Keyed on Unit, the collector starts once and runs for as long as this composition is alive.
    LaunchedEffect(Unit) {
        clientDetailsVM.actions.collectLatest { action ->
            when (action) {
                is ClientDetailsLabel.NavigateBack -> {
                    // When the screen was opened from the list, it pops its own back stack entry.
                    // Otherwise there is nothing in this back stack to return to, so the hosting
                    // activity is finished.
                    if (payload is ClientsBasePayload.ClientDetailsPayload.FromList) { // from list
                        localBackStack.backStack.pop()
                    } else {
                        localActivity.finish()
                    }
                }
                is ClientDetailsLabel.OpenClientsListScreen -> {
                    // Opens the list in selector mode, to pick another client.
                    localBackStack.backStack.push(
                        element = ClientsNode.NavTarget.ClientsList(
                            payload = ClientsBasePayload.ClientsListPayload(
                                isSelectorScreenType = true,
                            ),
                        ),
                    )
                }
                is ClientDetailsLabel.OpenCreateOrderScreen -> {
                    // Creating an order and the orders list are outside this back stack, so they
                    // are opened through the router with the activity and the client id.
                    clientsRouter.navigateToCreateOrder(localActivity, action.clientId)
                }
                is ClientDetailsLabel.OpenEditClientScreen -> {
                    localBackStack.backStack.push(
                        element = ClientsNode.NavTarget.ClientEdit(
                            payload = ClientsBasePayload.ClientEditPayload(
                                client = action.client,
                            ),
                        ),
                    )
                }
                is ClientDetailsLabel.OpenEditClientEmailScreen -> {
                    // This uses the same edit target as the full edit above, but adds the EMAIL
                    // keyboard request.
                    localBackStack.backStack.push(
                        element = ClientsNode.NavTarget.ClientEdit(
                            payload = ClientsBasePayload.ClientEditPayload(
                                client = action.client,
                                keyboardRequest = ClientsBasePayload.ClientEditPayload.KeyboardRequest.EMAIL,
                            ),
                        ),
                    )
                }
                is ClientDetailsLabel.OpenNoteScreen -> {
                    localBackStack.backStack.push(
                        element = ClientsNode.NavTarget.ClientNote(
                            payload = ClientsBasePayload.ClientNotePayload(
                                client = action.client,
                            ),
                        ),
                    )
                }
                is ClientDetailsLabel.OpenOrderListScreen -> {
                    clientsRouter.navigateToClientOrdersList(localActivity, action.clientId)
                }
            }
        }
    }

    // Holds the last tooltip bounds reported by the content. It stays null until the first report,
    // and while it is null the overlay draws nothing.
    val tooltipCoordinates: MutableState<ClientDetailsTooltip?> = remember {
        mutableStateOf(null)
    }
    // Remembered without keys, which works because it writes only to tooltipCoordinates, and that
    // state is itself remembered.
    val tooltipInteractions: (ClientDetailsTooltip) -> Unit = remember {
        { calculatedTooltip ->
            tooltipCoordinates.value = calculatedTooltip
        }
    }
    // Children of the Box are drawn in order, so the tooltip after the Scaffold lies on top of it,
    // measured from the top-start corner.
    Box(contentAlignment = Alignment.TopStart) {
        Scaffold(
            modifier = Modifier.fillMaxSize().testTag("ClientDetailsScreen/Scaffold"),
            topBar = {
                PromToolbar(
                    modifier = Modifier.statusBarsPadding()
                        .testTag("ClientDetailsScreen/PromToolbar"),
                    startContent = { ToolbarTitle() },
                    onLeftButtonClicked = { eventInteraction(ClientDetailsIntent.OnBackPressed) },
                    leftButtonType = LeftButtonType.BACK,
                    actions = {
                        IconButton(
                            onClick = {
                                eventInteraction(ClientDetailsIntent.EditClick)
                            },
                            modifier = Modifier.testTag("ClientDetailsScreen/IconButton"),
                            content = { NotificationsIcon() },
                        )
                    },
                )
            },
            backgroundColor = PromTheme.colors.white,
        ) { paddingValues ->
            val screenModifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .navigationBarsPadding()

            // contentState decides whether the shimmer, the error or the content is shown. The
            // content's null reports are dropped by the let, so the last known bounds are kept.
            // Retry reloads the client using the id from the payload.
            ClientDetailsPlaceholder(
                modifier = screenModifier.testTag("ClientDetailsScreen/ClientDetailsPlaceholder"),
                screenDataState = uiState.contentState,
                content = { content ->
                    ClientDetailsContent(
                        modifier = Modifier
                            .background(PromTheme.colors.black.shade100)
                            .testTag("ClientDetailsScreen/ClientDetailsContent"),
                        state = content,
                        sendEvent = eventInteraction,
                        tooltipCalculation = { it?.let(tooltipInteractions) },
                        type = uiState.tooltipState.currentTooltip(),
                    )
                },
                shimmerPlaceholder = { ClientShimmerPlaceholder() },
                errorPlaceholder = {
                    ErrorPlaceholder(
                        modifier = Modifier
                            .testTag("ClientDetailsScreen/ErrorPlaceholder"),
                        error = it.error.mapToDefaultPromError(),
                        btnClicked = {
                            eventInteraction(ClientDetailsIntent.ReloadClient(payload.clientId))
                        },
                    )
                },
            )
        }

        // show tooltip if it exist
        if (uiState.tooltipState.currentTooltip() !== null) {
            // The overlay needs both a current tooltip type from the view model and bounds already
            // reported by the content.
            tooltipCoordinates.value?.let { value ->
                val density = LocalDensity.current
                // Copies the reported item bounds into a Rect, which Tooltip uses as the area to
                // highlight.
                val itemBox = Rect(
                    left = value.item.left,
                    right = value.item.right,
                    top = value.item.top,
                    bottom = value.item.bottom,
                )
                // Only PHONE selects the phone text; every other tooltip type falls back to the
                // email text.
                val descriptionRes =
                    if (uiState.tooltipState.currentTooltip() == ClientDetailsState.ClientDetailsTooltipType.PHONE) {
                        R.string.client_details_phone_tooltip_description
                    } else {
                        R.string.client_details_email_tooltip_description
                    }
                val descriptionText = stringResource(descriptionRes)
                // The phone highlight has 8dp corners converted to pixels with the current
                // density, for example 16px at density 2.0. Any other type has square corners.
                val boxRadius =
                    if (uiState.tooltipState.currentTooltip() == ClientDetailsState.ClientDetailsTooltipType.PHONE) {
                        CornerRadius(
                            x = with(density) { 8.dp.toPx() },
                            y = with(density) { 8.dp.toPx() },
                        )
                    } else {
                        CornerRadius.Zero
                    }
                // steps pairs the view model's current tooltip position with its total tooltip
                // count. Dismiss sends TooltipItemDismiss, and the trailing lambda sends
                // TooltipItemNext. Which tooltip comes next, if any, depends on the tooltip state
                // the view model sends back.
                Tooltip(
                    rect = itemBox,
                    title = descriptionText,
                    topCorners = boxRadius,
                    bottomCorners = boxRadius,
                    steps = uiState.tooltipState.tooltipPosition() to uiState.tooltipState.tooltipsMaxCount(),
                    onDismiss = { eventInteraction(ClientDetailsIntent.TooltipItemDismiss) },
                ) {
                    eventInteraction(ClientDetailsIntent.TooltipItemNext)
                }
            }
        }
    }
}
