/*
 * Reads event data from Firebase Realtime Database into companion fields that screens read
 * directly. getFirebaseEvent fills the month's event text or its quote list, and
 * getFirebaseThisMonth counts the entries for a month and for one day. Both attach listeners that
 * stay registered, so each change in the database writes the fields again. Callers learn of a
 * result only by polling the fields, since the counts start as null.
 */
package org.lorbetro.killme.event

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.lorbetro.killme.manageQuote.GetFirebaseQuote

class GetFirebaseEventData {

    // 이달의 이벤트 설명과 명언 가져옴
    fun getFirebaseEvent(reference: String) {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseReference = firebaseDatabase.getReference(reference)
        // The listener stays attached, so onDataChange runs on every change. Each run fills
        // thisMonthQuote anew.
        databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // 이번 달 이벤트 설명
                if (reference == "eventTime") {
                    thisMonthEventTime = dataSnapshot.value.toString()
                } else {
                    // 이번 달 이벤트 명언
                    if (reference == "이달의 명언") thisMonthQuote.clear()
                    for (snapshot in dataSnapshot.children) {
                        val quote = snapshot.value.toString()
                            // Each child becomes one quote after GetFirebaseQuote.checkLineQuote
                            // reshapes it, in the snapshot's child order.
                            if (reference == "이달의 명언") thisMonthQuote.add(GetFirebaseQuote().checkLineQuote(quote))
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    // 이달의 명언 횟수 가져오기
    fun getFirebaseThisMonth(reference: String, yearMonth: String, today: String) {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseReference = firebaseDatabase.getReference(reference)
        // The listener sits on the yearMonth child, so only entries under that month are counted.
        databaseReference.child(yearMonth).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // 이 달의 총합, 오늘의 총합
                var thisMonth = 0
                var todayMonth = 0

                // Example: three children, one of whose keys contains today, give thisMonthTotal 3
                // and thisMonthToday 1. An empty month gives 0 and 0, never null.
                for (snapshot in dataSnapshot.children) {
                    thisMonth++

                    val data = snapshot.key.toString()
                    if (data.contains(today)) todayMonth++
                }
                // Both are set only after the loop, so a poller that waits for both to be non-null
                // sees them only after the first full count.
                thisMonthTotal = thisMonth
                thisMonthToday = todayMonth
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    companion object {
        var thisMonthEventTime: String = ""
        val thisMonthQuote: ArrayList<String> = ArrayList()

        // 이 달의 총합, 오늘 합해서 어디서든 사용 가능하도록 companion object
        var thisMonthTotal: Int? = null
        var thisMonthToday: Int? = null
    }

}
