/*
 * Settings list row with a title, two optional secondary texts and a switch. Clicking anywhere on
 * the row toggles the switch, and every check change, whether from a click or setChecked, reaches
 * the optional listener. Attributes are read once in init and applied through the same setters
 * callers use. The switch shows only when no secondary title text is set and the switch-visible
 * attribute allows it.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.WidgetSettingsRowBinding

class SettingsRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, R.attr.settingsRowStyle) {

    private var binding: WidgetSettingsRowBinding
    /**
     * Read once in init, default true, and checked each time setSecondaryTitle runs.
     */
    private var switchVisibleAttr = false

    init {
        binding = WidgetSettingsRowBinding.inflate(LayoutInflater.from(context), this)
        setOnClickListener {
            binding.switchex.toggle()
        }
        binding.switchex.setOnCheckedChangeListener { _, newState ->
            checkChangedListener?.invoke(newState)
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingsRow,
                if (defStyleAttr != 0) defStyleAttr else R.attr.settingsRowStyle, 0)

        // Styleable indices are positional and must match the order in R.styleable.SettingsRow.
        val primaryTitle = a.getText(5)
        val secondaryTitle = a.getText(1)
        val secondaryText = a.getText(0)
        val secondaryTextColor = a.getColorStateList(2)
        switchVisibleAttr = a.getBoolean(4, true)

        a.recycle()

        setText(primaryTitle)
        // The value read as secondaryTitle is shown in tvSecondaryText, and secondaryText goes to
        // setSecondaryTitle.
        setSecondaryText(secondaryTitle)
        if (secondaryTextColor != null) {
            binding.tvSecondaryText.setTextColor(secondaryTextColor)
        }
        // Runs after switchVisibleAttr is read, so the first switch visibility honours the
        // attribute.
        setSecondaryTitle(secondaryText)

        // The row itself opts out of the automatic save and restore of instance state.
        isSaveEnabled = false
    }

    fun setCheckChangedListener(listener: ((newState: Boolean) -> Unit)?) {
        this.checkChangedListener = listener
    }

    /**
     * Invoked with the switch's new state on every change; null means changes go unreported.
     */
    private var checkChangedListener: ((newState: Boolean) -> Unit)? = null

    fun setText(msg: CharSequence?) {
        binding.tvTitle.text = msg
    }

    fun setText(resid: Int) {
        binding.tvTitle.setText(resid)
    }

    fun setSecondaryText(secondaryText: CharSequence?) {
        binding.tvSecondaryText.text = secondaryText
        binding.tvSecondaryText.visibility = if (secondaryText != null) View.VISIBLE else View.GONE
    }

    fun setSecondaryTitle(rightText: CharSequence?) {
        binding.tvSecondaryTitle.text = rightText
        binding.tvSecondaryTitle.visibility = if (rightText != null) View.VISIBLE else View.GONE
        // For example, "On" shows the secondary title and hides the switch; null shows the switch
        // only if the attribute allows it.
        binding.switchex.visibility = if (rightText == null && switchVisibleAttr) View.VISIBLE else View.GONE
    }

    val isChecked: Boolean
        get() = binding.switchex.isChecked

    fun setChecked(checked: Boolean) {
        binding.switchex.isChecked = checked
    }

    fun setCheckedSilent(checked: Boolean) {
        binding.switchex.setCheckedSilent(checked)
    }
}
