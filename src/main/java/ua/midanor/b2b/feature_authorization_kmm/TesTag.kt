/*
 * Constant test tags that UI tests use to find the login and password fields.
 */
package ua.midanor.b2b.feature_authorization_kmm

object TesTag {
    object InputLogin {
        const val TAG_TEXT_FIELD_INPUT_LOGIN = "tfInputLogin"
    }

    object InputPassword {
        const val TAG_TEXT_FIELD_INPUT_PASSWORD = "tfInputPassword"
    }
}
