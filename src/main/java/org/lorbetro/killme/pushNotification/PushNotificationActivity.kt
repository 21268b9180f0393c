/*
 * Lets the user pick a daily reminder time and a quote category, then schedules the reminder.
 * onStart reads the stored category and starts a one-second Timer that polls for the selected
 * quotes, and the add button stays disabled until that list is non-empty. Saving works only when
 * online: it stores the time, writes the quotes through pushNotificationArrayList, creates the
 * notification channel and starts RemindersManager. Cancel stops the reminder and removes the
 * stored time, while onStop cancels the polling Timer.
 */
package org.lorbetro.killme.pushNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TimePicker
import android.widget.Toast

import androidx.core.content.ContextCompat

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import org.lorbetro.killme.BasicActivity
import org.lorbetro.killme.R
import org.lorbetro.killme.databinding.ActivityPushNotificationBinding
import org.lorbetro.killme.googleAdMob.GoogleAdMobBanner
import org.lorbetro.killme.googleAdMob.GoogleAdMobVideo
import org.lorbetro.killme.internetCheck.InternetCheck
import org.lorbetro.killme.manageQuote.GetSelectedQuote
import org.lorbetro.killme.manageQuote.Quote
import org.lorbetro.killme.manageQuote.SelectCategoryActivity
import org.lorbetro.killme.pushNotification.notification.RemindersManager

class PushNotificationActivity : BasicActivity() {

    /**
     * Set in onCreate and cleared in onDestroy, so binding may only be read between those two
     * calls.
     */
    private var mBinding: ActivityPushNotificationBinding? = null
    private val binding get() = mBinding!!

    private val sharedPreferences by lazy { getSharedPreferences("pushNotification", Context.MODE_PRIVATE) }
    /**
     * One lazily created editor is shared by save, which uses apply, and cancel, which uses
     * commit.
     */
    private val editor by lazy { sharedPreferences.edit() }

    private var timer: Timer? = null
    /**
     * hour and minute are filled by getTime and also read by the confirmation toast.
     */
    private var hour: Int? = null
    private var minute: Int? = null

    /**
     * Assigned on the Timer thread; save can only be pressed once this list is non-empty, because
     * the add button is enabled only then.
     */
    private lateinit var selectMyQuote : ArrayList<Quote>
    private lateinit var category : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPushNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initSetting()

