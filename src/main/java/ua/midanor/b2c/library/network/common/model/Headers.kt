/*
 * Holds header values as a map from each name to a list of values, and is built only through the
 * companion factories because the constructor is private. Names are matched exactly, so names
 * differing only in case stay separate. `values` hands out the live backing map under a read-only
 * type.
 */
package ua.midanor.b2c.library.network.common.model

class Headers private constructor() {

    private val _headers: MutableMap<String, MutableList<String>> = mutableMapOf()

    val values: Map<String, List<String>>
        get() = _headers

    fun add(key: String, value: String) {
        // Appends to an existing list, so add("a","1") then add("a","2") gives ["1","2"]. `set`
        // instead replaces the list.
        val list = _headers[key] ?: mutableListOf()
        list.add(value)
        _headers[key] = list
    }

    fun set(key: String, value: String) {
        _headers[key] = mutableListOf(value)
    }

    fun remove(key: String) {
        _headers.remove(key)
    }

    operator fun get(key: String): List<String>? {
        return _headers[key]
    }

    operator fun plus(header: Map<String, List<String>>): Headers {
        // Mutates and returns this same instance. Each incoming list is copied, and a name already
        // present is replaced, not merged.
        _headers += header.mapValues { (_, list) -> list.toMutableList() }
        return this
    }

    fun copy(): Headers {
        // Each name gets a fresh list, so later edits to the copy leave this instance untouched.
        return fromMultiCollection(_headers.entries)
    }

    companion object {
        fun empty(): Headers = fromCollection(emptyList())

        fun fromMultiMap(headers: Map<String, List<String>>): Headers {
            return Headers() + headers
        }

        fun fromMultiCollection(entries: Collection<Map.Entry<String, List<String>>>): Headers {
            return Headers().apply {
                entries.forEach { (key, value) -> _headers[key] = value.toMutableList() }
            }
        }

        fun fromCollection(pairs: Collection<Pair<String, String>>): Headers {
            return Headers().apply {
                pairs.forEach { (key, value) -> add(key, value) }
            }
        }
    }
}
