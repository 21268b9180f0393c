/*
 * Loads quote texts from Firebase Realtime Database into five static lists, one per category.
 * getFirebaseQuote attaches a listener that stays registered. On each change it clears the
 * matching list and refills it in snapshot order through quoteCategory and addQuote. Each quote's
 * displayed text and origin label depend on whether it contains a dash. The category key
 * "scenario" feeds filmQuote, which readers request as "film".
 */
package org.lorbetro.killme.manageQuote

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class GetFirebaseQuote {
    companion object {
        /**
         * These lists are shared across all instances and are read by CreateSelectedQuote.
         */
        val studyQuote = arrayListOf<Quote>()
        val healthQuote = arrayListOf<Quote>()
        val motivationQuote = arrayListOf<Quote>()
        val filmQuote = arrayListOf<Quote>()
        val lifeQuote = arrayListOf<Quote>()
    }

    fun getFirebaseQuote(reference: String, quoteCategory: String) {
        val myRef = FirebaseDatabase.getInstance().getReference(reference)

        // Each child under reference/quoteCategory is read as text into that category's list; every
        // change hands over the whole node, so the list is filled anew.
        myRef.child(quoteCategory).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // For an unrecognised category, nothing is cleared here and nothing is added
                // below.
                when (quoteCategory) {
                    "study" -> studyQuote.clear()
                    "life" -> lifeQuote.clear()
                    "motivation" -> motivationQuote.clear()
                    "scenario" -> filmQuote.clear()
                    "health" -> healthQuote.clear()
                }

                for (data in snapshot.children) {
                    // A child with a null value becomes the text "null".
                    val firebaseMessage = data.value.toString()

                    this@GetFirebaseQuote.quoteCategory(category = quoteCategory, firebaseMessage = firebaseMessage)
                }
            }

            // Errors are ignored, so the lists keep their previous contents.
            override fun onCancelled(error: DatabaseError) {
            }

        })
    }

    private fun quoteCategory(category: String, firebaseMessage : String) {

        // The uid is the list size plus one before adding, giving 1, 2, 3… in snapshot order. The
        // numbering restarts after each clear. Int plus Long yields a Long.
        when (category) {
            "study" -> studyQuote.add(addQuote(uid = studyQuote.size + 1.toLong(), quote = firebaseMessage))

            "life" -> lifeQuote.add(addQuote(uid = lifeQuote.size + 1.toLong(), quote = firebaseMessage))

            "motivation" -> motivationQuote.add(addQuote(uid = motivationQuote.size + 1.toLong(), quote = firebaseMessage))

            "scenario" -> filmQuote.add(addQuote(uid = filmQuote.size + 1.toLong(), quote = firebaseMessage))

            "health" -> healthQuote.add(addQuote(uid = healthQuote.size + 1.toLong(), quote = firebaseMessage))
        }
    }

    private fun addQuote(uid: Long, quote: String): Quote {
        val checkLinedQuote = checkLineQuote(quote)
        // The origin is judged on the unmodified text. Inserting a line break does not change
        // whether a dash is present.
        val checkQuoteOrigin = checkOriginQuote(quote)
        return Quote(idx = uid, quote = checkLinedQuote, origin = checkQuoteOrigin)
    }

    /**
     * A line break is inserted before the first '-' unless one already precedes it or the quote
     * starts with it. For example, "Be brave - X" becomes "Be brave \n- X". Later dashes are left
     * alone.
     */
    fun checkLineQuote(quote: String): String {
        var finalQuote = quote
        if (finalQuote.contains("-")) {
            val stringBuilder = StringBuilder(finalQuote)
            val index = finalQuote.indexOf('-')

            if (index > 0 && finalQuote[index - 1].toString() != "\n") {
                stringBuilder.insert(index, "\n")
                finalQuote = stringBuilder.toString()
            }
        }

        return finalQuote
    }

    fun checkOriginQuote(quote: String): String {
        // For example, "Be brave - X" gives "일반 명언", and a text without any dash keeps "사용자 참여
        // 명언".
        var quoteOrigin = "사용자 참여 명언"
        if (quote.contains("-")) {
            quoteOrigin = "일반 명언"
        }
        return quoteOrigin
    }
}
