/*
 * Search screen that shows quotes from one category, or from all of them, and narrows the list as
 * the user types. settingList fills selectedQuote from GetFirebaseQuote, keeps a backup in
 * copySelectedQuote and hands selectedQuote itself to a new SearchAdapter. On each text change,
 * search rebuilds selectedQuote from the backup and refreshes the adapter. onCreate runs
 * initSetting before searchQuote, so an adapter exists before the first edit arrives.
 */
package org.lorbetro.killme.searchView

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Locale

import org.lorbetro.killme.BasicActivity
import org.lorbetro.killme.R
import org.lorbetro.killme.databinding.ActivitySearchviewBinding
import org.lorbetro.killme.googleAdMob.GoogleAdMobBanner
import org.lorbetro.killme.manageQuote.GetFirebaseQuote
import org.lorbetro.killme.manageQuote.Quote

class SearchViewActivity : BasicActivity() {

    /**
     * The list the adapter displays; it is cleared and refilled in place so the adapter sees each
     * change.
     */
    private val selectedQuote = mutableListOf<Quote>()
    /**
     * Holds the full contents of the current category, the source that search filters from.
     */
    private var copySelectedQuote = mutableListOf<Quote>()
    /**
     * Stays null until settingList first runs.
     */
    private var adapter: SearchAdapter? = null

    private var mBinding: ActivitySearchviewBinding? = null
    /**
     * Throws if used after onDestroy has cleared mBinding.
     */
    private val binding get() = mBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = ActivitySearchviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initSetting() // 광고, basic setting
        selectCategory() // 카테고리 설정 (all, study, health, motivation life, film)
        searchQuote() // 실시간 명언 검색

    }

    private fun initSetting() {

        loadingGoogleAdMobBanner()

        // The screen opens on code 0, all categories combined.
        settingList(0)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
            this,
            LinearLayoutManager.VERTICAL
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

    }

    private fun loadingGoogleAdMobBanner() {

        val googleAdMobBanner = GoogleAdMobBanner()

        val adView = googleAdMobBanner.initializeAdBanner(this)
        binding.adViewBanner.addView(adView)
        GoogleAdMobBanner().loadBanner(this, adView)

    }

    private fun searchQuote() {

        binding.editSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // Runs on every edit, so each keystroke re-filters the whole category.
            override fun afterTextChanged(editable: Editable) {

                val searchText = binding.editSearch.text.toString()
                search(searchText)

            }
        })

    }

    private fun selectCategory() {

        // All six buttons share this one animation instance.
        val selectedUpAnim = AnimationUtils.loadAnimation(this, R.anim.searchview_selected_up_anim)

        binding.All.setOnClickListener {
            settingList(0)
            binding.All.startAnimation(selectedUpAnim)
        }
        binding.studySearchView.setOnClickListener {
            settingList(1)
            binding.studySearchView.startAnimation(selectedUpAnim)
        }
        binding.healthSearchView.setOnClickListener {
            settingList(2)
            binding.healthSearchView.startAnimation(selectedUpAnim)
        }
        binding.motivationSearchView.setOnClickListener {
            settingList(3)
            binding.motivationSearchView.startAnimation(selectedUpAnim)
        }
        binding.lifeSearchView.setOnClickListener {
            settingList(4)
            binding.lifeSearchView.startAnimation(selectedUpAnim)
        }
        // fileSearchView selects code 5, which loads filmQuote.
        binding.fileSearchView.setOnClickListener {
            settingList(5)
            binding.fileSearchView.startAnimation(selectedUpAnim)
        }

    }

    /**
     * Takes codes 0 to 5; any other code leaves both lists empty. A new adapter is installed each
     * time, which drops any active filter, while the search field keeps its text.
     */
    private fun settingList(category: Int) {

        selectedQuote.clear()

        when (category) {

            0 -> {
                // A quote present in several lists appears once for each list.
                selectedQuote.addAll(GetFirebaseQuote.studyQuote)
                selectedQuote.addAll(GetFirebaseQuote.healthQuote)
                selectedQuote.addAll(GetFirebaseQuote.motivationQuote)
                selectedQuote.addAll(GetFirebaseQuote.lifeQuote)
                selectedQuote.addAll(GetFirebaseQuote.filmQuote)
            }

            1 -> {selectedQuote.addAll(GetFirebaseQuote.studyQuote)}

            2 -> {selectedQuote.addAll(GetFirebaseQuote.healthQuote)}

            3 -> {selectedQuote.addAll(GetFirebaseQuote.motivationQuote)}

            4 -> {selectedQuote.addAll(GetFirebaseQuote.lifeQuote)}

            5 -> {selectedQuote.addAll(GetFirebaseQuote.filmQuote)}

        }

        // The backup is taken after filling, so search always has the full category to filter
        // from.
        copySelectedQuote.clear()
        copySelectedQuote.addAll(selectedQuote)

        adapter = SearchAdapter(this, selectedQuote)
        binding.recyclerView.adapter = adapter

    }

    /**
     * Matching is a case-insensitive substring test on the quote text only, not its origin: "Life"
     * matches "life is short". Empty text restores the whole category.
     */
    fun search(charText: String) {
        selectedQuote.clear()
        if (charText.isEmpty()) {
            selectedQuote.addAll(copySelectedQuote)
        } else {
            for (quote in copySelectedQuote) {
                if (quote.quote.lowercase(Locale.getDefault()).contains(charText.lowercase(Locale.getDefault()))) {
                    selectedQuote.add(quote)
                }
            }
        }
        // Depends on settingList having already created the adapter.
        adapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Dropping the binding lets the destroyed view hierarchy be collected.
        mBinding = null
        super.onDestroy()
    }

}
