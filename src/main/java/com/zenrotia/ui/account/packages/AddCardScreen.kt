package com.zenrotia.ui.account.packages

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.zenrotia.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarResult
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.progress.ProgressPlaceholder
import ua.midanor.core.compose.composables.selectable.PromRadioButtonText
import ua.midanor.b2c.core.utils.platform.ext.getActivity
import com.zenrotia.ui.dialogs.DialogActivity

@Composable
fun AddCardScreen() {
    val context = LocalContext.current
    // Without a host activity there is nothing to set a result on or finish, so nothing is drawn
    // in that case.
    val activity = context.getActivity() ?: return
    val viewModel = koinViewModel<AddCardViewModel>()
    // Only a RESULT_OK return that carries a non-null "EXTRA_DATA" string reaches the view model.
    // Cancellation or a missing extra is ignored, and the screen stays as it was.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // This is where we receive the data intent, not in onActivityResult.
        if (result.resultCode == Activity.RESULT_OK) {
            // This key must match the extra name set by the launched activity, or the result is
            // silently dropped.
            result.data?.getStringExtra("EXTRA_DATA")?.let {
                viewModel.sendData(it)
            }
        }
    }
    // AddCardViewState() is shown until the view model's state emits for the first time.
    val state by viewModel.state.collectAsState(initial = AddCardViewState())

    // Back is handled the same as the skip button: RESULT_OK is set and the activity closes. The
    // caller cannot tell back from skip.
    BackHandler {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    // Keyed on Unit, so collection starts once when this enters composition and is cancelled when
    // it leaves. collectLatest drops an unfinished handler when a newer action arrives.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { action ->
            when (action) {
                // Only CardApplied is acted on; every other action is ignored here.
                AddCardActions.CardApplied -> activity.run {
                    startActivity(
                        DialogActivity.newIntent(
                            context = activity,
                            payload = DialogActivity.DialogPayload.PackagesSetupConfirmDialogPayload,
                        ),
                    )
                    // Unlike skip and back, no result is set before finishing, so the caller gets
                    // the platform's default result.
                    finish()
                }
                else -> Unit
            }
        }
    }

    AddCardContent(
        onSkipClicked = {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        },
        onAddAccountClicked = {
            ChromeTabsUtils.openUrl(
                activity = activity,
                url = "https://my.market.example/cms/wallet",
                toolbarColor = activity.getCompatColor(R.color.colorAccent),
                completionStart = {},
            )
        },
        onAddCardClicked = {
            val intent = Intent(activity, AddCardWebViewActivity::class.java)
            launcher.launch(intent)
        },
        state = state
    )
}

