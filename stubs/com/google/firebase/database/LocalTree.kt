// Part of a stand-in for the Firebase Realtime Database client (com.google.firebase.database),
// because that client and its server aren't served here: the one in-process tree of values that
// every FirebaseDatabase, DatabaseReference and listener shares.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.Collections
import java.util.TreeMap
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Holds the tree: a leaf is a String, Long, Double or Boolean, an inner node an unmodifiable
 * sorted Map. Writes build new nodes along the path, so a snapshot never changes once taken.
 */
internal object LocalTree {

    /** System property naming the JSON file the tree starts from; absent means an empty tree. */
    const val SEED_PROPERTY = "firebase.database.json"

    /** Keys that parse as integers first, by number; then the rest by string. */
    private val keyOrder = Comparator<String> { a, b ->
        val x = a.toIntOrNull()
        val y = b.toIntOrNull()
        when {
            x != null && y != null -> if (x != y) x.compareTo(y) else a.compareTo(b)
            x != null -> -1
            y != null -> 1
            else -> a.compareTo(b)
        }
    }

    /** A listener with its path and the value it was last handed. */
    private class Registration(val path: List<String>, val listener: ValueEventListener, var last: Any?)

    private var root: Any? = null
    private var loaded = false
    private val registrations = ArrayList<Registration>()

    /** "a//b/" becomes [a, b]; "" and "/" are the root. */
    fun split(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    /** Registers the listener and hands it the current value. */
    @Synchronized
    fun listen(path: List<String>, listener: ValueEventListener) {
        load()
        val current = valueAt(path)
        registrations.add(Registration(path, listener, current))
        deliver(path, listener, current)
    }

    /** Hands the listener the current value without registering it. */
    @Synchronized
    fun read(path: List<String>, listener: ValueEventListener) {
        load()
        deliver(path, listener, valueAt(path))
    }

    /** Stores the value (null removes the node) and tells every listener whose value changed. */
    @Synchronized
    fun write(path: List<String>, value: Any?) {
        load()
        root = put(root, path, 0, normalize(value))
        for (registration in registrations) {
            val current = valueAt(registration.path)
            if (current != registration.last) {
                registration.last = current
                deliver(registration.path, registration.listener, current)
            }
        }
    }

    /** Posted to the main thread, as the real client delivers its events. */
    private fun deliver(path: List<String>, listener: ValueEventListener, value: Any?) {
        val snapshot = DataSnapshot(path.lastOrNull(), value)
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }

    private fun load() {
        if (loaded) return
        val file = System.getProperty(SEED_PROPERTY)
        if (file != null) {
            root = normalize(JSONTokener(File(file).readText(Charsets.UTF_8)).nextValue())
        }
        loaded = true
    }

    private fun valueAt(path: List<String>): Any? {
        var node = root
        for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
        return node
    }

    /** A copy of node with value stored at path, from segment i on; empty inner nodes disappear. */
    private fun put(node: Any?, path: List<String>, i: Int, value: Any?): Any? {
        if (i == path.size) return value
        // Removing below a leaf leaves the leaf alone.
        if (value == null && node !is Map<*, *>) return node
        val map = TreeMap<String, Any>(keyOrder)
        (node as? Map<*, *>)?.forEach { (k, v) -> map[k as String] = v!! }
        val child = put(map[path[i]], path, i + 1, value)
        if (child == null) map.remove(path[i]) else map[path[i]] = child
        return if (map.isEmpty()) null else Collections.unmodifiableSortedMap(map)
    }

    /** Whole numbers become Long, others Double; maps, lists and JSON become inner nodes. */
    private fun normalize(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Map<*, *> -> node(value.entries.map { (k, v) -> k.toString() to v })
        is List<*> -> node(value.mapIndexed { i, v -> i.toString() to v })
        is Array<*> -> node(value.mapIndexed { i, v -> i.toString() to v })
        is JSONObject -> node(value.keys().asSequence().map { it to value.get(it) }.toList())
        is JSONArray -> node((0 until value.length()).map { it.toString() to value.get(it) })
        else -> throw IllegalArgumentException("Unsupported value type: ${value.javaClass.name}")
    }

    private fun node(entries: List<Pair<String, Any?>>): Any? {
        val map = TreeMap<String, Any>(keyOrder)
        for ((key, child) in entries) normalize(child)?.let { map[key] = it }
        return if (map.isEmpty()) null else Collections.unmodifiableSortedMap(map)
    }
}
