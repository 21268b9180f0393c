/*
 * RecyclerView adapter that shows each Bookmark's quote in an item_bookmark row and copies that
 * quote to the clipboard on a long press. The list is fixed when the adapter is constructed. When
 * bookmarks change, BookmarkFragment builds a new adapter from the reloaded list rather than
 * updating this one.
 */
package org.lorbetro.killme.bookmark

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.Bookmark

class BookmarkAdapter
    (private val context: Activity, private val bookmarkList: List<Bookmark>)
    : RecyclerView.Adapter<BookmarkAdapter.ViewHolder>() {

        init {
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bookmark = bookmarkList[position]
            holder.favoriteQuote.text = bookmark.quote

            // The listener is set again on every bind, so a recycled row copies the quote it now
            // shows, not the quote it showed before.
            holder.favoriteQuote.setOnLongClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("favoriteText", bookmark.quote)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "복사되었습니다.", Toast.LENGTH_SHORT).show()
                // Returning false marks the long click as not consumed.
                false
            }
        }

        override fun getItemCount(): Int {
            return bookmarkList.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var favoriteQuote: TextView
            var favoriteDelete: ImageView

            init {
                favoriteQuote = itemView.findViewById(R.id.favoriteQuote)
                favoriteDelete = itemView.findViewById(R.id.favoriteDelete)
            }
        }
    }
