/*
 * Shows a swipeable media gallery backed by a GalleryViewModel built from the payload, and turns
 * its one-shot labels into actions on the host activity. Pager and view model stay in step both
 * ways: the pager's target page goes to the view model as a MediaChanged intent, and the state's
 * selectPosition scrolls the pager back. GalleryScreen owns the effects, the back handling and a
 * local full-preview flag. GalleryContent only lays out the state, and the flag hides the top bar
 * and the bottom thumbnail area.
 */
package ua.midanor.b2c.gallery.composables

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.core.app.ShareCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.gallery.GalleryViewModel
import ua.midanor.b2c.gallery.R
import ua.midanor.b2c.gallery.composables.pager.GalleryPager
import ua.midanor.b2c.gallery.dependencies.GalleryAndroidDependencies
import ua.midanor.b2c.gallery.presentation.GalleryIntent
import ua.midanor.b2c.gallery.presentation.GalleryLabel
import ua.midanor.b2c.gallery.presentation.GalleryPayload
import ua.midanor.b2c.gallery.presentation.GalleryState
import ua.midanor.b2c.gallery.utils.ImageDownloader

@Composable
internal fun GalleryScreen(
    payload: GalleryPayload,
    onFullViewChanged: (View?) -> Unit,
) {
    // The payload goes into the view model's Koin definition through parametersOf.
    val scopeVM = koinViewModel<GalleryViewModel> {
        parametersOf(payload)
    }
    val state by scopeVM.state.collectAsState()

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Without an Activity context the composable returns and draws nothing, because the label
    // handlers below need an Activity to share, set a result and finish.
    val activity = LocalContext.current as? Activity ?: return
    val analyticsDelegate = koinInject<GalleryAndroidDependencies>().analyticsDelegate

    // initialPage counts only when the pager state is first made; later selections reach the pager
    // through the effect below. The pageCount lambda reads state.items on each call, so the page
    // count follows updates to the item list.
    val pagerState = rememberPagerState(
        initialPage = state.selectPosition,
        pageCount = { state.items.size },
    )

    val downloader = koinInject<ImageDownloader>()
    val snackbar = remember { PromSnackbarState() }

    // Kept with remember only, so it starts again at false whenever this composition is recreated.
    var isFullPreviewMode by remember { mutableStateOf(false) }

    // targetPage changes as soon as a swipe heads for a new page, so the view model hears of the
    // page before the scroll animation ends. distinctUntilChanged lets a swipe from page 2 to page
    // 3 emit 3 once, not on every frame.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.targetPage }
            .distinctUntilChanged()
            .collect { scopeVM.obtainIntent(GalleryIntent.MediaChanged(it)) }
    }
    // Scrolls the pager to the selection from the state while the screen is resumed
    LaunchedEffect(state.selectPosition) {
        snapshotFlow { state.selectPosition }
            .flowWithLifecycle(lifecycle = lifecycle, minActiveState = Lifecycle.State.RESUMED)
            .filter { it != pagerState.currentPage }
            .collect {
                // The jump waits 100 ms, and scrollToPage then moves without animation.
                delay(100)
                pagerState.scrollToPage(it)
            }
    }

    // Labels are one-shot events, and each kind maps to exactly one side effect here.
    LaunchedEffect(scopeVM.labels) {
        scopeVM.labels.collect { label ->
            when (label) {
                is GalleryLabel.DownloadPhoto -> {
                    // analyticsDelegate is nullable, so the download and share events are skipped
                    // when no delegate is provided.
                    downloader.loadImage(label.url, label.imageName)
                    analyticsDelegate?.downloadMediaItem()
                }

                is GalleryLabel.Share -> {
                    // Builds a plain-text share intent that carries only the share URL, with the
                    // same title used for the chooser.
                    val titleString = activity.getString(R.string.gallery_share)
                    val sharingIntent = ShareCompat.IntentBuilder(activity)
                        .setChooserTitle(titleString)
                        .setType("text/plain")
                        .setText(label.shareUrl)
                        .intent
                    analyticsDelegate?.shareMediaItem()
                    // Any exception from launching the chooser is swallowed, and the share
                    // analytics event has already been sent by this point.
                    runCatching {
                        activity.startActivity(Intent.createChooser(sharingIntent, titleString))
                    }
                }

                is GalleryLabel.SetMainPhotoResult -> {
                    // The chosen url goes back to the calling activity with RESULT_OK under the
                    // extra key "gallery_result". finish() follows so that the caller receives the
                    // result.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("gallery_result", label.url),
                    )
                    activity.finish()
                }

                GalleryLabel.CloseGallery -> activity.finish()
                GalleryLabel.OpenGallery -> analyticsDelegate?.openGallery()
            }
        }
    }
    // System back does not finish the activity directly. It sends the same intent as the app bar
    // close button, and the view model decides what follows.
    BackHandler {
        scopeVM.obtainIntent(GalleryIntent.CloseScreenClicked)
    }

    val density = LocalDensity.current
    // The top bar slides in from 40dp above its place, expands from its top edge and fades up from
    // 0.1 alpha. It hides whenever full preview mode is on.
    Scaffold(
        topBar = {
            AnimatedVisibility(
                visible = !isFullPreviewMode,
                enter = slideInVertically(initialOffsetY = { -with(density) { 40.dp.roundToPx() } }) +
                        expandVertically(expandFrom = Alignment.Top) +
                        fadeIn(initialAlpha = 0.1f),
                exit = slideOutVertically() + shrinkVertically() + fadeOut(),
            ) {
                GalleryAppBar(
                    Modifier.statusBarsPadding(),
                    state.title,
                    state.isFavorite,
                    { scopeVM.obtainIntent(GalleryIntent.CloseScreenClicked) },
                    { scopeVM.obtainIntent(GalleryIntent.TopBarActionClicked(it)) },
                    state.topBarActions,
                )
            }
        },
        backgroundColor = PromTheme.colors.white,
    ) {
        // In full preview the top bar is gone, so status bar padding is added to keep the content
        // below the status bar. Navigation bar padding always applies. A full-screen video view is
        // handed to onFullViewChanged, and null clears it.
        GalleryContent(
            modifier = Modifier
                .padding(it)
                .then(if (isFullPreviewMode) Modifier.statusBarsPadding() else Modifier)
                .navigationBarsPadding()
                .fillMaxSize(),
            pagerState = pagerState,
            state = state,
            userInteraction = scopeVM::obtainIntent,
            isFullPreviewMode = isFullPreviewMode,
            showFullScreenVideo = onFullViewChanged,
            closeFullScreenVideo = { onFullViewChanged(null) },
            changePreviewMode = { isFullPreviewMode = !isFullPreviewMode },
        )
    }
}

