package org.lorbetro.killme.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import java.time.LocalDate
import java.util.Timer
import java.util.TimerTask
import org.lorbetro.killme.databinding.FragmentEventBinding
import org.lorbetro.killme.fortunes.FortunesActivity
import org.lorbetro.killme.googleAdMob.GoogleAdMobBanner
import org.lorbetro.killme.thisMonthQuoteHistory.ThisMonthQuoteHistoryActivity

class EventFragment : Fragment() {

    lateinit var binding: FragmentEventBinding
    private var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Shows whatever GetFirebaseEventData listeners have stored so far; nothing here waits for
        // them.
        initSetting()

        intentThisMonthHistoryButton()

        intentThisMonthQuoteSubmissionButton()

        intentFortunesButton()

        return root
    }

    private fun initSetting() {
        // 이번 달 설명
        binding.eventTime.text = GetFirebaseEventData.thisMonthEventTime

        // 이달의 명언
        binding.eventQuoteViewPager.adapter =
            EventViewPagerAdapter(GetFirebaseEventData.thisMonthQuote, requireActivity())
        binding.eventQuoteViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        thisMonthCount()

        // AdMob
        loadingGoogleAdMobBanner()
    }

    private fun loadingGoogleAdMobBanner() {
        val googleAdMobBanner = GoogleAdMobBanner()
        val adView = googleAdMobBanner.initializeAdBanner(requireActivity())
        // The banner view is attached to the layout before the ad is requested.
        binding.adViewBanner.addView(adView)

        googleAdMobBanner.loadBanner(requireActivity(), adView)
    }

    // 이달의 명언 기록보기로 가는 버튼
    private fun intentThisMonthHistoryButton() {
        binding.thisMonthHistory.setOnClickListener {
            val intent = Intent(activity, ThisMonthQuoteHistoryActivity::class.java)
            startActivity(intent)
        }
    }

    // 이달의 명언 횟수 나타냄
    private fun thisMonthCount() {

        val date = LocalDate.now()
        // LocalDate.toString is ISO year-month-day, so the split gives year, two-digit month and
        // two-digit day, which build keys like "YYYY년 MM월" and "DD일".
        var dateSplit = date.toString().split("-")

        val timer = Timer()
        this.timer = timer

        // Counts kept from an earlier view may be of another day, so they are read anew; one
        // listener for this view keeps them current.
        GetFirebaseEventData.thisMonthToday = null
        GetFirebaseEventData.thisMonthTotal = null
        GetFirebaseEventData().getFirebaseThisMonth("Data", "${dateSplit[0]}년 ${dateSplit[1]}월", "${dateSplit[2]}일")

        // Runs immediately, then every 1000 ms on the Timer's own thread, until both counts are
        // non-null.
        timer.schedule(object: TimerTask() {
            override fun run() {
                // dataSnapShot이 동기로 진행되지 않기 때문에 계속 데이터가 존재하는지 체크 후 다 뽑힌 것을 확인하면 cancel 해줌
                if (GetFirebaseEventData.thisMonthToday != null && GetFirebaseEventData.thisMonthTotal != null) {

                    // View changes must happen on the UI thread. activity is null once the
                    // fragment is detached, and then the update is skipped.
                    activity?.runOnUiThread(Runnable { // 유아이 변경은 일단 러너블 속에...
                        binding.numberOfToday.text = GetFirebaseEventData.thisMonthToday.toString()
                        binding.numberOfThisMonth.text = GetFirebaseEventData.thisMonthTotal.toString()
                    })

                    timer.cancel()
                }

            }
        }, 0,1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The counts are polled only while the view is there.
        timer?.cancel()
    }

    // 이달의 명언 보내기 버튼을 눌렀을 때
    private fun intentThisMonthQuoteSubmissionButton() {
        binding.sendQuote.setOnClickListener {
            val intent = Intent(requireActivity(), SendThisMonthQuoteActivity::class.java)
            startActivity(intent)
        }
    }

    // 오늘의 운세 화면으로 가는 버튼 함수
    private fun intentFortunesButton() {
        binding.intentFortunes.setOnClickListener {
            val intent = Intent(activity, FortunesActivity::class.java)
            startActivity(intent)
        }
    }
}
