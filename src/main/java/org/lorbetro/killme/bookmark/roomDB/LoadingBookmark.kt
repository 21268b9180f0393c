/*
 * Reads every stored bookmark into the shared bookmarkQuote list.
 * BookmarkDatabase.getBookmarkDatabase must have run first, or the !! on the still-null database
 * throws.
 */
package org.lorbetro.killme.bookmark.roomDB

// Room Database 불러옴
class LoadingBookmark {

    companion object {
        var bookmarkQuote: List<Bookmark>? = null
    }

    fun loadingBookmark() {
        val bookmarkDatabase = BookmarkDatabase.bookmarkDatabase

        bookmarkQuote = bookmarkDatabase!!.bookmarkDao().getAll()
    }
}
