package com.zenrotia.utils.helpers

import java.lang.reflect.Modifier
import java.net.URLEncoder

/**
 * Base of request models sent as an HTML form post: toPostString gives the declared fields of the
 * subclass as "name=value&name=value", URL-encoded. Fields holding null are left out.
 */
open class PostStringMakerHelper {

    fun toPostString(): String =
        javaClass.declaredFields
            .filter { !it.isSynthetic && !Modifier.isStatic(it.modifiers) }
            .mapNotNull { field ->
                field.isAccessible = true
                field.get(this)?.let { value ->
                    URLEncoder.encode(field.name, CHARSET) + "=" + URLEncoder.encode(value.toString(), CHARSET)
                }
            }
            .joinToString("&")

    private companion object {
        const val CHARSET = "UTF-8"
    }
}
