/*
 * Builds the chat room screen by resolving its view model and dependencies through Koin and
 * keeping local UI state for typing, the drop-down menu, the snackbar, input focus and
 * scroll-to-unread. The callbacks handed to RoomLabelLaunchedEffect are the only writers of the
 * typing, menu and scroll flags declared here. The Scaffold body then picks content, shimmer or
 * error placeholder from the current dataState. The read and write helpers at the bottom let other
 * composables in this package read these states without touching MutableState directly.
 */
package ua.midanor.b2c.feature.chat.room.compose

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2c.component.chat.room.compose.content.RoomShimmerPlaceholder
import ua.midanor.b2c.component.chat.room.models.TextMessageDropDownMenu
import ua.midanor.b2c.component.imagepicker.ImagePickerLauncher
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.MessagingPlaceholder
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.di.ChatRouter
import ua.midanor.b2c.feature.chat.di.MessagingAndroidDependencies
import ua.midanor.b2c.feature.chat.room.RoomViewModel
import ua.midanor.b2c.feature.chat.room.compose.content.RoomPlaceholder
import ua.midanor.b2c.feature.chat.room.models.RoomUiState
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload

@Composable
internal fun RoomScreen(payload: RoomPayload) {
    // The payload is passed to the view model factory, and koinViewModel keeps the same instance
    // across recompositions.
    val viewModel: RoomViewModel = koinViewModel { parametersOf(payload) }
    val placeholder: MessagingPlaceholder = koinInject()
    val role: UserRole = koinInject<MessagingDependencies>().role
    val chatRouter: ChatRouter = koinInject<MessagingAndroidDependencies>().chatRouter
    val authorizationLauncher =
        rememberLauncherForActivityResult(chatRouter.createRegistrationContract()) { result ->
            if (result) {
                // Only a true result from the registration flow retries loading, so a cancelled or
                // failed registration leaves the screen unchanged.
                viewModel.obtainIntent(RoomCommonIntent.RetryClicked)
            }
        }
    val imagePickerLauncher: ImagePickerLauncher = koinInject()
    val state: State<RoomUiState> = viewModel.state.collectAsState()
    // When the host context is not an AppCompatActivity, the function returns here and renders
    // nothing. The remembered states, effects and Scaffold below are then never created.
    val activity = LocalContext.current as? AppCompatActivity ?: return
    // These states use remember rather than rememberSaveable, so they survive recomposition but
    // reset when the composable leaves the composition.
    val isTypingState = remember { mutableStateOf(false) }
    val dropDownMenuState = remember { mutableStateOf<TextMessageDropDownMenu?>(null) }
    val promSnackBarState = remember { PromSnackbarState() }
    // The dispatcher is null when no owner is provided, and the top bar receives it as is.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val focusRequester = remember { FocusRequester() }
    val isScrollToUnreadState = remember { mutableStateOf(false) }
    // The scroll callback only ever sets the unread flag to true, and the drop-down callback
    // always stores a non-null menu.
    RoomLabelLaunchedEffect(
        viewModel = viewModel,
        promSnackBarState = promSnackBarState,
        router = chatRouter,
        imagePickerLauncher = imagePickerLauncher,
        focusRequester = focusRequester,
        authorizationLauncher = authorizationLauncher,
        onTyping = { writeIsTyping(isTypingState, it) },
        showDropDown = { writeDropDownMenuData(dropDownMenuState, it) },
        scrollToUnread = {
            isScrollToUnreadState.value = true
        }
    )
    // This intercepts system back so that navigation goes through the view model's BackClicked
    // handling instead of the default pop.
    BackHandler { viewModel.obtainIntent(RoomCommonIntent.BackClicked) }
    Scaffold(
        topBar = { RoomScreenTopBar(dispatcher, state, viewModel) },
        backgroundColor = PromTheme.colors.white,
        content = { internalPadding ->
            RoomPlaceholder(
                modifier = Modifier.padding(internalPadding),
                dataState = readRoomUiState(state).dataState,
                content = { RoomScreenPlaceholderContent(role, viewModel, isScrollToUnreadState, promSnackBarState, focusRequester, state, isTypingState, dropDownMenuState) },
                shimmerPlaceholder = { RoomShimmerPlaceholder() },
                errorPlaceholder = { RoomScreenMessagingContent(placeholder, authorizationLauncher, internalPadding, activity, viewModel) }
            )
        }
    )
}

internal fun readIsTyping(isTypingState: MutableState<Boolean>): Boolean = isTypingState.value

private fun writeIsTyping(isTypingState: MutableState<Boolean>, data: Boolean) {
    isTypingState.value = data
}

internal fun readDropDownMenuData(dropDownMenuState: MutableState<TextMessageDropDownMenu?>): TextMessageDropDownMenu? = dropDownMenuState.value

/**
 * The parameter is non-null, so writes through this helper never clear an open menu.
 */
private fun writeDropDownMenuData(dropDownMenuState: MutableState<TextMessageDropDownMenu?>, data: TextMessageDropDownMenu) {
    dropDownMenuState.value = data
}

internal fun readRoomUiState(state: State<RoomUiState>): RoomUiState = state.value
