package com.zenrotia.ui.account.register.model.dto

import java.util.ArrayList

/**
 * Reply of get_registration_client_types: the business types offered on registration.
 */
class ResponseBusinessTypeModel {
    var status: String? = null
    var clienTypes: ArrayList<BusinessTypeModel> = ArrayList()
}
