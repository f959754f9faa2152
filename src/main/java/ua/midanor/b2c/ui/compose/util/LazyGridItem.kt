/*
 * Contract for a grid cell: span, Long-keyed list key, spacings.
 */
package ua.midanor.b2c.ui.compose.util

import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.Spacings

interface LazyGridItem {
    val spanSize: GridSpanSize
    val lazyListKey: LazyListKey<Long>
    val spacings: Spacings
}
