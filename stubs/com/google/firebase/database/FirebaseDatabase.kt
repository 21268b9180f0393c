// Stand-in for FirebaseDatabase of the Firebase Realtime Database client, because that client
// isn't served here. Every instance works on one in-process tree (LocalTree), seeded from the
// JSON file named by the system property "firebase.database.json".
package com.google.firebase.database

/**
 * Entry point to the database; hands out references by path.
 */
class FirebaseDatabase private constructor() {

    /** A reference to [path]; segments are split on '/', so "" is the root. */
    fun getReference(path: String): DatabaseReference = DatabaseReference(LocalTree.split(path))

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
