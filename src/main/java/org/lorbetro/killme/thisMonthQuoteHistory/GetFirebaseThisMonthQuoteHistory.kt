/*
 * Reads the "history" node of the Firebase Realtime Database once and flattens it into quote rows
 * and month header rows. The returned list is the same object the single-value listener later
 * fills, so a caller only sees rows after the snapshot arrives and must check for them itself.
 * Each child of "history" adds its day quotes first and then one header row, so a header follows
 * its own quotes.
 */
package org.lorbetro.killme.thisMonthQuoteHistory

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.lorbetro.killme.manageQuote.GetFirebaseQuote

class GetFirebaseThisMonthQuoteHistory {

    fun getFirebaseThisMonthQuoteHistory(): ArrayList<ThisMonthQuoteHistory> {
        val arrayList = arrayListOf<ThisMonthQuoteHistory>()

        //firebase 실시간 데이터베이스(firebase realTime database) 가져오기
        val database = FirebaseDatabase.getInstance()
        val databaseRef = database.getReference("history")

        // 데이터를 받으면 월별 명언과 헤더를 목록에 추가
        val postListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                for (data in dataSnapshot.children) {
                    for (day in data.children) {
                        // Each day's value is passed as a string to both GetFirebaseQuote checks,
                        // and the result is stored as a non-header row.
                        arrayList.add(
                            ThisMonthQuoteHistory(
                                GetFirebaseQuote().checkLineQuote(day.value.toString()),
                                GetFirebaseQuote().checkOriginQuote(day.value.toString()),
                                false
                            )
                        )
                    }
                    // The key must have at least six characters: the first four are read as the
                    // year and the next two as the month, so "202403" becomes "2024년 03월".
                    val key = data.key.toString()
                    arrayList.add(
                        ThisMonthQuoteHistory(
                            "${key[0]}${key[1]}${key[2]}${key[3]}년 ${key[4]}${key[5]}월",
                            "null",
                            true
                        )
                    )
                }
            }

            // A cancelled read adds nothing, so the list stays empty.
            override fun onCancelled(databaseError: DatabaseError) {
            }
        }

        databaseRef.addListenerForSingleValueEvent(postListener)
        // Returned while still empty. The listener fills this same list once, when the data
        // arrives, and is then dropped.
        return arrayList

    }

}
