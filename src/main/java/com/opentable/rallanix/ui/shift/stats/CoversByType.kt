/*
 * Builds a covers panel by inflating a layout that holds a CoversByTypeGraph plus a count and a
 * label text view for each of phone, walk-in and online covers. Setup checks each required child
 * in turn, throws a NullPointerException naming the first one missing, and otherwise wraps them in
 * a CoversByTypeBinding. The label texts come from a styled attribute or fall back to string
 * resources. Each count setter updates its count text, hides its count and label at zero, and
 * passes the number to the graph, which redraws itself. Setup has to finish before any setter
 * runs, because the binding is lateinit.
 */
package com.opentable.rallanix.ui.shift.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.opentable.rallanix.R
import layoutbinding.CoversByTypeBinding
import styles.Styleables
import views.ViewUtils

class CoversByType : LinearLayout {
    /**
     * Assigned only when every required child is found; otherwise setup throws, so a constructed
     * instance always has it set.
     */
    private lateinit var binding: CoversByTypeBinding

    constructor(context: Context) : super(context) {
        setup(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr)
    }

    /**
     * All three constructors route here. The layout is inflated with attachToRoot false and then
     * added by hand, so the inflated root becomes this layout's child.
     */
    private fun setup(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_coversbytype_layout, this, false)
        addView(view)
        // Id of the view that is checked next; reported if it is missing
        var missingId = R.id.covers_by_type_graph
        // Every nested step sets missingId before its lookup, so the throw at the end names the
        // first view that was not found. For example, if the graph exists but onlineLabel does
        // not, the message names onlineLabel.
        val graph = ViewUtils.findChildViewById(R.id.covers_by_type_graph, view) as CoversByTypeGraph?
        if (graph != null) {
            missingId = R.id.onlineLabel
            // onlineLabel and phoneLabel are only checked to exist as LinearLayouts; neither is
            // kept in the binding.
            if (ViewUtils.findChildViewById(R.id.onlineLabel, view) as LinearLayout? != null) {
                missingId = R.id.phoneLabel
                if (ViewUtils.findChildViewById(R.id.phoneLabel, view) as LinearLayout? != null) {
                    missingId = R.id.tv_online_count
                    val tvOnlineCount = ViewUtils.findChildViewById(R.id.tv_online_count, view) as TextView?
                    if (tvOnlineCount != null) {
                        missingId = R.id.tv_online_label
                        val tvOnlineLabel = ViewUtils.findChildViewById(R.id.tv_online_label, view) as TextView?
                        if (tvOnlineLabel != null) {
                            missingId = R.id.tv_phone_count
                            val tvPhoneCount = ViewUtils.findChildViewById(R.id.tv_phone_count, view) as TextView?
                            if (tvPhoneCount != null) {
                                missingId = R.id.tv_phone_label
                                val tvPhoneLabel = ViewUtils.findChildViewById(R.id.tv_phone_label, view) as TextView?
                                if (tvPhoneLabel != null) {
                                    missingId = R.id.tv_walkin_count
                                    val tvWalkinCount = ViewUtils.findChildViewById(R.id.tv_walkin_count, view) as TextView?
                                    if (tvWalkinCount != null) {
                                        missingId = R.id.tv_walkin_label
                                        val tvWalkinLabel = ViewUtils.findChildViewById(R.id.tv_walkin_label, view) as TextView?
                                        if (tvWalkinLabel != null) {
                                            // Casting the inflated root to LinearLayout throws a
                                            // ClassCastException if the layout's root is some
                                            // other view type.
                                            binding = CoversByTypeBinding(
                                                view as LinearLayout,
                                                graph,
                                                tvOnlineCount,
                                                tvOnlineLabel,
                                                tvPhoneCount,
                                                tvPhoneLabel,
                                                tvWalkinCount,
                                                tvWalkinLabel,
                                                3
                                            )

                                            // The apply block returns the TypedArray itself, so
                                            // the chained recycle releases it once the labels are
                                            // set.
                                            context.obtainStyledAttributes(attrs, Styleables.coversByType, defStyleAttr, 0)
                                                .apply {
                                                    // Each label takes the styled attribute at index 3
                                                    // when it has a value, else its own string resource.
                                                    binding.tvPhoneLabel.text =
                                                        if (hasValue(3)) {
                                                            getString(3)
                                                        } else {
                                                            context.getString(R.string.phone)
                                                        }
                                                    binding.tvWalkinLabel.text =
                                                        if (hasValue(3)) {
                                                            getString(3)
                                                        } else {
                                                            context.getString(R.string.walkins)
                                                        }
                                                    binding.tvOnlineLabel.text =
                                                        if (hasValue(3)) {
                                                            getString(3)
                                                        } else {
                                                            context.getString(R.string.online)
                                                        }
                                                }.recycle()
                                            // Returning here skips the missing-view error below.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null. getResourceName turns the numeric id
        // into a readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Zero sets both views to GONE, so they take no space. Any other value, negative included,
     * shows them. Assigning the graph's count invalidates it, which triggers a redraw.
     */
    fun setPhoneCount(count: Int) {
        binding.apply {
            tvPhoneCount.visibility = if (count != 0) View.VISIBLE else View.GONE
            tvPhoneLabel.visibility = if (count != 0) View.VISIBLE else View.GONE
            tvPhoneCount.text = count.toString()
            coversByTypeGraph.phoneCount = count
        }
    }

    /**
     * Same rules as setPhoneCount, applied to the walk-in views and to the graph's walk-in
     * segment.
     */
    fun setWalkinCount(count: Int) {
        binding.apply {
            tvWalkinCount.visibility = if (count != 0) View.VISIBLE else View.GONE
            tvWalkinLabel.visibility = if (count != 0) View.VISIBLE else View.GONE
            tvWalkinCount.text = count.toString()
            coversByTypeGraph.walkinCount = count
        }
    }

    /**
     * Same rules as setPhoneCount, applied to the online views and to the graph's online segment.
     */
    fun setOnlineCount(count: Int) {
        binding.apply {
            tvOnlineCount.visibility = if (count != 0) View.VISIBLE else View.GONE
            tvOnlineLabel.visibility = if (count != 0) View.VISIBLE else View.GONE
            tvOnlineCount.text = count.toString()
            coversByTypeGraph.onlineCount = count
        }
    }

}
