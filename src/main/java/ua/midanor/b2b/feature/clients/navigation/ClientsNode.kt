/*
 * Hosts the clients screens as one Appyx parent node with its own back stack. The constructor
 * picks the first screen from the type of the incoming payload. resolve turns each stack entry
 * into a node that draws the matching Compose screen, and View renders the stack with a sliding
 * transition. The same BackStackWithResult reaches every child screen through
 * LocalBackStackProvider, so all screens share one stack and one result channel typed by
 * ClientsNavigationResult. Each NavTarget is Parcelable so the stack entries can be written into
 * saved state.
 */
package ua.midanor.b2b.feature.clients.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.node.node
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import ua.midanor.b2b.feature.clients.details.compose.ClientDetailsScreen
import ua.midanor.b2b.feature.clients.edit.compose.ClientEditScreen
import ua.midanor.b2b.feature.clients.list.compose.ClientsListScreen
import ua.midanor.b2b.feature.clients.navigation.models.ClientsNavigationResult
import ua.midanor.b2b.feature.clients.note.composable.ClientNoteScreen
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.core.compose.utils.BackStackWithResult

/**
 * Has no usable default: reading it outside ClientsNode.View throws "BackStack was not provided",
 * so these screens only work when composed as children of this node.
 */
val LocalBackStackProvider =
    compositionLocalOf<BackStackWithResult<ClientsNavigationResult, ClientsNode.NavTarget>> {
        error("BackStack was not provided")
    }

/**
 * The default wraps a new BackStack whose first entry mirrors the payload type; for example, a
 * ClientDetailsPayload opens straight on ClientDetails, and no payload case starts on ClientNote.
 * Passing buildContext.savedStateMap gives the stack the saved state to restore its entries from
 * instead of starting on this one.
 */
class ClientsNode(
    buildContext: BuildContext,
    payload: ClientsBasePayload,
    private val backStackWithResult: BackStackWithResult<ClientsNavigationResult, NavTarget> =
        BackStackWithResult(
            BackStack(
                when (payload) {
                    is ClientsBasePayload.ClientsListPayload -> NavTarget.ClientsList(payload)
                    is ClientsBasePayload.ClientDetailsPayload -> NavTarget.ClientDetails(payload)
                    is ClientsBasePayload.ClientEditPayload -> NavTarget.ClientEdit(payload)
                },
                buildContext.savedStateMap
            )
        ),
) : ParentNode<ClientsNode.NavTarget>(
    navModel = backStackWithResult.backStack,
    buildContext = buildContext,
) {

    // Each branch wraps one screen composable in a plain node and passes the target's payload
    // through unchanged. A new NavTarget subclass needs a matching branch here, or this when no
    // longer compiles.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node {
        return when (navTarget) {
            is NavTarget.ClientsList -> node(buildContext) {
                ClientsListScreen(navTarget.payload)
            }
            is NavTarget.ClientDetails -> node(buildContext) {
                ClientDetailsScreen(navTarget.payload)
            }
            is NavTarget.ClientEdit -> node(buildContext) {
                ClientEditScreen(navTarget.payload)
            }
            is NavTarget.ClientNote -> node(buildContext) {
                ClientNoteScreen(navTarget.payload)
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Provides the stack before Children composes anything, so every screen built in resolve
        // can read it through LocalBackStackProvider.
        CompositionLocalProvider(LocalBackStackProvider provides backStackWithResult) {
            // Draws the current stack entries and slides between them over 600 milliseconds when
            // the stack changes.
            Children(
                navModel = backStackWithResult.backStack,
                modifier = Modifier.testTag("View/Children"),
                transitionHandler = rememberBackstackSlider(
                    transitionSpec = { tween(600) }
                ),
            )
        }
    }

    // Each target holds exactly one payload and parcels only that payload, so a target round-trips
    // as long as its payload does.
    sealed class NavTarget : Parcelable {

        data class ClientsList(
            val payload: ClientsBasePayload.ClientsListPayload,
        ) : NavTarget() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The class name is written before the payload, so reading uses readParcelable.
                parcel.writeParcelable(payload, flags)
            }

            /**
             * Reads back what writeToParcel wrote. The !! throws if the parcel holds a null
             * payload, which writeToParcel does not write because payload is non-null.
             */
            companion object CREATOR : Parcelable.Creator<ClientsList> {
                override fun createFromParcel(parcel: Parcel): ClientsList {
                    return ClientsList(
                        payload = parcel.readParcelable(ClientsBasePayload.ClientsListPayload::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<ClientsList?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class ClientDetails(
            val payload: ClientsBasePayload.ClientDetailsPayload,
        ) : NavTarget() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Like the other targets, this writes the class name before the payload, so
                // reading must use readParcelable and not the payload CREATOR.
                parcel.writeParcelable(payload, flags)
            }

            /**
             * Uses the same layout as ClientsList: the payload written with its class name, read
             * with readParcelable and forced non-null.
             */
            companion object CREATOR : Parcelable.Creator<ClientDetails> {
                override fun createFromParcel(parcel: Parcel): ClientDetails {
                    return ClientDetails(
                        payload = parcel.readParcelable(
                            ClientDetails::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<ClientDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Becomes the first entry when the node starts with a ClientEditPayload, and parcels the
         * same way as the other targets.
         */
        data class ClientEdit(
            val payload: ClientsBasePayload.ClientEditPayload,
        ) : NavTarget() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(payload, flags)
            }

            companion object CREATOR : Parcelable.Creator<ClientEdit> {
                override fun createFromParcel(parcel: Parcel): ClientEdit {
                    return ClientEdit(
                        payload = parcel.readParcelable(ClientsBasePayload.ClientEditPayload::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<ClientEdit?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The only target that no initial payload maps to, so it is in the stack only after
         * something pushes it.
         */
        data class ClientNote(
            val payload: ClientsBasePayload.ClientNotePayload,
        ) : NavTarget() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(payload, flags)
            }

            companion object CREATOR : Parcelable.Creator<ClientNote> {
                override fun createFromParcel(parcel: Parcel): ClientNote {
                    return ClientNote(
                        payload = parcel.readParcelable(ClientsBasePayload.ClientNotePayload::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<ClientNote?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
