package ua.midanor.b2c.gallery.domain

/**
 * Maps [GalleryAdditionalBlock] to screen-specific Compose blocks inside Gallery.
 */
interface GalleryAdditionalBlockMapper {

    /**
     * Maps generic retrieved API data into a Compose-ready UI block.
     *
     * - Returns concrete [GalleryCustomUiBlockCompose] implementation for supported block types.
     * - Returns `null` for unsupported, partially invalid, or locally disabled blocks.
     */
    fun mapToAdditionalBlock(additionalBlock: GalleryAdditionalBlock?): GalleryCustomUiBlockCompose?
}
