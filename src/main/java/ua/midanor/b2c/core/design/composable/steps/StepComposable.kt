/*
 * Draws one row of a vertical step tracker for order checkout: a status icon with a connector line
 * on the left, and up to three stacked texts on the right. The step's type picks the icon, the
 * colors and the title style. The caller passes isLastStep. Only rows that are not last draw the
 * connector and keep a 48dp minimum height, so consecutive rows join into one continuous line. The
 * previews wrap the component in PreviewContainer with models from the public mock factories at
 * the end of the file, which other code can also use as sample data.
 */
package ua.midanor.b2c.core.design.composable.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Step
import ua.midanor.b2c.core.design.icon.default_.StepActive
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * UI компонент шага оформления заказа
 */
@Composable
public fun StepComposable(
    uiModel: StepUiModel,
    isLastStep: Boolean,
    modifier: Modifier = Modifier
) {
    // ERROR counts as active. It gets the StepActive icon, the extra 4dp top padding and the
    // labelMedium title, so only the red colors set it apart from ACTIVE.
    val isActive = uiModel.type == StepType.ACTIVE || uiModel.type == StepType.ERROR
    // Both color mappings match every StepType with no else branch. A new enum constant therefore
    // stops compilation here until it is given colors.
    val iconColor = when (uiModel.type) {
        StepType.PASSED -> PromTheme.colors.violet.primary
        StepType.ACTIVE -> PromTheme.colors.violet.primary
        StepType.ERROR -> PromTheme.colors.red.primary
        StepType.FUTURE -> PromTheme.colors.black.shade400
    }
    val titleColor = when (uiModel.type) {
        StepType.PASSED -> PromTheme.colors.black.primary
        StepType.ACTIVE -> PromTheme.colors.black.primary
        StepType.ERROR -> PromTheme.colors.red.primary
        StepType.FUTURE -> PromTheme.colors.black.shade700
    }

    // The last row draws no connector and needs no reserved height. Other rows keep at least 48dp,
    // so the connector still has visible length when only a title is shown.
    val minHeight = if (isLastStep) 0.dp else 48.dp

    // height(IntrinsicSize.Min) gives the row a definite height taken from its children's
    // intrinsic sizes. This lets the connector's fillMaxHeight match the text column instead of
    // stretching unbounded. Active rows are shifted down by 4dp.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .defaultMinSize(minHeight = minHeight)
            .padding(
                top = if (isActive) 4.dp else 0.dp,
            ),
        verticalAlignment = Alignment.Top,
    ) {
        Column {
            // contentDescription is the raw enum constant name, for example "PASSED". It is not a
            // localized label.
            Icon(
                imageVector = when (isActive) {
                    true -> PromIcons.Default.StepActive
                    else -> PromIcons.Default.Step
                },
                contentDescription = uiModel.type.name,
                modifier = Modifier.testTag("stepIcon"),
                tint = iconColor,
            )
            // The connector sits below the icon and fills the remaining row height. Active rows
            // start it 4dp lower, matching the larger top offset of the row.
            if (isLastStep.not()) {
                Box(
                    modifier = Modifier
                        .padding(
                            top = if (isActive) 4.dp else 0.dp,
                        )
                        .width(2.dp)
                        .fillMaxHeight()
                        .background(PromTheme.colors.black.shade300)
                        .align(Alignment.CenterHorizontally)
                )
            }
        }

        // Fixed 16dp gap between the icon column and the texts.
        Spacer(Modifier.width(16.dp))

        Column {
            // Each optional text brings its own 4dp spacer, so a missing subtitle leaves no empty
            // gap.
            if (uiModel.topSubtitle != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = uiModel.topSubtitle,
                    modifier = Modifier.testTag("stepTopSubtitleText"),
                    color = PromTheme.colors.black.shade700,
                    style = PromTheme.typography.captionSmall,
                )
            }
            // The title is always drawn, with a 4dp spacer above it.
            Spacer(Modifier.height(4.dp))
            Text(
                text = uiModel.title,
                modifier = Modifier.testTag("stepTitleText"),
                color = titleColor,
                style = when (isActive) {
                    true -> PromTheme.typography.labelMedium
                    false -> PromTheme.typography.bodyMedium
                },
            )
            if (uiModel.bottomSubtitle != null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = uiModel.bottomSubtitle.text,
                    modifier = Modifier.testTag("stepBottomSubtitleText"),
                    color = when (uiModel.bottomSubtitle.highlight) {
                        true -> PromTheme.colors.orange.primary
                        false -> PromTheme.colors.black.shade700
                    },
                    style = PromTheme.typography.captionSmall,
                )
            }
        }
    }
}

