package ua.midanor.b2c.ui.compose.util

/** How many columns of a lazy grid an item takes. */
@JvmInline
value class GridSpanSize(val span: Int)
