package com.zenrotia.ui.account.register.model.dto

import java.util.ArrayList
import java.util.HashMap

/**
 * Error body of register_company: field name to its messages.
 */
class ErrorModel {
    var errors: HashMap<String, ArrayList<String>>? = null
}
