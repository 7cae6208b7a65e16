/*
 * Horizontal form row with an optional title, a leading or trailing icon, an edit field and a
 * clear button. The layout is inflated into the row itself, then styled from GuestInfoRow XML
 * attributes, where a missing value is read as -1 and each setter skips it. The clear button's
 * visibility is recomputed on each text change, focus change and setShowClearButton call.
 * setWarning recolors the title and switches on drawing, so onDraw can paint a red bar along the
 * left edge.
 */
package com.opentable.rallanix.feature.guest_info_row_view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import com.opentable.rallanix.R
import databinding.WidgetGuestInfoRowBinding
import util.dp

open class GuestInfoRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Passing this as the parent attaches the inflated children directly to this LinearLayout.
     */
    val binding: WidgetGuestInfoRowBinding =
        WidgetGuestInfoRowBinding.bind(LayoutInflater.from(context).inflate(R.layout.widget_guest_info_row, this))
    val editText: EditText
        get() = binding.editText

    /**
     * Holds the title's colors from before any warning, so setWarning(false) can restore them.
     */
    private var defaultTextColors: ColorStateList
    var alwaysShowIcon = false

    /**
     * Computed on first use, which is in onDraw when a warning is shown.
     */
    private val warningWidth by lazy { 10.dp(resources) }
    private var leadingIcon: Drawable? = null
    private var endIcon: Drawable? = null
    var hasWarning: Boolean = false
    private var showClearButton: Boolean = false

    fun setShowClearButton(showClear: Boolean) {
        showClearButton = showClear
        // Applies the new flag at once rather than waiting for the next text or focus change.
        updateClearButtonVisibility(editText.hasFocus())
    }

    init {
        // Text changes read the current focus, while the focus listener uses the new focus value
        // it receives, because both feed the same visibility rule.
        binding.editText.addTextChangedListener { updateClearButtonVisibility(
            binding.editText.hasFocus()) }
        binding.editText.setOnFocusChangeListener { _, hasFocus -> updateClearButtonVisibility(
            hasFocus
        ) }

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        defaultTextColors = binding.txtTitle.textColors

        // Attributes are read only when attrs is given. Without them no icon, title weight or hint
        // is set, and the clear button gets no click listener.
        attrs?.let { attributeSet ->
            // Indexes below refer to entries of R.styleable.GuestInfoRow
            val a: TypedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.GuestInfoRow)

            val recyclerViewBackgroundDefaultColor = resources.getColor(R.color.otkit_color_foreground_default, context.theme)
            val disabledColor = resources.getColor(R.color.otkit_color_foreground_disabled, context.theme)

            // Setting up the Leading Icon

            val leadingIconDrawable = a.getDrawable(6)
            val leadingIconTint = a.getColor(9, recyclerViewBackgroundDefaultColor)
            if (leadingIconDrawable != null) {
                leadingIconDrawable.setTint(leadingIconTint)
                leadingIcon = leadingIconDrawable
                binding.ivIcon.setImageDrawable(leadingIcon)
            } else {
                // With no leading icon, the icon view is hidden entirely.
                binding.ivIcon.visibility = View.GONE
            }

            // Setting up the Trailing Icon

            val endIconDrawable = a.getDrawable(7)
            val endIconTint = a.getColor(8, disabledColor)
            // A trailing icon is kept only when a leading icon exists too. Otherwise endIcon stays
            // null and updateIcon never shows it.
            if (leadingIconDrawable != null && endIconDrawable != null) {
                endIconDrawable.setTint(endIconTint)
                endIcon = endIconDrawable
            }

            setTitleRes(a.getResourceId(11, -1))
            setTitleWeight(
                a.getInt(
                    12,
                    -1,
                ),
            )
            setEditTextWeight(
                a.getInt(
                    5,
                    -1,
                ),
            )
            setEditTextHint(a.getResourceId(3, -1))
            setEditTextInputType(a.getInt(2, -1))
            setEditTextMargin(
                a.getDimension(
                    4,
                    -1f,
                ),
            )
            binding.editText.isEnabled =
                a.getBoolean(0, true)
            // This attribute overrides the HORIZONTAL orientation set earlier in init, which
            // remains the default.
            orientation = a.getInt(1, HORIZONTAL)
            // Only the flag is stored here. The button's visibility follows on the next text or
            // focus change.
            showClearButton = a.getBoolean(10, false)
            // The TypedArray must be recycled after the last read.
            a.recycle()
            binding.fieldClear.setOnClickListener { editText.text?.clear() }
        }
    }

    private fun setEditTextHint(hint: Int) {
        if (hint != -1) {
            editText.setHint(hint)
        }
    }

    private fun setEditTextInputType(inputType: Int) {
        if (inputType != -1) {
            editText.inputType = inputType
        }
    }

    private fun setEditTextMargin(margin: Float) {
        // The -1f default and any zero margin are skipped. Only the start-side margin is set,
        // truncated, so 12.7 becomes 12.
        if (margin > 0) {
            val lp = editText.layoutParams as LayoutParams?
            lp?.setMargins(margin.toInt(), 0, 0, 0)
        }
    }

    private fun setEditTextWeight(weight: Int) {
        if (weight != -1) {
            // A width of 0 with a weight makes the row split its leftover width by weight. For
            // example, title weight 1 and field weight 2 give the field two thirds.
            binding.editTextLayout.layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                weight.toFloat(),
            )
        }
    }

    private fun setTitleRes(res: Int) {
        if (res != -1) {
            binding.txtTitle.text = resources.getText(res)
        } else {
            binding.txtTitle.visibility = View.GONE
        }
    }

    private fun setTitleWeight(weight: Int) {
        if (weight != -1) {
            binding.titleLayout.layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                weight.toFloat(),
            )
        } else {
            // With no title weight, padding at the title's end keeps it apart from the field.
            binding.txtTitle.setPaddingRelative(
                0,
                0,
                10.dp(resources),
                0,
            )
        }
    }

    open fun clearText() {
        editText.text.clear()
    }

    fun setWarning(hasWarning: Boolean) {
        this.hasWarning = hasWarning
        val titleTextView = binding.txtTitle
        if (hasWarning) {
            // Enables onDraw so the warning bar is painted. It is never switched back off.
            setWillNotDraw(false)
            titleTextView.setTextColor(titleTextView.context.getColor(com.opentable.rallanix.R.color.error_text))
        } else {
            titleTextView.setTextColor(defaultTextColors)
        }
        // Redraws so the bar appears or disappears with the new state.
        invalidate()
    }

    private val warningPaint = Paint()
    private val warningRect = Rect(0, 0, 0, 0)
    open fun refreshClearButton(hasFocus: Boolean) {
        updateClearButtonVisibility(hasFocus)
    }

    fun updateClearButtonVisibility(hasFocus: Boolean) {

        // Shown only when the flag is set, the field has focus and the text is not empty.
        binding.fieldClear.visibility = if (showClearButton && hasFocus && editText.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun updateIcon(name: CharSequence?) {
        // Leading icon when there is text or the icon is always shown, end icon otherwise
        if ((name != null && name.isNotEmpty()) || alwaysShowIcon) {
            leadingIcon?.let {
                binding.ivIcon.setImageDrawable(it)
            }
        } else {
            endIcon?.let {
                binding.ivIcon.setImageDrawable(it)
            }
        }
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasWarning) {
            // Draws a warning bar along the left edge of the row
            val paint = warningPaint
            paint.color = context.getColor(R.color.otkit_color_red)
            paint.style = Paint.Style.FILL_AND_STROKE
            val bounds = canvas.clipBounds
            // The bar spans x 0 to warningWidth and is inset one pixel top and bottom. With a clip
            // bottom of 100, it covers y 1 to 99.
            canvas.drawRect(warningRect.apply { set(0, 1, warningWidth, bounds.bottom - 1) }, paint)
        }
    }

    fun setTitle(string: String?) {
        binding.txtTitle.text = string
        // Shows the title again even if init hid it for lacking a title resource.
        binding.txtTitle.visibility = VISIBLE
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
