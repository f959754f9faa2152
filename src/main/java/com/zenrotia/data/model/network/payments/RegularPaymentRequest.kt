/*
 * Carries two integers, rp_id and rp_type, with no defaults, so both must be supplied.
 */
package com.zenrotia.data.model.network.payments

class RegularPaymentRequest(var rp_id: Int, var rp_type: Int)
