/*
 * A ViewPager whose swiping can be switched off through pagingEnabled, which both touch handlers
 * check first.
 */
package com.opentable.rallanix.ui.makereservation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class DisableableViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): ViewPager(context, attributeSet) {
    var pagingEnabled = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When paging is off this returns false, so the touch is not consumed and the pager does
        // not scroll.
        return if (pagingEnabled) super.onTouchEvent(ev) else pagingEnabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When paging is off, returning false stops the pager from taking touches away from its
        // child views.
        return if (pagingEnabled) super.onInterceptTouchEvent(ev) else pagingEnabled
    }
}
