/*
 * Lets the user type a quote and, on tapping submit, stores it in Firebase Realtime Database under
 * "Data", then a year-and-month child, then a key made of the day and the time of day. A second
 * tap target opens a web form. The binding is created in onCreate and cleared in onDestroy. The
 * companion's zero-padding helpers are also used by FortunesActivity to build date strings.
 */
package org.lorbetro.killme.event

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.google.firebase.database.FirebaseDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.lorbetro.killme.BasicActivity
import org.lorbetro.killme.databinding.ActivitySendThisMonthQuoteBinding

class SendThisMonthQuoteActivity : BasicActivity() {
//요청한 이벤트 관련 Activity
    private var mBinding: ActivitySendThisMonthQuoteBinding ?=null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = mBinding!!
    /**
     * Set again at each click, so a submission's year, month and day are those of its time.
     */
    private val now  = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySendThisMonthQuoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        submissionQuoteButton()
        intentReport() //설문조사로 이동시키는 함수
    }

    private fun  intentReport(){
        binding.reportTextView.setOnClickListener {
            val url = "https://docs.google.com/forms/d/FORM_ID/edit"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }
    private  fun submissionQuoteButton(){
        binding.submissionButton.setOnClickListener {
            now.timeInMillis = System.currentTimeMillis()
            val year = now.get(Calendar.YEAR)
            // MONTH is zero-based (January is 0), so the key uses month+1; for example, March 2024
            // gives the child "2024년 03월".
            val month = now.get(Calendar.MONTH)
            val day = now.get(Calendar.DAY_OF_MONTH)

            val firebaseDataBase = FirebaseDatabase.getInstance()
            val databaseReference = firebaseDataBase.getReference("Data")
           //  데이터를 넣을 , DB 상의 위치

            val databaseMonthChange =  databaseReference.child(year.toString()+"년 ${getMonth(month+1)}월")//년,월 , 명언의 위치

            val nowTime = System.currentTimeMillis()
            val date = Date(nowTime)
            // HH is the 24-hour clock, so a morning and an afternoon submission get different keys.
            val sdfNow = SimpleDateFormat("HH:mm:ss")
            val formatDate = sdfNow.format(date)

            val quote = binding.submissionEditText.text.toString()

            // Text is stored only when it has at least 10 characters, with spaces and newlines
            // counted; shorter input only shows the toast.
            if(!TextUtils.isEmpty(quote)&&quote.length>=10){
                // The key looks like "05일 14:03:09"; two submissions in the same second share a
                // key, and setValue replaces the earlier quote.
                databaseMonthChange.child("${getDay(day)}"+"일 "+formatDate).setValue(quote)//DB에 넣기
                binding.submissionEditText.setText("")//입력창 초기화
                Toast.makeText(this,"명언이 제출되었습니다. 감사합니다:)",Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this,"공백, 줄바꿈 포함 10자 이상으로 작성해주세요.",Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object{//리스너로 구현했던 값을 처리하기 위한 static함수들
        /**
         * Pads 1 to 9 with a leading zero, for example 3 becomes "03"; 10 and above, and 0 or
         * negatives, are returned unchanged.
         */
        fun getMonth(month:Int):String{
            return if(month in 1..9){
                ("0" + month.toString())
            }else{
                (month.toString())
            }
        }
        /**
         * Same padding rule as getMonth, so 7 becomes "07" and 25 stays "25".
         */
        fun getDay(day:Int):String{
            return if(day in 1..9){
                ("0" + day.toString())
            }else{
                (day.toString())
            }
        }
    }

    override fun onDestroy() {
        mBinding =null
        super.onDestroy()
    }
}
