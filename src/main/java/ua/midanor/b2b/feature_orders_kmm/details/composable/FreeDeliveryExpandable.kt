/*
 * Draws a collapsible card. A tappable header row holds an illustration, a title and a chevron,
 * and it shows or hides an animated body. The body holds an optional description, a bulleted item
 * list, an optional footer and a link row. Whether the card is open is held in local state that is
 * seeded from `opened`, and `onExpanded` is called only when the card goes from closed to open.
 * The link row passes the composition's Android context and `link` to ChromeTabsUtils.openUrl.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.feature_orders_kmm.R

/**
 * Stateful composable: callers can set only the initial open state, and later changes to `opened`
 * are ignored because the state is remembered without a key.
 */
@Composable
fun FreeDeliveryExpandable(
    modifier: Modifier = Modifier,
    opened: Boolean = false,
    title: String,
    description: String,
    footer: String,
    items: List<String>,
    btnTitle: String,
    link: String,
    onExpanded: () -> Unit,
) {

    // The remembered interaction source, used with a null indication, lets the header react to
    // taps without drawing a ripple.
    val source = remember { MutableInteractionSource() }

    // The state is seeded once per composition. A recomposition with a different `opened` keeps
    // the current value, but leaving and re-entering composition reseeds it.
    val expanded = remember { mutableStateOf(opened) }

    // Read here because the click lambdas below are not composable and cannot read LocalContext
    // themselves.
    val context = LocalContext.current


    // The clip comes before the background so the yellow fill follows the rounded shape. In the
    // reverse order the fill would paint square corners.
    Column(
        modifier = modifier
            .clip(PromTheme.shapes.m)
            .background(PromTheme.colors.yellow.shade50),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(PromTheme.spaces.small)
            .clickable(
                interactionSource = source, indication = null
            ) {
                // Checked before the toggle, so the callback sees the old value: a tap from closed
                // to open calls onExpanded, and a tap from open to closed does not.
                if (!expanded.value) {
                    onExpanded()
                }
                expanded.value = !expanded.value
            }
            .testTag("FreeDeliveryExpandable/Row"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {



            Image(
                painter = painterResource(id = R.drawable.ill_car),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("FreeDeliveryExpandable/Image")
            )


            // weight(1f) gives the title all width left after the two 24.dp graphics, which pushes
            // the chevron to the end edge however long the title is.
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = PromTheme.spaces.small
                    )
                    .weight(1f)
                    .testTag("FreeDeliveryExpandable/Text"),
                text = title,
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.primary
            )


            // The chevron follows the same state as the body: ExpandLess while open and ExpandMore
            // while closed.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .testTag("FreeDeliveryExpandable/Icon"),
                imageVector = if (expanded.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                contentDescription = null,
            )

        }


        // While hidden, the body is animated out and removed from layout, so only the header row
        // takes space.
        AnimatedVisibility(
            visible = expanded.value,
            modifier = Modifier.testTag("FreeDeliveryExpandable/AnimatedVisibility")
        ) {

            // The start inset is a fixed 40.dp rather than a theme space. spacedBy adds a small
            // gap between every pair of visible children.
            Column(modifier = Modifier.padding(
                start = 40.dp,
                end = PromTheme.spaces.small,
                bottom = PromTheme.spaces.small
            ),
                verticalArrangement = Arrangement.spacedBy(PromTheme.spaces.small),
                horizontalAlignment = Alignment.Start) {


                // Empty sections are skipped entirely. Because spacedBy also spaces the explicit
                // Spacer, the gap after the description is two spacedBy gaps plus the spacer's own
                // height.
                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        style = PromTheme.typography.bodyMedium,
                        modifier = Modifier.testTag("FreeDeliveryExpandable/Text1"),
                        color = PromTheme.colors.black.primary
                    )

                    Spacer(
                        modifier = Modifier
                            .height(PromTheme.spaces.small)
                            .testTag("FreeDeliveryExpandable/Spacer")
                    )
                }


                // Two tab characters separate each bullet from its item text.
                val testSpacer = "\t\t"
                if (items.isNotEmpty()) {
                    // Bulleted list, one item per line
                    val text = buildAnnotatedString {

                        // A newline is put before an item only when indexOf gives a nonzero
                        // position. For distinct items ["a", "b"] this builds "•\t\ta\n•\t\tb",
                        // with no trailing newline.
                        items.forEach { item ->
                            if (items.indexOf(item) != 0) {
                                append("\n")
                            }
                            append("\u2022")
                            append(testSpacer)
                            append(item)

                        }
                    }

                    // All items go into one Text, so they wrap and lay out as a single block
                    // rather than as separate children of the column.
                    Text(
                        text = text,
                        style = PromTheme.typography.bodyMedium,
                        modifier = Modifier.testTag("FreeDeliveryExpandable/Text2"),
                        color = PromTheme.colors.black.primary
                    )

                    Spacer(
                        modifier = Modifier
                            .height(PromTheme.spaces.small)
                            .testTag("FreeDeliveryExpandable/Spacer1")
                    )
                }


                // The footer has no Spacer after it, so only the single spacedBy gap separates it
                // from the link row.
                if (footer.isNotEmpty()) {
                    Text(
                        text = footer,
                        style = PromTheme.typography.bodyMedium,
                        modifier = Modifier.testTag("FreeDeliveryExpandable/Text3"),
                        color = PromTheme.colors.black.primary
                    )
                }



                // This clickable keeps the default indication, unlike the header row. The link
                // value is passed through without a check, including when it is empty.
                Row(modifier = Modifier
                    .clickable {
                        // Errors while opening the link are ignored
                        ChromeTabsUtils.openUrl(context, link, -1) {

                        }
                    }
                    .testTag("FreeDeliveryExpandable/Row1"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {

                    Text(
                        modifier = Modifier.testTag("FreeDeliveryExpandable/Text4"),
                        text = btnTitle,
                        style = PromTheme.typography.bodyMedium,
                        color = PromTheme.colors.violet.primary
                    )

                    // The xSmall gap keeps the violet arrow close to the violet button title so
                    // the two read as one link.
                    Spacer(
                        modifier = Modifier
                            .width(PromTheme.spaces.xSmall)
                            .testTag("FreeDeliveryExpandable/Spacer2")
                    )

                    Icon(
                        modifier = Modifier.testTag("FreeDeliveryExpandable/Icon1"),
                        imageVector = PromIcons.Default.Right,
                        contentDescription = null,
                        tint = PromTheme.colors.violet.primary,
                    )


                }

            }
        }


    }

}


/**
 * The preview passes opened = true so the body is visible without a tap. It uses an empty link and
 * a no-op onExpanded, so tapping the header does nothing beyond toggling the card.
 */
@Preview
@Composable
private fun Preview_FreeDeliveryDropDown() {

    PromTheme {
        Box(modifier = Modifier.padding(PromTheme.spaces.small)) {

            FreeDeliveryExpandable(title = "Безоплатна доставка",
                description = "Умови такі:",
                items = listOf(
                    "доставка Новою поштою (без додаткового комісійного збору на відділення)",
                    "Відділення Нової пошти знаходиться в межах м. Дніпро або в населених пунктах обсягом до трьох розрахункових щільностей",
                    "до замовлення входить будь-який товар з асортименту Prom",
                    "вже замовлений товар відмінено"),
                footer = "Якщо перераховані умови не виконуються, ви оплатите доставку.",
                btnTitle = "Як оформити Безоплатну доставку?",
                link = "",
                opened = true,
                onExpanded = {})
        }

    }
}
