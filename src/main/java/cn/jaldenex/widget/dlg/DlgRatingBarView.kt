/*
 * Inflates a layout of tappable star views and makes each child in its container set the selection
 * to its own position when clicked. applyStars then shows one drawable on every ImageView up to
 * and including that position and another drawable on the rest.
 */
package cn.jaldenex.widget.dlg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import cn.jaldenex.R

class DlgRatingBarView : LinearLayout {

    /**
     * Holds -1 until the first tap, so rating reads 0 before any click.
     */
    private var selectedIndex = -1

    val rating: Int get() = selectedIndex + 1

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val root = View.inflate(context, R.layout.I0, this)
        val container = root.findViewById<View>(R.id.q4) as LinearLayout
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            // Each child's position is stored in its tag so the click listener can read its index
            // back. For example, tapping the third child sets selectedIndex to 2, which makes
            // rating 3.
            child.tag =  i
            child.setOnClickListener(object : OnClickListener{
                override fun onClick(v: View?) {
                    val index = v?.tag as Int
                    selectedIndex = index
                    applyStars(container, selectedIndex)
                }
            })
        }
    }

    private fun applyStars(container: ViewGroup, selectedIndex: Int) {
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            // Children that are not ImageViews keep their image unchanged but still take up a
            // position in the count.
            if (child is ImageView) {
                if (i <= selectedIndex) {
                    child.setImageResource(R.drawable.Ta)
                } else {
                    child.setImageResource(R.drawable.Sa)
                }
            }
        }
    }
}
