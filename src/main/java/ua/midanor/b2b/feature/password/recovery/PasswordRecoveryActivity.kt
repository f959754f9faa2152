/*
 * Starts the password recovery flow inside an Appyx node host and picks its first screen from the
 * intent extras. The companion builders put at most one parcelable payload under a private key.
 * onCreate reads both keys back, using the getParcelableExtra overload suited to the device's API
 * level, and hands the chosen NavTarget to PasswordRecoveryNode. With no payload the flow starts
 * at phone input.
 */
package ua.midanor.b2b.feature.password.recovery

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.NodeActivity
import ua.midanor.b2b.core.authorization.domain.AccountDomain
import ua.midanor.b2b.feature.password.recovery.company_list.models.CompanyListPayload
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordPayload
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryNode
import ua.midanor.b2c.core.design.theme.PromTheme

class PasswordRecoveryActivity : NodeActivity() {
    companion object {
        private const val COMPANIES_PAYLOAD_TAG = "COMPANIES_PAYLOAD_TAG"
        private const val CREATE_PASSWORD_PAYLOAD_TAG = "CREATE_PASSWORD_PAYLOAD_TAG"

        fun newIntent(context: Context): Intent {
            return Intent(context, PasswordRecoveryActivity::class.java)
        }

        /**
         * Opens the flow at company selection. The accounts list is wrapped in CompanyListPayload
         * so it can travel as a single parcelable extra.
         */
        fun companiesListIntent(context: Context, companies: List<AccountDomain>): Intent {
            val intent = newIntent(context)
            intent.putExtra(COMPANIES_PAYLOAD_TAG, CompanyListPayload(companies))
            return intent
        }

        /**
         * Opens the flow directly at password creation for one chosen account.
         */
        fun createPasswordIntent(context: Context, company: AccountDomain): Intent {
            val intent = newIntent(context)
            intent.putExtra(CREATE_PASSWORD_PAYLOAD_TAG, CreatePasswordPayload(company))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so the Compose content is laid out behind the system bars.
        enableEdgeToEdge()
        val companiesPayload =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(COMPANIES_PAYLOAD_TAG, CompanyListPayload::class.java)
            } else {
                intent.getParcelableExtra<CompanyListPayload>(COMPANIES_PAYLOAD_TAG)
            }
        val createPasswordPayload =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(CREATE_PASSWORD_PAYLOAD_TAG, CreatePasswordPayload::class.java)
            } else {
                intent.getParcelableExtra<CreatePasswordPayload>(CREATE_PASSWORD_PAYLOAD_TAG)
            }
        setContent {
            PromTheme {
                NodeHost(integrationPoint = appyxIntegrationPoint, Modifier.testTag("onCreate/NodeHost")) {
                    PasswordRecoveryNode(
                        buildContext = it, navTarget = when {
                            companiesPayload != null -> PasswordRecoveryNode.NavTarget.SelectCompany(
                                companiesPayload
                            )

                            createPasswordPayload != null -> PasswordRecoveryNode.NavTarget.CreatePassword(
                                createPasswordPayload
                            )

                            else -> PasswordRecoveryNode.NavTarget.InputPhone
                        }
                    )

                }
            }
        }
    }
}
