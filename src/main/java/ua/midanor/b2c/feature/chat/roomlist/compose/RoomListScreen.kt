/*
 * Shows the chat room list screen inside a Scaffold, and picks its body from the view model's
 * screen state: a loader, the room list, or one of several full-screen placeholders. The view
 * model's state flow is collected into Compose state, so each new value recomposes the chosen
 * branch. Placeholder buttons run the action set in their config, and when there is none they
 * either switch the list mode or send a retry intent. One-off labels from the view model are
 * handled in a separate effect that opens rooms, scrolls the list and shows snackbars, including
 * retry snackbars for failed room actions and timed undo snackbars for started ones. The snackbar
 * state and the list state are created here and shared between the body and that label effect.
 */
package ua.midanor.b2c.feature.chat.roomlist.compose

import android.content.Context

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

import org.koin.compose.koinInject

import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.feature.chat.MessagingPlaceholder
import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventSource
import ua.midanor.b2c.feature.chat.common.domain.model.RoomAction
import ua.midanor.b2c.feature.chat.room.RoomLauncher
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload
import ua.midanor.b2c.feature.chat.roomlist.RoomListViewModel
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListIntent
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListLabel
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListModeController
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomlistScreenState
import ua.midanor.b2c.ui.compose.util.LabelLaunchedEffect
import ua.midanor.b2c.ui.compose.util.onActionPerformed
import ua.midanor.b2c.ui.compose.widget.placeholder.PrimaryActionButton
import ua.midanor.b2c.ui.compose.widget.placeholder.ScreenPlaceholder

