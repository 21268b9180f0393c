/*
 * Shows one quote at a time, picked at random from the quotes that GetSelectedQuote returns for
 * the stored category selection, along with history, bookmark, copy, share, category and search
 * actions. onCreateView wires every listener once. onStart calls getQuote each time the fragment
 * starts, and getQuote polls on a timer thread until the quote list is non-empty before tapping is
 * allowed. Tapping picks a quote, shows it and appends it to previousQuote, which the back button
 * pops from the end. nowQuote is the quote on screen, and the bookmark button reads it.
 */
package org.lorbetro.killme.quote

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.collections.ArrayDeque
import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.Bookmark
import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.lorbetro.killme.databinding.FragmentQuoteBinding
import org.lorbetro.killme.googleAdMob.GoogleAdMobBanner
import org.lorbetro.killme.manageQuote.GetSelectedQuote
import org.lorbetro.killme.manageQuote.Quote
import org.lorbetro.killme.manageQuote.SelectCategoryActivity
import org.lorbetro.killme.searchView.SearchViewActivity

class QuoteFragment : Fragment() {

    /**
     * Stays null until the first tap or a quote passed in from search, and the bookmark button
     * ignores clicks while it is null.
     */
    private var nowQuote: Quote? = null
    private val r = Random()
    /**
     * Used as a stack: each tap appends the quote it shows, so the last entry is usually the quote
     * already on screen.
     */
    private val previousQuote = ArrayDeque<Quote>()

    /**
     * Replaced from the timer thread and read on tap; tapping is enabled only after this list is
     * found non-empty.
     */
    private var selectMyQuoteList = ArrayList<Quote>()
    private lateinit var binding: FragmentQuoteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View {
        // The binding must exist before the set-up calls below, because each of them touches
        // views.
        binding = FragmentQuoteBinding.inflate(inflater, container, false)

        initSetting()
        fromSearchActivity()
        selectCategoryButton()
        quoteButton()
        bookMarkButton()
        previousQuoteButton()
        copyQuoteButton()
        shareQuoteButton()
        intentSearchActivityButton()

        return binding.root
    }

    private fun initSetting() {
        // previousQuote is empty here, so the back button starts grey and disabled.
        isBackQuoteButton()
        loadingGoogleAdMobBanner()
    }

    /** 배너 (Banner) */
    private fun loadingGoogleAdMobBanner() {
        val googleAdMobBanner = GoogleAdMobBanner()
        // The view built here is added to the layout first and then loaded by a second
        // GoogleAdMobBanner instance.
        val adView = googleAdMobBanner.initializeAdBanner(requireActivity())
        binding.adViewBanner.addView(adView)
        GoogleAdMobBanner().loadBanner(requireActivity(), adView)
    }

    private fun getQuote() {
        // Kept disabled until loadingQuoteCategory finds quotes, so a tap never reaches
        // nextInt(0), which would throw IllegalArgumentException.
        binding.relativeLayout.isEnabled = false

        // The two keys name the stored selection, and the result is destructured into the category
        // list and the origin string.
        val (sharedQuoteCategoryListToString, sharedQuoteOrigin) = GetSelectedQuote().getSharedQuoteCategory(
            "quoteFragmentQuote", "quoteFragmentCategory", requireActivity())

        /** QuoteFragment 상단 카테고리 '텍스트뷰' 수정 (Modifying QuoteFragment Top Category 'Text View') */
        binding.categoryTextView.text = GetSelectedQuote().categoryTextView(
            sharedQuoteCategoryListToString, sharedQuoteOrigin)

        loadingQuoteCategory(sharedQuoteCategoryListToString, sharedQuoteOrigin)
    }