        selectCategoryButton()
        savePushNotificationButton()
        cancelPushNotificationButton()
    }

    private fun initSetting() {
        bookingTime()
        loadingGoogleAdMobBanner()
    }

    private fun loadingGoogleAdMobBanner() {
        val viewBanner = GoogleAdMobBanner().initializeAdBanner(this)
        binding.adViewBanner.addView(viewBanner)
        GoogleAdMobBanner().loadBanner(this, viewBanner)
    }

    private fun bookingTime() {
        // The default text shown when no time is stored is the same text that cancel restores.
        val time = sharedPreferences.getString("Time", "없음")
        binding.time.text = time
    }

    private fun selectCategoryButton() {
        binding.category.setOnClickListener {
            val intent = Intent(this, SelectCategoryActivity::class.java)
            // No result is returned; when this screen comes back, onStart runs getQuote again and
            // reloads the category.
            intent.putExtra("whereIntent", "AddPushNotificationActivity")
            startActivity(intent)
        }
    }

    private fun savePushNotificationButton() {
        binding.add.setOnClickListener {
            savePushNotification()
        }
    }

    private fun savePushNotification() {
        val internet = InternetCheck()
        val context = this@PushNotificationActivity
        // Offline, nothing is stored or scheduled and the screen stays open.
        if(internet.isOnline(context)) {
            // Stored without zero padding, so 7:05 is saved as "7:5".
            val time = getTime()
            editor.putString("Time", time)
            editor.apply()

            val notificationQuote = makePushNotificationQuote()
            // Quotes go to a separate preferences file as a JSON array and are saved before
            // startReminder runs.
            pushNotificationArrayList.saveNotification(this, notificationQuote)

            // On API 26 and later, notifications need a channel; creating it again with the same
            // id does not duplicate it.
            createNotificationsChannels()
            RemindersManager.startReminder(this)

            GoogleAdMobVideo.showAds(this)

            Toast.makeText(this, "매일 ${hour}시 ${minute}분으로 알림이 설정되었습니다.", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, "현재 인터넷이 불안정합니다.\n인터넷 연결을 확인해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun makePushNotificationQuote() : ArrayList<String> {
        val list = arrayListOf<String>()
        for (i in selectMyQuote) {
            list.add(i.quote)
        }
        return list
    }

    private fun createNotificationsChannels() {
        val channel = NotificationChannel(
            "Killing_Message_AlarmReceiver",
            "Killing_Message_channelName",
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager = ContextCompat.getSystemService(
            this,
            NotificationManager::class.java
        )

        notificationManager?.createNotificationChannel(channel)
    }

    private fun cancelPushNotificationButton() {
        binding.cancel.setOnClickListener {
            val context = this@PushNotificationActivity
            // The saved quote list is left in place; only the schedule and the stored time are
            // cleared.
            RemindersManager.stopReminder(context)

            editor.remove("Time")
            editor.commit()
            binding.time.text = "없음"
            Toast.makeText(context, "알림이 해제되었습니다.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reads the picker and returns "hour:minute"; for example, 21 and 30 give "21:30".
     */
    private fun getTime() : String {
        val timePicker = findViewById<TimePicker>(R.id.timePicker)
        if(Build.VERSION.SDK_INT >= 23) {
            minute = timePicker.minute
            hour = timePicker.hour
        }
        // This Calendar is built and then discarded; only hour and minute are used afterwards.
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour!!)
            set(Calendar.MINUTE, minute!!)
        }
        return "$hour:$minute"
    }

    /**
     * Loads the stored quote and category keys, starts polling for the quotes and shows the
     * category label.
     */
    private fun getQuote() {
        val savedAddPushNotificationQuote = "AddPushNotificationActivityQuote"
        val savedAddPushNotificationCategory = "AddPushNotificationActivityCategory"
        val selectCategory = GetSelectedQuote().getSharedQuoteCategory(
            savedAddPushNotificationQuote,
            savedAddPushNotificationCategory,
            this@PushNotificationActivity
        )
        val quoteList = selectCategory.first
        val quoteOrigin = selectCategory.second

        loadingQuoteCategory(quoteList, quoteOrigin)

        category = GetSelectedQuote().categoryTextView(quoteList, quoteOrigin)
        binding.category.text = category
    }

    /**
     * Keeps the add button disabled until the selected quotes load. The task starts at once,
     * repeats every 1000 ms, and stops on the first non-empty result or in onStop; onStart starts
     * it again.
     */
    private fun loadingQuoteCategory(quoteList : List<String>, quoteOrigin: String) {
        binding.add.isEnabled = false

        val timer = Timer()
        // The field keeps the newest Timer so that onStop cancels it; each onStart creates a new
        // one.
        this.timer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, so the button change is posted to the UI
                // thread.
                selectMyQuote = GetSelectedQuote().getSelectedQuote(quoteList, quoteOrigin)
                if(selectMyQuote.isNotEmpty()) {
                    runOnUiThread {
                        binding.add.isEnabled = true
                    }
                    // 반복을 멈추는 방법
                    timer.cancel()
                }
            }
        }, 0, 1000)
    }

    override fun onStart() {
        super.onStart()
        getQuote()
    }

    override fun onStop() {
        super.onStop()
        // Stops polling while the screen is hidden; onStart begins it again.
        timer?.cancel()
    }

    override fun onDestroy() {
        // Cleared before super so that no view references remain after destruction.
        mBinding = null
        super.onDestroy()
    }

}
