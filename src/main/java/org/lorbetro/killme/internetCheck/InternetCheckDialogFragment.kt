/*
 * Shows an alert that the internet connection is unstable. Its single button finishes the hosting
 * activity, removes this fragment in a transaction and dismisses the dialog. Creating the dialog
 * throws IllegalStateException if the fragment has no attached activity.
 */
package org.lorbetro.killme.internetCheck

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class InternetCheckDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle("⚠인터넷 연결 불안정").setMessage("현재 인터넷이 불안정합니다.\n인터넷 연결 확인 후 재접속해주세요.\n감사합니다😊")
                .setPositiveButton("확인") { dialog, id ->

                    activity?.finish()
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this@InternetCheckDialogFragment)?.commit()
                    dismiss()
                }
            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
