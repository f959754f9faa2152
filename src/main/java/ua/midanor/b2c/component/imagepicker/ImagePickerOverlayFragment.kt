/*
 * Shows the image picker as a bottom sheet whose content is Compose. The payload arrives through
 * the fragment arguments, while the result callback is held in a plain field set by newInstance.
 * The payload variant chooses between a plain picker dialog and one that also gets preloaded
 * thumbnails. Either dialog reports its selection to a shared handler, which forwards the URIs to
 * the callback and then dismisses the sheet.
 */
package ua.midanor.b2c.component.imagepicker

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.compose.koinInject

import ua.midanor.b2c.component.imagepicker.compose.ImagePickerDialog
import ua.midanor.b2c.component.imagepicker.compose.ImagePickerWithThumbnailsDialog
import ua.midanor.b2c.component.imagepicker.utils.ImageLoader
import ua.midanor.b2c.core.utils.platform.FileUriProvider
import ua.midanor.b2c.ui.compose.LocalizedPromTheme

class ImagePickerOverlayFragment : BottomSheetDialogFragment() {
    /**
     * Read lazily on first use in composition, and fails with an error naming the key if the
     * fragment was created without newInstance's arguments.
     */
    private val payload by lazy {
        arguments?.getParcelable<ImagePickerPayload>(ARG_PAYLOAD)
            ?: error("Missing argument ($ARG_PAYLOAD) in $this")
    }

    /**
     * Not stored in the arguments bundle, so only the instance built by newInstance holds it; the
     * safe call lets a selection still dismiss the sheet when it is null.
     */
    private var onImagesSelected: ((List<Uri>) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment view's lifecycle, so it is torn down
        // when the view is destroyed rather than when the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LocalizedPromTheme {
                // Copied into a local val so the sealed type can be smart-cast in each branch.
                when (val payload = payload) {
                    is ImagePickerPayload.Default -> {
                        val fileUriProvider = koinInject<FileUriProvider>()

                        // Keyed on the fragment, so recompositions reuse one lambda instead of
                        // handing the dialog a new one each time.
                        val onSelected = remember(this@ImagePickerOverlayFragment) {
                            { selectedImages: List<Uri> ->
                                onImagesSelected?.invoke(selectedImages)
                                dismiss()
                            }
                        }

                        ImagePickerDialog(
                            payload = payload,
                            fileUriProvider = fileUriProvider,
                            onImagesSelected = onSelected,
                        )
                    }

                    is ImagePickerPayload.Preview -> {
                        // Loaded here from the fragment's context and passed in as a ready list;
                        // only the Preview dialog receives thumbnails.
                        val imageThumbnails =
                            ImageLoader(requireContext()).loadImageThumbnails()

                        val fileUriProvider = koinInject<FileUriProvider>()

                        val onSelected = remember(this@ImagePickerOverlayFragment) {
                            { selectedImages: List<Uri> ->
                                onImagesSelected?.invoke(selectedImages)
                                dismiss()
                            }
                        }

                        ImagePickerWithThumbnailsDialog(
                            payload = payload,
                            images = imageThumbnails,
                            fileUriProvider = fileUriProvider,
                            onImagesSelected = onSelected,
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_PAYLOAD = "payload"

        /**
         * The class name doubles as the fragment tag that ImagePickerLauncherImpl checks for
         * duplicates.
         */
        val TAG: String = ImagePickerOverlayFragment::class.java.name

        fun newInstance(
            payload: ImagePickerPayload,
            onImagesSelected: (List<Uri>) -> Unit
        ) = ImagePickerOverlayFragment().apply {
            arguments = bundleOf(
                ARG_PAYLOAD to payload
            )
            // Set after the arguments, before show is called, so the field is filled before
            // onCreateView runs.
            this.onImagesSelected = onImagesSelected
        }
    }
}
