package com.zenrotia.data.model.network.goods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a product is placed: category, group and keywords.
 */
@Parcelize
class PlacementModel(
    var category: CategoryModel? = null,
    var group: GroupModel? = null,
    var keywords: String? = null
) : Parcelable
