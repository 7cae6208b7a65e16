/*
 * Wraps ViewPager so that swiping between pages can be switched off at runtime through
 * pagingEnabled.
 */
package com.opentable.rallanix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A view pager widget that can be disabled
 */
class DisableableViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ViewPager(context, attributeSet) {

    var pagingEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When disabled, touches are neither intercepted here nor consumed in onTouchEvent, so
        // they pass to child views and parents instead.
        return pagingEnabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return pagingEnabled && super.onTouchEvent(ev)
    }
}
