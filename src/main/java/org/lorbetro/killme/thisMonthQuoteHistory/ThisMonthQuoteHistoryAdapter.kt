/*
 * Adapts a flat list of month headers and quote rows for a RecyclerView, and implements
 * StickyHeaderItemDecoration.StickyHeaderInterface so the decoration can find and draw the header
 * for any position. Rows are told apart by their header flag. Quote rows show a star whose color
 * comes from the LoadingBookmark.bookmarkQuote cache. Tapping the star inserts or deletes a Room
 * Bookmark and then reloads that cache. The list is expected to place each header before its
 * quotes, which the activity ensures by reversing the fetched list.
 */
package org.lorbetro.killme.thisMonthQuoteHistory

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.Bookmark
import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark

/**
 * getItemViewType returns these values, and onCreateViewHolder switches on them.
 */
const val TYPE_HEADER = 0
const val TYPE_ITEM = 1

class ThisMonthQuoteHistoryAdapter(private val context: Context,
                                   private val thisMonthQuote: List<ThisMonthQuoteHistory>): RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface {

    override fun isHeader(itemPosition: Int): Boolean {
        return thisMonthQuote[itemPosition].header
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Assumes the header layout's root is a ConstraintLayout whose first child is a TextView;
        // any other structure throws ClassCastException.
        val headerView = header as ConstraintLayout
        val headerTextView = headerView.getChildAt(0) as TextView
        headerTextView.text = thisMonthQuote[headerPosition].quote
    }

    /**
     * Walks backward from the given position to the nearest header at or above it. For [H0, q1,
     * q2, H3, q4], position 4 checks 4 and then 3, returning 3, while position 2 returns 0. If no
     * header is found, it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var itemPosition = itemPosition
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    //뷰가 만들어질 때. 뷰 참조변수 만들어지는 곳
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_HEADER gets a quote-row holder.
        return when (viewType) {
            TYPE_HEADER -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_header_this_month_quote_history,
                        parent,
                        false
                    )
                ViewHolderHeader(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_this_month_quote_history,
                        parent,
                        false
                    )
                ViewHolder(view)
            }
        }
    }

    //몇개를 그릴 지
    override fun getItemCount(): Int {
        return thisMonthQuote.size
    }

    //데이터와 뷰를 묶어주는 곳
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ViewHolder -> {
                val quote = thisMonthQuote[position].quote
                val origin = thisMonthQuote[position].origin
                holder.nameView.text = quote
                // A null cache means bookmarks are not loaded yet, so the row is drawn as not
                // bookmarked.
                val bookmarkQuoteList = LoadingBookmark.bookmarkQuote
                //북마크가 확인가능할 경우
                if (bookmarkQuoteList != null) {
                    //북마크 되어있을 경우 별모양 체크
                    if (bookmarkQuoteList.any { it.quote == quote }) {
                        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.standard_text))
                        holder.bookmarkQuote.setColorFilter(ContextCompat.getColor(context,
                            R.color.bookmarkQuoteImage))
                    }
                    //북마크 되어있지 않다면 별모양 체크 해제
                    else {
                        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.thisMonthQuoteHistory))
                        holder.bookmarkQuote.setColorFilter(ContextCompat.getColor(context,
                            R.color.notBookmarkQuoteImage))
                    }
                }
                //북마크를 확인할 수 없다면 별모양 체크 해제
                else {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.thisMonthQuoteHistory))
                    holder.bookmarkQuote.setColorFilter(ContextCompat.getColor(context,
                        R.color.notBookmarkQuoteImage))
                }
                // The listener captures this bind's position, quote and origin, but re-reads the
                // cache at click time, since it may have been reloaded after binding.
                holder.bookmarkQuote.setOnClickListener {
                    Log.d("???", "$position")
                    val bookmarkQuoteTemp = LoadingBookmark.bookmarkQuote
                    //북마크 되어있을 경우 별모양 해제
                    if (bookmarkQuoteTemp != null && bookmarkQuoteTemp.any { it.quote == quote }) {
                        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.thisMonthQuoteHistory))
                        holder.bookmarkQuote.setColorFilter(ContextCompat.getColor(context,
                            R.color.notBookmarkQuoteImage))
                        // The index always exists here, because any() just matched on the same
                        // list; its uid identifies the Room row to delete.
                        val deleteBookmarkQuoteIndex = bookmarkQuoteTemp.indexOfFirst { it.quote == quote }
                        // The !! throws if getBookmarkDatabase returns null.
                        BookmarkDatabase.getBookmarkDatabase(context)!!.bookmarkDao().delete(Bookmark(bookmarkQuoteTemp[deleteBookmarkQuoteIndex].uid, quote, origin))
                    }
                    //북마크 되어있지 않다면 별모양 체크
                    else {
                        holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.standard_text))
                        holder.bookmarkQuote.setColorFilter(ContextCompat.getColor(context,
                            R.color.bookmarkQuoteImage))
                        // The new Bookmark is created with a null uid.
                        BookmarkDatabase.getBookmarkDatabase(context)!!.bookmarkDao().insert(Bookmark(null, quote, origin))
                    }
                    // Refreshes LoadingBookmark.bookmarkQuote so later binds and clicks see the
                    // change; this row's colors were already set directly above, without notifying
                    // the adapter.
                    LoadingBookmark().loadingBookmark() //북마크 다시 불러오기
                }
            }
            is ViewHolderHeader -> {
                // For header rows the quote field holds the "YYYY년 MM월" text built by the fetch.
                holder.headerView.text = thisMonthQuote[position].quote
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (!thisMonthQuote[position].header) TYPE_ITEM else TYPE_HEADER
    }

    /**
     * Every header uses the same layout, matching the one inflated for TYPE_HEADER in
     * onCreateViewHolder.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.item_header_this_month_quote_history
    }

    //viewHolder(참조변수), 즉 뷰가 만들어졌을 때의 설정(create)를 해주기 위하여 set.
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.nameView)
        val bookmarkQuote: ImageView = view.findViewById(R.id.bookmark)
        val divider: View = view.findViewById(R.id.divider)
    }

    class ViewHolderHeader(view: View): RecyclerView.ViewHolder(view) {
        val headerView: TextView = view.findViewById(R.id.headerView)
    }
}
