/*
 * Base activity that, after the standard creation steps, sets the requested orientation to
 * unspecified so the system chooses it.
 */
package org.lorbetro.killme

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

open class BasicActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
