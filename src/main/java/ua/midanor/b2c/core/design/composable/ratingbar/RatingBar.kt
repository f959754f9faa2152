/*
 * Draws a horizontal row of rating icons where positions up to the current rating use the filled
 * icon and tint, and the rest use the empty ones. The generic composable takes the icons and
 * tints, and the star variant forwards its arguments to it with preset star icons. The row holds
 * no rating state of its own. A tap reports the icon's 1-based position through the callback, and
 * the caller must pass that value back as rating for the row to change.
 */
package ua.midanor.b2c.core.design.composable.ratingbar

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.StarFill
import ua.midanor.b2c.core.design.icon.default_.StarLine
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun StarsRatingBar(
	modifier: Modifier = Modifier,
	rating: Int = 0,
	maxRating: Int = 5,
	horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(12.dp),
	onRatingChange: ((Int) -> Unit)? = null,
	tintEmpty: Color = PromTheme.colors.black.shade400,
	tintFilled: Color = PromTheme.colors.violet.shade500,
	itemSize: Dp = 48.dp,
) {
	// Every parameter is forwarded unchanged, and only the two icon vectors are fixed here.
	RatingBar(
		rating = rating,
		maxRating = maxRating,
		modifier = modifier,
		horizontalArrangement = horizontalArrangement,
		onRatingChange = onRatingChange,
		imageVectorEmpty = PromIcons.Default.StarFill,
		imageVectorFilled = PromIcons.Default.StarFill,
		tintEmpty = tintEmpty,
		tintFilled = tintFilled,
		itemSize = itemSize,
	)
}

@Composable
fun RatingBar(
	rating: Int,
	maxRating: Int = 5,
	modifier: Modifier = Modifier,
	horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(12.dp),
	onRatingChange: ((Int) -> Unit)? = null,
	imageVectorEmpty: ImageVector,
	imageVectorFilled: ImageVector,
	tintEmpty: Color = PromTheme.colors.black.shade400,
	tintFilled: Color = PromTheme.colors.violet.shade500,
	itemSize: Dp = 48.dp,
) {
	Row(
		modifier = modifier,
		horizontalArrangement = horizontalArrangement,
		verticalAlignment = Alignment.Top,
	) {
		// Positions run from 1 to maxRating inclusive, so a maxRating of zero or less draws an
		// empty row. With rating 3 and maxRating 5, icons 1 to 3 are filled and icons 4 and 5 are
		// empty. A rating above maxRating fills every icon, and a rating of zero or below fills
		// none.
		for (i in 1..maxRating) {
			val imageVector = if (i <= rating) imageVectorFilled else imageVectorEmpty
			val tint = if (i <= rating) tintFilled else tintEmpty
			val interactionSource = remember { MutableInteractionSource() }
			// The unbounded ripple with radius itemSize / 2 covers a circle as wide as the icon,
			// so 48.dp gives a 24.dp radius.
			val indication = ripple(bounded = false, radius = itemSize / 2)
			// Without a callback the clickable is disabled, so the icons still draw but ignore
			// taps and show no ripple.
			val isEnabled = onRatingChange != null
			// Keying on the callback and position keeps the same click lambda across
			// recompositions until either one changes.
			val onClick = remember(onRatingChange, i) { { onRatingChange?.invoke(i); Unit } }

			Icon(
				imageVector = imageVector,
				"Rating $i",
				modifier = Modifier
					.size(itemSize)
					.clickable(
						interactionSource = interactionSource,
						indication = indication,
						enabled = isEnabled,
						onClickLabel = null,
						role = Role.Button,
						onClick = onClick,
					)
					.testTag("ratingIcon"),
				tint = tint,
			)
		}
	}
}

@ThemedPreviews
@Composable
private fun RatingBarPreview() {
	PreviewContainer {
		// The outline and filled icons differ here, so one filled icon out of ten is visible in
		// the preview.
		RatingBar(
			rating = 1,
			maxRating = 10,
			imageVectorEmpty = PromIcons.Default.StarLine,
			imageVectorFilled = PromIcons.Default.StarFill,
		)
	}
}

@ThemedPreviews
@Composable
private fun PromRatingBarPreview() {
	PreviewContainer {
		StarsRatingBar(rating = 3, maxRating = 10)
	}
}