@Composable
fun RoomListScreen(
    modeController: RoomListModeController,
    viewModel: RoomListViewModel,
) {
    val placeholder: MessagingPlaceholder = koinInject()
    val launcher = RoomLauncher()
    // collectAsState turns the view model's flow into Compose state, and reading value here makes
    // this function recompose whenever a new screen state is emitted.
    val screenState = viewModel.screenState.collectAsState().value
    val scaffoldState = rememberScaffoldState()
    // remember keeps one snackbar state across recompositions, so the host below and the label
    // effect show their snackbars through the same state.
    val snackbarState = remember { PromSnackbarState() }
    // The list state is hoisted here so the ScrollToTop label scrolls the same list that
    // RoomListContent draws.
    val lazyListState = rememberLazyListState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        backgroundColor = MaterialTheme.colors.surface,
    ) { scaffoldPadding ->
        PromSnackbarHost(
            promSnackbarState = snackbarState,
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding),
        ) {
            // The context is passed to the placeholder button actions and is a remember key, so
            // the click lambdas are rebuilt if it changes.
            val context = LocalContext.current
            when (screenState.screenState) {
                RoomlistScreenState.LOADER -> {
                    FullscreenLoader()
                }
                RoomlistScreenState.CONTENT -> {
                    RoomListContent(
                        state = screenState,
                        roomListViewModel = viewModel,
                        lazyListState = lazyListState
                    )
                }
                RoomlistScreenState.EMPTY -> {
                    // Emitting to the mode flow needs a coroutine; this scope belongs to the EMPTY
                    // branch's composition and is cancelled when that branch leaves composition.
                    val coroutineScope = rememberCoroutineScope()
                    // The config is built from the current mode, so the empty-list title, text and
                    // button can differ per mode.
                    val config = placeholder.buildEmptyRoomListConfig(mode = screenState.mode)
                    ScreenPlaceholder(
                        modifier = Modifier.fillMaxSize(),
                        imagePainter = painterResource(R.drawable.ill_mascot_notification),
                        title = config.title,
                        description = config.description,
                        primaryButton = PrimaryActionButton(
                            text = config.actionButton?.text ?: "",
                            actionClick = remember(config, context, coroutineScope, modeController) {
                                {
                                    // Runs the configured action with the context when the button
                                    // and its action are both present; if either is null, the
                                    // elvis falls back to switching the mode controller to ACTIVE.
                                    config.actionButton
                                        ?.takeIf { it.action != null }
                                        ?.action
                                        ?.invoke(context)
                                        ?: coroutineScope.launch { modeController.mode.emit(RoomListPayload.Mode.ACTIVE) }
                                }
                            }
                        )
                    )
                }
                RoomlistScreenState.NO_CONNECTION_ERROR -> {
                    val config = placeholder.buildNoConnectionConfig()
                    ScreenPlaceholder(
                        modifier = Modifier.fillMaxSize(),
                        imagePainter = painterResource(R.drawable.ill_mascot_no_signal),
                        title = config.title,
                        description = config.description,
                        primaryButton = PrimaryActionButton(
                            text = config.actionButton?.text ?: "",
                            actionClick = remember(config, context, viewModel) {
                                {
                                    // With no configured action, the fallback sends RetryClicked
                                    // so the view model can try loading again.
                                    config.actionButton
                                        ?.takeIf { it.action != null }
                                        ?.action
                                        ?.invoke(context)
                                        ?: viewModel.accept(RoomListIntent.RetryClicked)
                                }
                            }
                        )
                    )
                }
                RoomlistScreenState.UNKNOWN_ERROR -> {
                    // The unknown-error state reuses the no-connection config for its title, text
                    // and button, so only the illustration tells the two states apart.
                    val config = placeholder.buildNoConnectionConfig()
                    ScreenPlaceholder(
                        modifier = Modifier.fillMaxSize(),
                        imagePainter = painterResource(R.drawable.ill_mascot_trouble_happens),
                        title = config.title,
                        description = config.description,
                        primaryButton = PrimaryActionButton(
                            text = config.actionButton?.text ?: "",
                            actionClick = remember(config, context, viewModel) {
                                {
                                    // Same fallback as the no-connection branch: a click without a
                                    // configured action sends RetryClicked.
                                    config.actionButton
                                        ?.takeIf { it.action != null }
                                        ?.action
                                        ?.invoke(context)
                                        ?: viewModel.accept(RoomListIntent.RetryClicked)
                                }
                            }
                        )
                    )
                }
                RoomlistScreenState.BANNED -> {
                    val config = placeholder.buildBannedErrorConfig()
                    ScreenPlaceholder(
                        modifier = Modifier.fillMaxSize(),
                        imagePainter = painterResource(R.drawable.ill_mascot_misses),
                        title = config.title,
                        description = config.description,
                        primaryButton = PrimaryActionButton(
                            config.actionButton?.text ?: "",
                            true,
                            remember(config, context) {
                                {
                                    // This branch has no fallback, so a click does nothing when
                                    // the config has no action button or no action.
                                    config.actionButton?.action?.invoke(context)
                                }
                            }
                        )
                    )
                }
            }
        }
        // The effect sits outside the host's when block, so labels are handled whatever screen
        // state is shown.
        RoomListLabelLaunchedEffect(
            model = viewModel,
            snackbarState = snackbarState,
            lazyListState = lazyListState,
            launcher = launcher,
        )
    }
}

/**
 * Collects the view model's labels through LabelLaunchedEffect and turns each one into a UI side
 * effect; the context default is read in the caller's composition.
 */
@Composable
private fun RoomListLabelLaunchedEffect(
    model: RoomListViewModel,
    snackbarState: PromSnackbarState,
    lazyListState: LazyListState,
    launcher: RoomLauncher,
    context: Context = LocalContext.current
) {
    LabelLaunchedEffect(model.labels) { label ->
        when (label) {
            // The login label is ignored on this screen.
            RoomListLabel.OpenLogin -> Unit
            is RoomListLabel.OpenChatForRoom -> {
                // Opens the room and tags the page source as the notifications center for
                // analytics.
                launcher.openRoom(context, RoomPayload.WithRoom(label.room, ChatPageEventSource.NOTIFICATIONS_CENTER))
            }
            RoomListLabel.ShowNoNetworkError -> {
                snackbarState.showSnackbar(
                    message = context.getString(R.string.feature_chat_error_no_connection)
                )
            }
            RoomListLabel.ShowUnknownError -> {
                snackbarState.showSnackbar(
                    message = context.getString(R.string.feature_chat_error_unknown)
                )
            }
            // animateScrollToItem suspends until the scroll animation ends.
            RoomListLabel.ScrollToTop -> lazyListState.animateScrollToItem(0)
            is RoomListLabel.ShowRoomActionFailed -> {
                // Suspends until the failure snackbar is dismissed or its retry action is tapped.
                handleFailedToPerformRoomAction(model, label, snackbarState, context)
            }
            is RoomListLabel.ShowRoomActionPerformingStarted -> {
                // The label block's own coroutine scope is passed in, so the undo snackbar can run
                // as a child job that is cancelled after the timeout.
                handleStartedPerformingRoomAction(this, model, label, snackbarState, context)
            }
        }
    }
}

