package org.lorbetro.killme.fortunes

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.Toast
import java.io.IOException
import java.util.Calendar
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.lorbetro.killme.BasicActivity
import org.lorbetro.killme.databinding.ActivitiyFortunesBinding
import org.lorbetro.killme.event.SendThisMonthQuoteActivity
import org.lorbetro.killme.googleAdMob.GoogleAdMobBanner

class FortunesActivity : BasicActivity() {
//운세 Activity
    private var mBinding: ActivitiyFortunesBinding?=null
    /**
     * Valid only between onCreate and onDestroy.
     */
    private val binding get() = mBinding!!

    /**
     * Null until a date is picked in this session; onStop saves it only then.
     */
    private var url: StringBuffer ?=null
    /**
     * Written by the crawl thread; share and copy send null until the first crawl finishes.
     */
    var fortunesText:String?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitiyFortunesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initSetting()
        shareFortunes()
        copyFortunes()
        fortunesUrl()
    }

    private fun initSetting(){
        val userUrl:SharedPreferences = getSharedPreferences("url", MODE_PRIVATE)
        // Values written in onStop; with no saved URL nothing is fetched until a birth date is
        // picked.
        val editUrl= userUrl.getString("myUrl", "")!!
        val birthYearMonthDay = userUrl.getString("yourBirdDay", "")

        if(editUrl.isNotEmpty()){
            // The saved URL holds the day it was made on (8 characters after "tday="); today goes
            // in its place.
            val now = Calendar.getInstance()
            val date = StringBuffer().append(now.get(Calendar.YEAR)).append(SendThisMonthQuoteActivity.getMonth(now.get(Calendar.MONTH)+1)).append(SendThisMonthQuoteActivity.getDay(now.get(Calendar.DAY_OF_MONTH))).toString()
            urlCrawling(editUrl.replaceRange(61, 69, date))
            binding.yourBirdDay.text = birthYearMonthDay
        }

        loadingGoogleAdMobBanner()
    }

    private fun loadingGoogleAdMobBanner(){
        val googleAdMobBanner = GoogleAdMobBanner()
        val initAdBanner = googleAdMobBanner.initializeAdBanner(this)//배너 AdMob을 초기화해서 불러오고
        binding.adViewBanner.addView(initAdBanner)
        GoogleAdMobBanner().loadBanner(this, initAdBanner)
    }

    private fun shareFortunes(){//공유버튼
        binding.shareFortunes.setOnClickListener{
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.addCategory(Intent.CATEGORY_DEFAULT)
            sendIntent.putExtra(Intent.EXTRA_TEXT, fortunesText)
            sendIntent.putExtra(Intent.EXTRA_TITLE, "친구에게 운세를 공유해주세요!!")
            sendIntent.type = "text/plain"

            val shareIntent = Intent.createChooser(sendIntent, "앱을 선택해 주세요") //다른 사람에게 공유할 때 띄우는 앱 화면
            startActivity(shareIntent)
        }
    }

    private fun copyFortunes(){//운세를 복사하는 버튼
        binding.copyFortunes.setOnClickListener {
            val clipboard = applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

            val clipData = ClipData.newPlainText("text1", fortunesText)//보내는 텍스트를 clipData에 저장

            clipboard.setPrimaryClip(clipData)// 버퍼에 clipData를 복사
            Toast.makeText(applicationContext, "복사되었습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun fortunesUrl(){//URL
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR) // 현재 년도
        val month = now.get(Calendar.MONTH) // 현재 월
        val day = now.get(Calendar.DAY_OF_MONTH) // 현재 일

        // yyyyMMdd, always 8 characters because month and day are padded, e.g. March 7 ends in
        // "0307".
        val date = StringBuffer().append(year).append(SendThisMonthQuoteActivity.getMonth(month+1)).append(SendThisMonthQuoteActivity.getDay(day)).toString()
        //현재 연월일을 스트링으로 저장.

        val setDatePickerDialog = DatePickerDialog.OnDateSetListener{ _, year_, month_, day_ -> //연월일 설정
            val date_ = StringBuffer().append(year_).append(SendThisMonthQuoteActivity.getMonth(month_+1)).append(SendThisMonthQuoteActivity.getDay(day_)).toString()
            //설정한 연월일을 문자열 저장
            url = StringBuffer("http://erumyasp.azurewebsites.net/api/fortune_daily.php?tday=&uday=&lunar=1&monthType=1")
            // Index 61 is just after "tday=". Today's 8 characters go in first, pushing "&uday="
            // so that 61+8+6=75 falls just after "uday="; swapping the two inserts breaks the
            // offsets.
            url!!.insert(61, date) // 현재 년 월 일 삽입
            url!!.insert(75, date_) // 선택한 년 월 일 삽입

            urlCrawling(url.toString())//url크롤링 함수
            // month_ is 0-based like Calendar.MONTH, hence +1.
            binding.yourBirdDay.text = (SendThisMonthQuoteActivity.getMonth(month_+1) + "월 " + SendThisMonthQuoteActivity.getDay(day_) + "일에 태어난 ")
            //TextView에 년 월 일 저장.
        }

        binding.datePickerValue.text = "당신의 ${SendThisMonthQuoteActivity.getMonth(month+1)}월 ${SendThisMonthQuoteActivity.getDay(day)}일은"
        binding.datePickerDialogButton.setOnClickListener{
            // The dialog opens on today's date.
            DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, setDatePickerDialog, year, month, day).apply {
                setTitle("생년월일을 입력해주세요 !")
            }.show()//DatePickerDialog
        }
    }

    private fun urlCrawling(url_ : String){//운세 크롤링
        // Created on the main thread, so handleMessage updates the TextView there.
        val handler: Handler = object : Handler() {//화면에 즉각적으로 들어가기 위한 핸들러
            override fun handleMessage(msg: Message) {
                val bundle = msg.data
                binding.fortunesTextView.text = bundle.getString("message")
            }
        }
        // Jsoup does network I/O, which on the main thread throws NetworkOnMainThreadException.
        object : Thread() {//Jsoup를 사용할 때에는 쓰레드를 만들어서 진행해야함
            override fun run() {
                try {
                    //1. 연결
                    val doc: Document = Jsoup.connect(url_).get()//웹에서 가져온 htlm정보를 담은 doc

                    //2. 가져오기
                    val elements: Element = doc.select("ul").first()!!////사용자에 운세 가져오기
                    fortunesText = elements.text()


                    // 3. 호출하기
                     val bundle = Bundle()
                    // Views may only be touched on the main thread, so the text goes through the
                    // handler.
                    bundle.putString("message",fortunesText)//가져온 문자열을 번들에 담고 메시지 전달
                    val message: Message = handler.obtainMessage()
                    message.data = bundle
                    handler.sendMessage(message)


                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }.start()//크롤링 시작
    }

    override fun onStop() {//현재 URL과 내 생년월일 저장하는 SharedPreferences,Stop할때 기록
        super.onStop()
        val userUrl:SharedPreferences = getSharedPreferences("url", MODE_PRIVATE)
        val userUrlEdit = userUrl.edit()//사용자 URL 저장
        // Skipping the put leaves the previously saved myUrl in place.
        if(url!=null){
            //url이 null일때에는 null값이 들어가기 때문에 예외처리
            userUrlEdit.putString("myUrl", url.toString())//웹크롤링을 했던 url을 저장 [필수]
        }
        val birthYearMonthDay = binding.yourBirdDay.text.toString()
        // initSetting restores this label only when a URL has also been saved.
        userUrlEdit.putString("yourBirdDay",birthYearMonthDay)//내 생년월일을 저장해서 어플을 다시켰을때 저장된 내용을 확인.[필수]
        userUrlEdit.apply()
    }
}
