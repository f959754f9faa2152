package ua.midanor.b2c.ui.recyclerview.renderer.utils

import ua.midanor.b2c.ui.recyclerview.renderer.adapter.RendererRecyclerViewAdapter
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.Spacings

/**
 * Default GridSpacingItemDecoration uses spacings from RendererViewModel

 * @param adjustElementSpacingInRow should be used for justify-between content
 * <-10-[IMAGE]-10-> <-10-[IMAGE]-10-> <-10-[IMAGE]-10->
 * instead of
 * <-0-[IMAGE]-20-> <-10-[IMAGE]-10-> <-20-[IMAGE]-0->
 */
class RendererGridSpacingItemDecoration(private val adapter: RendererRecyclerViewAdapter, adjustElementSpacingInRow: Boolean) :
    GridSpacingItemDecoration(adjustElementSpacingInRow) {

    /**
     * The position is an adapter position, already checked non-negative by the base class. It
     * indexes items directly, so items must match what the RecyclerView shows.
     */
    override fun getItemSpacings(position: Int): Spacings = adapter.items[position].spacings
}
