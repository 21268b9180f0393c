/*
 * Screen listing saved bookmarks, with a banner ad, a button that opens AddBookmarkDialogFragment,
 * a clear-all confirmation dialog and swipe-left deletion. Every change follows the same path:
 * write through the bookmark DAO, reload LoadingBookmark.bookmarkQuote, then build a new
 * BookmarkAdapter from that list. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package org.lorbetro.killme.bookmark

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.lorbetro.killme.databinding.FragmentBookmarkBinding
import org.lorbetro.killme.googleAdMob.GoogleAdMobBanner

class BookmarkFragment : Fragment() {
    private var _binding: FragmentBookmarkBinding? = null
    /**
     * Reading binding while _binding is null, that is before onCreateView or after onDestroyView,
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        val view = binding.root

        // These setup calls must come after _binding is assigned, because each one reads binding.
        initSetting()
        addMyQuote()
        deleteAllQuote()
        deleteQuote()

        return view
    }

    private fun initSetting() {
        loadingGoogleAdMobBanner()
        initRecyclerView()
        initRecyclerViewAddItemDecoration()
    }

    private fun initRecyclerViewAddItemDecoration() {
        // 리사이클러뷰에서 아이템 구분선 추가
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = DividerItemDecoration(activity,DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * LoadingBookmark.bookmarkQuote must already be loaded, or the !! throws. The new adapter
     * shows the list as it is at this moment, so this runs again after every delete.
     */
    private fun initRecyclerView() {
        // 즐겨찾기
        val bookmarkAdapter = BookmarkAdapter(requireActivity(), LoadingBookmark.bookmarkQuote!!)
        binding.recyclerView.adapter = bookmarkAdapter
    }

    private fun loadingGoogleAdMobBanner() {
        // 구글 애드몹 배너 광고 로딩
        val view = GoogleAdMobBanner().initializeAdBanner(requireActivity())
        binding.adViewBanner.addView(view)
        // The banner view is added to the layout first and loaded afterwards.
        GoogleAdMobBanner().loadBanner(requireActivity(), view)
    }

    private fun addMyQuote() {
        // 나만의 명언 추가 버튼
        binding.addSaveQuoteButton.setOnClickListener {
            // 나만의 명언을 추가하는 프래그먼트 띄우기
            val addBookmarkDialogFragment = AddBookmarkDialogFragment()
            // The dialog is shown through childFragmentManager. When it stops, it swaps in a new
            // BookmarkFragment itself.
            addBookmarkDialogFragment.show(childFragmentManager, addBookmarkDialogFragment.tag)
        }
    }

    private fun deleteAllQuote() {
        // 전체 삭제 버튼
        binding.deleteAllQuoteButton.setOnClickListener {
            resetDialog()
        }
    }

    private fun deleteQuote() {
        // 일부 삭제 기능
        ItemTouchHelper(simpleCallback).attachToRecyclerView(binding.recyclerView)
    }

    // 아이템에 스와이프 기능 추가하기
    private val simpleCallback: ItemTouchHelper.SimpleCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position indexes LoadingBookmark.bookmarkQuote, which matches the adapter's
                // rows because the adapter was built from that same list. For example, swiping the
                // third row gives 2, which deletes bookmarkQuote[2]. The list is then reloaded,
                // and a new adapter replaces the old one.
                val position = viewHolder.bindingAdapterPosition

                // DB에서 삭제하기
                BookmarkDatabase.bookmarkDatabase!!.bookmarkDao().delete(LoadingBookmark.bookmarkQuote!![position])

                LoadingBookmark().loadingBookmark()
                initRecyclerView()
            }

            // 삭제할 때 배경과 색상을 추가할 수 있음
            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                // The decorator paints a myColor background and a white "Delete" label behind a
                // row being swiped left. The default drawing then shifts the row by dX.
                RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .addSwipeLeftBackgroundColor(ContextCompat.getColor(activity!!, R.color.myColor))
                    .addSwipeLeftLabel("Delete")
                    .setSwipeLeftLabelColor(ContextCompat.getColor(activity!!, R.color.white))
                    .create()
                    .decorate()
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }

            // The callback's drag flags are 0 and only LEFT swipes are enabled, so no drag reaches
            // this method; returning false refuses any move.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }
        }

    /**
     * The dialog has no title bar and a transparent window background, so only the
     * dialog_favorite_clear layout is drawn.
     */
    private fun resetDialog() { // 리셋 다이얼로그
        val dialog = Dialog(requireActivity())
        // 타이틀 제거
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_favorite_clear)
        // 투명한 background
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()

        dialog.findViewById<TextView>(R.id.noBtn).setOnClickListener {
            dialog.dismiss()
        }
        // Confirming deletes every bookmark, reloads the now empty list and rebuilds the adapter
        // before closing the dialog.
        dialog.findViewById<TextView>(R.id.yesBtn).setOnClickListener {
            // DB에서 전부 삭제하기
            BookmarkDatabase.bookmarkDatabase!!.bookmarkDao().deleteAll()

            LoadingBookmark().loadingBookmark()
            initRecyclerView()
            dialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view. After this
        // point, any use of binding throws.
        _binding = null
    }
}
