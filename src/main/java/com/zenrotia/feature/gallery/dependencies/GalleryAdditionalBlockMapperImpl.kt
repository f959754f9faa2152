/*
 * Turns any gallery additional block, null included, into a Compose UI block that renders nothing.
 */
package com.zenrotia.feature.gallery.dependencies

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.midanor.b2c.gallery.domain.GalleryAdditionalBlock
import ua.midanor.b2c.gallery.domain.GalleryAdditionalBlockMapper
import ua.midanor.b2c.gallery.domain.GalleryCustomUiBlockCompose

internal class GalleryAdditionalBlockMapperImpl : GalleryAdditionalBlockMapper {
    /**
     * The argument is never read, so every call gives a new object that behaves the same whatever
     * block is passed.
     */
    override fun mapToAdditionalBlock(additionalBlock: GalleryAdditionalBlock?): GalleryCustomUiBlockCompose {
        return object : GalleryCustomUiBlockCompose {
            /**
             * Emits no composables and leaves the given modifier unused.
             */
            @Composable
            override fun View(modifier: Modifier) {
            }
        }
    }
}
