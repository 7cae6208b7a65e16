/*
 * A NestedScrollView whose scrolling can be switched off: while the flag is false, both touch
 * hooks return false without calling the superclass, so touches are neither intercepted from
 * children nor handled as scroll gestures.
 */
package com.opentable.rallanix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ToggleNestedScrollView : NestedScrollView
{
   // Starts true, so the view scrolls normally until setScrollingEnabled(false) is called.
   private var isScrollingEnabled = true

    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, set: AttributeSet?): this(context, set, 0)
    {
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int): super(context, attributeSet, defaultStyle)
    {
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    {
        return if (isScrollingEnabled) super.onInterceptTouchEvent(ev) else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollingEnabled) super.onTouchEvent(ev) else false
    }

    fun setScrollingEnabled(enabled: Boolean)
    {
        isScrollingEnabled = enabled
    }

}
