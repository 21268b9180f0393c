// Stand-in for DatabaseReference of the Firebase Realtime Database client, because that client
// isn't served here. Reads and writes go to the in-process tree (LocalTree).
package com.google.firebase.database

/**
 * A location in the database, given by its path segments.
 */
class DatabaseReference internal constructor(private val path: List<String>) {

    /** The location [path] below this one; [path] may hold several '/'-separated segments. */
    fun child(path: String): DatabaseReference = DatabaseReference(this.path + LocalTree.split(path))

    /**
     * The listener gets the current value on the main thread, and again each time the value here
     * changes. It stays attached.
     */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        LocalTree.listen(path, listener)
        return listener
    }

    /** The listener gets the current value once, on the main thread, and is not kept. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        LocalTree.read(path, listener)
    }

    /** Replaces the value here; null removes it. The real client returns a Task; this one nothing. */
    fun setValue(value: Any?) {
        LocalTree.write(path, value)
    }

    override fun toString(): String = "/" + path.joinToString("/")
}
