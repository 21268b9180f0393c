package org.lorbetro.killme.manageQuote

import android.content.Context

class GetSelectedQuote {

    /**
     * The categories are copied into a new list before selection, so the caller's list is not
     * passed on.
     */
    fun getSelectedQuote(getQuote : List<String>, getQuoteOrigin : String) : ArrayList<Quote> {

        val quoteCategoryCollection : MutableList<String> = mutableListOf()
        for (i in 0 until getQuote.size) {
            quoteCategoryCollection.add(getQuote[i])
        }

        return CreateSelectedQuote().createSelectedQuote(quoteCategoryCollection = quoteCategoryCollection, origin = getQuoteOrigin)
    }

    fun getSharedQuoteCategory(Quote : String, QuoteCategory : String, context : Context) : Pair<List<String>, String> {

        val sharedFile = context.getSharedPreferences("categoryPreferences", Context.MODE_PRIVATE)
        // A missing key defaults to all five non-bookmark categories, space-separated, with origin
        // "모두". An empty stored string splits into one empty entry that matches no category.
        val quoteString = sharedFile.getString(Quote, "study health motivation life film")!!
        val getQuoteCategory = quoteString.split(" ")
        val getQuoteOrigin = sharedFile.getString(QuoteCategory, "모두")!!

        return Pair(getQuoteCategory, getQuoteOrigin)
    }

    /**
     * Builds a label with one emoji per known category in list order, then the origin. For
     * example, ["study","life"] with "모두" gives "📝 | 💫 | 모두".
     */
    fun categoryTextView(getQuote : List<String>, getQuoteOrigin : String) : String {
        val selectedQuoteCategory = arrayListOf<String>()

        for (category in getQuote) {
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

        selectedQuoteCategory.add(getQuoteOrigin)

        return selectedQuoteCategory.joinToString(" | ")
    }
}
