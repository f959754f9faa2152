package ua.midanor.b2c.core.design.composable.ratingbar

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.StarFill

// Shared composable content: a star rating bar and an icon rating bar, both showing a rating of 3.
public object `ComposableSingletons$RatingBarKt` {
    /**
     * The empty onRatingChange ignores taps, so this bar keeps showing 3.
     */
    internal val lambda_1: @Composable () -> Unit = {
        StarsRatingBar(rating = 3, onRatingChange = {})
    }

    /**
     * Both selected and unselected slots use StarFill, and the no-op callback leaves the rating at
     * 3.
     */
    internal val lambda_2: @Composable () -> Unit = {
        RatingBar(
            rating = 3,
            onRatingChange = {},
            imageVectorFilled = PromIcons.Default.StarFill,
            imageVectorEmpty = PromIcons.Default.StarFill,
        )
    }
}
