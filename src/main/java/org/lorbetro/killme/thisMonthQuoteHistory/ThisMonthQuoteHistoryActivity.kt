/*
 * Shows the quote history in a RecyclerView with sticky month headers, plus an ad banner. onCreate
 * inflates the binding and starts the fetch. The fetch fills its list later, so a Timer checks it
 * every second and, once it is non-empty, switches to the UI thread to hide the loading animation,
 * enable the list and build the adapter. The list is reversed before display, so each month
 * header, which the fetch places after its quotes, ends up above them.
 */
package org.lorbetro.killme.thisMonthQuoteHistory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Timer
import java.util.TimerTask
import org.lorbetro.killme.BasicActivity
import org.lorbetro.killme.databinding.ActivityThisMonthQuoteHistoryBinding
import org.lorbetro.killme.googleAdMob.GoogleAdMobBanner

class ThisMonthQuoteHistoryActivity : BasicActivity() {

    private var mBinding: ActivityThisMonthQuoteHistoryBinding? = null
    /**
     * Valid only between onCreate and onDestroy; after mBinding is cleared, this throws.
     */
    private val binding get() = mBinding!!

    private val timer = Timer()
    /**
     * Holds the very list the Firebase listener fills, which is why polling sees it grow.
     */
    private var thisMonthQuoteHistory = arrayListOf<ThisMonthQuoteHistory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityThisMonthQuoteHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initSetting()
    }

    //세팅
    private fun initSetting() {
        // Kept disabled until the data has arrived and the adapter is attached.
        binding.recyclerView.isEnabled = false
        loadingThisMonthQuoteHistory()
        loadingGoogleAdMobBanner()
    }

    //구글 광고
    private fun loadingGoogleAdMobBanner() {
        val adView = GoogleAdMobBanner().initializeAdBanner(this)
        binding.adViewBanner.addView(adView)
        GoogleAdMobBanner().loadBanner(this, adView)
    }

    private fun loadingThisMonthQuoteHistory() {
        thisMonthQuoteHistory = GetFirebaseThisMonthQuoteHistory().getFirebaseThisMonthQuoteHistory()
        // Runs first with no delay and then every 1000 ms on the Timer's own thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (thisMonthQuoteHistory.isNotEmpty()) {
                    //메인 쓰레드 문법
                    runOnUiThread {
                        // View changes must happen on the main thread, because this task runs on
                        // the timer thread.
                        binding.lottieAnimationView.visibility = View.GONE
                        binding.recyclerView.isEnabled = true
                        initRecyclerView()
                    }
                    // Stops further checks, so initRecyclerView is posted only once.
                    timer.cancel()
                }
            }
        }, 0, 1000) //1초마다 확인
    }

    private fun initRecyclerView() {
        //어댑터와 리사이클러뷰 연동 준비
        val linearLayoutManager = LinearLayoutManager(this)
        // reversed() builds a new list: [q1, q2, 2024년 03월] becomes [2024년 03월, q2, q1], putting
        // each header first.
        val quoteAdapter =
            ThisMonthQuoteHistoryAdapter(this, thisMonthQuoteHistory.reversed())
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = quoteAdapter
        }
        // The adapter itself serves as the StickyHeaderInterface the decoration queries.
        binding.recyclerView.addItemDecoration(StickyHeaderItemDecoration(quoteAdapter))
    }

    override fun onDestroy() {
        // Polling starts only in onCreate, so it goes on while the screen is stopped and ends here.
        timer.cancel()
        // Cleared after the timer stops so that no pending check runs against a live binding
        // reference.
        mBinding = null
        super.onDestroy()
    }
}
