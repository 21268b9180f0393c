package org.lorbetro.killme.thisMonthQuoteHistory

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws, over the top of the list, the header of the section that the first visible row belongs
 * to. The next section's header pushes it up as it arrives at the top.
 */
class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        // 첫 번째로 보이는 줄이 속한 달의 헤더 만들기
        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        val header = LayoutInflater.from(parent.context).inflate(listener.getHeaderLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        fixLayoutSize(parent, header)

        // 다음 헤더가 올라오면 현재 헤더를 위로 밀어냄
        val nextHeader = childInContact(parent, header.bottom)
        c.save()
        if (nextHeader != null && nextHeader != topChild && listener.isHeader(parent.getChildAdapterPosition(nextHeader))) {
            c.translate(0f, (nextHeader.top - header.height).toFloat())
        }
        header.draw(c)
        c.restore()
    }

    /**
     * The row that covers the header's bottom edge, if any.
     */
    private fun childInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    /**
     * The header is not part of the list, so it is measured and laid out here at the list's width.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
            parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
            parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface StickyHeaderInterface {
        fun isHeader(itemPosition: Int): Boolean

        fun bindHeaderData(header: View, headerPosition: Int)

        fun getHeaderPositionForItem(itemPosition: Int): Int

        fun getHeaderLayout(headerPosition: Int): Int
    }
}
