/*
 * A form row that pairs an optional icon and title with an EditText and a clear button, configured
 * from XML attributes. The init block inflates the layout and binds the child views. initView then
 * reads the styled attributes through the init and set helpers, and installs the text and focus
 * listeners. Those listeners and the public setters share the markAsFilled, showClearField and
 * displayWarning flags. Icon swapping, clear-button visibility and the warning strip drawn in
 * onDraw therefore all follow the latest flag values.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.opentable.rallanix.R
import com.opentable.rallanix.utils.ViewUtils

open class GuestInfoRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only when the attribute holds a resource and stays null otherwise, so updateIcon then
     * leaves the image untouched.
     */
    private var iconRes: Int? = null
    private var iconResForEmptyText: Int? = null

    /**
     * Read by onDraw and changed only through displayWarning(), which also enables drawing and
     * invalidates the view.
     */
    private var displayWarning = false
    /**
     * When true, updateIcon shows iconRes even when the text is empty.
     */
    private var markAsFilled = false
    private var showClearField = false
    private val paint = Paint()
    private val rect = Rect(0, 0, 0, 0)
    /**
     * Width of the warning strip in pixels; it needs resources, so it is computed once, on first
     * use.
     */
    private val warningWidth: Int by lazy { ViewUtils.dpToPx(3, resources) }

    val editText: EditText
    val editTextLayout: LinearLayout
    val fieldClear: ImageView
    val ivIcon: ImageView
    val titleLayout: LinearLayout
    val txtTitle: TextView

    /**
     * Captured in init before any warning recolors the title, so displayWarning(false) can restore
     * it.
     */
    private val defaultTitleTextColor: ColorStateList

    private fun initView(context: Context, attributeSet: AttributeSet?) {
        // Without attributes no styled values are read and the clear button gets no click
        // listener; only the text and focus listeners below are installed.
        attributeSet?.let {
            // Attribute indices refer to R.styleable.GuestInfoRow
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GuestInfoRow)
            initIcon(typedArray)
            initTitle(typedArray)
            initEditText(typedArray)
            // Replaces the HORIZONTAL set in init with the value at index 1, which defaults to
            // HORIZONTAL.
            orientation = typedArray.getInt(1, HORIZONTAL)
            showClearField =
                typedArray.getBoolean(8, false)
            typedArray.recycle()
            fieldClear.setOnClickListener { clearTextField() }
        }

        // Each text edit refreshes the icon and the clear button; clearing through the clear
        // button also passes through here, which hides the button again.
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateIcon(s)
                updateClearButton(editText.hasFocus())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        editText.setOnFocusChangeListener { _, hasFocus ->
            onFocusChange(hasFocus)
        }
    }

    /**
     * Clearing the Editable fires the TextWatcher, so the icon and clear button update without
     * extra calls.
     */
    protected open fun clearTextField() {
        editText.text.clear()
    }

    private fun initIcon(typedArray: TypedArray) {
        setIconRes(typedArray.getResourceId(6, -1))
        setIconResForEmptyText(
            typedArray.getResourceId(
                7,
                -1
            )
        )
    }

    private fun initTitle(typedArray: TypedArray) {
        setTitleRes(typedArray.getResourceId(9, -1))
        setTitleWeight(typedArray.getInt(10, -1))
    }

    private fun initEditText(typedArray: TypedArray) {
        setEditTextWeight(typedArray.getInt(5, -1))
        setEditTextHint(typedArray.getResourceId(3, -1))
        setEditTextInputType(typedArray.getInt(2, -1))
        setEditTextMargin(typedArray.getDimension(4, -1f))
        editText.isEnabled = typedArray.getBoolean(0, true)
    }

    /**
     * -1 is the default that initIcon passes when the attribute is missing; then the icon view is
     * hidden and iconRes stays null.
     */
    private fun setIconRes(iconRes: Int) {
        if (iconRes != -1) {
            this.iconRes = iconRes
            ivIcon.setImageResource(iconRes)
        } else {
            ivIcon.visibility = GONE
        }
    }

    private fun setIconResForEmptyText(iconRes: Int) {
        if (iconRes != -1) {
            iconResForEmptyText = iconRes
        }
    }

    private fun setTitleRes(titleRes: Int) {
        if (titleRes != -1) {
            txtTitle.text = resources.getText(titleRes)
        } else {
            txtTitle.visibility = GONE
        }
    }

    /**
     * A weight makes the title column a 0-width weighted child; without one, the title keeps its
     * own width and gets 10dp of end padding.
     */
    private fun setTitleWeight(titleWeight: Int) {
        if (titleWeight != -1) {
            titleLayout.layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT, titleWeight.toFloat()
            )
        } else {
            txtTitle.setPaddingRelative(0, 0, ViewUtils.dpToPx(10, resources), 0)
        }
    }

    private fun setEditTextWeight(editTextWeight: Int) {
        if (editTextWeight != -1) {
            editTextLayout.layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT, editTextWeight.toFloat()
            )
        }
    }

    private fun setEditTextHint(hintResId: Int) {
        if (hintResId != -1) {
            editText.setHint(hintResId)
        }
    }

    /**
     * Unlike setEditTextHint, this also recolors the hint with the error color; clearEditTextHint
     * removes the text but not that color.
     */
    fun updateEditTextHint(hintResId: Int) {
        if (hintResId != -1) {
            editText.setHint(hintResId)
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.error_text))
        }
    }

    fun clearEditTextHint() {
        editText.hint = null
    }

    private fun setEditTextInputType(inputType: Int) {
        if (inputType != -1) {
            editText.inputType = inputType
        }
    }

    /**
     * Only positive dimensions apply; the value becomes the left margin, truncated to whole
     * pixels, so 12.7f gives 12.
     */
    private fun setEditTextMargin(value: Float) {
        if (value > 0) {
            val params = editText.layoutParams as LayoutParams?
            params?.setMargins(value.toInt(), 0, 0, 0)
        }
    }

    /**
     * Runs after the property initializers above, so paint, rect and the flags exist when initView
     * calls the setters; every setter touches the views, so they must be bound first.
     */
    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.widget_guest_info_row, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        editText = rootView.findViewById(R.id.edit_text)
        editTextLayout = rootView.findViewById(R.id.edit_text_layout)
        fieldClear = rootView.findViewById(R.id.field_clear)
        ivIcon = rootView.findViewById(R.id.iv_icon)
        titleLayout = rootView.findViewById(R.id.title_layout)
        txtTitle = rootView.findViewById(R.id.txt_title)
        defaultTitleTextColor = txtTitle.textColors
        initView(context, attrs)
    }

    private fun updateIcon(currentTextValue: CharSequence?) {
        // Empty text shows the empty-text icon unless markAsFilled is set: "" with markAsFilled
        // false picks iconResForEmptyText, and "" with true picks iconRes. Until the first edit or
        // markAsFilled call, the icon from setIconRes stays.
        if (currentTextValue.isNullOrEmpty() && !markAsFilled) {
            iconResForEmptyText?.let { ivIcon.setImageResource(it) }
        } else {
            iconRes?.let { ivIcon.setImageResource(it) }
        }
    }

    protected open fun onFocusChange(hasFocus: Boolean) {
        updateClearButton(hasFocus)
    }

    private fun updateClearButton(hasFocus: Boolean) {
        // Visible only when the button is enabled, the field is focused and the text is non-empty;
        // if any one of these fails, it is hidden.
        fieldClear.visibility = if (showClearField && hasFocus && editText.text.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Makes the title visible even if setTitleRes hid it because the attribute was missing.
     */
    fun setTitle(title: String?) {
        txtTitle.text = title
        txtTitle.visibility = VISIBLE
    }

    fun displayWarning(display: Boolean) {
        displayWarning = display
        if (display) {
            // A LinearLayout without a background skips onDraw by default, so the strip only
            // appears after this call.
            setWillNotDraw(false)
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.error_text))
        } else {
            txtTitle.setTextColor(defaultTitleTextColor)
        }
        invalidate()
    }

    fun markAsFilled(filled: Boolean) {
        markAsFilled = filled
        updateIcon(editText.text)
    }

    fun setShowClearButton(showClear: Boolean) {
        showClearField = showClear
        updateClearButton(editText.hasFocus())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (displayWarning) {
            paint.color = ContextCompat.getColor(context, R.color.red)
            paint.style = Paint.Style.FILL_AND_STROKE
            canvas?.clipBounds?.let {
                // The strip runs from x 0 to warningWidth and sits 1px inside the top and bottom
                // of the clip bounds; for example, a bottom of 120 gives y 1 to 119.
                rect.set(0, 1, warningWidth, it.bottom - 1)
                canvas.drawRect(rect, paint)
            }
        }
    }
}
