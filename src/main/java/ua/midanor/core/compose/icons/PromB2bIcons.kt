package ua.midanor.core.compose.icons

/** Groups the available icon sets. Lazy loaded icons per set. */
object PromB2bIcons {

    /**
     * These are empty holders. Icons attach to them as extension properties, such as
     * Medium.Analytics.
     */
    object Big

    object Medium

    object Small

}
