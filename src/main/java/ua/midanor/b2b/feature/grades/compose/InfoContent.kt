/*
 * Renders a vertically scrolling grade screen from one GradeUIModel: a company header, a block of
 * metric cards, and a benefits list. InfoContent gives each private composable only its slice of
 * the model. Those are companySegment, deactivations and benefitsList. The screen keeps no local
 * state. Each help icon only forwards a fixed GradeIntent through sendEvent to the caller. The
 * segment type chooses the palette through colorByType, sets whether benefits show as granted and
 * decides whether the recovery link appears.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature.grades.models.DeactivationsDomain
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.mvi.CompanySegmentUIModel
import ua.midanor.b2b.feature.grades.mvi.GradeIntent
import ua.midanor.b2b.feature.grades.mvi.GradeUIModel
import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Cancel
import ua.midanor.b2c.core.design.icon.default_.Cart
import ua.midanor.b2c.core.design.icon.default_.Help
import ua.midanor.b2c.core.design.icon.default_.Ok
import ua.midanor.b2c.core.design.icon.default_.Star
import ua.midanor.b2c.core.design.icon.logo.PromOplata
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold

/**
 * Entry point of the screen. The caller supplies the outer modifier for sizing, and sendEvent is
 * passed unchanged to the header and the cards block, the only two children that emit intents.
 */
@Composable
fun InfoContent(
    modifier: Modifier = Modifier,
    info: GradeUIModel,
    sendEvent: (GradeIntent) -> Unit,
) {
    // The background is applied before verticalScroll, so the grey fill covers the viewport itself
    // and stays in place while the children scroll over it.
    Column(
        modifier = modifier
            .background(PromTheme.colors.black.shade100)
            .verticalScroll(rememberScrollState())
    ) {
        // The header gets no horizontal padding here because it draws its own full-width white
        // background and pads inside it.
        CompanyInfoView(
            modifier = Modifier.testTag("InfoContent/CompanyInfoView"),
            company = info.companySegment,
            deactivations = info.deactivations,
            sendEvent = sendEvent,
        )

        Spacer(Modifier.height(PromTheme.spaces.medium).testTag("InfoContent/Spacer"))
        
        // The cards and benefits blocks are inset by the medium space, while the header above
        // spans edge to edge.
        CardsBlockView(
            modifier = Modifier
                .padding(horizontal = PromTheme.spaces.medium)
                .testTag("InfoContent/CardsBlockView"),
            company = info.companySegment,
            sendEvent = sendEvent,
        )

        Spacer(Modifier.height(PromTheme.spaces.medium).testTag("InfoContent/Spacer1"))

        // Benefits count as granted only for the TOP segment. Every other GradeType, LOW included,
        // shows each benefit with a grey Cancel icon instead of a green Ok.
        BenefitsBlockView(
            modifier = Modifier
                .padding(horizontal = PromTheme.spaces.medium)
                .testTag("InfoContent/BenefitsBlockView"),
            benefits = info.benefitsList,
            enabled = info.companySegment.segment == GradeType.TOP,
        )

        // The trailing spacer leaves a gap below the benefits card when the list is scrolled to
        // its end.
        Spacer(Modifier.height(PromTheme.spaces.medium).testTag("InfoContent/Spacer2"))
    }
}

/**
 * Shows a title, then a white rounded card with one row per benefit string. With an empty list the
 * inner Column has no children and no height, so only the title and spacer are visible.
 */
@Composable
private fun BenefitsBlockView(
    modifier: Modifier = Modifier,
    benefits: List<String>,
    enabled: Boolean,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.grades_benefits_title),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("BenefitsBlockView/Text"),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.labelLarge,
        )

        Spacer(Modifier.height(PromTheme.spaces.small).testTag("BenefitsBlockView/Spacer"))
        
        Column(
            modifier = Modifier.background(
                color = PromTheme.colors.white,
                shape = PromTheme.shapes.m,
            ),
        ) {
            // Every row gets the same test tag, so UI tests have to tell the rows apart by index
            // or by text.
            benefits.forEach { benefit ->
                BenefitItem(
                    modifier = Modifier.testTag("BenefitsBlockView/BenefitItem"),
                    value = benefit,
                    enabled = enabled,
                )
            }
        }
    }
}

/**
 * Builds the metrics area: a title row with a help button, two equal cards for completed orders
 * and positive opinions, and a full-width payment card below them.
 */
