/*
 * Mutable holder for one delivery schema response, null until set.
 */
package com.zenrotia.ui.orders.delivery

import ua.midanor.b2b.delivery.dto.SchemaModelResponse

class DynamicDeliverySchemaSingle(var scheme: SchemaModelResponse? = null)
