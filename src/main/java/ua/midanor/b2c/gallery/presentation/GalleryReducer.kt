package ua.midanor.b2c.gallery.presentation

import com.arkivanov.mvikotlin.core.store.Reducer

class GalleryReducer : Reducer<GalleryState, GalleryMessage> {

    /**
     * "Pure" function which change old State and Message to a new state.
     *
     * State is "read-only", i.e we can't change it direct of mutate
     * State is immutable and we produce a new State every time, by using copy function
     * Data Class (GalleryState) is a good for this. And it generate
     * copy() function for us.
     */
    override fun GalleryState.reduce(msg: GalleryMessage): GalleryState {
        // The when has no else branch, so a new GalleryMessage type fails to compile until it is
        // handled here.
        return when (msg) {
            is GalleryMessage.ChangeSelectedIndex -> copy(selectPosition = msg.index)
            is GalleryMessage.ChangeTopBarTitle -> copy(title = msg.title)
            is GalleryMessage.ChangeThumbnailsVisibility -> copy(isVisibleThumbnails = msg.isVisible)
            is GalleryMessage.ChangeFavorite -> copy(isFavorite = msg.isFavorite)
            is GalleryMessage.ChangeMainPhoto -> copy(productMainPhotoIndex = msg.index)
            is GalleryMessage.EnableSetMainPhotoBtn -> copy(isSetMainPhotoBtnEnable = msg.isEnable)
            is GalleryMessage.ChangeActions -> copy(topBarActions = msg.actions)
        }
    }
}