@Composable
private fun CardsBlockView(
    modifier: Modifier = Modifier,
    company: CompanySegmentUIModel,
    sendEvent: (GradeIntent) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.Top) {
            // The weight(1f) makes the title take all leftover width, which keeps the 16dp help
            // button pinned to the right edge.
            Text(
                text = stringResource(R.string.grades_levels_info_title),
                modifier = Modifier
                    .weight(1f)
                    .testTag("CardsBlockView/Text"),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.labelLarge,
            )

            IconButton(
                onClick = { sendEvent(GradeIntent.LevelGradationInfoClicked) },
                modifier = Modifier
                    .size(16.dp)
                    .testTag("CardsBlockView/IconButton"),
            ) {
                Icon(
                    imageVector = PromIcons.Default.Help,
                    contentDescription = null,
                    modifier = Modifier.testTag("CardsBlockView/Icon"),
                    tint = PromTheme.colors.black.shade700,
                )
            }
        }

        Spacer(Modifier.height(PromTheme.spaces.small).testTag("CardsBlockView/Spacer"))

        // Both cards have weight 1f, so after the medium gap they split the row width equally
        // whatever their text length.
        Row(
            horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.medium),
            verticalAlignment = Alignment.Top,
        ) {
            CardInfoView(
                modifier = Modifier
                    .weight(1f)
                    .testTag("CardsBlockView/CardInfoView1"),
                icon = PromIcons.Default.Cart,
                label = stringResource(R.string.grades_completed_orders_label),
                coloredValue = company.completeOrdersPercent,
            )

            CardInfoView(
                modifier = Modifier
                    .weight(1f)
                    .testTag("CardsBlockView/CardInfoView2"),
                icon = PromIcons.Default.Star,
                label = stringResource(R.string.grades_positive_orders_label),
                coloredValue = company.positiveOpinionsPercent,
            )
        }

        Spacer(Modifier.height(PromTheme.spaces.medium).testTag("CardsBlockView/Spacer1"))

        // isEvopayEnabled is a nullable Boolean, so the card has three states. When true, it shows
        // the enabled string in green. When false, it shows the disabled string, and the color
        // falls back to the segment's primary. When null, it shows a dash, also in the segment's
        // primary color.
        val evopayColor = if (company.isEvopayEnabled == true) PromTheme.colors.green.primary else null
        val evopayValue = when (company.isEvopayEnabled) {
            true -> stringResource(R.string.grades_prom_oplata_value_enabled)
            false -> stringResource(R.string.grades_prom_oplata_value_disabled)
            null -> "–"
        }

        // Color.Unspecified is the Compose value for no tint, so the logo is passed without a
        // recolor.
        CardInfoView(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("CardsBlockView/CardInfoView"),
            icon = PromIcons.Logo.PromOplata,
            iconTint = Color.Unspecified,
            label = stringResource(R.string.grades_prom_oplata_label),
            value = evopayValue,
            valueColor = evopayColor ?: colorByType(company.segment).primary,
        )
    }
}

/**
 * Header block: the segment avatar, a "level" caption with a help button, and the segment title.
 * Below them sits a card tinted by segment, holding the description, the deactivation counter and
 * an optional link.
 */
@Composable
private fun CompanyInfoView(
    modifier: Modifier = Modifier,
    company: CompanySegmentUIModel,
    deactivations: DeactivationsDomain,
    sendEvent: (GradeIntent) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(PromTheme.colors.white)
            .padding(PromTheme.spaces.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GradeAvatar(
            modifier = Modifier.testTag("CompanyInfoView/GradeAvatar"),
            type = company.segment,
        )

        Spacer(Modifier.height(PromTheme.spaces.small).testTag("CompanyInfoView/Spacer"))

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.grades_level_label),
                modifier = Modifier.testTag("CompanyInfoView/Text1"),
                color = PromTheme.colors.black.shade700,
                style = PromTheme.typography.captionSmall,
            )

            Spacer(Modifier.width(PromTheme.spaces.xSmall).testTag("CompanyInfoView/Spacer3"))

            // Sends LevelInfoClicked, a different intent from the cards block's
            // LevelGradationInfoClicked, so the caller can tell the two help buttons apart.
            IconButton(
                onClick = { sendEvent(GradeIntent.LevelInfoClicked) },
                modifier = Modifier
                    .size(16.dp)
                    .testTag("CompanyInfoView/IconButton"),
            ) {
                Icon(
                    imageVector = PromIcons.Default.Help,
                    contentDescription = null,
                    modifier = Modifier.testTag("CompanyInfoView/Icon"),
                    tint = PromTheme.colors.black.shade700,
                )
            }
        }

        Spacer(Modifier.height(PromTheme.spaces.xSmall).testTag("CompanyInfoView/Spacer1"))

        Text(
            text = company.texts.segmentTitle,
            modifier = Modifier.testTag("CompanyInfoView/Text"),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium.bold,
        )

        Spacer(Modifier.height(PromTheme.spaces.medium).testTag("CompanyInfoView/Spacer2"))

        // The card background uses the shade50 tone of the segment palette, and its title uses the
        // primary tone of the same palette, so the two always match.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorByType(company.segment).shade50,
                    shape = PromTheme.shapes.m,
                )
                .padding(PromTheme.spaces.medium),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = company.texts.descriptionTitle,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("CompanyInfoView/Text3"),
                    color = colorByType(company.segment).primary,
                    style = PromTheme.typography.bodyMedium.bold,
                )

                // The counter is highlighted as soon as any deactivation exists. For example, 0 of
                // 3 gives a white chip, and 1 of 3 gives a red one.
                DeactivationCounterView(
                    modifier = Modifier.testTag("CompanyInfoView/DeactivationCounterView"),
                    actual = deactivations.total,
                    max = deactivations.max,
                    highlighted = deactivations.total > 0,
                    sendEvent = sendEvent,
                )
            }

            Spacer(Modifier.height(PromTheme.spaces.xSmall).testTag("CompanyInfoView/Spacer4"))

            Text(
                text = company.texts.descriptionBody,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("CompanyInfoView/Text2"),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.bodyMedium,
            )

            Spacer(Modifier.height(PromTheme.spaces.small).testTag("CompanyInfoView/Spacer5"))

            // The link appears only for LOW companies with at least one deactivation that have not
            // reached the max. With max 3, totals 1 and 2 show it, while 0 and 3 hide it. A total
            // above the max, such as 4 of 3, also passes the != check.
            if (company.segment == GradeType.LOW &&
                deactivations.total > 0 &&
                deactivations.total != deactivations.max
            ) {
                // Both the link label and its target URL come from string resources, so they
                // follow the app's locale.
                HighlightedLink(
                    modifier = Modifier.testTag("CompanyInfoView/HighlightedLink"),
                    text = stringResource(R.string.grades_recover_products_in_catalog),
                    url = stringResource(R.string.grades_deactivations_more_details_link),
                )
            }
        }
    }
}