/**
 * Lays out the pager, an optional set-main button and an animated bottom area. Every user action
 * is reported only through userInteraction, and the preview callbacks are passed down to the
 * pager.
 */
@Composable
internal fun GalleryContent(
    modifier: Modifier,
    pagerState: PagerState,
    state: GalleryState,
    userInteraction: (GalleryIntent) -> Unit,
    isFullPreviewMode: Boolean,
    showFullScreenVideo: (View) -> Unit,
    closeFullScreenVideo: () -> Unit,
    changePreviewMode: () -> Unit,
) {
    val galleryAdditionalBlockMapper =
        koinInject<GalleryAndroidDependencies>().galleryAdditionalBlockMapper
    Column(
        modifier = modifier,
    ) {
        // weight(1f) gives the pager all height the bottom area leaves free, so the pager grows
        // when that area hides.
        Box(modifier = Modifier.weight(1f)) {
            GalleryPager(
                Modifier.fillMaxSize(),
                pagerState = pagerState,
                media = state.items,
                showFullScreenVideo = showFullScreenVideo,
                closeFullScreenVideo = closeFullScreenVideo,
                changePreviewMode = changePreviewMode,
            )

            if (state.isVisibleFloatingButton) {
                PromButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 16.dp),
                    onClick = { userInteraction(GalleryIntent.SetMainPhotoClicked(pagerState.currentPage)) },
                    text = stringResource(R.string.gallery_set_main),
                    enabled = state.isSetMainPhotoBtnEnable,
                    elevation = ButtonDefaults.elevation(3.dp, 4.dp),
                )
            }
        }

        AnimatedVisibility(
            visible = !isFullPreviewMode,
            enter = slideInVertically() + expandVertically(expandFrom = Alignment.Bottom) + fadeIn(
                initialAlpha = 0.3f
            ),
            exit = slideOutVertically { it / 2 } + shrinkVertically() + fadeOut(),
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .navigationBarsPadding(),
            ) {
                if (state.isVisibleThumbnails) {
                    // A thumbnail tap sends the same MediaChanged intent as a swipe. The pager
                    // then follows through the selectPosition effect in GalleryScreen.
                    MediaThumbnailsList(
                        Modifier.fillMaxWidth().background(PromTheme.colors.white),
                        state.items,
                        state.selectPosition,
                        { userInteraction(GalleryIntent.MediaChanged(it)) },
                    )
                }

                // Nothing is drawn when the state has no bottom block or when the injected mapper
                // returns null for it.
                state.bottomBlock?.let {
                    galleryAdditionalBlockMapper
                        .mapToAdditionalBlock(it)
                        ?.View(Modifier.fillMaxWidth())
                }
            }
        }
    }
}
