/*
 * String tags that UI tests use to find picker elements, grouped as Default actions and Preview
 * buttons and thumbnails.
 */
package ua.midanor.b2c.component.imagepicker.compose

public object TestTag {
    public object Default {
        public const val openGalleryAction: String = "openGalleryAction"

        public const val takePhotoAction: String = "takePhotoAction"
    }

    /**
     * Tags for the preview's action buttons, each thumbnail and its checkbox.
     */
    public object Preview {
        public const val addPhotoActionButton: String = "addPhotoActionButton"

        public const val openGalleryActionButton: String = "openGalleryActionButton"

        public const val takePhotoActionButton: String = "takePhotoActionButton"

        public const val thumbnailItem: String = "thumbnailItem"

        public const val thumbnailItemCheckBox: String = "thumbnailItemCheckBox"
    }
}