/**
 * One benefit row. An enabled row shows a green Ok icon. A disabled row shows a Cancel icon in
 * grey, while the text stays in the primary black either way.
 */
@Composable
private fun BenefitItem(
    modifier: Modifier = Modifier,
    value: String,
    enabled: Boolean,
) {
    Row(
        modifier = modifier.padding(
            horizontal = PromTheme.spaces.medium,
            vertical = PromTheme.spaces.little,
        ),
        horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = if (enabled) PromIcons.Default.Ok else PromIcons.Default.Cancel,
            contentDescription = null,
            modifier = Modifier.testTag("BenefitItem/Icon"),
            tint = if (enabled) PromTheme.colors.green.primary else PromTheme.colors.black.shade700,
        )

        // The weight(1f) lets the text fill the row after the icon. maxLines = 1 keeps each row a
        // single line, so longer benefit text is cut off rather than wrapped.
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .testTag("BenefitItem/Text"),
            color = PromTheme.colors.black.primary,
            maxLines = 1,
            style = PromTheme.typography.bodyMedium,
        )
    }
}

/**
 * Small rounded chip showing "actual of max" with a help button. The highlighted flag flips the
 * whole chip to a red background with white text and icon.
 */
@Composable
private fun DeactivationCounterView(
    modifier: Modifier = Modifier,
    actual: Int,
    max: Int,
    highlighted: Boolean,
    sendEvent: (GradeIntent) -> Unit,
) {
    // The background is applied before the padding, so the red or white fill also covers the
    // xSmall inset around the text and icon.
    val background = if (highlighted) PromTheme.colors.red.primary else PromTheme.colors.white
    Row(
        modifier = modifier
            .background(background, PromTheme.shapes.xs)
            .padding(PromTheme.spaces.xSmall),
        horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.xSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // actual and max are passed in that order as the format arguments of
        // grades_deactivations_counter.
        Text(
            text = stringResource(R.string.grades_deactivations_counter, actual, max),
            modifier = Modifier.testTag("DeactivationCounterView/Text"),
            color = if (highlighted) PromTheme.colors.white else PromTheme.colors.black.primary,
            style = PromTheme.typography.captionSmall,
        )

        // Sends DeactivationCountInfoClicked whatever the counter shows, including the 0 case when
        // it is not highlighted.
        IconButton(
            onClick = { sendEvent(GradeIntent.DeactivationCountInfoClicked) },
            modifier = Modifier
                .size(16.dp)
                .testTag("DeactivationCounterView/IconButton"),
        ) {
            Icon(
                imageVector = PromIcons.Default.Help,
                contentDescription = null,
                modifier = Modifier.testTag("DeactivationCounterView/Icon"),
                tint = if (highlighted) PromTheme.colors.white else PromTheme.colors.black.shade700,
            )
        }
    }
}

@Preview
@Composable
private fun Preview_InfoContent() {
    PromTheme {
    }
}
