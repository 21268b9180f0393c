// Stand-in for com.nvt.color.ColorPickerDialog (the colour picker library), because that library
// isn't served here. A small working picker: a preview swatch and one SeekBar per channel.
package com.nvt.color

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * Lets the user pick a colour, starting at [initialColor]. "확인" hands it to
 * [OnColorPickerListener.onOk]; "취소" or cancelling the dialog calls [OnColorPickerListener.onCancel].
 * Without [supportsAlpha] the colour is opaque.
 */
class ColorPickerDialog(
    private val context: Context,
    initialColor: Int,
    private val supportsAlpha: Boolean,
    private val listener: OnColorPickerListener
) {

    interface OnColorPickerListener {
        fun onOk(dialog: ColorPickerDialog?, color: Int)

        fun onCancel(dialog: ColorPickerDialog?)
    }

    /** Channel values 0..255 in the order alpha, red, green, blue. */
    private val channels = intArrayOf(
        if (supportsAlpha) Color.alpha(initialColor) else 255,
        Color.red(initialColor),
        Color.green(initialColor),
        Color.blue(initialColor)
    )

    private val color get() = Color.argb(channels[0], channels[1], channels[2], channels[3])

    fun show() {
        AlertDialog.Builder(context)
            .setTitle("색상 선택")
            .setView(buildView())
            .setPositiveButton("확인") { _, _ -> listener.onOk(this, color) }
            .setNegativeButton("취소") { _, _ -> listener.onCancel(this) }
            .setOnCancelListener { listener.onCancel(this) }
            .show()
    }

    /** The swatch, then a labelled SeekBar per channel, tagged and described "alpha", "red", … */
    private fun buildView(): View {
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val swatch = View(context).apply {
            tag = "preview"
            contentDescription = "preview"
            setBackgroundColor(color)
        }
        layout.addView(swatch, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (48 * density).toInt()))

        val names = arrayOf("alpha", "red", "green", "blue")
        val labels = arrayOf("투명도", "빨강", "초록", "파랑")
        for (i in (if (supportsAlpha) 0 else 1)..3) {
            layout.addView(TextView(context).apply { text = labels[i] })
            layout.addView(SeekBar(context).apply {
                tag = names[i]
                contentDescription = names[i]
                max = 255
                progress = channels[i]
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                        channels[i] = value
                        swatch.setBackgroundColor(color)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })
            })
        }
        return layout
    }
}
