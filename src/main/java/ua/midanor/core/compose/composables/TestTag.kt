/*
 * Groups string constants used as test tags, nested by the UI component they identify, so
 * composables and their tests refer to the same tag values.
 */
package ua.midanor.core.compose.composables

object TestTag {
    object MenuItem {
        const val TAG_VALUE_TEXT = "tvValue"
        const val TAG_CAPTION_TEXT = "tvCaption"
        const val TAG_OPTION_VALUE_TEXT = "tvOptionalValue"
    }

    object TooltipDialog {
        const val titleText = "titleTooltipDialogText"
        const val stepsText = "stepsTooltipDialogText"
        const val bodyText = "bodyTooltipDialogText"
        const val dismissButton = "dismissTooltipDialogButton"
        const val confirmButton = "confirmTooltipDialogButton"
    }
}
