/*
 * Builds the Room database that holds only the bookmark table, and hands out its DAO. The first
 * call to getBookmarkDatabase builds it on the application context and keeps it in the companion,
 * and later calls return that same object. Main-thread queries are allowed, so DAO calls may run
 * directly on the UI thread.
 */
package org.lorbetro.killme.bookmark.roomDB

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

// Bookmark 엔티티를 사용하는 Room DB
@Database(entities = [Bookmark::class], version = 1, exportSchema = false)
abstract class BookmarkDatabase: RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao

    companion object {
        // 싱글톤
        var bookmarkDatabase: BookmarkDatabase? = null

        fun getBookmarkDatabase(context: Context): BookmarkDatabase? {
            if (bookmarkDatabase == null) {
                bookmarkDatabase = Room.databaseBuilder(
                    context.applicationContext,
                    BookmarkDatabase::class.java,
                    "bookmarkDatabase"
                )
                    // 메인 스레드에서의 쿼리 실행 허용
                    .allowMainThreadQueries()
                    .build()
            }
            return bookmarkDatabase
        }
    }
}
