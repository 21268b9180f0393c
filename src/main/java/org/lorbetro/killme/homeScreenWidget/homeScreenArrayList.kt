package org.lorbetro.killme.homeScreenWidget

import android.content.Context

import org.json.JSONArray

import org.lorbetro.killme.manageQuote.Quote

object homeScreenArrayList {

    /**
     * Stores the quotes' texts under key as one JSON array; each save replaces the whole list.
     */
    fun setStringArrayPref(context: Context, key: String, quote: ArrayList<Quote>) {
        val writeInJSON = JSONArray()
        for (i in quote) {
            writeInJSON.put(i.quote)
        }

        val sharedPreferences = context.getSharedPreferences("homeScreenQuote", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, writeInJSON.toString())
        editor.apply()
    }

    /**
     * Gives the texts back in the order they were saved; nothing saved gives an empty list.
     */
    fun getStringArrayPref(context: Context, key: String): ArrayList<String> {
        val sharedPreferences = context.getSharedPreferences("homeScreenQuote", Context.MODE_PRIVATE)
        val readInJSON = JSONArray(sharedPreferences.getString(key, "[]"))

        val quote = arrayListOf<String>()
        for (i in 0 until readInJSON.length()) {
            quote.add(readInJSON.optString(i))
        }
        return quote
    }
}
