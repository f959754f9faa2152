/*
 * Body of the resolve request: opinion id, chosen state id and a message.
 */
package com.zenrotia.data.model.network.opinions

class ResolveOpinionRequest(
    var company_opinion_id: Long = 0L,
    var state_id: Int = 0,
    var message: String = ""
)
