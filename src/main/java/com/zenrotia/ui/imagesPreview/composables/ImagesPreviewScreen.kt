/*
 * Shows a full-screen, swipeable gallery of the payload's images, with a top bar that shows the
 * current position and closes the host activity. The view model is built from the payload and owns
 * the image list and selected index. The pager starts at that index and reports each change of
 * current page back to the view model, which keeps the title counter in step with swipes.
 */
package com.zenrotia.ui.imagesPreview.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import coil.compose.AsyncImage

import com.zenrotia.R
import com.zenrotia.ui.imagesPreview.ImagesPreviewActivity
import com.zenrotia.ui.imagesPreview.ImagesPreviewViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import ua.midanor.core.compose.extensions.activity

/**
 * @suppress
 */
@Composable
fun ImagesPreviewScreen(payload: ImagesPreviewActivity.Payload) {
    // Koin passes the payload as a construction parameter to the view model.
    val viewModel: ImagesPreviewViewModel = koinViewModel { parametersOf(payload) }
    val state by viewModel.state.collectAsState()

    val selectedIndex = state.selectedIndex
    // The initial page is used only when the pager state is first remembered, so later changes to
    // selectedIndex do not move the pager. The page count lambda reads the latest image list size.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { state.images.size }

    val context = LocalContext.current
    // When activity is null, the close action below does nothing.
    val activity = context.activity

    // The effect runs on first composition and again on each page change, so the view model also
    // receives the starting page.
    LaunchedEffect(pagerState.currentPage) {
        viewModel.selectedPageChanged(pagerState.currentPage)
    }

    // The title arguments are one-based: with selectedIndex 0 and five images, the title is
    // formatted with 1 and 5.
    Scaffold(
        modifier = Modifier.fillMaxSize().testTag("ImagesPreviewScreen/Scaffold"),
        topBar = {
            ImagesPreviewTopBar(
                stringResource(
                    R.string.images_preview_title_format,
                    state.selectedIndex + 1,
                    state.images.size,
                ),
                onCloseClicked = { activity?.finish() },
            )
        },
    ) {
        HorizontalPager(
            modifier = Modifier.padding(it).fillMaxSize().testTag("ImagesPreviewScreen/HorizontalPager"),
            state = pagerState,
        ) { page ->
            val placeholder = painterResource(
                R.drawable.ill_default_placeholder_white,
            )

            // The same placeholder is shown while the image loads and when loading fails.
            AsyncImage(
                modifier = Modifier.fillMaxSize().testTag("ImagesPreviewScreen/AsyncImage"),
                model = state.images[page],
                contentDescription = null,
                placeholder = placeholder,
                error = placeholder,
            )
        }
    }
}
