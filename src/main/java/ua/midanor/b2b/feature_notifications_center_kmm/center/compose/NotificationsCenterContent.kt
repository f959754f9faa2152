/*
 * Renders a two-tab screen of chats and notifications with a toolbar action button and a
 * confirmation dialog for clearing notifications. Data comes from the view model's `viewState`,
 * and every user action goes back to it as an intent through `obtainEvent`. One-shot labels from
 * `model.actions` open the sorting bottom sheet or show the clear dialog. The state's current
 * screen drives the pager, and the pager's page is reported back as a screen change. The chat
 * sorting mode is synced both ways with the injected `ChatModeController` and `ChatModeObserver`,
 * and tapping a notification is routed by its subtype.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import ua.midanor.b2b.feature_notifications_center_kmm.center.ChangeChatsSortingBottomSheet
import ua.midanor.b2b.feature_notifications_center_kmm.center.NotificationsCenterViewModel
import ua.midanor.b2b.feature_notifications_center_kmm.center.models.ScreenType
import ua.midanor.b2b.feature_notifications_center_kmm.center.models.getScreenTypeByIndex
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterIntent
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterLabel
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterState
import ua.midanor.b2b.feature_notifications_center_kmm.chats.compose.ChatsContent
import ua.midanor.b2b.feature_notifications_center_kmm.core.ChatModeController
import ua.midanor.b2b.feature_notifications_center_kmm.core.ChatModeObserver
import ua.midanor.b2b.feature_notifications_center_kmm.navigation.NotificationsCenterRouter
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.compose.NotificationsContent
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.NotificationUi
import ua.midanor.b2b.notifications_center_kmm.R
import ua.midanor.b2c.core.design.composable.tablayout.PromTabLayout
import ua.midanor.b2c.core.design.composable.tablayout.TabModel
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Filters
import ua.midanor.b2c.core.design.icon.default_.Mop
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.dialogs.PromAlertDialog
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.b2c.core.utils.platform.ext.getActivity

@Composable
fun NotificationsCenterContent(router: NotificationsCenterRouter) {

    // If the context does not resolve to an activity, nothing is composed at all; the activity is
    // needed both for its fragment manager and for the router calls.
    val activity = LocalContext.current.getActivity() ?: return
    val model: NotificationsCenterViewModel = koinViewModel()
    val controller = koinInject<ChatModeController>()
    // A default `NotificationsCenterState` stands in until the view model emits its first state.
    val state by model.viewState.collectAsState(initial = NotificationsCenterState())
    val observer = koinInject<ChatModeObserver>()
    val scope = rememberCoroutineScope()

    // Dialog visibility lives only in this composition, not in the view model; plain `remember`
    // keeps it across recompositions but not across a configuration change.
    val showClearNotificationsDialog = remember { mutableStateOf(false) }

    // Nothing is shown until the sorting mode is known
    val chatsSortingMode = state.chatsSortingMode ?: return
    // The screen's ordinal is used directly as both the selected tab index and the pager page, so
    // the order of `tabs` must match the `ScreenType` order: chats at 0, notifications at 1.
    val currentScreen = state.currentScreen

    // Rebuilt on each recomposition, so the badge counters always show the latest unread counts
    // from the state.
    val tabs = listOf(
        TabModel(stringResource(R.string.chats_tab_title), badgeCounter = state.unreadChatsCount),
        TabModel(stringResource(R.string.notifications_tab_title), badgeCounter = state.unreadNotificationsCount),
    )

    // The page count is read from `tabs`, so it is always two here.
    val pagerState = rememberPagerState(
        pageCount = {
            tabs.size
        }
    )


    // Keyed on `Unit`, so label collection starts once when the composable enters and stops when
    // it leaves.
    LaunchedEffect(Unit) {
        model.actions.collectLatest { action ->
            when (action) {
                is NotificationsCenterLabel.OpenChatsChangeModeDialog -> {
                    // Skips this label if a sheet with the same tag is already attached, so a
                    // repeated label, for example from a double tap, does not stack two bottom
                    // sheets.
                    if (activity.supportFragmentManager.findFragmentByTag(ChangeChatsSortingBottomSheet.TAG) != null) {
                        return@collectLatest
                    }

                    // The sheet is given the mode carried by the label, and it reports the chosen
                    // mode back to the view model as a `ChatsSortingModeChanged` intent.
                    ChangeChatsSortingBottomSheet.newInstance(
                        onSortingModeUpdated = { mode ->
                            model.obtainEvent(NotificationsCenterIntent.ChatsSortingModeChanged(mode))
                        },
                        currentSortingMode = action.currentMode,
                    ).show(
                        activity.supportFragmentManager,
                        ChangeChatsSortingBottomSheet.TAG
                    )
                }

                is NotificationsCenterLabel.ShowClearNotificationsDialog -> {
                    // Only sets the flag; the dialog itself is composed at the end of this
                    // function.
                    showClearNotificationsDialog.value = true
                }
            }

        }
    }

    // Runs whenever the state's screen changes. For example, a tab click on index 1 leads to
    // `ChangedScreen(NOTIFICATIONS)`, then `currentScreen.ordinal` becomes 1, and the pager
    // animates to page 1. A scroll already in progress is left alone rather than interrupted.
    LaunchedEffect(currentScreen.ordinal) {
        if (pagerState.isScrollInProgress.not()) {
            pagerState.animateScrollToPage(currentScreen.ordinal)
        }
    }

    // Reports the pager's page back as a screen change. This also fires once on first composition
    // with page 0, and again after each animated move, even when the state already holds that
    // screen.
    LaunchedEffect(pagerState.currentPage) {
        model.obtainEvent(
            NotificationsCenterIntent.ChangedScreen(
                screen = getScreenTypeByIndex(pagerState.currentPage)
            )
        )
    }

    // Pushes each new sorting mode to the controller. Because the work runs in the scope from
    // `rememberCoroutineScope`, a later key change does not cancel an unfinished `setMode` call;
    // it is cancelled only when the composable leaves.
    LaunchedEffect(chatsSortingMode) {
        scope.launch {
            controller.setMode(chatsSortingMode)
        }
    }

    // Mode changes made elsewhere through the observer are fed into the view model. Together with
    // the effect above, this keeps the state and the controller in step.
    LaunchedEffect(Unit) {
        observer.mode.collectLatest {
            model.obtainEvent(NotificationsCenterIntent.ChatsSortingModeChanged(it))
        }
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(PromTheme.colors.white),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The single action button changes meaning with the current screen: clear
            // notifications, or change chat sorting.
            PromToolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("NotificationsCenterContent/PromToolbar"),
                title = stringResource(id = R.string.notifications_center_title),
                leftButtonType = LeftButtonType.HIDDEN,
                actions = {
                    val testTag = if (currentScreen == ScreenType.NOTIFICATIONS) {
                        "btnClearNotifications"
                    } else {
                        "btnChangeChatsSorting"
                    }
                    if (state.showActionButton) {
                        // The click only sends an intent. The dialog and the bottom sheet appear
                        // later, when the matching labels arrive in the first effect.
                        IconButton(
                            modifier = Modifier.testTag(testTag),
                            onClick = {
                                if (currentScreen == ScreenType.NOTIFICATIONS) {
                                    model.obtainEvent(NotificationsCenterIntent.OnClearNotificationsClick)
                                } else {
                                    model.obtainEvent(NotificationsCenterIntent.OpenChatsChangeModeDialog)
                                }
                            }
                        ) {
                            // The mop icon stands for clearing and the filters icon for sorting;
                            // neither has a content description.
                            Icon(
                                imageVector = if (currentScreen == ScreenType.NOTIFICATIONS) {
                                    PromIcons.Default.Mop
                                } else {
                                    PromIcons.Default.Filters
                                },
                                contentDescription = null,
                                modifier = Modifier.testTag("NotificationsCenterContent/Icon")
                            )

                        }
                    }
                }
            ) {
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // A tab click does not move the pager directly. It only sends `ChangedScreen`, and
                // the pager follows through the effect keyed on `currentScreen.ordinal`.
                PromTabLayout(
                    modifier = Modifier.fillMaxWidth()
                        .testTag("NotificationsCenterContent/PromTabLayout"),
                    selectedTabIndex = currentScreen.ordinal,
                    tabs = tabs,
                    onTabClicked = { i ->
                        model.obtainEvent(
                            NotificationsCenterIntent.ChangedScreen(
                                screen = getScreenTypeByIndex(i)
                            )
                        )
                    }
                )

                // Swiping is disabled, so the page only changes through `animateScrollToPage` in
                // the screen-change effect.
                HorizontalPager(
                    modifier = Modifier
                        .weight(
                            weight = 1f,
                        )
                        .testTag("horizontalPagerNotificationsCenter"),
                    userScrollEnabled = false,
                    state = pagerState,
                ) { i ->

                    when (getScreenTypeByIndex(i)) {
                        ScreenType.CHATS -> {
                            // The chats page gets the sorting mode straight from the state, which
                            // is non-null here because of the early return above.
                            ChatsContent(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("NotificationsCenterContent/ChatsContent"),
                                sortingMode = chatsSortingMode,
                            )
                        }

                        ScreenType.NOTIFICATIONS -> {
                            // Tapping a notification navigates without going through the view
                            // model, while every other event from the list is forwarded unchanged
                            // to `obtainEvent`.
                            NotificationsContent(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("NotificationsCenterContent/NotificationsContent"),
                                notifications = state.notificationsList,
                                action = { notification ->
                                    navigateByNotificationType(
                                        notification = notification,
                                        router = router,
                                        activity = activity
                                    )
                                },
                                intent = { event -> model.obtainEvent(event) }
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    // Both buttons hide the dialog, but only confirm sends `ClearNotificationsAccept`; a dismiss
    // sends nothing to the view model.
    if (showClearNotificationsDialog.value) {
        PromAlertDialog(
            modifier = Modifier.testTag("NotificationsCenterContent/PromAlertDialog"),
            title = stringResource(R.string.clear_all_notifications_dialog_title),
            dismissButton = stringResource(R.string.cancel_btn_title),
            confirmButton = stringResource(R.string.clear_btn_title),
            onDismiss = { showClearNotificationsDialog.value = false },
            onConfirm = {
                showClearNotificationsDialog.value = false
                model.obtainEvent(NotificationsCenterIntent.ClearNotificationsAccept)
            },
        )
    }

}

/**
 * Picks a destination from the notification subtype: order notifications open order details by
 * `orderId`, chat notifications open a chat room by `roomId`, and unknown ones do nothing.
 */
private fun navigateByNotificationType(
    notification: NotificationUi,
    router: NotificationsCenterRouter,
    activity: AppCompatActivity
) {
    when (notification) {
        is NotificationUi.OrderNotification -> {
            // The activity is passed along so the router can start the destination from it.
            router.openOrderDetails(
                orderId = notification.orderId,
                activity = activity
            )
        }

        is NotificationUi.ChatNotification -> {
            // Uses the chat room id carried by the notification, not any chat selected on the
            // chats page.
            router.openChatRoom(
                roomId = notification.roomId,
                activity = activity
            )
        }

        is NotificationUi.UnknownNotification -> Unit
    }

}
