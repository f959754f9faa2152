/*
 * Shows the grades screen, obtaining GradeViewModel through Koin and turning its viewState flow
 * into Compose state that GradeContent renders. GradeContent switches between a progress dialog,
 * the info content and an error placeholder depending on contentState. User actions go back to the
 * view model as GradeIntent values through sendEvent, which is wired to obtainEvent. One-off
 * GradeEffect values from the view model's actions flow open bottom sheet fragments on the host
 * activity. Two helpers map a GradeType to a theme color and an emoji drawable.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.koin.androidx.compose.koinViewModel
import ua.midanor.b2b.core_ui.extensions.isFragmentVisible
import ua.midanor.b2b.feature.grades.GradeViewModel
import ua.midanor.b2b.feature.grades.bottomsheets.DeactivationInfoBottomSheetDialogFragment
import ua.midanor.b2b.feature.grades.bottomsheets.LevelGradationBottomSheetDialogFragment
import ua.midanor.b2b.feature.grades.bottomsheets.LevelInfoBottomSheetDialogFragment
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.mvi.GradeContentUIState
import ua.midanor.b2b.feature.grades.mvi.GradeEffect
import ua.midanor.b2b.feature.grades.mvi.GradeIntent
import ua.midanor.b2b.feature.grades.mvi.GradeUIState
import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.ColorPalette
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder
import ua.midanor.core.compose.composables.progress.FullScreenProgressDialog
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity

@Composable
fun GradeScreen(
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Both the bottom sheets and the back action need the activity, so when the context has none
    // the screen emits nothing.
    val activity = context.getActivity() ?: return

    val viewModel = koinViewModel<GradeViewModel>()
    // Until the view model's flow emits, the screen renders a default GradeUIState, the same state
    // the preview uses.
    val state by viewModel.viewState
        .collectAsState(GradeUIState())

    // The constant Unit key starts collection once, when the screen enters composition.
    // Recompositions do not restart it, and it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.actions.collect { action ->
            when (action) {
                is GradeEffect.OpenLevelInfo -> {
                    // Checking the tag stops a second copy of the same sheet from stacking when
                    // the effect arrives again, for example after a double tap. return@collect
                    // skips only this action, and collection goes on.
                    if (activity.isFragmentVisible(LevelInfoBottomSheetDialogFragment.TAG)) return@collect
                    LevelInfoBottomSheetDialogFragment
                        .newInstance(
                            LevelInfoBottomSheetDialogFragment.Config(
                                levels = action.levels,
                                companyType = action.companyType,
                            )
                        )
                        .show(activity.supportFragmentManager, LevelInfoBottomSheetDialogFragment.TAG)
                }
                is GradeEffect.OpenLevelGradationInfo -> {
                    if (activity.isFragmentVisible(LevelGradationBottomSheetDialogFragment.TAG)) return@collect
                    LevelGradationBottomSheetDialogFragment
                        .newInstance(
                            config = LevelGradationBottomSheetDialogFragment.Config(
                                segmentThreshold = action.threshold,
                                companyCompleteOrders = action.companyCompleteOrders,
                                companyPositiveOpinions = action.companyPositiveOpinions
                            )
                        )
                        .show(activity.supportFragmentManager, LevelGradationBottomSheetDialogFragment.TAG)
                }
                // This branch matches by equality rather than by type, so the effect carries no
                // data and the sheet is created without a config. Effects not listed here fall to
                // else and are ignored by this screen.
                GradeEffect.OpenDeactivationCountInfo -> {
                    if (activity.isFragmentVisible(DeactivationInfoBottomSheetDialogFragment.TAG)) return@collect
                    DeactivationInfoBottomSheetDialogFragment
                        .newInstance()
                        .show(activity.supportFragmentManager, DeactivationInfoBottomSheetDialogFragment.TAG)
                }
                else -> Unit
            }
        }
    }

    // Back finishes the whole host activity rather than popping anything inside it.
    GradeContent(
        modifier = modifier.testTag("GradeScreen/GradeContent"),
        state = state,
        sendEvent = viewModel::obtainEvent,
        onBackClicked = { activity.finish() }
    )
}

@Composable
internal fun GradeContent(
    modifier: Modifier = Modifier,
    state: GradeUIState,
    sendEvent: (GradeIntent) -> Unit,
    onBackClicked: () -> Unit
) {
    // Insets are split so the scaffold is padded for the navigation bar and the toolbar is padded
    // for the status bar.
    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .testTag("GradeContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("GradeContent/PromToolbar"),
                title = stringResource(R.string.grades_title),
                onLeftButtonClicked = onBackClicked,
            ) { }
        },
        backgroundColor = PromTheme.colors.white
    ) { padding ->
        AnimatedContent(
            modifier = Modifier
                .padding(padding)
                .testTag("GradeContent/AnimatedContent"),
            targetState = state.contentState,
            label = "GradeContentAnimation"
        ) { contentState ->
            when (contentState) {
                // Each branch reads the lambda's contentState rather than state.contentState. That
                // way the outgoing content keeps its own data while the transition animates.
                GradeContentUIState.Progress -> FullScreenProgressDialog(
                    modifier = Modifier.testTag("GradeContent/FullScreenProgressDialog")
                )
                is GradeContentUIState.Content -> InfoContent(
                    modifier = Modifier.testTag("GradeContent/InfoContent"),
                    info = contentState.data,
                    sendEvent = sendEvent
                )
                is GradeContentUIState.Error -> ErrorPlaceholder(
                    modifier = Modifier.testTag("GradeContent/ErrorPlaceholder"),
                    error = contentState.error,
                    btnClicked = { sendEvent(GradeIntent.Retry) }
                )
                else -> Unit
            }
        }
    }
}

/**
 * A null type or any type not listed, such as UNKNOWN, falls back to black; for example,
 * colorByType(null) returns PromTheme.colors.black.
 */
@Composable
fun colorByType(type: GradeType?): ColorPalette =
    when (type) {
        GradeType.LOW -> PromTheme.colors.red
        GradeType.MID -> PromTheme.colors.orange
        GradeType.TOP -> PromTheme.colors.green
        else -> PromTheme.colors.black
    }

@Composable
fun emojiByType(type: GradeType): Painter {
    // This when has no else branch, so it must cover every GradeType. Adding a new constant will
    // not compile until it gets a drawable here.
    val res = when (type) {
        GradeType.LOW -> R.drawable.emoji_monkey
        GradeType.MID -> R.drawable.emoji_sad
        GradeType.TOP -> R.drawable.emoji_rocket
        GradeType.UNKNOWN -> R.drawable.emoji_woman_shrugging
    }
    return painterResource(res)
}

@Preview
@Composable
private fun Preview_GradesContent() {
    // The scaffold background and the toolbar read PromTheme, so the preview is wrapped in the
    // theme and renders the default state with no-op callbacks.
    PromTheme {
        GradeContent(
            state = GradeUIState(),
            sendEvent = {},
            onBackClicked = {}
        )
    }
}
