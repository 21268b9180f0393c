/*
 * Room generates the code behind these calls; each one blocks until its read or write on the
 * bookmark table has finished.
 */
package org.lorbetro.killme.bookmark.roomDB

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BookmarkDao {
    // DB 저장과 반환을 담당
    @Query("select * from bookmark")
    fun getAll(): List<Bookmark>

    @Insert
    fun insert(bookmark:Bookmark)

    @Delete
    fun delete(bookmark:Bookmark)

    @Query("delete from bookmark")
    fun deleteAll()
}
