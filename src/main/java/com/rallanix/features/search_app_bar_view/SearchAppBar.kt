/*
 * Builds a search bar from the widget_search_app_bar layout and fails fast if any required child
 * view is missing. It then applies optional XML attributes for the icon, the hint and the
 * separator's visibility. The checked children are kept in binding, which the setters and the
 * public cancel and field properties read. Because the setters read binding, it must be assigned
 * before the attributes are applied.
 */
package com.rallanix.features.search_app_bar_view

import E3.ViewModelLazy

import Ob.Styleable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.opentable.rallanix.R

import s2.ViewBindings

class SearchAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewModelLazy

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot set to false returns the layout root itself, which is then
        // added here and later cast to ConstraintLayout.
        val view = inflater.inflate(R.layout.widget_search_app_bar, this, false)
        addView(view)

        // Id of the child view that is looked up last; reported when it is missing
        var missingId = R.id.image_view
        // missingId is moved forward before each lookup, so on fall-through it names the first
        // child that was not found. For example, if image_view and search_cancel exist but
        // search_field does not, the error names search_field.
        binding = run {
            val imageView = ViewBindings.findChildViewById(R.id.image_view, view) as ImageView?
            if (imageView != null) {
                missingId = R.id.search_cancel
                val searchCancel = ViewBindings.findChildViewById(R.id.search_cancel, view) as ImageView?
                if (searchCancel != null) {
                    missingId = R.id.search_field
                    val searchField = ViewBindings.findChildViewById(R.id.search_field, view) as EditText?
                    if (searchField != null) {
                        missingId = R.id.search_separator
                        val searchSeparator = ViewBindings.findChildViewById(R.id.search_separator, view)
                        if (searchSeparator != null) {
                            return@run ViewModelLazy(
                                view as ConstraintLayout,
                                imageView,
                                searchCancel,
                                searchField,
                                searchSeparator,
                                5
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, Styleable.searchAppBar)

            // Attribute index 2 holds the icon and index 1 the hint. The default -1 means the
            // attribute is not set, and the setters ignore it.
            setIconRes(styledAttributes.getResourceId(2, -1))
            setSearchHint(styledAttributes.getResourceId(1, -1))

            // The separator stays visible unless this attribute is set to true.
            val hideSeparator = styledAttributes.getBoolean(0, false)
            (binding.searchSeparator as View).visibility = if (hideSeparator) View.GONE else View.VISIBLE

            // The TypedArray is released only after all three reads, and nothing may be read from
            // it afterwards.
            styledAttributes.recycle()
        }
    }

    private fun setIconRes(@DrawableRes imageRes: Int) {
        if (imageRes != -1) {
            (binding.imageView as ImageView).setImageResource(imageRes)
        }
    }

    private fun setSearchHint(@StringRes hintRes: Int) {
        if (hintRes != -1) {
            (binding.searchField as EditText).setHint(hintRes)
        }
    }

    val searchCancel: ImageView
        get() = binding.searchCancel as ImageView

    val searchField: EditText
        get() = binding.searchField as EditText
}
