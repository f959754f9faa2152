/*
 * Shows a bottom sheet that lists grade levels, built with Compose inside a
 * BottomSheetDialogFragment. Callers create it through newInstance, which stores a Parcelable
 * Config in the arguments under "config". The config property reads that Config back lazily
 * through ArgumentDelegateProvider, which looks it up by the property's name. onCreate applies the
 * dialog style and onCreateDialog dims the background. onCreateView then hosts LevelInfoContent in
 * a ComposeView, passing the levels and the company type that marks the matching level as
 * selected.
 */
package ua.midanor.b2b.feature.grades.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature.grades.compose.HighlightedLink
import ua.midanor.b2b.feature.grades.compose.LevelDescriptionView
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.mvi.SegmentSchemaUIModel
import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme

class LevelInfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Parcelable so that Config can go into the arguments Bundle and be restored along with the
     * fragment.
     */
    @Parcelize
    data class Config(val levels: List<SegmentSchemaUIModel>, val companyType: GradeType) : Parcelable

    /**
     * Resolved on first read, not at construction; if "config" is absent or holds another type,
     * that first read throws an IllegalStateException.
     */
    private val config by ArgumentDelegateProvider<LevelInfoBottomSheetDialogFragment>()

    companion object {
        // The "config" key must match the name of the config property, because the delegate finds
        // the argument by property name.
        fun newInstance(config: Config): LevelInfoBottomSheetDialogFragment =
            LevelInfoBottomSheetDialogFragment()
                .apply { arguments = bundleOf("config" to config) }

        val TAG: String = LevelInfoBottomSheetDialogFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style must be in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // 0.32f sets how strongly the content behind the sheet is darkened; if window is null,
            // the dialog keeps its default dim.
            setDimAmount(0.32f)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than
        // when the view is detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PromTheme {
                LevelInfoContent(Modifier.testTag("onCreateView/LevelInfoContent"),
                    config.levels,
                    config.companyType)
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun LevelInfoContent(
        modifier: Modifier = Modifier,
        data: List<SegmentSchemaUIModel>,
        companyType: GradeType,
    ) {
        LazyColumn(modifier = modifier) {

            // Pins the subtitle to the top while the list scrolls; stickyHeader needs the
            // ExperimentalFoundationApi opt-in declared above.
            stickyHeader {
                Text(modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = CircleShape)
                    .background(PromTheme.colors.black.shade100)
                    .padding(vertical = PromTheme.spaces.xSmall)
                    .testTag("LevelInfoContent/Text"),
                    style = PromTheme.typography.captionSmall,
                    color = PromTheme.colors.black.shade700,
                    text = stringResource(id = R.string.grades_levels_info_dialog_terms_editable_subtitle),
                    textAlign = TextAlign.Center)
            }

            // All levels, the link and the spacer share one lazy item, so they are composed
            // together; with an empty list, only the link and the spacer appear.
            item {
                data.forEach {
                    // A level is marked selected when its type equals companyType, so several
                    // levels or none can be highlighted.
                    LevelDescriptionView(
                        modifier = Modifier
                            .padding(
                                horizontal = PromTheme.spaces.medium,
                                vertical = PromTheme.spaces.small)
                            .testTag("LevelInfoContent/LevelDescriptionView"),
                        data = it,
                        selected = it.type == companyType)
                }

                HighlightedLink(
                    modifier = Modifier
                        .padding(
                            horizontal = PromTheme.spaces.medium,
                            vertical = PromTheme.spaces.small
                        )
                        .testTag("LevelInfoContent/HighlightedLink"),
                    text = stringResource(id = R.string.grades_levels_info_dialog_more_details),
                    url = stringResource(id = R.string.grades_levels_info_dialog_more_details_link)
                )

                Spacer(
                    modifier = Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("LevelInfoContent/Spacer3"))
            }
        }
    }

}
