package com.zenrotia.data.model.network.goods

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Product group of the company site. A group with child groups can be opened.
 */
@Parcelize
class GroupModel(
    var id: Long = -1,
    var name: String? = null,
    @SerializedName("child_groups_ids")
    var childGroupsIds: ArrayList<Long> = arrayListOf(),
    var isChecked: Boolean = false
) : Parcelable
