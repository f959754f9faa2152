/*
 * Lays out the new-password screen as one column and reports user input only through
 * handleInteractions. Typing sends ChangePassword with the full new text, and the button sends
 * ChangePasswordClicked. Everything shown, from the field text to the error, the rule states and
 * the loading and enabled flags, comes from viewState. The private titleRes maps each validation
 * rule to its label string.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordUiState
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordIntent
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.PasswordValidationRule
import ua.midanor.b2b.feature_password_recovery.R
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * New password form: the field, the rules it must meet (green once met) and the change button.
 */
@Composable
fun CreatePasswordContent(
    modifier: Modifier = Modifier,
    viewState: CreatePasswordUiState,
    handleInteractions: (CreatePasswordIntent) -> Unit = {},
) {
    // Padding comes before fillMaxSize, so the content is inset by the medium space on each side
    // while the column still fills the screen.
    Column(
        modifier = modifier
            .padding(horizontal = PromTheme.spaces.medium)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
        Text(
            text = stringResource(R.string.create_password_title),
            modifier = Modifier.testTag("CreatePasswordContent/Text"),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.h2,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
        // The value comes from viewState.password, and each edit is only sent as an intent, so the
        // text shown depends on the store updating that password.
        // PasswordVisualTransformation('*') shows every character as an asterisk, while the value
        // itself stays plain text.
        PromTextField(
            value = viewState.password,
            onValueChange = { handleInteractions(CreatePasswordIntent.ChangePassword(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.create_password_input_label),
            error = viewState.errorMessage,
            visualTransformation = PasswordVisualTransformation('*'),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            testTag = "CreatePasswordContent/PromTextField",
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.small))
        // One line per rule, in the order viewState.rules gives them; a met rule is drawn in green
        // shade900 and an unmet one in black shade700.
        viewState.rules.forEach { rule ->
            Text(
                text = stringResource(rule.titleRes()),
                modifier = Modifier.padding(vertical = PromTheme.spaces.little),
                color = if (rule.isValid) PromTheme.colors.green.shade900 else PromTheme.colors.black.shade700,
                style = PromTheme.typography.bodyMedium,
            )
        }
        // The weighted spacer takes all the space left in the column, which pushes the button to
        // the bottom; when space is short, it shrinks to zero.
        Spacer(modifier = Modifier.weight(1f))
        // The state alone decides whether the button can be pressed and whether it shows progress;
        // the rule list drawn above does not affect it.
        PromButton(
            onClick = { handleInteractions(CreatePasswordIntent.ChangePasswordClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("CreatePasswordContent/PromButton"),
            text = stringResource(R.string.create_password_btn_label),
            loading = viewState.showLoading,
            enabled = viewState.isBtnEnabled,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
    }
}

/**
 * The when has no else branch, so a new PasswordValidationRule subtype will not compile until it
 * gets a label here.
 */
private fun PasswordValidationRule.titleRes(): Int = when (this) {
    is PasswordValidationRule.PasswordLengthRule -> R.string.create_password_rule_length
    is PasswordValidationRule.LowercaseRule -> R.string.create_password_rule_lowercase
    is PasswordValidationRule.UppercaseRule -> R.string.create_password_rule_uppercase
    is PasswordValidationRule.NumbersRule -> R.string.create_password_rule_numbers
    is PasswordValidationRule.SpecialCharactersRule -> R.string.create_password_rule_special
}
