/*
 * Lists the two picker choices, taking a photo or picking from the gallery, each pairing an icon
 * with the Android string resource id used as its label.
 */
package ua.midanor.b2c.component.imagepicker.models

import androidx.compose.ui.graphics.vector.ImageVector
import ua.midanor.b2c.component.imagepicker.R
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Photo
import ua.midanor.b2c.core.design.icon.default_.Picture

enum class ImagePickerAction(
    val imageVector: ImageVector,
    val title: Int,
) {
    TAKE_PHOTO(PromIcons.Default.Photo, R.string.action_photo),
    GALLERY(PromIcons.Default.Picture, R.string.action_from_gallery),
}
