/*
 * Handles gallery intents and the startup action for an MVIKotlin store. Each step reads the
 * current state, dispatches messages to change it, and publishes labels for one-off events such as
 * closing, sharing, downloading or returning a chosen main photo. Startup and MediaChanged both
 * refresh the title and the Download action for the selected item. Favorite toggling runs in the
 * executor's coroutine scope through an optional delegate and changes state only on success.
 */
package ua.midanor.b2c.gallery.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.midanor.b2c.gallery.domain.FavoriteDelegate
import ua.midanor.b2c.gallery.domain.GalleryItem
import ua.midanor.b2c.gallery.domain.TopBarAction
import ua.midanor.b2c.gallery.utils.GalleryResult

/**
 * With a null delegate, AddToFavorite clicks do nothing.
 */
internal class GalleryExecutor(private val favoriteDelegate: FavoriteDelegate?) :
    CoroutineExecutor<GalleryIntent, GalleryAction, GalleryState, GalleryMessage, GalleryLabel>() {

    override fun executeIntent(intent: GalleryIntent) {
        when (intent) {
            GalleryIntent.CloseScreenClicked -> {
                // If a main photo index is set and that item is an image, its URL is returned
                // through SetMainPhotoResult. A null index or a non-image item falls through the
                // elvis to CloseGallery.
                val initialPosition = state().productMainPhotoIndex
                initialPosition?.let { position ->
                    (state().items[position] as? GalleryItem.Image)?.let {
                        publish(GalleryLabel.SetMainPhotoResult(it.url))
                        return
                    }
                } ?: publish(GalleryLabel.CloseGallery)
            }
            is GalleryIntent.MediaChanged -> {
                // The new selection is dispatched first so that the state reads below and
                // updateSelectedTitle see it.
                dispatch(GalleryMessage.ChangeSelectedIndex(intent.index))
                val item = state().items[intent.index]
                if (state().isSetMainPhotoFeatureEnable) {
                    // For example, with main photo 1, selecting image 3 enables the button, while
                    // image 1 or any non-image item disables it.
                    val isEnableBtn = if (item is GalleryItem.Image) {
                        val index = intent.index
                        val mainPhotoIndex = state().productMainPhotoIndex
                        mainPhotoIndex?.let {
                            index != it
                        } ?: true
                    } else {
                        false
                    }
                    dispatch(GalleryMessage.EnableSetMainPhotoBtn(isEnableBtn))
                }
                updateAvailableActions(item)
                updateSelectedTitle()
            }

            is GalleryIntent.TopBarActionClicked -> {
                when (intent.action) {
                    TopBarAction.Download -> {
                        // The file name is the first "_"-separated piece that contains ".jpg", so
                        // "a_b_photo.jpg" gives "photo.jpg"; otherwise it is "image.jpg". Nothing
                        // is published for a non-image item.
                        val currentItem = state().items[state().selectPosition]
                        if (currentItem is GalleryItem.Image) {
                            val fileName =
                                currentItem.url.split("_").firstOrNull { it.contains(".jpg") }
                                    ?: "image.jpg"
                            publish(GalleryLabel.DownloadPhoto(currentItem.url, fileName))
                        }
                    }

                    TopBarAction.Share -> publish(GalleryLabel.Share(state().shareUrl))
                    TopBarAction.AddToFavorite -> {
                        // The flag is read before launching, so both the chosen call and the
                        // flipped value match the state at click time.
                        val isFavorite = state().isFavorite
                        if (favoriteDelegate == null) return
                        scope.launch {
                            val result = if (!isFavorite) {
                                favoriteDelegate.addToFavorite()
                            } else {
                                favoriteDelegate.removeFromFavorites()
                            }
                            if (result is GalleryResult.Success)
                                dispatch(GalleryMessage.ChangeFavorite(!isFavorite))
                            if (result is GalleryResult.Failure) {
                                // failures leave the favorite state unchanged
                            }
                        }
                    }
                }
            }
            is GalleryIntent.SetMainPhotoClicked -> {
                // The chosen page is now the main photo, so the button is disabled until another
                // image is selected.
                dispatch(
                    GalleryMessage.ChangeMainPhoto(intent.pageIndex)
                )
                dispatch(GalleryMessage.EnableSetMainPhotoBtn(false))
            }
        }
    }

    override fun executeAction(action: GalleryAction) {
        when (action) {
            GalleryAction.Init -> {
                scope.launch {
                    // OpenGallery is published 300 ms later, after the synchronous setup below has
                    // already run.
                    delay(300)
                    publish(GalleryLabel.OpenGallery)
                }
                updateSelectedTitle()
                dispatch(GalleryMessage.ChangeThumbnailsVisibility(state().items.size > 1))
                // This requires a non-empty item list and a selectPosition within range; otherwise
                // the index lookup throws.
                updateAvailableActions(state().items[state().selectPosition])
            }
        }
    }

    /**
     * Builds a 1-based "current/total" title, so selectPosition 2 of 5 gives "3/5"; with fewer
     * than two items the title is empty.
     */
    private fun updateSelectedTitle() {
        val count = state().items.size
        val currentPosition = state().selectPosition + 1
        if (count < 2) {
            dispatch(GalleryMessage.ChangeTopBarTitle(""))
        } else {
            dispatch(GalleryMessage.ChangeTopBarTitle("$currentPosition/$count"))
        }
    }

    /**
     * Copies the current actions and keeps their order. Download is added once for an image and
     * removed for any other item.
     */
    private fun updateAvailableActions(item: GalleryItem) {
        val actions = mutableListOf<TopBarAction>()
        actions.addAll(state().topBarActions)
        if (item is GalleryItem.Image) {
            if (!actions.contains(TopBarAction.Download)) {
                actions.add(TopBarAction.Download)
            }
        } else {
            actions.remove(TopBarAction.Download)
        }
        dispatch(GalleryMessage.ChangeActions(actions.toImmutableList()))
    }

}
