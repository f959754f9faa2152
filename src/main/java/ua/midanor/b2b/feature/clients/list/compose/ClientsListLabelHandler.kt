/*
 * Turns one-shot labels from the clients list into navigation and UI effects. When
 * payload.isExternalNavigation is set, leaving the screen and returning a client go through the
 * host activity's result and finish(). Otherwise they go through the appyx back stack, where a
 * returned client travels with popWithResult. Errors appear as a snackbar through the injected
 * callback.
 */
package ua.midanor.b2b.feature.clients.list.compose

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.bumble.appyx.navmodel.backstack.operation.pop
import com.bumble.appyx.navmodel.backstack.operation.push
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListLabel
import ua.midanor.b2b.feature.clients.navigation.ClientsNode
import ua.midanor.b2b.feature.clients.navigation.models.ClientsNavigationResult
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.core.compose.utils.BackStackWithResult

internal class ClientsListLabelHandler(
    private val payload: ClientsBasePayload.ClientsListPayload,
    private val activity: AppCompatActivity,
    private val backStackWithResult: BackStackWithResult<ClientsNavigationResult, ClientsNode.NavTarget>,
    private val showSnackBar: (String) -> Unit
) : suspend (ClientsListLabel) -> Unit {

    override suspend fun invoke(label: ClientsListLabel) {
        when (label) {
            is ClientsListLabel.NavigateBack -> {
                if (payload.isExternalNavigation) {
                    activity.finish()
                } else {
                    backStackWithResult.backStack.pop()
                }
            }
            is ClientsListLabel.OpenAddNewClientScreen -> {
                backStackWithResult.backStack.push(ClientsNode.NavTarget.ClientEdit(ClientsBasePayload.ClientEditPayload()))
            }
            is ClientsListLabel.OpenClientDetailsScreen -> {
                // Pushes the details screen with a FromList payload that carries only the label's
                // client id.
                backStackWithResult.backStack.push(ClientsNode.NavTarget.ClientDetails(ClientsBasePayload.ClientDetailsPayload.FromList(label.id)))
            }
            is ClientsListLabel.ShowError -> {
                val message = label.error.message
                // Errors whose message is null or empty are dropped, so a blank snackbar is never
                // shown.
                if (!message.isNullOrEmpty()) {
                    showSnackBar(message)
                }
            }
            is ClientsListLabel.ReturnResult -> {
                if (payload.isExternalNavigation) {
                    // The client is stored under ClientDomain's class name as the extra key, and
                    // the reader must use the same key. The cast throws if the instance is not
                    // Parcelable.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().apply { putExtra(ClientDomain::class.java.name, label.client as Parcelable) },
                    )
                    activity.finish()
                } else {
                    backStackWithResult.popWithResult(ClientsNavigationResult.ClientSelectorResult(label.client))
                }
            }
        }
    }
}
