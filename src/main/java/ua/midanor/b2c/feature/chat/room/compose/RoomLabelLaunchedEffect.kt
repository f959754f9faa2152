/*
 * Turns the one-shot labels from the room view model into Android side effects: navigation through
 * the router, snackbars, the actions overlay, keyboard focus, login and a permission-gated image
 * picker. The composable sets up a media factory and a permission launcher once. It then
 * reattaches the overlay callback after activity recreation and sends each label from
 * viewModel.labels through a single when. Picked images return through onImagePickPermissionResult
 * as a MediaSend intent. Most branches need a non-null activity and do nothing without one.
 */
package ua.midanor.b2c.feature.chat.room.compose

import android.Manifest
import android.app.Activity
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import ua.midanor.b2c.component.chat.room.models.TextMessageDropDownMenu
import ua.midanor.b2c.component.imagepicker.ImagePickerLauncher
import ua.midanor.b2c.component.imagepicker.ImagePickerPayload
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.feature.chat.di.ChatRouter
import ua.midanor.b2c.feature.chat.room.RoomActionsOverlayFragment
import ua.midanor.b2c.feature.chat.room.RoomViewModel
import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions
import ua.midanor.b2c.feature.chat.room.mappers.toTextMessageDropDownMenu
import ua.midanor.b2c.feature.chat.room.models.mapToUiModel
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomActionsIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomCommonIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMediaMessageIntent
import ua.midanor.b2c.feature.chat.room.utils.LocalMediaFactory
import ua.midanor.b2c.ui.compose.util.LabelLaunchedEffect
import ua.midanor.b2c.ui.compose.util.onActionPerformed
import ua.midanor.b2c.ui.extensions.copyTextClipboard

/**
 * activity defaults to the composition's context cast to AppCompatActivity, so it is null in any
 * other host, and every branch guarded on it is then skipped.
 */
