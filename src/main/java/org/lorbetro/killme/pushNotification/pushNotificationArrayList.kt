/*
 * Stores a list of quote strings as one JSON array string under "quoteNotification" in the
 * "notificationQuote" preferences and reads it back in the same order.
 */
package org.lorbetro.killme.pushNotification

import android.content.Context

import org.json.JSONArray

object pushNotificationArrayList {

    /**
     * Each call replaces the previous list; ["a", "b"] is stored as the string ["a","b"].
     */
    fun saveNotification(context: Context, quote: ArrayList<String>) {
        val writeInJSON = JSONArray()
        for (i in quote) {
            writeInJSON.put(i)
        }
        val savedJSON = writeInJSON.toString() //String형태로 arrayList가 저장되어있음

        val sharedPreferences = context.getSharedPreferences("notificationQuote", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("quoteNotification", savedJSON)
        editor.apply()
    }

    fun getNotification(context: Context): ArrayList<String> {
        val sharedPreferences = context.getSharedPreferences("notificationQuote", Context.MODE_PRIVATE)
        val loadJSON = sharedPreferences.getString("quoteNotification", null)

        val quote = arrayListOf<String>()

        // Rebuilds the list by index, so the saved order is kept.
        val readInJSON = JSONArray(loadJSON)
        val size = readInJSON.length()
        for (i in 0 until size) {
            quote.add(readInJSON.optString(i))
        }
        return quote
    }
}
