/*
 * Draws the home screen widget from what the settings screen saved. Colors and text size come from
 * the "colorShared" preferences, the quote is picked at random from the stored list, and a tap on
 * the text opens SplashActivity. onUpdate redraws every placed instance through updateAppWidget,
 * which builds a fresh RemoteViews each time.
 */
package org.lorbetro.killme.homeScreenWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import org.lorbetro.killme.R
import org.lorbetro.killme.SplashActivity
import java.util.Random

class HomeScreenWidgetActivity : AppWidgetProvider() {

    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        val random = Random()
        val arraySP = homeScreenArrayList.getStringArrayPref(context, "HOME_SCREEN_WIDGET")

        val homeScreenWidgetShared = context.getSharedPreferences("colorShared", Context.MODE_PRIVATE)

        val views = RemoteViews(context.packageName, R.layout.activity_widget)
        // Defaults match the settings screen's loadingData, so an unsaved widget looks like that
        // screen's initial preview.
        views.setInt(R.id.background_widget ,"setBackgroundColor", homeScreenWidgetShared.getInt("backgroundShared", Color.WHITE))
        views.setInt(R.id.logo_widget ,"setColorFilter", homeScreenWidgetShared.getInt("logoShared", Color.BLACK))

        // With no stored quote the layout's prompt stays.
        if (arraySP.isNotEmpty()) {
            // nextInt(size) yields 0 to size-1, e.g. 0, 1 or 2 for three quotes, so each refresh
            // can show a different one.
            val randomQuote = arraySP[random.nextInt(arraySP.size)]
            views.setTextViewText(R.id.appwidget_text1, randomQuote)
        }
        views.setTextColor(R.id.appwidget_text1, homeScreenWidgetShared.getInt("textShared", Color.BLACK))
        views.setTextViewTextSize(R.id.appwidget_text1, TypedValue.COMPLEX_UNIT_SP, homeScreenWidgetShared.getFloat("textSizeShared", 13F))

        val intent = Intent(context, SplashActivity::class.java)
        // FLAG_IMMUTABLE exists from API 23; older versions use FLAG_UPDATE_CURRENT instead.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }else {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        views.setOnClickPendingIntent(R.id.appwidget_text1, pendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Refreshes all instances of this provider known to AppWidgetManager, not only the ids
        // passed in.
        for (appWidgetId in appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass))) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {}
    }

    override fun onDisabled(context: Context) {
    }

}
