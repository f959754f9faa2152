/*
 * Draws a horizontal bar of at most five tabs on a Material TabRow. Each tab shows a title, an
 * optional number appended to it and an optional badge counter. The caller owns the selection: it
 * passes selectedTabIndex and receives clicks by index through onTabClicked, so the bar shows that
 * state but never changes it. The default indicator reads the same index to sit under the chosen
 * tab. Two previews render sample bars inside PromTheme.
 */
package ua.midanor.b2c.core.design.composable.tablayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.counter.PromCounter
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.b2c.core.design.util.AccurateWidthText

/**
 * Applied as a minimum height only, so taller tab content can still make the row grow.
 */
private val TabLayoutHeight = 48.dp

/**
 * With the default indicator, selectedTabIndex must be a valid index into tabs, because it indexes
 * tabPositions directly; an empty list or an out-of-range index throws there.
 */
@Composable
fun PromTabLayout(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int = 0,
    tabs: List<TabModel>,
    onTabClicked: (Int) -> Unit = {},
    divider: @Composable () -> Unit = {},
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
            color = PromTheme.colors.violet.primary,
        )
    },
    maxBadgeCounterValue: Int = 999,
) {
    // Six or more tabs make require throw IllegalArgumentException when the bar is composed.
    require(tabs.size <= 5) { "Maximum tabs count must be 5 according to design guidelines" }
    val tabBackground = PromTheme.colors.white
    val tabLayoutModifier = modifier
        .defaultMinSize(minHeight = TabLayoutHeight)
        .testTag("tabLayout")
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = tabLayoutModifier,
        backgroundColor = tabBackground,
        indicator = indicator,
        divider = divider,
    ) {
        tabs.forEachIndexed { index: Int, tab: TabModel ->
            val isSelected = selectedTabIndex == index

            // Only a positive textCounter is shown, so 1111 becomes " 1111" and gives "Second tab
            // 2222"-style text, while null, zero or a negative number gives an empty suffix and
            // leaves the title bare.
            val titleCounterString = tab
                .textCounter
                ?.takeIf { it > 0 }
                ?.let { " $it" }
                .orEmpty()

            val tabText = tab.title + titleCounterString
            val tabTextColor = if (isSelected) PromTheme.colors.violet.shade500 else PromTheme.colors.black.shade900
            val tabTextStyle = if (isSelected) PromTheme.typography.labelLarge.bold else PromTheme.typography.bodyLarge

            // Merged semantics with text set to the bare title make accessibility and tests see
            // "Second tab" rather than the counter-suffixed text or the badge. Tags run "tab0",
            // "tab1" and so on in list order.
            val a11yModifier = Modifier.semantics(mergeDescendants = true) {
                text = AnnotatedString(tab.title)
                testTag = "tab$index"
            }

            Tab(
                selected = isSelected,
                onClick = { onTabClicked(index) },
                modifier = a11yModifier,
                content = {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A weight with fill = false lets long text shrink to leave room for the
                        // badge, but it never stretches past its own width, so short labels stay
                        // centred.
                        AccurateWidthText(
                            modifier = Modifier.weight(1f, fill = false),
                            text = tabText,
                            style = tabTextStyle,
                            color = tabTextColor,
                            textAlign = TextAlign.Center,
                        )
                        // The badge appears only for a positive badgeCounter, and
                        // maxBadgeCounterValue (999 by default) is passed to PromCounter with it.
                        if (tab.badgeCounter?.let { it > 0 } == true) {
                            Spacer(modifier = Modifier.width(PromTheme.spaces.xSmall))
                            PromCounter(tab.badgeCounter, maxBadgeCounterValue)
                        }
                    }
                },
            )
        }
    }
}

@ThemedPreviews
@Composable
fun PromTabLayout2Preview() {
    val tabs = listOf(
        TabModel(title = "First tab"),
        TabModel(title = "Second tab"),
    )
    PromTheme {
        PromTabLayout(modifier = Modifier.fillMaxWidth(), tabs = tabs)
    }
}

/**
 * Covers a long title, counters on every tab and a badge of 99999, which is above the default cap
 * of 999.
 */
@ThemedPreviews
@Composable
fun PromTabLayout3Preview() {
    val tabs = listOf(
        TabModel(title = "First long tab", textCounter = 1111, badgeCounter = 99999),
        TabModel(title = "Second tab", textCounter = 2222, badgeCounter = 22),
        TabModel(title = "Third tab", textCounter = 3, badgeCounter = 3),
    )
    PromTheme {
        PromTabLayout(modifier = Modifier.fillMaxWidth(), tabs = tabs)
    }
}
