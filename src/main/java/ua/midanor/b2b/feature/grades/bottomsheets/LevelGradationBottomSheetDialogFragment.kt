/*
 * Shows a bottom sheet describing level gradation: two percent sections, each with an optional
 * company value and a zone breakdown, followed by a text block and two links. newInstance stores a
 * Parcelable Config in the fragment arguments under the key "config". The lazy config property
 * reads it back the first time the composition set up in onCreateView touches it.
 * LevelGradationContent then lays everything out in a LazyColumn under a pinned drag handle. The
 * fragment must be created through newInstance, or given arguments with the same key, before its
 * view is built; otherwise reading config throws.
 */
package ua.midanor.b2b.feature.grades.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature.grades.compose.CompanyPercentView
import ua.midanor.b2b.feature.grades.compose.HighlightedLink
import ua.midanor.b2b.feature.grades.compose.ZoneSectionView
import ua.midanor.b2b.feature.grades.models.SegmentsThresholdDomain
import ua.midanor.b2b.feature.grades.mvi.ColoredPercentUIModel
import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme

class LevelGradationBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Evaluated once and then cached. It throws IllegalStateException when arguments are null,
     * when the "config" key is absent, or when the stored value is not a Config. The key must
     * match the one written in newInstance.
     */
    private val config: Config by lazy {
        arguments?.get("config") as? Config
            ?: throw IllegalStateException("Missing argument (config) in $this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only has effect before the dialog is built, so it belongs in onCreate, which
        // runs before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Dims the screen behind the sheet to 0.32 on the 0 to 1 scale, lighter than a full
            // blackout. window is nullable, so dimming is skipped when the dialog has no window.
            window?.setDimAmount(0.32f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree rather than to
            // window detachment, so the content is released when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                PromTheme {
                    // config is first read here during composition, so a missing argument surfaces
                    // on the first composition, not in onCreate.
                    LevelGradationContent(
                        modifier = Modifier.testTag("onCreateView/LevelGradationContent"),
                        thresholds = config.segmentThreshold,
                        companyCompleteOrders = config.companyCompleteOrders,
                        companyPositiveOpinions = config.companyPositiveOpinions,
                    )
                }
            }
        }
    }

    /**
     * The opt-in is needed for stickyHeader. The list has exactly two entries: the drag handle
     * stays pinned while the single item below it scrolls. Because all sections share that one
     * item, they compose and scroll as one block rather than as separately recycled rows.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun LevelGradationContent(
        modifier: Modifier = Modifier,
        thresholds: SegmentsThresholdDomain,
        companyCompleteOrders: ColoredPercentUIModel?,
        companyPositiveOpinions: ColoredPercentUIModel?,
    ) {
        LazyColumn(modifier = modifier) {
            stickyHeader { BottomSheetDragHandler() }
            item {
                Text(
                    text = stringResource(id = R.string.grades_levels_gradation_completed_orders_title),
                    style = PromTheme.typography.labelLarge,
                    color = PromTheme.colors.black.primary,
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .padding(
                            top = PromTheme.spaces.medium,
                            bottom = PromTheme.spaces.small
                        )
                        .testTag("LevelGradationContent/Text1")
                )

                // When the percent is null, only this row is dropped; the section title and zone
                // breakdown are still shown.
                companyCompleteOrders?.let {
                    CompanyPercentView(
                        percent = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = PromTheme.spaces.medium,
                                vertical = PromTheme.spaces.small
                            )
                            .testTag("LevelGradationContent/CompanyPercentView")
                    )
                }

                // Draws the completed-orders thresholds whether or not a company value was
                // supplied above.
                ZoneSectionView(
                    data = thresholds.completedOrdersPercent,
                    modifier = Modifier
                        .padding(PromTheme.spaces.medium)
                        .testTag("LevelGradationContent/ZoneSectionView")
                )

                // The second section repeats the first section's layout for positive opinions.
                // Test tags ending in "1" tell the repeated composables apart in UI tests.
                Text(
                    text = stringResource(id = R.string.grades_levels_gradation_positive_orders_title),
                    style = PromTheme.typography.labelLarge,
                    color = PromTheme.colors.black.primary,
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .padding(top = PromTheme.spaces.medium, bottom = PromTheme.spaces.small)
                        .testTag("LevelGradationContent/Text2")
                )

                // Same null rule as the first section: a missing value hides only this row.
                companyPositiveOpinions?.let {
                    CompanyPercentView(
                        percent = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = PromTheme.spaces.medium, vertical = PromTheme.spaces.small)
                            .testTag("LevelGradationContent/CompanyPercentView1")
                    )
                }

                ZoneSectionView(
                    data = thresholds.positiveOpinionsPercent,
                    modifier = Modifier
                        .padding(PromTheme.spaces.medium)
                        .testTag("LevelGradationContent/ZoneSectionView1")
                )

                // The third section has a title and description but no company value or zone data.
                Text(
                    text = stringResource(id = R.string.grades_levels_gradation_prom_oplata_title),
                    style = PromTheme.typography.labelLarge,
                    color = PromTheme.colors.black.primary,
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .padding(top = PromTheme.spaces.medium, bottom = PromTheme.spaces.small)
                        .testTag("LevelGradationContent/Text3")
                )

                Text(
                    text = stringResource(id = R.string.grades_levels_gradation_prom_oplata_description),
                    style = PromTheme.typography.bodyMedium,
                    color = PromTheme.colors.black.shade700,
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium, vertical = PromTheme.spaces.small)
                        .testTag("LevelGradationContent/Text4")
                )

                // The link text and its target both come from string resources, so each can change
                // without touching this layout.
                HighlightedLink(
                    text = stringResource(id = R.string.grades_levels_gradation_more_details_prom_oplata),
                    url = stringResource(id = R.string.grades_levels_gradation_more_details_prom_oplata_link),
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium, vertical = PromTheme.spaces.small)
                        .testTag("LevelGradationContent/HighlightedLink")
                )

                HighlightedLink(
                    text = stringResource(id = R.string.grades_levels_gradation_more_details_high_level),
                    url = stringResource(id = R.string.grades_levels_gradation_more_details_high_level_link),
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium, vertical = PromTheme.spaces.small)
                        .testTag("LevelGradationContent/HighlightedLink1")
                )

                // Adds bottom padding so the last link does not sit flush against the sheet edge.
                Spacer(
                    modifier = Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("LevelGradationContent/Spacer3"),
                )
            }
        }
    }

    @Parcelize
    data class Config(
        val segmentThreshold: SegmentsThresholdDomain,
        val companyCompleteOrders: ColoredPercentUIModel?,
        val companyPositiveOpinions: ColoredPercentUIModel?,
    ) : Parcelable

    companion object {
        /**
         * This is the class's simple name, "LevelGradationBottomSheetDialogFragment".
         */
        val TAG: String = LevelGradationBottomSheetDialogFragment::class.java.simpleName

        /**
         * Passes data through the arguments bundle rather than a constructor. The fragment manager
         * restores arguments when it recreates the fragment, so config can still be read after the
         * fragment is recreated.
         */
        fun newInstance(config: Config): LevelGradationBottomSheetDialogFragment {
            val instance = LevelGradationBottomSheetDialogFragment()
            instance.arguments = Bundle().apply { putParcelable("config", config) }
            return instance
        }
    }
}
