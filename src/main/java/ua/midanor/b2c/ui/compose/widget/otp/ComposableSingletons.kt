/*
 * Holds eight fixed composable lambdas that render OtpTextField and Digit with hard-coded sample
 * inputs, so each widget state can be drawn on its own. Each lambda takes no parameters and passes
 * empty callbacks, so clicks and edits change nothing. The lambdas share no state and can be
 * invoked in any order.
 */
package ua.midanor.b2c.ui.compose.widget.otp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {
  object OtpTextFieldKt {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // Passes 3 characters with digitCount 6, so the value is shorter than the digit count;
        // error is null.
        OtpTextField(
            otpValue = "123",
            onValueChanged = {},
            modifier = Modifier,
            error = null,
            digitCount = 6
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        // Same input as lambda_1 except for a non-null error message.
        OtpTextField(
            otpValue = "123",
            onValueChanged = {},
            modifier = Modifier,
            error = "Some error happened",
            digitCount = 6
        )
    }

    internal val lambda_3: @Composable () -> Unit = @Composable {
        // lambda_3 to lambda_8 pair each character case (null, '4', '5') with isFocused false then
        // true; only the '5' pair sets isError.
        Digit(
            character = null,
            isError = false,
            isFocused = false,
            onClicked = {}
        )
    }

    internal val lambda_4: @Composable () -> Unit = @Composable {
        Digit(
            character = null,
            isError = false,
            isFocused = true,
            onClicked = {}
        )
    }

    internal val lambda_5: @Composable () -> Unit = @Composable {
        Digit(
            character = '4',
            isError = false,
            isFocused = false,
            onClicked = {}
        )
    }

    internal val lambda_6: @Composable () -> Unit = @Composable {
        Digit(
            character = '4',
            isError = false,
            isFocused = true,
            onClicked = {}
        )
    }

    internal val lambda_7: @Composable () -> Unit = @Composable {
        Digit(
            character = '5',
            isError = true,
            isFocused = false,
            onClicked = {}
        )
    }

    internal val lambda_8: @Composable () -> Unit = @Composable {
        Digit(
            character = '5',
            isError = true,
            isFocused = true,
            onClicked = {}
        )
    }

  }

}
