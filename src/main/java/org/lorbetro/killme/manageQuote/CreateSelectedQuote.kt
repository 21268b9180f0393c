/*
 * Gathers quotes for the chosen categories and keeps those whose origin matches the filter, or all
 * of them when the filter is "모두". The category lists are the shared lists in GetFirebaseQuote
 * that its listeners fill, so the result holds only what has loaded so far.
 */
package org.lorbetro.killme.manageQuote

import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark

class CreateSelectedQuote {

    fun createSelectedQuote(quoteCategoryCollection : List<String>, origin : String) : ArrayList<Quote> {
        val quoteCollection = ArrayList<Quote>()

        for (category in quoteCategoryCollection) {

            // Unknown category names are skipped. A category listed twice adds its quotes twice.
            when(category) {
                "study" -> quoteCollection.addAll(addQuote(quoteList = GetFirebaseQuote.studyQuote, quoteOrigin = origin))

                "health" -> quoteCollection.addAll(addQuote(quoteList = GetFirebaseQuote.healthQuote, quoteOrigin = origin))

                "motivation" -> quoteCollection.addAll(addQuote(quoteList = GetFirebaseQuote.motivationQuote, quoteOrigin = origin))

                "life" -> quoteCollection.addAll(addQuote(quoteList = GetFirebaseQuote.lifeQuote, quoteOrigin = origin))

                "film" -> quoteCollection.addAll(addQuote(quoteList = GetFirebaseQuote.filmQuote, quoteOrigin = origin))

                "bookmark" -> {
                    val bookmarkQuote = arrayListOf<Quote>()
                    // Bookmarks are rebuilt as Quote objects, with quoteCategory used as the
                    // origin. The !! checks throw if the bookmark list is unset or any field is
                    // null.
                    for (quote in LoadingBookmark.bookmarkQuote!!) bookmarkQuote.add(Quote(quote.uid!!, quote.quote!!, quote.quoteCategory!!))
                    quoteCollection.addAll(addQuote(quoteList = bookmarkQuote, quoteOrigin = origin))
                }
            }

        }

        return quoteCollection
    }

    private fun addQuote(quoteList : List<Quote>, quoteOrigin : String) : List<Quote> {

        val availableQuote = arrayListOf<Quote>()
        for (quote in quoteList) {
            // The two checks are independent, so filtering by "모두" keeps every quote in order.
            if (quote.origin == quoteOrigin) availableQuote.add(quote)
            if (quoteOrigin == "모두") availableQuote.add(quote)
        }

        return availableQuote
    }
}