/**
 * @see StepComposable
 */
@ThemedPreviews
@Composable
private fun StepComposableDefaultPreview() {
    // PASSED type, last row: no connector and no minimum height.
    PreviewContainer(
        content = {
            StepComposable(
                uiModel = createPassedStepMock(),
                isLastStep = true,
            )
        }
    )
}

/**
 * @see StepComposable
 */
@ThemedPreviews
@Composable
private fun StepComposableActivePreview() {
    PreviewContainer(
        content = {
            StepComposable(
                uiModel = createActiveStepMock(),
                isLastStep = true,
            )
        }
    )
}

/**
 * @see StepComposable
 */
@ThemedPreviews
@Composable
private fun StepComposableAddressDefaultPreview() {
    // Checks wrapping of a long top subtitle shown above the title.
    PreviewContainer(
        content = {
            StepComposable(
                uiModel = createPassedStepMock().copy(
                    topSubtitle = "Петренко Марія Іванівна 0000000000 вул Прикладна 1 кв 1 м Прикладне, Прикладна обл",
                ),
                isLastStep = true,
            )
        }
    )
}

/**
 * @see StepComposable
 */
@ThemedPreviews
@Composable
private fun StepComposableOrderCreatedDefaultPreview() {
    // A highlighted bottom subtitle on a passed row that is not last, so the connector is drawn.
    PreviewContainer(
        content = {
            StepComposable(
                uiModel = createPassedStepMock().copy(
                    title = "Оформлено",
                    bottomSubtitle = StepBottomSubtitle("14.07.2023   14:06", true),
                ),
                isLastStep = false,
            )
        }
    )
}

/**
 * @see StepComposable
 */
@ThemedPreviews
@Composable
private fun StepComposablePaidActivePreview() {
    PreviewContainer(
        content = {
            StepComposable(
                uiModel = createActiveStepMock().copy(
                    title = "Оплачено",
                    bottomSubtitle = StepBottomSubtitle("14.07.2023   14:06", false),
                ),
                isLastStep = false,
            )
        }
    )
}

/**
 * @see StepComposable
 */
@ThemedPreviews
@Composable
private fun StepComposableCancelledActivePreview() {
    // copy keeps type ERROR, so the icon and title render red while the title text is overridden.
    PreviewContainer(
        content = {
            StepComposable(
                uiModel = createErrorStepMock().copy(
                    title = "Оплачено",
                    bottomSubtitle = StepBottomSubtitle("14.07.2023   14:06", false),
                ),
                isLastStep = false,
            )
        }
    )
}

/**
 * @see StepComposable
 */
@ThemedPreviews
@Composable
private fun StepComposableDeliveredDefaultPreview() {
    // The FUTURE mock has no bottom subtitle, so copy adds a highlighted one to preview that case.
    PreviewContainer(
        content = {
            StepComposable(
                uiModel = createFutureStepMock().copy(
                    title = "Доставлено",
                    bottomSubtitle = StepBottomSubtitle("Ожидание", true),
                ),
                isLastStep = true,
            )
        }
    )
}

/**
 * PASSED sample with no top subtitle and a plain, non-highlighted bottom subtitle.
 */
public fun createPassedStepMock(): StepUiModel {
    return StepUiModel(
        type = StepType.PASSED,
        topSubtitle = null,
        title = "Оформлено",
        bottomSubtitle = StepBottomSubtitle("14.07.2023   14:06", false),
    )
}

/**
 * Same texts shape as the passed mock, but type ACTIVE, so it renders with the active icon and
 * title style.
 */
public fun createActiveStepMock(): StepUiModel {
    return StepUiModel(
        type = StepType.ACTIVE,
        topSubtitle = null,
        title = "Оплачено",
        bottomSubtitle = StepBottomSubtitle("14.07.2023   14:06", false),
    )
}

/**
 * ERROR sample; its row renders red and in the active layout.
 */
public fun createErrorStepMock(): StepUiModel {
    return StepUiModel(
        type = StepType.ERROR,
        topSubtitle = null,
        title = "Скасовано",
        bottomSubtitle = StepBottomSubtitle("14.07.2023   14:06", false),
    )
}

/**
 * The only mock with bottomSubtitle null, so its row shows the title alone in grey.
 */
public fun createFutureStepMock(): StepUiModel {
    return StepUiModel(
        type = StepType.FUTURE,
        topSubtitle = null,
        title = "Доставлено",
        bottomSubtitle = null,
    )
}
