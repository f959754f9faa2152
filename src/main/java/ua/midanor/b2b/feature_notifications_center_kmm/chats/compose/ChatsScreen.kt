/*
 * Embeds the room list fragment from the chat feature inside Compose. It turns the sorting mode
 * into a RoomListPayload, and an AndroidView factory either reuses the view of a fragment already
 * registered under CHAT_LIST_FRAGMENT_TAG or adds the new fragment to a fresh
 * FragmentContainerView. The fragment manager, the saved container id and the tag together link
 * the Compose host to the fragment.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.chats.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode
import ua.midanor.b2b.feature_notifications_center_kmm.core.fromFeatureModel
import ua.midanor.b2c.feature.chat.roomlist.RoomListLauncher
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload
import ua.midanor.b2c.core.utils.platform.ext.getActivity

private const val CHAT_LIST_FRAGMENT_TAG = "CHAT_LIST_FRAGMENT_TAG"

@Composable
fun ChatsContent(modifier: Modifier = Modifier, sortingMode: ChatsSortingMode) {
    val context = LocalContext.current
    // With no Activity behind the context there is no fragment manager, so nothing is drawn.
    val activity = context.getActivity() ?: return
    val fragmentManager = activity.supportFragmentManager
    // rememberSaveable keeps one generated id across recompositions, so the container id and the
    // id in the add transaction stay the same.
    val containerId = rememberSaveable { mutableIntStateOf(ViewCompat.generateViewId()) }

    val payload = RoomListPayload(sortingMode.fromFeatureModel())
    // The fragment is built on every recomposition, but only the factory uses it, and only when no
    // tagged fragment view is found.
    val chatListFragment = RoomListLauncher().createRoomListFragment(payload)

    AndroidView(
        factory = { context ->
            // Reuse the already attached fragment's view, detaching it from its old parent
            fragmentManager.findFragmentByTag(CHAT_LIST_FRAGMENT_TAG)?.let { fragment ->
                fragment.view?.let { view ->
                    (view.parent as? ViewGroup)?.removeView(view)
                    // A view can have just one parent, so it is removed from its old parent before
                    // AndroidView takes it. Returning it skips the new container and the extra
                    // transaction.
                    return@AndroidView view
                }
            }
            FragmentContainerView(context)
                .apply {
                    id = containerId.intValue
                    tag = CHAT_LIST_FRAGMENT_TAG
                }
                .also { containerView ->
                    fragmentManager.beginTransaction()
                        .add(containerView.id, chatListFragment, CHAT_LIST_FRAGMENT_TAG)
                        .commit()
                }
        },
        modifier = modifier.testTag("ChatsContent/AndroidView"),
    )
}
