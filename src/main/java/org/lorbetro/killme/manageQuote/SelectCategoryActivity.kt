/*
 * Lets the user switch any of six quote categories on or off, then choose a quote source from a
 * bottom dialog, and saves both choices to the "categoryPreferences" SharedPreferences. The
 * "whereIntent" extra from the launching intent decides which pair of preference keys gets
 * written. Each category tap flips its entry in categoryState, restyles its label and rechecks the
 * confirm button, which is enabled only while at least one category is on. The confirm button
 * opens the dialog. Each dialog option first asks GetSelectedQuote whether any quote matches; only
 * if one does are the category names and the option label saved and the activity finished.
 */
package org.lorbetro.killme.manageQuote

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.lorbetro.killme.BasicActivity
import org.lorbetro.killme.R
import org.lorbetro.killme.databinding.ActivitySelectCategoryBinding

class SelectCategoryActivity : BasicActivity() {

    private var mBinding : ActivitySelectCategoryBinding? = null
    /**
     * Throws once onDestroy has set mBinding back to null, so this getter is only usable between
     * inflation in onCreate and onDestroy.
     */
    private val binding get() = mBinding!!

    /**
     * Every key starts false, so the confirm button starts disabled. mutableMapOf keeps insertion
     * order, so selectedCategory always lists keys in this order: with film and study on, it
     * returns ["study", "film"].
     */
    private val categoryState = mutableMapOf(
        "study" to false, "health" to false, "motivation" to false,
        "life" to false, "film" to false, "bookmark" to false
    )

    /**
     * Assigned at the end of initSetting and later read by setUpComplete.
     */
    lateinit var categoryPreferences: SharedPreferences

