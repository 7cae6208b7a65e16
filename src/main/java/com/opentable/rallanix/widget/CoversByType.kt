/*
 * A compound LinearLayout that inflates three count and label pairs plus a CoversByTypeGraph, and
 * keeps the text and the graph in step. Every constructor calls init, which sets the binding and
 * the label texts once, from styled attributes or from string resource defaults. After
 * construction, each of the three setters updates its pair's visibility and text and pushes the
 * same count into the graph, whose property setter then triggers a redraw.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.WidgetCoversbytypeLayoutBinding

class CoversByType : LinearLayout {
    /**
     * Assigned in init, which every constructor calls, so the setters can use it once construction
     * has finished.
     */
    private lateinit var binding: WidgetCoversbytypeLayoutBinding

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // attachToRoot is true, so the inflated views become children of this LinearLayout rather
        // than a separate root.
        binding =
            WidgetCoversbytypeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The TypedArray must be recycled once read, and no value may be read from it after the
        // recycle call below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoversByType, defStyle, 0)
        // All three labels read the same styleable index
        binding.tvPhoneLabel.text = if (typedArray.hasValue(3)) typedArray.getString(
            3
        ) else context.getString(
            R.string.phone
        )
        binding.tvWalkinLabel.text =
            if (typedArray.hasValue(3)) typedArray.getString(3) else context.getString(
                R.string.walkins
            )
        binding.tvOnlineLabel.text =
            if (typedArray.hasValue(3)) typedArray.getString(3) else context.getString(
                R.string.online
            )
        // Returns the TypedArray for reuse; every label has been assigned by this point.
        typedArray.recycle()
    }


    /**
     * Shows the phone cover count, hiding its count and label when zero.
     */
    fun setPhoneCount(count: Int) {
        // A zero count hides both the count and its label with GONE, so they take no space; any
        // non-zero count, including a negative one, stays visible.
        binding.tvPhoneCount.visibility =
            if (count == 0) View.GONE else View.VISIBLE
        binding.tvPhoneLabel.visibility =
            if (count == 0) View.GONE else View.VISIBLE
        binding.tvPhoneCount.text = count.toString()
        // The graph's property setter invalidates it, so the bar redraws with the new phone share.
        binding.coversByTypeGraph.phoneCount = count
    }

    /**
     * Shows the walk-in cover count, hiding its count and label when zero.
     */
    fun setWalkinCount(count: Int) {
        binding.tvWalkinCount.visibility =
            if (count == 0) View.GONE else View.VISIBLE
        binding.tvWalkinLabel.visibility =
            if (count == 0) View.GONE else View.VISIBLE
        binding.tvWalkinCount.text = count.toString()
        // Keeps the graph's walk-in segment in step with the text shown above.
        binding.coversByTypeGraph.walkinCount = count
    }

    /**
     * Shows the online cover count, hiding its count and label when zero.
     */
    fun setOnlineCount(count: Int) {
        binding.tvOnlineCount.visibility =
            if (count == 0) View.GONE else View.VISIBLE
        binding.tvOnlineLabel.visibility =
            if (count == 0) View.GONE else View.VISIBLE
        binding.tvOnlineCount.text = count.toString()
        // Keeps the graph's online segment in step with the text shown above.
        binding.coversByTypeGraph.onlineCount = count
    }
}
