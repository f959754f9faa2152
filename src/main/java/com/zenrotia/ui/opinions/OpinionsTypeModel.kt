/*
 * Holds one dropdown entry: the label shown and the numeric section type.
 */
package com.zenrotia.ui.opinions

class OpinionsTypeModel(var title_plural: String? = null, var type: Int) {
}
