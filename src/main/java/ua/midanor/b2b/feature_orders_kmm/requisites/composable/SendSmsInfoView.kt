/*
 * Shows a read-only card with an SMS text and a caption below it, taking all colors, shapes,
 * spacing and type from PromTheme. SendSmsInfoView stacks a disabled PromTextField with a trailing
 * icon, a small spacer and a full-width caption inside a rounded white column. The preview wraps
 * the view in PromTheme, since every style value is read from that theme.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun SendSmsInfoView(modifier: Modifier = Modifier) {
    val cornerShape = PromTheme.shapes.m
    // The background is set before the padding, so the white rounded fill also covers the padded
    // inner area.
    Column(
        modifier = modifier
            .background(PromTheme.colors.white, shape = cornerShape)
            .padding(PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both the value and the label come from string resources, so they follow the app's
        // locale.
        val textFieldValue = stringResource(R.string.send_requisites_sms_info_view_text_content)
        val textFieldLabel = stringResource(R.string.send_requisites_sms_info_view_label)
        // With enabled = false and an empty onValueChange, the field only displays the fixed text
        // and never stores an edit.
        PromTextField(
            value = textFieldValue,
            modifier = Modifier.testTag("SendSmsInfoView/PromTextField"),
            enabled = false,
            label = textFieldLabel,
            trailingIcon = {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_send_requisites_sms_info),
                    contentDescription = "",
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                unfocusedBorderColor = PromTheme.colors.black.shade400,
                disabledPlaceholderColor = PromTheme.colors.black.shade700,
                backgroundColor = PromTheme.colors.black.shade100,
            ),
            onValueChange = {},
        )

        // This and the other test tags let UI tests find each child by these exact strings.
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.xSmall)
                .testTag("SendSmsInfoView/Spacer"),
        )

        // fillMaxWidth makes the caption span the card, so long text wraps inside the padding.
        Text(
            text = stringResource(R.string.send_requisites_sms_info_view_bottom_label),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("SendSmsInfoView/Text"),
            style = PromTheme.typography.bodyMedium.copy(
                color = PromTheme.colors.black.shade700,
            ),
        )
    }
}

@Preview
@Composable
fun SendSmsInfoView_Preview() {
    PromTheme {
        // Called with no arguments, so it uses the default empty Modifier.
        SendSmsInfoView()
    }
}
