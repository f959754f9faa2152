/*
 * Renders a labelled card of requisites templates as a single-choice radio list and reports which
 * row was chosen; a preview shows it with sample data. The chooser holds no selection state of its
 * own: the caller passes the selected position and gets each tap back as a list index through
 * onTemplateClick, then recomposes with the new value.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.core.settings.domain.models.Requisites
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.core.design.composable.radiobutton.PromRadioButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable
import ua.midanor.core.compose.extensions.toAnnotatedString

/**
 * Both selectedId and the callback argument are positions in templatesList, not any field of a
 * Requisites. With an empty list only the label and an empty background box are drawn.
 */
@Composable
internal fun RequisitesTemplateChooserView(
    modifier: Modifier = Modifier,
    templatesList: List<Requisites>,
    selectedId: Int,
    onTemplateClick: (Int) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.send_requisites_template_label),
            style = PromTheme.typography.labelLarge
        )

        Spacer(
            modifier = Modifier.height(PromTheme.spaces.small)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PromTheme.colors.white,
                    shape = PromTheme.shapes.m
                )
        ) {
            templatesList.forEachIndexed { index, template ->
                if(index != 0) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = PromTheme.colors.black.shade400,
                        thickness = 1.dp
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = PromTheme.spaces.medium,
                            vertical = PromTheme.spaces.little
                        )
                        .noRippleClickable { onTemplateClick(index) }
                        .semantics {
                            // Exposes the row's name as semantic text alongside the test tag, so
                            // UI tests can find a row by its name; a null name becomes an empty
                            // string here and in the visible label.
                            text = (template.name ?: "").toAnnotatedString()
                            testTag = "templateItemView"
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PromRadioButton(
                        selected = index == selectedId,
                        onClick = { onTemplateClick(index) }
                    )

                    Spacer(
                        modifier = Modifier.width(PromTheme.spaces.medium)
                    )

                    Text(
                        modifier = Modifier.weight(1f),
                        text = template.name ?: "",
                        style = PromTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun RequisitesTemplateChooserView_Preview() {
    val templates = listOf(
        Requisites(
            "Реквізити для оплати",
            null,
            null
        ),
        Requisites(
            "Транспортна накладна",
            null,
            null
        ),
        Requisites(
            "Власне повідомлення",
            null,
            null
        )
    )

    PromTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(PromTheme.colors.black.shade100)
                .padding(PromTheme.spaces.medium),
            contentAlignment = Alignment.TopCenter
        ) {
            RequisitesTemplateChooserView(
                templatesList = templates,
                selectedId = 0,
                onTemplateClick = {}
            )
        }
    }
}
