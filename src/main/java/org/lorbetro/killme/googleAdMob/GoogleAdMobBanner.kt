/*
 * Creates an AdMob banner view and loads an ad sized to the device's current width in
 * density-independent pixels. Callers get the view from initializeAdBanner and attach it to a
 * layout. They then pass it to loadBanner, which fixes the size before requesting an ad.
 */
package org.lorbetro.killme.googleAdMob

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import org.lorbetro.killme.R

/**
 * Builds and loads the adaptive anchored banner shown at the bottom of each screen.
 */
class GoogleAdMobBanner {

    fun initializeAdBanner(activity: Activity): AdView {
        // The completion callback is empty, so the view is created without waiting for SDK
        // initialization to finish.
        MobileAds.initialize(activity) {}
        val googleAdMobBanner = AdView(activity)
        googleAdMobBanner.adUnitId = activity.getString(R.string.google_AdMob_banner)
        return googleAdMobBanner
    }

    fun loadBanner(activity: Activity, adView: AdView) {
        val createdAdRequest = AdRequest.Builder().build()
        val adSize = getAdSize(activity)
        // The banner's size has to be set before loadAd is called.
        adView.setAdSize(adSize)
        adView.loadAd(createdAdRequest)
    }

    private fun getAdSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay // 화면을 찾기
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels.toFloat()

        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392.7, truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
