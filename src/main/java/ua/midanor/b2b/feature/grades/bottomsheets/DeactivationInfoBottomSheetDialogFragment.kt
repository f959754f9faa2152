/*
 * Shows Compose content inside a Material bottom sheet dialog. The style is set in onCreate, the
 * dim level in onCreateDialog and the content in onCreateView. The companion object gives a tag
 * made from the class name and a factory with no arguments.
 */
package ua.midanor.b2b.feature.grades.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Explains the deactivation counter: a sticky title with the drag handle, then the description and
 * the link to the help article.
 */
class DeactivationInfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called in onCreate; DialogStyle
        // then styles the sheet's window.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Dims the screen behind the sheet to 0.32 of full dimming; if the window is null, the
            // default dimming stays.
            window?.setDimAmount(0.32f)
        }
    }

    /**
     * stickyHeader is an experimental foundation API, which is why the opt-in is needed.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // when the view is detached, so it matches the fragment view's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PromTheme {
                    LazyColumn(modifier = Modifier.testTag("onCreateView/DeactivationInfoContent")) {
                        // The header stays pinned at the top while the item below it scrolls under
                        // it. Both contents are fixed lambdas taken from the singletons object.
                        stickyHeader(content = DeactivationInfoBottomSheetDialogFragmentSingletons.lambda_1)
                        item(content = DeactivationInfoBottomSheetDialogFragmentSingletons.lambda_2)
                    }
                }
            }
        }
    }

    companion object {
        val TAG: String = DeactivationInfoBottomSheetDialogFragment::class.java.name

        fun newInstance(): DeactivationInfoBottomSheetDialogFragment = DeactivationInfoBottomSheetDialogFragment()
    }
}
