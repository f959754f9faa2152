/*
 * Builds the settings screen: it gets its view model, feature flags and router from Koin, and maps
 * the view model's state to a loading indicator, an error placeholder or the settings content.
 * User input goes to the view model as SettingsIntent values through obtainEvent. The view model
 * replies on its actions stream, and each action is handed to handleSettingsLabel together with
 * the activity, back stack, router, snackbar callback and phone-edit launcher. When the phone-edit
 * activity returns, the new number goes back to the view model as PhoneChanged. The content draws
 * the phone row, the two toggle rows, an optional theme item behind a feature flag, a
 * delete-account button and an overlay loader.
 */
package ua.midanor.b2b.feature.settings.main.compose

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.feature.settings.main.SettingsViewModel
import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent
import ua.midanor.b2b.feature.settings.main.mvi.SettingsScreenUiState
import ua.midanor.b2b.feature.settings.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature.settings.navigation.SettingsRouter
import ua.midanor.b2b.feature_settings_kmm.R
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.composable.switch_.PromSwitch
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Delete
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.MenuItem
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder
import ua.midanor.core.compose.composables.progress.PromCircularProgressIndicator
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity

@Composable
internal fun SettingsScreen() {
    // If the current context cannot be resolved to an Activity, the composable returns early and
    // draws nothing, so no view model is created and no actions are collected.
    val context = LocalContext.current.getActivity() ?: return
    val viewModel = koinViewModel<SettingsViewModel>()
    // Until the view model's state flow emits, the screen shows the Loading state.
    val viewState by viewModel.viewState.collectAsState(initial = SettingsScreenUiState.Loading)
    val backStack = LocalBackStackProvider.current.backStack
    val featureToggle = koinInject<FeatureToggle>()
    val router = koinInject<SettingsRouter>()
    val snackbarState = remember { PromSnackbarState() }
    val coroutineScope = rememberCoroutineScope()
    // Launches into the remembered coroutine scope, so the snackbar call can run from the
    // non-suspending callbacks that handleSettingsLabel receives.
    val showTextSnackbar: (String) -> Unit = { text: String ->
        coroutineScope.launch {
            showTextSnackBar(snackbarState = snackbarState, text = text)
        }
    }
    // Registers the phone-edit result callback once per composition. Any result other than
    // RESULT_OK is ignored before the router parses it.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        // The router turns the returned Intent data into a nullable phone string. Both null and ""
        // are dropped, so an empty result never overwrites the stored number.
        val newPhone = router.handlePhoneEditResult(result)
        if (!newPhone.isNullOrEmpty()) {
            viewModel.obtainEvent(SettingsIntent.PhoneChanged(newPhone))
        }
    }
    // Keyed on Unit, so collection starts once and runs until the screen leaves composition. The
    // effect keeps the lambdas captured on first composition. This works because snackbarState,
    // coroutineScope and launcher are remembered. collectLatest cancels any still-running handling
    // of an earlier action when a newer one arrives.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest {
            handleSettingsLabel(
                activity = context,
                backStack = backStack,
                callback = launcher,
                settingsRouter = router,
                showTextSnackBar = showTextSnackbar,
                viewModel = viewModel,
                label = it,
            )
        }
    }
    // The content slot receives the Content state. The loading slot uses align, so it is drawn
    // inside a Box scope. The error slot reads the error from its state and retries through
    // RetryOnError.
    SettingsScreenPlaceholder(
        modifier = Modifier
            .navigationBarsPadding()
            .testTag("SettingsScreen/SettingsScreenPlaceholder"),
        screenDataState = viewState,
        content = {
            PromSnackbarHost(
                promSnackbarState = snackbarState,
                modifier = Modifier.testTag("SettingsScreen/PromSnackbarHost"),
            ) {
                // The dark-mode feature flag is read again on each recomposition of this slot, not
                // cached.
                SettingsContent(
                    state = it,
                    isDarkModeToggleEnable = featureToggle.isEnabled(FeatureFlag.AndroidDarkTheme),
                    sendEvent = viewModel::obtainEvent,
                )
            }
        },
        loadingPlaceholder = {
            PromCircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        },
        errorPlaceholder = {
            ErrorPlaceholder(
                modifier = Modifier.testTag("SettingsScreen/ErrorPlaceholder"),
                error = it.error,
                btnClicked = { viewModel.obtainEvent(SettingsIntent.RetryOnError) }
            )
        }
    )
}

