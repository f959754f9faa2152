package ua.midanor.b2c.ui.compose.util

/**
 * Each grid item supplies its own span, key and spacing.
 */
interface LazyGridItem {
    val spanSize: GridSpanSize
    val lazyListKey: LazyListKey<Long>
    val spacings: Spacings
}
