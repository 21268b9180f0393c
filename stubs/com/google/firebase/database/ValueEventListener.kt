// Stand-in for ValueEventListener of the Firebase Realtime Database client, because that client
// isn't served here.
package com.google.firebase.database

/**
 * Told the value at a location, once when attached and after every change.
 */
interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
