// Stand-in for DataSnapshot of the Firebase Realtime Database client, because that client isn't
// served here. It holds one unchanging value of the in-process tree (LocalTree).
package com.google.firebase.database

/**
 * The value at one location when the event was raised: a String, Long, Double or Boolean for a
 * leaf, a Map for an inner node, null when nothing is stored there.
 */
class DataSnapshot internal constructor(val key: String?, val value: Any?) {

    /** Children in key order: integer keys first by number, then the rest as strings. */
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    override fun toString(): String = "DataSnapshot { key = $key, value = $value }"
}
