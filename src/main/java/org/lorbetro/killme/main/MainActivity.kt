/*
 * Hosts four screens in one container and swaps them when a bottom navigation item is selected.
 * The quote screen is shown first and receives the search text passed in the starting intent. A
 * back press only finishes the activity if it comes within two seconds of the previous one.
 */
package org.lorbetro.killme.main

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.lorbetro.killme.BasicActivity
import org.lorbetro.killme.R
import org.lorbetro.killme.SettingFragment
import org.lorbetro.killme.bookmark.BookmarkFragment
import org.lorbetro.killme.event.EventFragment
import org.lorbetro.killme.googleAdMob.GoogleAdMobVideo
import org.lorbetro.killme.quote.QuoteFragment

/**
 * Fragment 화면은 1개의 Activity 안에서만 보여져야 됨!
 * 1개의 MainActivity 에서 4개의 Fragment 를 이용헤서 각각 화면 보여줌
 */
class MainActivity : BasicActivity() {

    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Each fragment is created once and reused, so switching tabs puts the same instance back into
     * the container.
     */
    private val quoteFragment = QuoteFragment()
    private val favoriteFragment = BookmarkFragment()
    private val submissionFragment = EventFragment()
    private val settingFragment = SettingFragment()
    private var backKeyPressedTime : Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // 구글광고설정
        GoogleAdMobVideo.settingAdMob(this)

        // 키워드 검색 결과를 세팅해주는 코드
        val result = intent.getStringExtra("SearchIntent")
        // The result is null when the intent has no "SearchIntent" extra, and that null is then
        // stored under "SearchMessage".
        val bundle = Bundle()
        bundle.putString("SearchMessage", result)
        quoteFragment.arguments = bundle
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)

        val transaction = fragmentManager.beginTransaction()
        // commitAllowingStateLoss commits even after the activity state has been saved, at the
        // cost of possibly losing this change when the state is restored.
        transaction.replace(R.id.container, quoteFragment).commitAllowingStateLoss()

        bottomNavigationView.setOnNavigationItemSelectedListener {
            // 각각 누르면 해당 Fragment 가 표시되도록 해주는 부분
            val transaction = fragmentManager.beginTransaction()

            when(it.itemId) {
                R.id.killme -> transaction.replace(R.id.container, quoteFragment).commitAllowingStateLoss()

                R.id.save -> transaction.replace(R.id.container, favoriteFragment).commitAllowingStateLoss()

                R.id.main -> transaction.replace(R.id.container, submissionFragment).commitAllowingStateLoss()

                R.id.setting -> transaction.replace(R.id.container, settingFragment).commitAllowingStateLoss()
            }

            // Returning true marks the tapped item as selected. An unmatched itemId leaves its
            // transaction uncommitted but still returns true.
            true
        }
    }

    /**
     * 마지막 백버튼을 누른 시간이 2초 이후라면 또 다시 백버튼을 눌러야 한다는 메세지 출력
     * 2초 내라면 액티비티가 종료되도록 한다.
     */
    override fun onBackPressed() {
        // backKeyPressedTime starts at 0, so the first press only shows the toast. For example, a
        // press at 10000 ms arms the timer, and a press at 11500 (≤ 12000) finishes. A press at
        // 12500 would instead re-arm the timer and show the toast again.
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis()
            Toast.makeText(this,"한 번 더 누르면 종료됩니다.", Toast.LENGTH_LONG).show()
            return
        }
        if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
            finish()
        }
    }
}
