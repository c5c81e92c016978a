/*
 * Wraps one card and tracks the last scroll offset it saw. It can be built from the first element
 * of a list, which must be a FrameSpan, or from a card slider pager, where the starting offset
 * comes from the pager's padding and the screen width. The start, end and past-end accessors cast
 * the card to FrameSpan and delegate to it.
 */
package app.cardslider

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import app.anim.ProgressWrapper
import app.frames.FrameSpan
import app.pager.OffsetProvider
import com.github.islamkhsh.CardSliderViewPager

class CardSliderOffsetHelper : OffsetProvider, ProgressWrapper {

    @JvmField
    val card: Any

    @JvmField
    var lastOffset: Float = -1f

    constructor(list: List<*>) {
        this.card = list[0] as FrameSpan
    }

    constructor(viewPager: CardSliderViewPager) {
        this.card = viewPager
        val wm = viewPager.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val point = Point()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getSize(point)

        val padding = viewPager.paddingEnd + viewPager.paddingStart
        // Half the horizontal padding over the width left for content, with integer halving:
        // padding 40+40 on a 1080 px screen gives 40/1000 = 0.04.
        lastOffset = (padding / 2).toFloat() / (point.x - padding)
    }

    override fun getCard(): FrameSpan = card as FrameSpan

    // Returns true when the offset is unchanged; otherwise stores it.
    override fun updateOffset(offset: Float): Boolean {
        // Exact float equality, so any different value, however close, is stored.
        if (lastOffset == offset) return true
        lastOffset = offset
        return false
    }

    override fun isPastEnd(f: Float): Boolean = !(card as FrameSpan).isStatic()

    override fun getStart(): Float = (card as FrameSpan).startProgress()

    override fun isEmpty(): Boolean = false

    override fun getEnd(): Float = (card as FrameSpan).endProgress()
}
