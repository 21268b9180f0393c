/*
 * Lists quotes on the search screen, each with a category emoji and its idx, and opens
 * MainActivity with the tapped quote. The adapter holds the list it is given rather than a copy,
 * so the activity can filter that list in place and then call notifyDataSetChanged. The category
 * is found by checking, in a fixed order, which GetFirebaseQuote list contains the quote.
 */
package org.lorbetro.killme.searchView

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import android.view.View

import org.lorbetro.killme.R
import org.lorbetro.killme.main.MainActivity
import org.lorbetro.killme.manageQuote.GetFirebaseQuote
import org.lorbetro.killme.manageQuote.Quote

class SearchAdapter(private val context: Context, private val originList: MutableList<Quote>) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    init {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.quote.text = originList[position].quote
        var category = ""

        when {

            // The first list that contains the quote wins. A quote in none of them gets no emoji,
            // and its label is only the newline and idx.
            GetFirebaseQuote.studyQuote.contains(originList[position]) -> {category = "📝"}
            GetFirebaseQuote.healthQuote.contains(originList[position]) -> {category = "💪"}
            GetFirebaseQuote.motivationQuote.contains(originList[position]) -> {category = "🔥"}
            GetFirebaseQuote.lifeQuote.contains(originList[position]) -> {category = "💫"}
            GetFirebaseQuote.filmQuote.contains(originList[position]) -> {category = "🎬"}
            else -> {}

        }

        // For a study quote with idx 12, the label is 📝, a line break, then 12.
        holder.quoteIndex.text = "$category\n${originList[position].idx}"

        holder.quote.setOnClickListener {

            // CLEAR_TOP returns to an existing MainActivity in the task and closes the activities
            // above it, this search screen included. The extra joins idx, quote and origin with
            // @구분ㄴ@, so the reader of SearchIntent must split on the same token.
            val intent = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(
                    "SearchIntent", originList[position].idx.toString() + "@구분ㄴ@" + originList[position].quote
                            + "@구분ㄴ@" + originList[position].origin
                )

            context.startActivity(intent)

        }

    }

    override fun getItemCount(): Int {
        return originList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var quote: TextView = view.findViewById(R.id.quote)
        var quoteIndex: TextView = view.findViewById(R.id.quoteIndex)
    }

}
