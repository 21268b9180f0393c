/*
 * Pages through the this-month quotes in a ViewPager2, where each page shows one quote and three
 * dots, with the dot for that quote highlighted. onCreateViewHolder inflates a page,
 * onBindViewHolder passes the quote at the page's position to bind, and bind picks the dot by
 * comparing the text with the first three list entries.
 */
package org.lorbetro.killme.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.lorbetro.killme.R

/**
 * quote must hold at least three entries, because bind reads indexes 0, 1 and 2 on every call.
 */
class EventViewPagerAdapter(
    private val quote: ArrayList<String>,
    private val context: Context
) : RecyclerView.Adapter<EventViewPagerAdapter.PagerViewHolder>(){
    inner class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thisMonthQuote: TextView = itemView.findViewById(R.id.thisMonthQuote)
        private val positionOne: View = itemView.findViewById(R.id.positionOne)
        private val positionTwo: View = itemView.findViewById(R.id.positionTwo)
        private val positionThree: View = itemView.findViewById(R.id.positionThree)

        fun bind(thisQuote: String, position: Int) {
            thisMonthQuote.text = thisQuote

            // 현재 포지션 설정
            if (thisQuote == quote[0]) {
                positionOne.setBackgroundResource(R.drawable.selected_event_position)
                positionTwo.setBackgroundResource(R.drawable.event_position)
                positionThree.setBackgroundResource(R.drawable.event_position)
            }
            if (thisQuote == quote[1]) {
                positionOne.setBackgroundResource(R.drawable.event_position)
                positionTwo.setBackgroundResource(R.drawable.selected_event_position)
                positionThree.setBackgroundResource(R.drawable.event_position)
            }
            if(thisQuote == quote[2]) {
                positionOne.setBackgroundResource(R.drawable.event_position)
                positionTwo.setBackgroundResource(R.drawable.event_position)
                positionThree.setBackgroundResource(R.drawable.selected_event_position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the page itself.
        val view = layoutInflater.inflate(R.layout.item_this_month_quote, parent, false)

        return PagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        holder.bind(quote[position], position)
    }

    override fun getItemCount(): Int = quote.size

}
