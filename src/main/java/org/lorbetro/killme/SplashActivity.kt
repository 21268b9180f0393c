package org.lorbetro.killme

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.lorbetro.killme.event.GetFirebaseEventData
import org.lorbetro.killme.internetCheck.InternetCheck
import org.lorbetro.killme.internetCheck.InternetCheckDialogFragment
import org.lorbetro.killme.main.MainActivity
import org.lorbetro.killme.manageQuote.GetFirebaseQuote

class SplashActivity : BasicActivity() {
    /**
     * Keeps loadingData from running more than once for this activity instance.
     */
    private var calledAlready= false
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // When offline, the app never moves past this screen. Only the non-cancelable dialog is
        // shown.
        super.onCreate(savedInstanceState)

        // 네트워크 연결 확인
        if (InternetCheck().isOnline(applicationContext)) {
            // 0.5초 후 작업 수행
            handler.postDelayed({
                // 데이터 로딩
                loadingData()
                // 메인 화면 이동
                startActivity(Intent(applicationContext, MainActivity::class.java))
                // Finishing keeps the back button from returning to the splash screen.
                finish()
            }, 500)
        }else {
            // 인터넷 연결이 불안정할 때 알림창 띄우기
            InternetCheckDialogFragment().apply {
                // 외부 터치 및 뒤로가기 버튼 클릭 방지
                isCancelable = false
            }.show(supportFragmentManager, "internetCheckDialogFragment")
        }
    }

    // 데이터 로딩
    private fun loadingData(){
        // This must run before MainActivity starts, because the bookmark screens read
        // BookmarkDatabase.bookmarkDatabase and LoadingBookmark.bookmarkQuote with `!!`.
        if (!calledAlready) {
            // Firebase에서 명언 가져오기
            GetFirebaseQuote().getFirebaseQuote("quote", "study")
            GetFirebaseQuote().getFirebaseQuote("quote", "health")
            GetFirebaseQuote().getFirebaseQuote("quote", "motivation")
            GetFirebaseQuote().getFirebaseQuote("quote", "scenario")
            GetFirebaseQuote().getFirebaseQuote("quote", "life")
            // Firebase에서
            // 이달의 명언 eventTime 가져오기
            GetFirebaseEventData().getFirebaseEvent("eventTime")
            // 이달의 명언 가져오기
            GetFirebaseEventData().getFirebaseEvent("이달의 명언")

            // 북마크
            // Room Database에서
            // 명언을 추가 삭제할 때 사용하는 데이터 불러오기
            BookmarkDatabase.bookmarkDatabase = BookmarkDatabase.getBookmarkDatabase(this)
            // 북마크 명언 불러오기
            LoadingBookmark().loadingBookmark()
            calledAlready = true
        }
    }

    /**
     * Any pause, including leaving the app during the 500 ms delay, ends the splash screen, and
     * the delayed start of the main screen with it.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
        finish()
    }
}
