// Stand-in for DatabaseError of the Firebase Realtime Database client, because that client isn't
// served here. The in-process tree never refuses a read, so nothing raises one yet.
package com.google.firebase.database

/**
 * Why a listener was cancelled.
 */
class DatabaseError(val message: String) {
    override fun toString(): String = "DatabaseError: $message"
}
