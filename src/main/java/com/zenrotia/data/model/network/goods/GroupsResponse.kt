/*
 * Reply listing product groups, plus a group_id field; groupId stays -1 when the answer omits it.
 */
package com.zenrotia.data.model.network.goods

import com.google.gson.annotations.SerializedName

class GroupsResponse {
    var status: String = ""
    @SerializedName("group_id")
    var groupId: Long = -1
    var groups: ArrayList<GroupModel> = ArrayList()

    /**
     * True only for the exact status "success".
     */
    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
