/*
 * Wraps a mutable string-to-string map; each instance built without an argument gets its own empty
 * map.
 */
package com.zenrotia.ui.account.additionalinfo

import java.util.HashMap

class AdditionalInfoModel(
    val additional_info: HashMap<String, String> = HashMap()
)
