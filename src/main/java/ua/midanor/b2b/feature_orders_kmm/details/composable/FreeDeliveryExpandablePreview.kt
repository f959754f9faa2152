/*
 * Renders FreeDeliveryExpandable in the IDE preview with fixed sample text. Passing opened = true
 * shows the expanded state, and the empty onExpanded lambda means tapping it does nothing in the
 * preview.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun FreeDeliveryExpandablePreview() {
    // The items list holds three identical strings, so the preview shows several list entries
    // stacked without needing distinct content.
    FreeDeliveryExpandable(
        modifier = Modifier.testTag("Preview_FreeDeliveryDropDown/FreeDeliveryExpandable"),
        opened = true,
        title = "Безкоштовна доставка від Нова пошта",
        description = "Додайте ЕН якнайшвидше, щоб доставка стала безкоштовною.",
        footer = "Платник зміниться на Третя особа в момент відправлення. " +
                "Додавайте ЕН не пізніше, ніж у день відправлення.",
        items = listOf(
            "Щойно ЕН додана до замовлення і виконані інші умови акції, доставка стає безкоштовною. Додавайте ЕН якомога швидше.",
            "Щойно ЕН додана до замовлення і виконані інші умови акції, доставка стає безкоштовною. Додавайте ЕН якомога швидше.",
            "Щойно ЕН додана до замовлення і виконані інші умови акції, доставка стає безкоштовною. Додавайте ЕН якомога швидше."
        ),
        btnTitle = "Умови акції",
        link = "www.google.com",
        onExpanded = {}
    )
}