    private fun loadingQuoteCategory(sharedQuoteCategoryListToString: List<String>, sharedQuoteOrigin: String) {

        // Each run rebuilds the list on the timer thread and keeps polling while it is empty. The
        // first non-empty result hides the loading animation, re-enables tapping on the UI thread
        // and cancels the timer, so only one successful load happens per call.
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                selectMyQuoteList = GetSelectedQuote().getSelectedQuote(
                    sharedQuoteCategoryListToString, sharedQuoteOrigin)

                if (selectMyQuoteList.isNotEmpty()) {
                    activity?.runOnUiThread {
                        binding.lottieAnimationView.visibility = View.GONE
                        binding.relativeLayout.isEnabled = true
                    }
                    timer.cancel()
                }

            }
        }
        // Runs with a delay of 0, so the first attempt is immediate, and then retries every 1000
        // ms.
        timer.schedule(task, 0, 1000)
    }

    private fun intentSearchActivityButton() {
        binding.intentSearchActivity.setOnClickListener {
            startActivity(Intent(activity, SearchViewActivity::class.java))
        }
    }

    private fun quoteButton() {
        binding.relativeLayout.setOnClickListener {
            // Asks for the in-app review flow on every tap.
            showInAppReviewPopup()

            // nextInt(size) gives an index from 0 to size-1; for example, a size of 5 gives 0 to
            // 4.
            nowQuote = selectMyQuoteList[r.nextInt(selectMyQuoteList.size)]
            showQuote(nowQuote!!)
            // This check runs before the push. After the first tap the stack is still empty at
            // this point, so back stays disabled; it becomes enabled from the second tap on.
            isBackQuoteButton()
            previousQuote.add(nowQuote!!)

            val scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.thismonth_anim)
            binding.textView.startAnimation(scaleAnimation)
        }
    }

    private fun bookMarkButton() {
        binding.bookmarkButton.setOnClickListener {
            // Before the first quote there is nothing to bookmark.
            if (nowQuote == null) return@setOnClickListener
            // Matches by quote text, not by id.
            if (LoadingBookmark.bookmarkQuote?.any { it.quote == nowQuote!!.quote } == true) {
                // 이미 북마크에 있으면 빈 북마크로 바꿔야함 (if the same quote in bookmark, set empty bookmark to bookmarkButton)
                binding.bookmarkButton.setColorFilter(ContextCompat.getColor(requireContext(),
                    R.color.notBookmarkQuoteImage))

                // The stored row's uid is reused so the Bookmark passed to delete names the
                // existing row.
                val findIndex = LoadingBookmark.bookmarkQuote!!.indexOfFirst { it.quote == nowQuote!!.quote }
                val bookmarkDao = BookmarkDatabase.getBookmarkDatabase(requireContext())!!.bookmarkDao()
                bookmarkDao.delete(Bookmark(LoadingBookmark.bookmarkQuote!![findIndex].uid,
                    nowQuote!!.quote, nowQuote!!.origin))
            }
            else {
                // 북마크 없으면 새로운 북마크 안에 집어 넣어야 함 (if not same quote in bookmark, set full bookmark to bookmarkButton)
                binding.bookmarkButton.setColorFilter(ContextCompat.getColor(requireContext(),
                    R.color.bookmarkQuoteImage))

                // 북마크에 저장함 (Inputting To Bookmark)
                val bookmarkDao = BookmarkDatabase.getBookmarkDatabase(requireContext())!!.bookmarkDao()
                bookmarkDao.insert(Bookmark(null, nowQuote!!.quote, nowQuote!!.origin))
            }
            // Runs after either branch; checkFavoriteText makes the same call before it reads
            // bookmarkQuote.
            LoadingBookmark().loadingBookmark()
        }
    }

    private fun previousQuoteButton() {
        binding.backQuote.setOnClickListener {
            // removeLast throws on an empty deque; isBackQuoteButton disables this button whenever
            // previousQuote is empty.
            val tempCall = previousQuote.removeLast()

            // the last entry may be the quote on screen, so step back once more when one is left
            if (tempCall.quote == binding.textView.text.toString() && previousQuote.isNotEmpty()) {
                // Trace: with stack [A, B] and B on screen, B is removed, it matches the screen,
                // and A is removed and shown, leaving an empty stack and a disabled back button.
                showQuote(previousQuote.removeLast())

            } else {
                showQuote(tempCall)
            }
            // Re-evaluated after each pop, because one click can remove two entries.
            isBackQuoteButton()
        }
    }

    private fun copyQuoteButton() {
        binding.copy.setOnClickListener {
            // The system clipboard service is cast to ClipboardManager.
            val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
            as ClipboardManager
            // Copies the text view's current content, which may come from a tap, the back button
            // or search.
            clipboard.setPrimaryClip(ClipData.newPlainText("text1", binding.textView.text.toString()))
            Toast.makeText(activity, "복사되었습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareQuoteButton() {
        binding.share.setOnClickListener {
            // 나만의명언 모두의 동기부여
            val quoteOrigin = binding.quoteFrom.text
            binding.quoteFrom.text = "킬미 : 나만의 명언, 모두의 동기부여"
            binding.bookmarkButton.visibility = View.INVISIBLE

            // Captures the layout's current drawing as a bitmap.
            val bitmap = binding.relativeLayout.run {
                buildDrawingCache()
                drawingCache
            }

            var fullFilename = ""
            try {
                val outputDir = File(requireActivity().cacheDir, "images")
                outputDir.mkdirs()
                // Always the same path under cacheDir/images, so each share overwrites the
                // previous image.
                fullFilename = "$outputDir/image.png"

                val fos = FileOutputStream(fullFilename)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()

                val imagePath = File(outputDir, "image.png")
                // The authority string must match a FileProvider declared in the manifest for the
                // returned content URI to resolve.
                val uri = FileProvider.getUriForFile(requireActivity(), "org.lorbetro.killme.fileprovider", imagePath)

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                val shareWith = "ShareImage"
                startActivity(Intent.createChooser(intent, shareWith))
            } catch (e: IOException) {
                // Only an IOException is caught, and it is printed; the share intent is not sent
                // in that case.
                e.printStackTrace()
            }
            binding.quoteFrom.text = quoteOrigin
            binding.bookmarkButton.visibility = View.VISIBLE
        }
    }

    private fun selectCategoryButton() {
        binding.categoryTextView.setOnClickListener {

            val categoryIntent = Intent(activity, SelectCategoryActivity::class.java)
            categoryIntent.putExtra("whereIntent", "QuoteFragment")
            startActivity(categoryIntent)
        }
    }

    private fun fromSearchActivity() {
        val args = this.arguments
        // The arguments come from whoever created this fragment.
        if (args != null) {

            // 검색 화면에서 받아온 명언 리스트 (from the search Activity, loading quote list)
            val searchQuoteDetail = requireArguments().getString("SearchMessage")
            if (searchQuoteDetail == null) {

                // With no search message, a tap-to-start hint is shown instead.
                binding.textView.text = "화면을 탭하여\n메시지를 받아 보아요 :)"

            } else {

                // 문자열 분리하기 "@구분ㄴ@" (split strings '@구분ㄴ@')
                val strArrSearch = searchQuoteDetail.split("@구분ㄴ@")

                val fromSearchId = strArrSearch[0]
                val fromSearchText = strArrSearch[1]
                val fromSearchQuote = strArrSearch[2]

                // 명언 + 출저 (Quote + origin)
                binding.textView.text = fromSearchText
                binding.quoteFrom.text = fromSearchQuote
                checkFavoriteText(Quote(fromSearchId.toLong(), fromSearchText, fromSearchQuote))

                // This makes bookmarking work on the searched quote before any tap; it is not
                // pushed onto previousQuote.
                nowQuote = Quote(fromSearchId.toLong(), fromSearchText, fromSearchQuote)
            }
        }
    }

    private fun showInAppReviewPopup() {

        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        // Completes asynchronously, so the fragment is checked for an attached activity before
        // requireActivity is called.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (activity != null) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnCompleteListener { _ ->
                    }
                }
            } else {
                // A failed request is only logged and the quote tap proceeds as normal.
                Log.d("InAppReview Error--", "from QuoteFragment")
            }
        }
    }

    /**
     * Updates nowQuote and the bookmark tint but not the history; callers decide whether to push
     * or pop.
     */
    private fun showQuote(quote: Quote) {
        nowQuote = quote
        checkFavoriteText(quote)
        binding.textView.text = quote.quote
        binding.quoteFrom.text = quote.origin
    }

    /**
     * Tints the bookmark button filled or empty according to whether the quote text appears in
     * LoadingBookmark.bookmarkQuote.
     */
    private fun checkFavoriteText(quote: Quote) {
        LoadingBookmark().loadingBookmark()
        // 북마크에 있으면 채워진 북마크, 없으면 빈 북마크 (filled bookmark if the quote is bookmarked, empty otherwise)
        if (LoadingBookmark.bookmarkQuote?.any { it.quote == quote.quote } == true) {
            binding.bookmarkButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.bookmarkQuoteImage))
        } else {
            binding.bookmarkButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.notBookmarkQuoteImage))
        }
    }

    /**
     * Greys out and disables the back button when there is no history, and enables it otherwise.
     */
    private fun isBackQuoteButton() {
        if (previousQuote.isEmpty()) {
            binding.backQuote.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_gray))
            binding.backQuote.isEnabled = false
        } else {
            binding.backQuote.setColorFilter(ContextCompat.getColor(requireContext(), R.color.standard_text))
            binding.backQuote.isEnabled = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, for example on returning from SelectCategoryActivity, so the stored
        // selection is read again, tapping is disabled and a new timer poll begins.
        getQuote()
    }
}
