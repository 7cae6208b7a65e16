/*
 * Search bar view that inflates its layout into itself and exposes the search field and cancel
 * icon, which callers wire up. Both constructors run initView, which applies the optional XML
 * attributes: an icon, a hint and whether to hide the separator.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.WidgetSearchAppBarBinding

class SearchAppBar : FrameLayout {

    /**
     * Set by initView, which every constructor calls, so the accessors never see it uninitialised.
     */
    private lateinit var binding: WidgetSearchAppBarBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    fun searchField(): EditText {
        return binding.searchField
    }
    
    fun searchCancel(): ImageView {
        return binding.searchCancel
    }
        
    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = WidgetSearchAppBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // With no attrs, the icon, hint and separator keep their layout defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchAppBar)
            // Indices are positional within R.styleable.SearchAppBar and must match its order; -1
            // marks an absent attribute and leaves the layout's own icon or hint in place.
            setIconRes(typedArray.getResourceId(2, -1))
            setSearchHint(typedArray.getResourceId(1, -1))
            // A missing attribute reads as false, so the separator shows.
            hideSeparator(typedArray.getBoolean(0, false))
            // Recycled only after all values are read, because the TypedArray is not usable
            // afterwards.
            typedArray.recycle()
        }
    }

    private fun setIconRes(imageRes: Int) {
        if (imageRes != -1) binding.imageView.setImageResource(imageRes)
    }

    private fun setSearchHint(hintRes: Int) {
        if (hintRes != -1) binding.searchField.setHint(hintRes)
    }

    private fun hideSeparator(hide: Boolean) {
        binding.searchSeparator.visibility = if (hide) View.GONE else View.VISIBLE
    }
}
