package org.lorbetro.killme.googleAdMob

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import org.lorbetro.killme.R

/**
 * Prepares the full-screen video ad once in MainActivity and shows it from the screens that
 * reward the user.
 */
object GoogleAdMobVideo {

    private var rewardedAd: RewardedAd? = null

    // 동영상 광고 준비
    fun settingAdMob(activity: Activity) {
        MobileAds.initialize(activity) {}
        val videoAd = RewardedAd(activity, activity.getString(R.string.google_AdMob_video))
        videoAd.loadAd(AdRequest.Builder().build(), RewardedAdLoadCallback())
        rewardedAd = videoAd
    }

    /**
     * Shows the ad only when one has loaded, then prepares the next one.
     */
    fun showAds(activity: Activity?) {
        val videoAd = rewardedAd
        if (activity == null || videoAd == null || !videoAd.isLoaded) return

        videoAd.show(activity, object : RewardedAdCallback() {
            override fun onUserEarnedReward(reward: RewardItem) {}
        })
        settingAdMob(activity)
    }
}
