/*
 * Holds fixed tag strings grouped into nested objects per component, so one component's tags are
 * referenced together under its object name.
 */
package ua.midanor.b2c.core.design.composable

object TestTag {

    object PromLabel {
        const val promLabel = "promLabel"
    }

    object PromRatingBar {
        const val ratingIcon = "ratingIcon"
    }

    object PromTabLayout {
        const val tabLayout = "tabLayout"
        const val tabLayoutWithPager = "tabLayoutWithPager"
        const val tab = "tab"
    }

    object Step {
        /**
         * Step values carry a "step" prefix that the Kotlin names omit, so search by value, not by
         * name.
         */
        const val icon = "stepIcon"
        const val titleText = "stepTitleText"
        const val bottomSubtitleText = "stepBottomSubtitleText"
        const val topSubtitleText = "stepTopSubtitleText"
    }

    object Snackbar {
        const val snackbar = "snackbar"
        const val snackbarText = "snackbarText"
        /**
         * The Kotlin name spells snackBar with a capital B, but the string value uses lowercase
         * "snackbar".
         */
        const val snackBarActionButton = "snackbarActionButton"
        const val snackbarTimer = "snackbarTimer"
    }
}