/**
 * Stateless layout of the loaded settings: every click is turned into a SettingsIntent through
 * sendEvent, and it never changes state itself. The modifier parameter is applied only to the
 * inner Column; the Scaffold always gets a fresh Modifier.
 */
@Composable
internal fun SettingsContent(
    modifier: Modifier = Modifier,
    state: SettingsScreenUiState.Content,
    isDarkModeToggleEnable: Boolean,
    sendEvent: (SettingsIntent) -> Unit,
) {
    // The topBar's left button sends OnBackPressed instead of popping navigation here, so the back
    // behaviour is decided by the view model.
    Scaffold(
        modifier = Modifier.testTag("SettingsContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("SettingsContent/PromToolbar"),
                title = stringResource(R.string.settings_screen_title),
                onLeftButtonClicked = { sendEvent(SettingsIntent.OnBackPressed) },
            )
        },
        backgroundColor = PromTheme.colors.white,
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .background(color = PromTheme.colors.black.shade100)
                .padding(PromTheme.spaces.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Modifier order matters here: clip comes before clickable so the ripple stays inside
            // the rounded shape, and padding comes after clickable so the whole padded row is the
            // touch target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = PromTheme.colors.white, shape = PromTheme.shapes.m)
                    .clip(PromTheme.shapes.m)
                    .clickable(onClick = { sendEvent(SettingsIntent.PhoneClicked) })
                    .padding(
                        vertical = PromTheme.spaces.little,
                        horizontal = PromTheme.spaces.medium,
                    )
                    .testTag("SettingsContent/Row"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // weight(1f) lets the label take all spare width, which pushes the number and
                // arrow to the end of the row.
                Text(
                    modifier = Modifier.weight(1f).testTag("SettingsContent/Text"),
                    text = stringResource(R.string.settings_screen_contacts_phone),
                    style = PromTheme.typography.bodyMedium
                )
                // A null phone number shows as an empty text, and the row stays clickable.
                Text(
                    modifier = Modifier.testTag("SettingsContent/Text1"),
                    text = state.phoneNumber.orEmpty(),
                    style = PromTheme.typography.bodyMedium,
                    color = PromTheme.colors.black.shade700,
                )
                Spacer(modifier = Modifier.width(PromTheme.spaces.small).testTag("SettingsContent/Spacer3"))
                Icon(
                    painter = rememberVectorPainter(PromIcons.Default.Right),
                    tint = PromTheme.colors.black.shade700,
                    modifier = Modifier.testTag("SettingsContent/Icon"),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("SettingsContent/Spacer"))

            // Groups the two toggle rows in one rounded white card. Its clip cuts the corners of
            // the rows' press feedback.
            Column(
                modifier = Modifier
                    .background(color = PromTheme.colors.white, shape = PromTheme.shapes.m)
                    .clip(PromTheme.shapes.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // toggleable ignores the new Boolean it is given and only sends
                // OrderToggleClicked. The switch moves only when the view model publishes a new
                // orderToggleState. When isEnabled is false the row takes no clicks.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(
                            value = state.orderToggleState.isChecked,
                            enabled = state.orderToggleState.isEnabled,
                            onValueChange = { sendEvent(SettingsIntent.OrderToggleClicked) },
                            role = Role.Switch,
                        )
                        .padding(
                            vertical = PromTheme.spaces.little,
                            horizontal = PromTheme.spaces.medium
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    val textModifier = Modifier.weight(1f).testTag("SettingsContent/Text2")
                    Text(
                        modifier = textModifier,
                        text = stringResource(R.string.settings_screen_shop_orders_toggle),
                        style = PromTheme.typography.bodyMedium,
                        color = PromTheme.colors.black.primary
                    )
                    // onCheckedChange is null, so the whole row's toggleable modifier is the only
                    // handler given for this switch.
                    PromSwitch(
                        checked = state.orderToggleState.isChecked,
                        onCheckedChange = null,
                        modifier = Modifier.testTag("SettingsContent/PromSwitch"),
                    )
                }
                Divider(modifier = Modifier.testTag("SettingsContent/Divider"))
                // Same pattern as the order row, bound to chatToggleState and ChatToggleClicked.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(
                            value = state.chatToggleState.isChecked,
                            enabled = state.chatToggleState.isEnabled,
                            onValueChange = { sendEvent(SettingsIntent.ChatToggleClicked) },
                            role = Role.Switch,
                        )
                        .padding(
                            vertical = PromTheme.spaces.little,
                            horizontal = PromTheme.spaces.medium
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        modifier = Modifier.weight(1f).testTag("SettingsContent/Text3"),
                        text = stringResource(R.string.settings_screen_shop_chat_toggle),
                        style = PromTheme.typography.bodyMedium,
                        color = PromTheme.colors.black.primary
                    )
                    PromSwitch(
                        checked = state.chatToggleState.isChecked,
                        onCheckedChange = null,
                        modifier = Modifier.testTag("SettingsContent/PromSwitch1"),
                    )
                }
            }
            // The theme item and its spacer are left out completely when the AndroidDarkTheme flag
            // is off. The mode is still shown as part of the theme string when the flag is on.
            if (isDarkModeToggleEnable) {
                Spacer(Modifier.height(PromTheme.spaces.medium).testTag("SettingsContent/Spacer1"))
                MenuItem(
                    modifier = Modifier
                        .background(color = PromTheme.colors.white, shape = PromTheme.shapes.m)
                        .clip(PromTheme.shapes.m)
                        .testTag("SettingsContent/MenuItem"),
                    iconStart = {},
                    iconEnd = {
                        Icon(
                            painter = rememberVectorPainter(PromIcons.Default.Right),
                            tint = PromTheme.colors.black.shade700,
                            contentDescription = null,
                        )
                    },
                    text = stringResource(R.string.settings_screen_theme, getDarkModeString(state.darkMode)),
                    hasDivider = false,
                    onItemClicked = { sendEvent(SettingsIntent.ChangeThemeClicked) },
                )
            }
            // A weighted spacer in the Column takes the leftover height, which pins the delete
            // button to the bottom.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .testTag("SettingsContent/Spacer2"),
            )
            PromButton(
                modifier = Modifier.fillMaxWidth()
                    .testTag("SettingsContent/PromButton"),
                icon = rememberVectorPainter(PromIcons.Default.Delete),
                text = stringResource(R.string.settings_screen_delete_account_button),
                onClick = { sendEvent(SettingsIntent.DeleteAccountClicked) },
                type = ButtonType.WHITE,
            )
        }
        // Drawn after the Column in the same Scaffold content, so the indicator sits centred on
        // top of the settings while toggleLoader is true. The content below stays in place.
        if (state.toggleLoader) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                PromCircularProgressIndicator(modifier = Modifier.testTag("SettingsContent/PromCircularProgressIndicator"))
            }
        }
    }
}

/**
 * Preview shows only the theme menu item, with the AUTO mode label.
 */
@Composable
@ThemedPreviews
private fun Preview_SettingsContent() {
    PromTheme {
        MenuItem(
            text = stringResource(R.string.settings_screen_theme, getDarkModeString(DarkMode.AUTO)),
            onItemClicked = {},
        )
    }
}

/**
 * The when has no else branch and is used as an expression. For an enum or sealed DarkMode, adding
 * a new mode therefore needs a new branch here before the code compiles. The result is the
 * localized mode name that is formatted into settings_screen_theme.
 */
@Composable
private fun getDarkModeString(mode: DarkMode) =
    stringResource(
        when (mode) {
            DarkMode.AUTO -> R.string.settings_screen_theme_auto
            DarkMode.DAY -> R.string.settings_screen_theme_light
            DarkMode.NIGHT -> R.string.settings_screen_theme_dark
        }
    )
