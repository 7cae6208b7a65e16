/*
 * A settings list row that inflates a title, a secondary title, a secondary text and a SwitchEx
 * toggle into this RelativeLayout and reads their starting values from styled attributes. A click
 * anywhere on the row toggles the switch, and the switch's change listener forwards the new
 * checked state to the one callback set through setCheckChangedListener; setCheckedSilent changes
 * the switch without reaching that callback. setSecondaryTitle decides whether the secondary title
 * or the toggle is shown, so it depends on isToggleVisible being set before it runs in the
 * constructor.
 */
package com.opentable.rallanix.features.settings_row_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.WidgetSettingsRowBinding

class SettingsRow : RelativeLayout {

    private val binding: WidgetSettingsRowBinding
    /**
     * Fixed at construction and true when the attribute is absent; it only allows the toggle, and
     * setSecondaryTitle still hides the toggle whenever a secondary title is present.
     */
    private val isToggleVisible: Boolean
    private var checkChangedListener: ((Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.settingsRowStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val binding = WidgetSettingsRowBinding.inflate(LayoutInflater.from(context), this)
        this.binding = binding

        setOnClickListener {
            binding.switchex.toggle()
        }

        binding.switchex.setOnCheckedChangeListener { _, isChecked ->
            checkChangedListener?.invoke(isChecked)
        }

        // Attributes are read by index into R.styleable.SettingsRow, and defStyleAttr supplies
        // theme defaults; the array is recycled right after the reads, so every value has to be
        // taken before that call.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingsRow, defStyleAttr, 0)

        val text = a.getText(6)
        val secondaryText = a.getText(2)
        val secondaryTitle = a.getText(1)
        val textColor: ColorStateList? = a.getColorStateList(3)
        isToggleVisible = a.getBoolean(5, true)
        binding.switchex.isEnabled = a.getBoolean(0, true)

        a.recycle()

        setText(text)
        setSecondaryText(secondaryText)
        if (textColor != null) binding.tvSecondaryText.setTextColor(textColor)
        setSecondaryTitle(secondaryTitle)
        isSaveEnabled = false
    }

    fun setCheckChangedListener(listener: ((Boolean) -> Unit)?) {
        checkChangedListener = listener
    }

    fun setChecked(checked: Boolean) {
        binding.switchex.isChecked = checked
    }

    fun setCheckedSilent(checked: Boolean) {
        binding.switchex.setCheckedSilent(checked)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.switchex.isEnabled = enabled
    }

    fun setText(@StringRes resid: Int) =
        binding.tvTitle.setText(resid)

    fun setText(msg: CharSequence?) =
        binding.tvTitle.setText(msg)

    fun setSecondaryText(secondaryText: CharSequence?) {
        binding.tvSecondaryText.text = secondaryText
        binding.tvSecondaryText.isVisible = secondaryText != null
    }

    fun setSecondaryTitle(rightText: CharSequence?) {
        binding.tvSecondaryTitle.text = rightText
        binding.tvSecondaryTitle.isVisible = rightText != null
        // The toggle is shown only when there is no secondary title and the row allows a toggle.
        val showToggle = rightText == null && isToggleVisible
        binding.switchex.isVisible = showToggle
    }
}
