/*
 * Composable pieces of the chat room screen: a top bar, the body of a loaded room and a
 * full-screen error view. The top bar and body get the room state as a State handle and read it
 * through readRoomUiState, while the error view collects viewModel.state itself to find the error
 * it shows. User actions go back through RoomViewModel.obtainIntent. The caller owns the mutable
 * holders for typing, scroll-to-unread and the drop-down menu; this code only reads them, except
 * that dismissing the menu sets it to null.
 */
package ua.midanor.b2c.feature.chat.room.compose

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import ua.midanor.b2c.component.chat.room.models.TextMessageDropDownMenu
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.MessagingPlaceholder
import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.room.RoomViewModel
import ua.midanor.b2c.feature.chat.room.compose.content.RoomContent
import ua.midanor.b2c.feature.chat.room.models.RoomUiDataState
import ua.midanor.b2c.feature.chat.room.models.RoomUiError
import ua.midanor.b2c.feature.chat.room.models.RoomUiState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonIntent
import ua.midanor.b2c.ui.compose.widget.placeholder.PrimaryActionButton
import ua.midanor.b2c.ui.compose.widget.placeholder.ScreenPlaceholder

/**
 * Top bar of the room: back arrow (goes through the back dispatcher, so the screen's back handler
 * decides), the room name and the room actions.
 */
@Composable
internal fun RoomScreenTopBar(
    dispatcher: OnBackPressedDispatcher?,
    state: State<RoomUiState>,
    viewModel: RoomViewModel,
) {
    // The title is held to one line and cut with an ellipsis, so a long room name cannot push the
    // action icons off the bar.
    TopAppBar(
        title = {
            Text(
                text = readRoomUiState(state).roomName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            IconButton(onClick = { dispatcher?.onBackPressed() }) {
                // When the dispatcher is null the click does nothing; the icon has no content
                // description.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = { RoomScreenTopBarActions(viewModel, state) },
        backgroundColor = PromTheme.colors.white,
    )
}

/**
 * The loaded room: messages, pinned context and input, all taken from the current UI state.
 */
@Composable
internal fun RoomScreenPlaceholderContent(
    role: UserRole,
    viewModel: RoomViewModel,
    isScrollToUnreadState: MutableState<Boolean>,
    promSnackBarState: PromSnackbarState,
    focusRequester: FocusRequester,
    state: State<RoomUiState>,
    isTypingState: MutableState<Boolean>,
    dropDownMenuState: MutableState<TextMessageDropDownMenu?>,
) {
    // The state is read once into a local value, and every argument below is taken from that same
    // value.
    val uiState = readRoomUiState(state)
    // Several inputs share one flag: attach, camera and file all follow isSelectMediaEnable, so
    // they switch on and off together. isBuyer is true only for the BUYER role. Dismissing the
    // menu sets the shared holder to null, which hides the menu on the next recomposition.
    RoomContent(
        modifier = Modifier.fillMaxSize(),
        roomUiMessages = uiState.roomUiMessages,
        isAttachAllowed = uiState.isSelectMediaEnable,
        isCameraAllowed = uiState.isSelectMediaEnable,
        newMessageText = uiState.newMessageText,
        isTyping = readIsTyping(isTypingState),
        inputHint = uiState.inputError,
        isShowPaginationProgress = uiState.isPaginationProgressVisible,
        promSnackbarState = promSnackBarState,
        isInputAvailable = uiState.isMessagingEnabled,
        isChatBlocked = uiState.isPortalChatVisible,
        roomStatus = uiState.roomStatus,
        isBuyer = role == UserRole.BUYER,
        initialContext = uiState.initialContext,
        isInitialContextVisible = uiState.isShowInitialContext,
        isVoiceAllowed = uiState.isSendEnable,
        inputPlaceholder = uiState.editMessage,
        isShowLastContext = uiState.isShowLastContext,
        lastContext = uiState.lastContext,
        onRoomIntent = viewModel::obtainIntent,
        isFileAllowed = uiState.isSelectMediaEnable,
        focusRequester = focusRequester,
        dropDownMenuData = readDropDownMenuData(dropDownMenuState),
        firstUnreadMessageIndex = uiState.scrollIndex,
        unreadMessages = uiState.unreadMessages,
        needScrollToUnread = isScrollToUnreadState.value,
        onDismissDropDownMenu = { dropDownMenuState.value = null },
    )
}

/**
 * Full-screen error of the room. The texts come from the app's placeholder builder; a button
 * without its own action retries loading the room, and the sign-in button opens authorization.
 */
@Composable
internal fun RoomScreenMessagingContent(
    placeholder: MessagingPlaceholder,
    authorizationLauncher: ManagedActivityResultLauncher<Unit, Boolean>,
    internalPadding: PaddingValues,
    activity: AppCompatActivity,
    viewModel: RoomViewModel,
) {
    // The error is null whenever dataState is not OnError; that case falls into the unknown-error
    // branch below.
    val error = (viewModel.state.collectAsState().value.dataState as? RoomUiDataState.OnError)?.error
    val config = when (error) {
        RoomUiError.NoNetworkError -> placeholder.buildNoConnectionConfig()
        // Only the unauthorized placeholder gets a callback, and it starts the authorization
        // launcher with Unit; the launcher's Boolean result is handled wherever the launcher was
        // created.
        RoomUiError.UnauthorizedError -> placeholder.buildUnauthorizedErrorConfig { authorizationLauncher.launch(Unit) }
        RoomUiError.BannedError -> placeholder.buildBannedErrorConfig()
        RoomUiError.WrongUserError -> placeholder.buildWrongUserConfig()
        // Grouping the unknown error with null keeps the when exhaustive, so a placeholder is
        // still built if this view shows before an error has been set.
        RoomUiError.UnknownError, null -> placeholder.buildUnknownErrorConfig()
    }
    // A config without an action button gives a placeholder with no button. If the button has no
    // action of its own, the safe call yields null and the elvis sends RetryClicked instead.
    ScreenPlaceholder(
        modifier = Modifier.fillMaxSize(),
        imagePainter = painterResource(R.drawable.ill_mascot_notification),
        title = config.title,
        description = config.description,
        primaryButton = config.actionButton?.let { button ->
            PrimaryActionButton(
                text = button.text,
                actionClick = {
                    button.action?.invoke(activity)
                        ?: viewModel.obtainIntent(RoomCommonIntent.RetryClicked)
                },
            )
        },
    )
}