@Composable
internal fun AddCardContent(
    onSkipClicked: () -> Unit,
    onAddAccountClicked: () -> Unit,
    onAddCardClicked: () -> Unit,
    state: AddCardViewState,
) {
    // Held with remember, not rememberSaveable, so the choice goes back to CARD when the activity
    // is recreated.
    val addCard = remember { mutableStateOf(CardOption.CARD) }
    val scope = rememberCoroutineScope()
    val snackState = remember { PromSnackbarState() }
    // Resolved here because stringResource can only be called during composition, not inside the
    // coroutine below.
    val repeatActionTitle = stringResource(id = com.zenrotia.R.string.btn_repeat)
    // Each call launches its own coroutine. If the user taps the snackbar action, the add-card
    // flow starts again.
    val showSnackbar: (String) -> Unit = {
        scope.launch {
            val result = snackState.showSnackbar(
                message = it,
                duration = PromSnackbarDuration.SHORT
            ) {
                actionTitle = repeatActionTitle
            }

            if (result == PromSnackbarResult.ActionPerformed) {
                onAddCardClicked()
            }
        }
    }

    // SideEffect runs after every recomposition. While errorMsg stays non-null, any recomposition,
    // such as a radio tap, shows the snackbar again.
    SideEffect {
        state.errorMsg?.let(showSnackbar)
    }

    Scaffold(
        modifier = Modifier.testTag("AddCardContent/Scaffold"),
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.packages_add_card)) })
        },
        backgroundColor = PromTheme.colors.black.shade100,
    ) { paddings ->
        ProgressPlaceholder(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .testTag("AddCardContent/ProgressPlaceholder"),
            isProgress = state.isLoading,
            isContentVisible = true,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the host all height left over by the bottom column, which keeps
                // the buttons pinned to the bottom.
                PromSnackbarHost(
                    promSnackbarState = snackState,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("AddCardContent/PromSnackbarHost")
                ) {
                    Column(
                        modifier = Modifier.padding(PromTheme.spaces.medium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            modifier = Modifier.testTag("AddCardContent/Text"),
                            text = stringResource(R.string.packages_description),
                            color = PromTheme.colors.black.primary,
                            style = PromTheme.typography.labelLarge,
                        )

                        Spacer(
                            modifier = Modifier
                                .height(PromTheme.spaces.medium)
                                .testTag("AddCardContent/Spacer")
                        )

                        // The test tag is part of this modifier, so the second option builds its
                        // own chain to get a different tag. clip comes before background and
                        // padding, so the white shape includes the padding.
                        val selectableModifier = Modifier
                            .fillMaxWidth()
                            .clip(shape = PromTheme.shapes.m)
                            .background(PromTheme.colors.white, shape = PromTheme.shapes.m)
                            .padding(
                                horizontal = PromTheme.spaces.medium,
                                vertical = PromTheme.spaces.little
                            )
                            .testTag("AddCardContent/PromRadioButtonText")

                        PromRadioButtonText(
                            modifier = selectableModifier,
                            text = stringResource(R.string.packages_add_card),
                            isSelected = addCard.value == CardOption.CARD,
                            onClick = { addCard.value = CardOption.CARD },
                        )

                        Spacer(
                            modifier = Modifier
                                .height(PromTheme.spaces.medium)
                                .testTag("AddCardContent/Spacer1")
                        )

                        // This option is disabled, so the selection can only change to ACCOUNT
                        // once enabled is changed. Until then, the ACCOUNT hint, label and action
                        // below are not reached through the UI.
                        PromRadioButtonText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(shape = PromTheme.shapes.m)
                                .background(PromTheme.colors.white, shape = PromTheme.shapes.m)
                                .padding(
                                    horizontal = PromTheme.spaces.medium,
                                    vertical = PromTheme.spaces.little
                                )
                                .testTag("AddCardContent/PromRadioButtonText1"),
                            text = stringResource(R.string.packages_add_account),
                            isSelected = addCard.value == CardOption.ACCOUNT,
                            isEnabled = false,
                            onClick = { addCard.value = CardOption.ACCOUNT },
                        )

                        // Takes the remaining height of the host's column so the options stay at
                        // the top.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .testTag("AddCardContent/Spacer2")
                        )
                    }
                }

                Column(
                    modifier = Modifier.padding(PromTheme.spaces.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier.testTag("AddCardContent/Text1"),
                        text = stringResource(
                            id = if (addCard.value == CardOption.CARD) {
                                R.string.packages_hint_card
                            } else {
                                R.string.packages_hint_account
                            },
                        ),
                        color = PromTheme.colors.black.shade700,
                        style = PromTheme.typography.captionSmall,
                    )

                    Spacer(
                        modifier = Modifier
                            .height(PromTheme.spaces.medium)
                            .testTag("AddCardContent/Spacer3")
                    )

                    // The label and the action both follow the same selection: CARD opens the web
                    // view for a result, anything else opens the external page.
                    PromButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AddCardContent/PromButton"),
                        text = stringResource(
                            id = if (addCard.value == CardOption.CARD) {
                                R.string.packages_confirm_card
                            } else {
                                R.string.packages_confirm_account
                            },
                        ),
                        onClick = {
                            if (addCard.value == CardOption.CARD) {
                                onAddCardClicked()
                            } else {
                                onAddAccountClicked()
                            }
                        }
                    )

                    Spacer(
                        modifier = Modifier
                            .height(PromTheme.spaces.small)
                            .testTag("AddCardContent/Spacer4")
                    )

                    PromButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AddCardContent/PromButton1"),
                        type = ButtonType.TEXT_VIOLET,
                        text = stringResource(R.string.packages_skip),
                        onClick = onSkipClicked
                    )
                }
            }
        }
    }
}

/**
 * Uses the default state, which has no errorMsg, so no snackbar shows in the preview.
 */
@Preview
@Composable
fun Preview_AddCardContent() = PromTheme {
    AddCardContent(
        onSkipClicked = {},
        onAddAccountClicked = {},
        onAddCardClicked = {},
        state = AddCardViewState()
    )
}
