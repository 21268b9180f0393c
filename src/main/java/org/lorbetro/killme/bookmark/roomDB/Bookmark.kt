package org.lorbetro.killme.bookmark.roomDB

import androidx.room.Entity
import androidx.room.PrimaryKey

// room table 정의
@Entity(tableName = "bookmark")
data class Bookmark constructor(
    @PrimaryKey(autoGenerate = true) val uid: Long?,
    val quote: String?,
    val quoteCategory: String?
)
