/*
 * Previews ZoneSectionView with one ThresholdDomain that holds three labeled ranges, and tags the
 * view so UI tests can locate it.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2b.feature.grades.models.RangeDomain
import ua.midanor.b2b.feature.grades.models.ThresholdDomain

@Preview
@Composable
private fun previewZoneSectionView() {
    ZoneSectionView(
        modifier = Modifier.testTag("Preview_ZoneSectionView/ZoneSectionView"),
        data = ThresholdDomain(
            low = RangeDomain(0, 49, "червона зона"),
            mid = RangeDomain(50, 69, "зона ризику"),
            top = RangeDomain(70, 100, "зона топ-продавця")
        )
    )
}