/**
 * Shows a snackbar that names the failed action and offers a retry button; showSnackbar suspends
 * and returns a result, and onActionPerformed runs its block only when the retry action was
 * tapped.
 */
private suspend fun handleFailedToPerformRoomAction(
    viewModel: RoomListViewModel,
    failed: RoomListLabel.ShowRoomActionFailed,
    snackbarState: PromSnackbarState,
    context: Context
) {
    // The when over RoomAction is exhaustive, so any new action value needs its own error string
    // here and its own branch in the retry block below.
    val actionName = when (failed.action) {
        RoomAction.BAN -> context.getString(R.string.feature_chat_error_action_block)
        RoomAction.UNBAN -> context.getString(R.string.feature_chat_error_action_unblock)
        RoomAction.ARCHIVE -> context.getString(R.string.feature_chat_error_action_archive)
        RoomAction.UNARCHIVE -> context.getString(R.string.feature_chat_error_action_unarchive)
    }

    snackbarState
        .showSnackbar(
            message = actionName,
            block = {
                actionTitle = (context.getString(R.string.feature_chat_retry))
            }
        )
        .onActionPerformed {
            // Each branch sends the same action again for the same room; for example, a failed
            // ARCHIVE on room id 7 resends RoomActionClicked(7, ARCHIVE).
            when (failed.action) {
                RoomAction.BAN -> viewModel.accept(RoomListIntent.RoomActionClicked(failed.id, RoomAction.BAN))
                RoomAction.UNBAN -> viewModel.accept(RoomListIntent.RoomActionClicked(failed.id, RoomAction.UNBAN))
                RoomAction.ARCHIVE -> viewModel.accept(RoomListIntent.RoomActionClicked(failed.id, RoomAction.ARCHIVE))
                RoomAction.UNARCHIVE -> viewModel.accept(RoomListIntent.RoomActionClicked(failed.id, RoomAction.UNARCHIVE))
            }
        }
}

/**
 * Shows an indefinite undo snackbar with a countdown for the length of the action's cancel window,
 * then removes it.
 */
private suspend fun handleStartedPerformingRoomAction(
    coroutineScope: CoroutineScope,
    viewModel: RoomListViewModel,
    started: RoomListLabel.ShowRoomActionPerformingStarted,
    snackbarState: PromSnackbarState,
    context: Context
) {
    val actionName = when (started.action) {
        RoomAction.BAN -> context.getString(R.string.feature_chat_info_blocked)
        RoomAction.UNBAN -> context.getString(R.string.feature_chat_info_unblocked)
        RoomAction.ARCHIVE -> context.getString(R.string.feature_chat_info_archived)
        RoomAction.UNARCHIVE -> context.getString(R.string.feature_chat_info_unarchived)
    }

    // The snackbar is launched in its own job because an INDEFINITE snackbar suspends until it is
    // dismissed; running it alongside lets this function wait out the timeout and then cancel it.
    val job = coroutineScope.launch {
        snackbarState
            .showSnackbar(
                message = actionName,
                duration = PromSnackbarDuration.INDEFINITE,
                block = {
                    actionTitle = (context.getString(R.string.feature_chat_undo))
                    addCountdown {
                        // The countdown is in whole seconds, truncated: a cancelTimeout of 5000 ms
                        // gives 5, and 2500 ms gives 2.
                        count = TimeUnit.MILLISECONDS.toSeconds(started.cancelTimeout).toInt()
                    }
                }
            )
            .onActionPerformed {
                // Undo sends back the room id and action from the label, so the view model knows
                // which pending action to reverse.
                viewModel.accept(RoomListIntent.UndoRoomActionClicked(started.id, started.action))
            }
    }
    // The undo snackbar is dismissed once the cancel timeout has passed.
    delay(started.cancelTimeout)
    // If undo was tapped earlier, the job has already finished and cancel has no effect; otherwise
    // cancelling stops showSnackbar before it returns, so the undo callback never runs after the
    // timeout.
    job.cancel()
}