@Composable
internal fun RoomLabelLaunchedEffect(
    viewModel: RoomViewModel,
    promSnackBarState: PromSnackbarState,
    router: ChatRouter,
    imagePickerLauncher: ImagePickerLauncher,
    activity: AppCompatActivity? = LocalContext.current as? AppCompatActivity,
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    authorizationLauncher: ManagedActivityResultLauncher<Unit, Boolean>,
    onTyping: (Boolean) -> Unit,
    showDropDown: (TextMessageDropDownMenu) -> Unit,
    scrollToUnread: () -> Unit,
) {
    // remember has no key, so the factory keeps the activity from the first composition even if a
    // later recomposition passes a different one.
    val localMediaFactory = remember { LocalMediaFactory(activity) }

    // The launcher must be registered during composition, not inside the label handler. Its
    // callback runs only after the user answers the system permission dialog, and only then opens
    // the picker.
    val mediaPickerPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            onImagePickPermissionResult(
                activity,
                imagePickerLauncher,
                localMediaFactory,
                viewModel,
                granted
            )
        }
    )

    // An action sheet restored with a recreated activity has lost its callback, so it gets this
    // screen's again.
    LaunchedEffect(activity) {
        (activity?.supportFragmentManager?.findFragmentByTag(RoomActionsOverlayFragment.TAG) as? RoomActionsOverlayFragment)
            ?.onActionSelected = { action -> viewModel.obtainIntent(RoomActionsIntent.ActionSelected(action.action)) }
    }

    // Labels from viewModel.labels go to this handler one by one, and each branch below runs its
    // own side effect.
    LabelLaunchedEffect(
        labelFlow = viewModel.labels,
        labelHandler = { labels ->
            when (labels) {
                is RoomLabels.Back -> activity?.finish()
                is RoomLabels.ShowTyping -> onTyping(true)
                is RoomLabels.HideTyping -> onTyping(false)
                is RoomLabels.ShowPaginationError -> {
                    // Without an activity the message falls back to an empty string and the action
                    // title is null.
                    val result =
                        promSnackBarState.showSnackbar(activity?.getString(R.string.feature_chat_error_pagination).orEmpty()) {
                            actionTitle = activity?.getString(R.string.feature_chat_retry)
                        }

                    // This runs only when the user taps the retry action, and it asks the view
                    // model to load history again.
                    result.onActionPerformed {
                        viewModel.obtainIntent(RoomCommonIntent.OnLoadHistory)
                    }
                }

                is RoomLabels.ShowError -> {
                    // The message is shown as given, with no resource lookup, so this branch works
                    // even without an activity.
                    promSnackBarState.showSnackbar(labels.message)
                }

                is RoomLabels.ShowActionsOnOverlay -> {
                    // The tag check stops a second overlay from stacking when the label arrives
                    // while one is already in the fragment manager.
                    if (activity != null && !activity.isFragmentVisible(RoomActionsOverlayFragment.TAG)) {
                        val actionsUi = labels.actions.map { action ->
                            action.mapToUiModel()
                        }
                        // This callback serves a newly created overlay. A restored overlay gets
                        // its callback from the LaunchedEffect above instead.
                        RoomActionsOverlayFragment.newInstance(actionsUi) { action ->
                            viewModel.obtainIntent(RoomActionsIntent.ActionSelected(action.action))
                        }.show(activity.supportFragmentManager, RoomActionsOverlayFragment.TAG)
                    }
                }

                is RoomLabels.ShowErrorOnAction -> {
                    // With no else branch, this when expression compiles only while it covers
                    // every RoomOverlayActions value. For example, BLOCK_CHAT picks
                    // feature_chat_error_action_block.
                    val labelRes = when (labels.action) {
                        RoomOverlayActions.UNBLOCK_CHAT -> R.string.feature_chat_error_action_unblock
                        RoomOverlayActions.BLOCK_CHAT -> R.string.feature_chat_error_action_block
                        RoomOverlayActions.ARCHIVE_CHAT -> R.string.feature_chat_error_action_archive
                        RoomOverlayActions.UNARCHIVE_CHAT -> R.string.feature_chat_error_action_unarchive
                        RoomOverlayActions.COMPANY_STORE -> R.string.feature_chat_error_action_company_info
                        RoomOverlayActions.USER_INFO -> R.string.feature_chat_error_action_user_info
                        RoomOverlayActions.SPAM_REPORT -> R.string.feature_chat_error_report_spam
                    }
                    // The text is resolved through the activity, so without one no snackbar
                    // appears.
                    activity?.getString(labelRes)?.let {
                        promSnackBarState.showSnackbar(
                            it
                        )
                    }
                }

                is RoomLabels.OpenLogin -> authorizationLauncher.launch(Unit)
                is RoomLabels.OpenKeyboard -> {
                    // The field gets focus first so the keyboard opens for it. requestFocus fails
                    // if the FocusRequester is not attached to a composable.
                    focusRequester.requestFocus()
                    keyboard?.show()
                }

                is RoomLabels.OpenGallery -> {
                    // From Android 13 (TIRAMISU), image access is asked for with
                    // READ_MEDIA_IMAGES. Older versions ask for READ_EXTERNAL_STORAGE instead.
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    mediaPickerPermissionLauncher.launch(permission)
                }

                is RoomLabels.ShowBuyOrMakeOrder -> {
                    // Ids arrive as strings. "123" becomes 123L and navigation proceeds, while
                    // "abc" or a null opponentId skips navigation silently.
                    if (activity != null) {
                        labels.productId.toLongOrNull()?.let { productId ->
                            labels.opponentId?.let { companyId ->
                                router.openBuyMakeOrder(activity, productId, companyId)
                            }
                        }
                    }
                }

                is RoomLabels.ShowCompanyInfo -> {
                    // The id is parsed as Int, so a value above Int.MAX_VALUE, such as
                    // "3000000000", gives null and nothing opens.
                    if (activity != null) {
                        labels.companyId.toIntOrNull()
                            ?.let { router.openBuyerOrCompanyDetails(activity, it) }
                    }
                }

                is RoomLabels.ShowOrderInfo -> {
                    // A malformed order id skips navigation without any message.
                    if (activity != null) {
                        labels.orderId.toIntOrNull()?.let { router.openOrderDetails(activity, it) }
                    }
                }

                is RoomLabels.ShowProduct -> {
                    // Product ids are parsed as Long, the same as in the buy-or-order branch.
                    if (activity != null) {
                        labels.productId.toLongOrNull()
                            ?.let { router.openProductDetails(activity, it) }
                    }
                }

                is RoomLabels.ShowUserInfo -> {
                    // User info and company info both open through openBuyerOrCompanyDetails, each
                    // with its own parsed id.
                    if (activity != null) {
                        labels.userId.toIntOrNull()
                            ?.let { router.openBuyerOrCompanyDetails(activity, it) }
                    }
                }

                // The router decides what, if anything, to show when the room starts loading.
                RoomLabels.RoomWillLoad -> if (activity != null) {
                    router.showAnyDialogOnRoomStart(activity)
                }

                // The archive and unarchive confirmations below both depend on the activity to
                // resolve their text.
                RoomLabels.RoomArchived -> {
                    if (activity != null) {
                        promSnackBarState.showSnackbar(activity.getString(R.string.feature_chat_info_archived))
                    }
                }

                RoomLabels.RoomUnarchived -> {
                    if (activity != null) {
                        promSnackBarState.showSnackbar(activity.getString(R.string.feature_chat_info_unarchived))
                    }
                }

                // Confirms the spam report with a snackbar.
                RoomLabels.ShowSpamReportedMessage -> {
                    if (activity != null) {
                        promSnackBarState.showSnackbar(
                            activity.getString(R.string.room_spam_banner_snackbar_text)
                        )
                    }
                }

                // Connection errors are not shown in the room
                RoomLabels.ShowConnectionError -> Unit

                // Reconnect attempts are announced, while ShowConnectionError above is ignored.
                RoomLabels.ShowTryingReconnect -> {
                    if (activity != null) {
                        promSnackBarState.showSnackbar(
                            activity.getString(R.string.feature_chat_reconnect_message)
                        )
                    }
                }

                is RoomLabels.ShowDropDownMenu -> showDropDown(labels.menuData.toTextMessageDropDownMenu())
                is RoomLabels.CopyText -> if (activity != null) activity.copyTextClipboard(
                    text = labels.message
                )

                is RoomLabels.ShowMultipleMedia -> {
                    (activity as? Activity)?.let { router.openGalleryWithImages(it, labels.availableMediaUrls, labels.selectedMediaUrl) }
                }

                // Scrolling is handed to the caller, which holds the list state.
                RoomLabels.ScrollToUnreadMessages -> scrollToUnread()
            }
        }
    )
}

/**
 * Runs from the permission result. A denial or a missing activity ends the flow silently, with no
 * message to the user.
 */
private fun onImagePickPermissionResult(
    activity: AppCompatActivity?,
    imagePickerLauncher: ImagePickerLauncher,
    localMediaFactory: LocalMediaFactory,
    viewModel: RoomViewModel,
    granted: Boolean
) {
    if (!granted) return
    if (activity == null) return
    // The picker may return several uris, but only the first is used. An empty list sends nothing.
    imagePickerLauncher.launch(
        activity.supportFragmentManager,
        ImagePickerPayload.Preview()
    ) { roomImagesUris ->
        val localMedia = roomImagesUris.firstOrNull()?.let { uri ->
            localMediaFactory.createFromUri(uri)
        }
        // localMedia is null when no uri came back or the factory gave no result, and then no
        // intent is sent.
        if (localMedia != null) {
            viewModel.obtainIntent(RoomMediaMessageIntent.MediaSend(localMedia))
        }

    }
}

/**
 * Only checks that a fragment with this tag exists in the manager, so an overlay that is hidden or
 * still being added also counts.
 */
private fun AppCompatActivity.isFragmentVisible(tag: String): Boolean {
    return supportFragmentManager.findFragmentByTag(tag) != null
}
