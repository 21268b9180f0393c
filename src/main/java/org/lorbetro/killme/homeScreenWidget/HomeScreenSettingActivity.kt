/*
 * Lets the user style the home screen widget and pick its quote category, previewing each choice
 * on screen. The styles are the background, logo and text colors and the text size. Stored values
 * are read from the "colorShared" preferences into nullable fields during onCreate, and the
 * pickers and seek bar overwrite those fields. onStart rereads the category when the category
 * screen returns. Saving needs a connection and a category with quotes; it stores the quotes,
 * pushes the new look to every placed widget, writes the preferences, shows a video ad and closes
 * the screen.
 */
package org.lorbetro.killme.homeScreenWidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.SeekBar
import android.widget.Toast
import com.nvt.color.ColorPickerDialog
import org.lorbetro.killme.BasicActivity
import org.lorbetro.killme.R
import org.lorbetro.killme.databinding.ActivityHomescreenSettingBinding
import org.lorbetro.killme.googleAdMob.GoogleAdMobBanner
import org.lorbetro.killme.googleAdMob.GoogleAdMobVideo
import org.lorbetro.killme.internetCheck.InternetCheck
import org.lorbetro.killme.manageQuote.GetSelectedQuote
import org.lorbetro.killme.manageQuote.Quote
import org.lorbetro.killme.manageQuote.SelectCategoryActivity

class HomeScreenSettingActivity : BasicActivity() {

    /**
     * Same preference file that HomeScreenWidgetActivity reads, so keys written here drive later
     * widget refreshes; assigned in initSetting before loadingData reads it.
     */
    lateinit var homeScreenWidgetShared: SharedPreferences
    private var mBinding: ActivityHomescreenSettingBinding? = null
    /**
     * Valid only between inflation in onCreate and onDestroy; access outside that window throws.
     */
    private val binding get() = mBinding!!
    /**
     * Quotes of the chosen category; homeScreenSetting shows element 0 right away, while the
     * provider later picks among all of them at random.
     */
    private var selectMyQuote = arrayListOf<Quote>()

    /**
     * Null until loadingData fills them in onCreate, before any listener can fire, so the !! in
     * the save path holds. categoryShared is set with the quotes in getQuote.
     */
    private var backgroundShared : Int? = null
    private var logoShared : Int? = null
    private var textShared : Int? = null
    private var categoryShared : String? = null

    /**
     * Text size in sp, taken directly from the seek bar progress; 13 when nothing is stored.
     */
    private var textSizeShared: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityHomescreenSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initSetting()