    /**
     * quote and category hold preference key names, not values, and are assigned only when the
     * extra matches one of the three screen names checked in whereIntent.
     */
    lateinit var quote: String
    lateinit var category: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivitySelectCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after inflation because whereIntent and isCategoryButton both touch binding views.
        initSetting()
        studyButton()
        healthButton()
        motivationButton()
        lifeButton()
        filmButton()
        bookmarkButton()
        selectCategoryButton()
    }

    //Intent 받고 preferences 설정하는 함수
    private fun initSetting() {
        whereIntent()
        // With every state still false, this greys out the confirm button and disables it before
        // any tap.
        isCategoryButton()
        categoryPreferences = getSharedPreferences("categoryPreferences", MODE_PRIVATE)
    }

    //SharedPreferences 값 SharedPreferences로 설정할 변수 설정하기
    private fun whereIntent() {
        val whereIntent = intent.getStringExtra("whereIntent")
        if(whereIntent == "QuoteFragment"){
            quote = "quoteFragmentQuote"
            category = "quoteFragmentCategory"

            // When opened from QuoteFragment, the bookmark category is hidden, so its state can
            // never become true there.
            binding.bookmarkCategory.visibility = View.GONE
        }
        if(whereIntent == "HomeScreenSettingActivity") {
            quote = "HomeScreenSettingActivityQuote"
            category = "HomeScreenSettingActivityCategory"
        }
        if(whereIntent == "AddPushNotificationActivity"){
            quote = "AddPushNotificationActivityQuote"
            category = "AddPushNotificationActivityCategory"
        }
    }

    private fun studyButton(){
        binding.studyCategory.setOnClickListener {
            // Flips the flag; the key is always present in the map. The other five handlers follow
            // the same pattern: on means 18sp text with the highlight visible, off means 16sp with
            // the highlight INVISIBLE, which keeps its layout space.
            categoryState["study"] = if (!categoryState["study"]!!) true else false
            if(categoryState["study"]!!){
                binding.studyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                binding.studyHighlight.visibility = View.VISIBLE
            }else{
                binding.studyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                binding.studyHighlight.visibility = View.INVISIBLE
            }
            // Rechecked after every toggle so that switching the last active category off disables
            // the confirm button again.
            isCategoryButton()
        }
    }
    private fun healthButton(){
        binding.healthCategory.setOnClickListener {
            categoryState["health"] = if(!categoryState["health"]!!) true else false
            if(categoryState["health"] !!){
                binding.healthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                binding.healthHighlight.visibility = View.VISIBLE
            }else{
                binding.healthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                binding.healthHighlight.visibility = View.INVISIBLE
            }
            isCategoryButton()
        }
    }
    private fun motivationButton(){
        binding.motivationCategory.setOnClickListener {
            categoryState["motivation"] = if(!categoryState["motivation"]!!) true else false
            if(categoryState["motivation"]!!) {
                binding.motivationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                binding.motivationHighlight.visibility = View.VISIBLE
            }else{
                binding.motivationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                binding.motivationHighlight.visibility = View.INVISIBLE
            }
            isCategoryButton()
        }
    }
    private fun lifeButton(){
        binding.lifeCategory.setOnClickListener {
            categoryState["life"] = if(!categoryState["life"]!!) true else false
            if(categoryState["life"]!!) {
                binding.lifeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                binding.lifeHighlight.visibility = View.VISIBLE
            }else{
                binding.lifeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                binding.lifeHighlight.visibility = View.INVISIBLE
            }
            isCategoryButton()
        }
    }
    private fun filmButton(){
        binding.filmCategory.setOnClickListener {
            categoryState["film"] = if(!categoryState["film"]!!) true else false
            if(categoryState["film"]!!) {
                binding.filmText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                binding.filmHighlight.visibility = View.VISIBLE
            }else{
                binding.filmText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                binding.filmHighlight.visibility = View.INVISIBLE
            }
            isCategoryButton()
        }
    }
    private fun bookmarkButton(){
        binding.bookmarkCategory.setOnClickListener {
            categoryState["bookmark"] = if(!categoryState["bookmark"]!!) true else false
            if(categoryState["bookmark"]!!) {
                // The bookmark state is shown through the favoriteText and favoriteHighlight
                // views.
                binding.favoriteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                binding.favoriteHighlight.visibility = View.VISIBLE
            }else{
                binding.favoriteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                binding.favoriteHighlight.visibility = View.INVISIBLE
            }
            isCategoryButton()
        }
    }

    //버튼이 하나라도 눌리면 selectCategoryButton 색깔 바꾸고 활성화
    private fun isCategoryButton(){
        // True as soon as any one of the six flags is on.
        if(categoryState["study"]!! || categoryState["health"]!! || categoryState["motivation"]!! ||
            categoryState["life"]!! || categoryState["film"]!! || categoryState["bookmark"]!! ){
            binding.selectCategoryButton.setTextColor(ContextCompat.getColor(this, R.color.standard_text))
            binding.selectCategoryButton.isEnabled = true
        }else{
            binding.selectCategoryButton.setTextColor(ContextCompat.getColor(this, R.color.light_gray))
            // A disabled button receives no clicks, so the dialog can only open with at least one
            // category selected.
            binding.selectCategoryButton.isEnabled = false
        }
    }

    //다이얼로그 띄우고 선택하게하는 함수!!
    private fun selectCategoryButton(){
        binding.selectCategoryButton.setOnClickListener {
            //다이얼로그 생성
            val dialog = Dialog(this)
            // The title feature must be dropped before setContentView, since window features
            // cannot be requested once content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_category_select)
            //다이얼로그 바닥에 띄우고 배경 투명하게 설정
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //다이얼로그 띄우기
            dialog.show()

            //각각의 TextView 선언 및 카테고리 선언
            val allQuote = dialog.findViewById<TextView>(R.id.selectAllQuote)
            val ordinaryQuote = dialog.findViewById<TextView>(R.id.selectGeneralQuote)
            val personQuote = dialog.findViewById<TextView>(R.id.selectOrdinaryPersonQuote)
            // Computed once when the dialog opens and shared by all three option handlers below.
            val realCategory = selectedCategory()

            //각각의 카테고리가 눌렸을 때
            allQuote.setOnClickListener {
                // When no quote matches, isCheckQuote shows a toast and the dialog stays open so
                // another option can be chosen.
                if(isCheckQuote(realCategory, "모두")) {
                    // Stored as one space-separated string; for example, ["study", "life"] becomes
                    // "study life".
                    val categoryQuote = realCategory.joinToString(" ")
                    val detailCategoryType = "모두"
                    setUpComplete(categoryQuote, detailCategoryType, dialog)
                }
            }

            ordinaryQuote.setOnClickListener {
                if(isCheckQuote(realCategory, "일반 명언")) {
                    val categoryQuote = realCategory.joinToString(" ")
                    val detailCategoryType = "일반 명언"
                    setUpComplete(categoryQuote, detailCategoryType, dialog)
                }
            }

            personQuote.setOnClickListener {
                if(isCheckQuote(realCategory, "사용자 참여 명언")) {
                    val categoryQuote = realCategory.joinToString(" ")
                    val detailCategoryType = "사용자 참여 명언"
                    setUpComplete(categoryQuote, detailCategoryType, dialog)
                }
            }

            //cancel 누르면 다이얼로그 없애기
            val cancel = dialog.findViewById<TextView>(R.id.Cancel)
            cancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    //각각의 카테고리에 일치하는 명언이 없으면 걸러내는 함수
    private fun isCheckQuote(category: List<String>, detailCategory: String): Boolean {
        // Only whether the returned collection is empty matters here; its contents are discarded.
        val allQuoteInCategory = GetSelectedQuote().getSelectedQuote(category, detailCategory)

        if(allQuoteInCategory.isEmpty()){
            Toast.makeText(applicationContext, "해당 구성에 명언이 없습니다.", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    //선택된 카테고리를 저장하는 리스트
    private fun selectedCategory(): List<String>{
        val category = mutableListOf<String>()

        // Walks the keys in insertion order and keeps only those whose flag is on, so the list is
        // empty only if nothing is selected.
        for(key in categoryState.keys){
            if(categoryState[key]!!)
                category.add(key)
        }

        return category
    }

    //카테고리명언, 코테고리 디테일명언을 선택한 것으로 설정하고 SelectCategoryActivity를 종료!!!
    private fun setUpComplete(categoryQuote: String, detailCategory: String, dialog: Dialog) {
        // Writes the joined category names under the key in quote and the option label under the
        // key in category, the pair chosen in whereIntent.
        val editor = categoryPreferences.edit()
        editor.putString(quote, categoryQuote)
        editor.putString(category, detailCategory)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the values are readable right after finish.
        editor.apply()

        //다이얼로그 없애기
        dialog.dismiss()

        // Closes this screen as soon as the choice is saved; the dialog is dismissed first.
        finish()
    }

    override fun onDestroy() {
        // Drops the binding reference so the view hierarchy is not held after the activity is
        // destroyed.
        mBinding = null
        super.onDestroy()
    }
}
