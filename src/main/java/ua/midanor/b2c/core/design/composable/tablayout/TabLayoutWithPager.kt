/*
 * Shows a tab row above a horizontal pager and keeps the selected tab and the visible page in
 * step. A tap writes selectedTabIndex, whose effect animates the pager there; a finished swipe
 * writes settledPage back into it.
 */
package ua.midanor.b2c.core.design.composable.tablayout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun TabLayoutWithPager(
    modifier: Modifier = Modifier,
    tabs: List<TabModel>,
    onTabClicked: (index: Int) -> Unit = {},
    initialSelectedState: Int = 0,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    var selectedTabIndex by remember { mutableIntStateOf(initialSelectedState) }
    // Page count reads tabs.size through a lambda, so a changed list reaches the pager; both
    // states start at initialSelectedState.
    val pagerState = rememberPagerState(pageCount = tabs::size, initialPage = initialSelectedState)

    LaunchedEffect(selectedTabIndex) {
        // Skipping while the user drags keeps this scroll from fighting the swipe; the settledPage
        // effect syncs the tab afterwards.
        if (!pagerState.isScrollInProgress) {
            pagerState.animateScrollToPage(selectedTabIndex)
        }
    }
    // After a swipe settles on page 2, selectedTabIndex becomes 2, which restarts the first effect
    // with the page already shown.
    LaunchedEffect(pagerState.settledPage) {
        selectedTabIndex = pagerState.settledPage
    }

    Column(
        modifier = modifier.testTag("tabLayoutWithPager")
    ) {
        PromTabLayout(
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex,
            tabs,
            { index ->
                selectedTabIndex = index
                // onTabClicked reports only taps; swipes change the tab without calling it.
                onTabClicked(index)
            }
        )

        // weight(1f) gives the pager the Column's height left below the tabs.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = pageContent
        )
    }

}
