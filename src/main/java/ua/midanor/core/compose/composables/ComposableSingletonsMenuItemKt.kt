/*
 * Holds stored composable lambdas that fill the icon, action, label and rating slots of MenuItem,
 * plus lambda_8, which draws a preview column using them. lambda_8 lays out two full-width
 * MenuItems in a white padded Column and passes lambda_2 through lambda_7 as their content, action
 * and bottom-end slots. Each val keeps one lambda instance for the object's lifetime, so the same
 * slot lambdas are reused on every composition. lambda_1 is the only one not referenced inside
 * this object.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.ArrowForward
import ua.midanor.b2c.core.design.icon.default_.Payment
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.icon.default_.User
import ua.midanor.b2c.core.design.theme.PromTheme

// Shared composable lambdas for MenuItem and its preview.
object `ComposableSingletons$MenuItemKt` {

    /**
     * Its test tag lacks the Preview_ prefix that every other tag in this object carries.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.Right),
            contentDescription = null,
            tint = PromTheme.colors.black.shade700,
            modifier = Modifier
                .size(24.dp)
                .testTag("MenuItem/Icon"),
        )
    }

    /**
     * Leading content of the first item. Its 24 dp size and shade600 tint match lambda_5, so both
     * items show icons of the same size and tone.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.Payment),
            contentDescription = null,
            tint = PromTheme.colors.black.shade600,
            modifier = Modifier
                .size(24.dp)
                .testTag("Preview_MenuItem/Icon"),
        )
    }

    /**
     * Trailing action of the first item. lambda_6 draws the same arrow and differs only in its
     * test tag, which keeps the two action icons apart in tests.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.ArrowForward),
            contentDescription = null,
            tint = PromTheme.colors.black.primary,
            modifier = Modifier
                .size(24.dp)
                .testTag("Preview_MenuItem/Icon1"),
        )
    }

    /**
     * Clipping to the xs shape before background makes the blue fill follow that shape. Padding
     * applied after background puts the spacing inside the filled area.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Text(
            text = "Не передзвонювати",
            modifier = Modifier
                .clip(PromTheme.shapes.xs)
                .background(PromTheme.colors.blue.shade50)
                .padding(
                    horizontal = PromTheme.spaces.small,
                    vertical = PromTheme.spaces.xSmall,
                )
                .testTag("Preview_MenuItem/Text"),
            style = PromTheme.typography.captionSmall,
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.User),
            contentDescription = null,
            tint = PromTheme.colors.black.shade600,
            modifier = Modifier
                .size(24.dp)
                .testTag("Preview_MenuItem/Icon2"),
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.ArrowForward),
            contentDescription = null,
            tint = PromTheme.colors.black.primary,
            modifier = Modifier
                .size(24.dp)
                .testTag("Preview_MenuItem/Icon3"),
        )
    }

    /**
     * Passed as bottomEndSection of the second item, so one item shows a text label in its
     * bottom-end area and the other shows a rating label there.
     */
    internal val lambda_7: @Composable () -> Unit = {
        ClientRatingLabel(
            modifier = Modifier.testTag("Preview_MenuItem/ClientRatingLabel"),
            rating = 90,
        )
    }

    /**
     * Root preview layout that places the two MenuItems, separated by a fixed 16 dp spacer.
     */
    internal val lambda_8: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(color = PromTheme.colors.white)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fills bottomEndSectionLabel and leaves bottomEndSection unset, the reverse of the
            // second item below.
            MenuItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Preview_MenuItem/MenuItem"),
                content = lambda_2,
                action = lambda_3,
                title = "Спосіб доставки",
                subtitle = "Нова пошта, Київ , Відділення №102 (до 15 кг), Міні-відділення: вул. Старовокзальна, 23 (маг. «Фуршет»)",
                onClick = {},
                bottomEndSectionLabel = lambda_4,
            )
            Spacer(modifier = Modifier
                .height(16.dp)
                .testTag("Preview_MenuItem/Spacer"))
            // Supplies bottomEndSection with the rating label from lambda_7 and takes its icons
            // from lambda_5 and lambda_6.
            MenuItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Preview_MenuItem/MenuItem1"),
                content = lambda_5,
                action = lambda_6,
                title = "Client",
                subtitle = "Randolph Sherman Randolph Sherman Randolph Sherman Randolph ",
                onClick = {},
                bottomEndSection = lambda_7,
            )
        }
    }
}
