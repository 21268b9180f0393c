/*
 * Reads the saved category choice and origin filter from shared preferences and turns them into a
 * quote list through CreateSelectedQuote. It also builds a header label of one emoji per category
 * followed by the origin.
 */
package org.lorbetro.killme.manageQuote

import android.content.Context

class GetSelectedQuote {

    fun getSelectedQuote(quoteCategories : List<String>, quoteOrigin : String) : ArrayList<Quote> {

        // Copies the categories into a new mutable list before passing them on.
        val quoteCategoryCollection : MutableList<String> = mutableListOf()
        for (i in 0 until quoteCategories.size) {
            quoteCategoryCollection.add(quoteCategories[i])
        }

        return CreateSelectedQuote().createSelectedQuote(quoteCategoryCollection = quoteCategoryCollection, origin = quoteOrigin)
    }

    fun getSharedQuoteCategory(quoteKey : String, categoryKey : String, context : Context) : Pair<List<String>, String> {

        val sharedFile = context.getSharedPreferences("categoryPreferences", Context.MODE_PRIVATE)
        // A missing key falls back to all five content categories and the "모두" origin. A saved
        // empty string splits into [""], which matches no category, so no quotes are returned.
        val quoteString = sharedFile.getString(quoteKey, "study health motivation life film")!!
        val quoteCategories = quoteString.split(" ")
        val quoteOrigin = sharedFile.getString(categoryKey, "모두")!!

        return Pair(quoteCategories, quoteOrigin)
    }

    fun categoryTextView(quoteCategories : List<String>, quoteOrigin : String) : String {
        val selectedQuoteCategory = arrayListOf<String>()

        // Example: ["study", "bookmark"] with "모두" gives "📝 | 📬 | 모두". Unknown names add no emoji,
        // and the origin is always the last part.
        for (category in quoteCategories) {
            if ("study" == category) {
                selectedQuoteCategory.add("📝")
            }

            if ("health" == category) {
                selectedQuoteCategory.add("💪")
            }

            if ("motivation" == category) {
                selectedQuoteCategory.add("🔥")
            }

            if ("life" == category) {
                selectedQuoteCategory.add("💫")
            }

            if ("film" == category) {
                selectedQuoteCategory.add("🎬")
            }

            if ("bookmark" == category) {
                selectedQuoteCategory.add("📬")
            }
        }

        selectedQuoteCategory.add(quoteOrigin)

        return selectedQuoteCategory.joinToString(" | ")
    }
}
