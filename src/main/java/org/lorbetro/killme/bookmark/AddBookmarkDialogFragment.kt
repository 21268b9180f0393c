/*
 * Bottom-sheet dialog where the user types a quote of their own and saves it as a Bookmark in the
 * Room database. A save inserts the quote only when the device is online and the field is not
 * empty. Each save also bumps a counter kept in the "addFavoriteNumber" preferences, and every
 * third save resets the counter and shows a video ad. When the dialog stops, the bookmark list is
 * reloaded and a fresh BookmarkFragment replaces whatever is in R.id.container, so the new entries
 * appear.
 */
package org.lorbetro.killme.bookmark

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.Bookmark
import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.lorbetro.killme.googleAdMob.GoogleAdMobVideo
import org.lorbetro.killme.internetCheck.InternetCheck

class AddBookmarkDialogFragment : BottomSheetDialogFragment() {
    private var addNumber: Int= 0

    /**
     * onStop also runs when the app goes to the background while the dialog is open, so the reload
     * and the replace happen then too.
     */
    override fun onStop() {
        super.onStop()
        // onStop에서 데이터를 로딩해야 실시간으로 업데이트 가능
        LoadingBookmark().loadingBookmark()
        // 로딩된 데이터로 북마크 프래그먼트를 다시 표시
        val fragment: Fragment = BookmarkFragment()
        val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, )
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, where a plain commit would throw.
        transaction.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_add_bookmark, container, false)
        val myQuoteSaveBtn = rootView.findViewById<TextView>(R.id.MySaveBtn)
        val myQuoteCloseBtn = rootView.findViewById<TextView>(R.id.CloseAddSave)
        val myQuote = rootView.findViewById<EditText>(R.id.SaveEditText)

        myQuote.requestFocus()

        val preferences: SharedPreferences = requireActivity().getSharedPreferences("addFavoriteNumber", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        // addNumber를 가져옴
        addNumber = preferences.getInt("addNumber", 0)

        // 내 명언 추가 버튼
        myQuoteSaveBtn.setOnClickListener {
            // 연결 체크
            if (InternetCheck().isOnline(requireActivity())){
                val quote = myQuote.text.toString()
                // 명언 입력창이 비었는지 확인
                if (TextUtils.isEmpty(quote)) {
                    toast("글귀를 입력해주세요.")
                } else {
                    // Room Database에 추가할 명언 정보 생성하기 (INSERT)
                    val bookmark = Bookmark(null, quote, "사용자 참여 명언")

                    // Room Database에 추가하기 (INSERT)
                    BookmarkDatabase.bookmarkDatabase!!.bookmarkDao().insert(bookmark)
                    myQuote.setText("") // EditText 비우기
                    toast("보관함에 저장되었습니다 :)")

                    // 추가한 명언의 개수에 따라 이용권 추가
                    addNumber += 1
                    // The counter runs 1, 2, 3. On the third save it resets to 0 and the ad is
                    // shown, so the stored value stays between 0 and 2.
                    if (addNumber == 3) {
                        toast("나만의 명언 이용권 +3 🌟")
                        addNumber = 0
                        GoogleAdMobVideo.showAds(activity)
                    }
                    // The count is written after every save, including the reset to 0. apply saves
                    // it asynchronously.
                    editor.putInt("addNumber", addNumber)
                    editor.apply()
                }
            }else {
                toast("현재 인터넷이 불안정합니다.\n인터넷 연결을 확인해주세요.")
            }
        }

        myQuoteCloseBtn.setOnClickListener {
            dismiss()
        }
        return rootView
    }

    // Toast
    private fun toast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