        selectColorText()
        selectColorLogo()
        selectColorBackground()
        selectCategory()
        // Registered after initSetting has already set the seek bar progress, so that initial
        // value does not pass through this listener.
        selectTextSize()
        saveButton()
    }

    private fun saveButton(){
        binding.saveHS.setOnClickListener {
            if(InternetCheck().isOnline(applicationContext)){
                saveValueLoad()
            }else{
                Toast.makeText(this, "현재 인터넷이 불안정합니다.\n인터넷 연결을 확인해주세요.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initSetting(){
        homeScreenWidgetShared = getSharedPreferences("colorShared", Context.MODE_PRIVATE)

        loadingData()

        loadingGoogleAdMobBanner()
    }

    private fun loadingGoogleAdMobBanner() {
        val initializeBanner = GoogleAdMobBanner().initializeAdBanner(this)
        binding.adViewBanner.addView(initializeBanner)
        GoogleAdMobBanner().loadBanner(this, initializeBanner)
    }

    private fun selectTextSize() {
        binding.seekBarHS.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var progress = 0

            fun getProgress(): Int {
                return progress
            }

            // Progress maps one to one to sp, e.g. dragging to 20 previews 20sp and saves 20.0.
            override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                textSizeShared = value.toFloat()
                binding.textHS.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeShared!!)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun selectColorText(){
        binding.colorTextHS.setOnClickListener {
            // Every picker opens at black rather than the current color; only onOk changes the
            // preview and the field, and cancel keeps both.
            ColorPickerDialog(this, Color.BLACK, true, object : ColorPickerDialog.OnColorPickerListener {

                override fun onOk(dialog: ColorPickerDialog?, color: Int) {
                    binding.textHS.setTextColor(color)
                    binding.colorTextHS.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    // Picked colors stay in memory until saveValueLoad; leaving without saving
                    // discards them.
                    textShared = color
                }
                override fun onCancel(dialog: ColorPickerDialog?) {}
            }).show()
        }
    }

    private fun selectColorLogo(){
        binding.logoImgHS.setOnClickListener {
            ColorPickerDialog(this, Color.BLACK, true, object : ColorPickerDialog.OnColorPickerListener {

                override fun onOk(dialog: ColorPickerDialog?, color: Int) {
                    // The logo color tints both the widget preview and the picker button itself.
                    binding.widgetHS.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    binding.logoImgHS.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    logoShared = color
                }
                override fun onCancel(dialog: ColorPickerDialog?) {}
            }).show()
        }
    }
    private fun selectColorBackground(){
        binding.backgroundViewHS.setOnClickListener {

            ColorPickerDialog(this, Color.BLACK, true, object : ColorPickerDialog.OnColorPickerListener {

                override fun onOk(dialog: ColorPickerDialog?, color: Int) {
                    binding.backgroundHS.setCardBackgroundColor(color) //백그라운드 색상 넣기
                    binding.backgroundViewHS.setBackgroundColor(color)
                    backgroundShared = color
                }
                override fun onCancel(dialog: ColorPickerDialog?) {}
            }).show()
        }
    }

    private fun selectCategory(){
        binding.selectCategoryHS.setOnClickListener {
            val intent = Intent(this, SelectCategoryActivity::class.java)    //카테고리 선택 화면으로 넘어가기
            // Tells SelectCategoryActivity which screen opened it; the choice is read again by
            // getQuote when onStart runs on return.
            intent.putExtra("whereIntent","HomeScreenSettingActivity")
            startActivity(intent)
        }
    }

    /**
     * Builds one RemoteViews from the current picks and applies it to every placed instance of the
     * widget, so the change shows without waiting for the provider's next onUpdate.
     */
    private fun homeScreenSetting(){
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val homeScreenWidget = ComponentName(this, HomeScreenWidgetActivity::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(homeScreenWidget)

        val remoteViews = RemoteViews(packageName, R.layout.activity_widget)
        remoteViews.setInt(R.id.background_widget, "setBackgroundColor", backgroundShared!!)
        remoteViews.setInt(R.id.logo_widget, "setColorFilter", logoShared!!)
        remoteViews.setTextColor(R.id.appwidget_text1, textShared!!)
        // Index 0 exists here: getQuote sets categoryShared to the prompt label whenever
        // selectMyQuote is empty, and saveValueLoad stops on that label before calling this
        // method.
        remoteViews.setTextViewText(R.id.appwidget_text1, selectMyQuote[0].quote)
        remoteViews.setTextViewTextSize(R.id.appwidget_text1, TypedValue.COMPLEX_UNIT_SP, textSizeShared!!)
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    private fun saveValueLoad(){
        // Matches the prompt text getQuote assigns, meaning no usable category yet.
        if(categoryShared == "명언 카테고리를 선택해주세요."){
            Toast.makeText(this, "명언 카테고리를 선택해주세요 !", Toast.LENGTH_LONG).show()
        }else{
            // Stored under the key HomeScreenWidgetActivity reads, so its later refreshes pick
            // random quotes from this list.
            homeScreenArrayList.setStringArrayPref(this, "HOME_SCREEN_WIDGET", selectMyQuote)
            homeScreenSetting()

            val editor = homeScreenWidgetShared.edit()
            editor.putInt("backgroundShared", backgroundShared!!)
            editor.putInt("logoShared", logoShared!!)
            editor.putInt("textShared", textShared!!)
            editor.putFloat("textSizeShared", textSizeShared!!)
            editor.putString("categoryShared", categoryShared)

            // apply updates the in-memory values at once and writes to disk in the background, so
            // finish below does not wait on disk.
            editor.apply()
            GoogleAdMobVideo.showAds(this)
            finish()
        }
    }

    /**
     * Each stored value fills its field and restores the matching preview, so a save without
     * changes writes back what was loaded.
     */
    private fun loadingData(){
        // 배경 색 디폴트 값 : 하얀색, 로고 값 디폴트 값 : 검정색, 글씨 값 디폴트 값 : 검정색
        backgroundShared = homeScreenWidgetShared.getInt("backgroundShared", Color.WHITE)
        binding.backgroundHS.setCardBackgroundColor(backgroundShared!!)
        binding.backgroundViewHS.setBackgroundColor(backgroundShared!!)

        logoShared = homeScreenWidgetShared.getInt("logoShared", Color.BLACK)
        binding.widgetHS.setColorFilter(logoShared!!, PorterDuff.Mode.SRC_IN)
        binding.logoImgHS.setColorFilter(logoShared!!, PorterDuff.Mode.SRC_IN)

        textShared = homeScreenWidgetShared.getInt("textShared", Color.BLACK)
        binding.textHS.setTextColor(textShared!!)
        binding.colorTextHS.setColorFilter(textShared!!, PorterDuff.Mode.SRC_IN)

        // Also fills selectMyQuote and categoryShared, which onStart refreshes again.
        getQuote() //카테고리

        textSizeShared = homeScreenWidgetShared.getFloat("textSizeShared", 13F)
        binding.textHS.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeShared!!)  //텍스트 크기
        // Progress is an Int, so a stored size is truncated, e.g. 13.0 becomes 13.
        binding.seekBarHS.progress = textSizeShared!!.toInt()
    }

    private fun getQuote(){
        val quoteKey = "HomeScreenSettingActivityQuote"
        val categoryKey = "HomeScreenSettingActivityCategory"

        // Returns the stored quote list and category as a pair under this screen's own keys.
        val  (spList, category) = GetSelectedQuote().getSharedQuoteCategory(quoteKey, categoryKey, this)

        binding.selectCategoryHS.text = GetSelectedQuote().categoryTextView(spList, category)
        selectMyQuote = GetSelectedQuote().getSelectedQuote(spList, category)
        // Save stores the label; a choice with no quote counts as none, so save asks for a category.
        categoryShared = if (selectMyQuote.isEmpty()) "명언 카테고리를 선택해주세요." else binding.selectCategoryHS.text.toString()
    }

    /**
     * Also runs right after onCreate, so the category is read twice on first display; later calls
     * pick up a choice made on SelectCategoryActivity.
     */
    override fun onStart() {
        super.onStart()
        getQuote()
    }

    override fun onDestroy() {
        // Releases the binding so the destroyed view hierarchy is not held.
        mBinding = null
        super.onDestroy()
    }
}
