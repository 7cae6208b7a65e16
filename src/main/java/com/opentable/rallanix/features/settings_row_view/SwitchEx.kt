/*
 * A SwitchMaterial that keeps its own reference to the checked-change listener. With that
 * reference it can detach the listener, change the checked state and reattach it, so state restore
 * and setCheckedSilent update the switch without notifying the listener.
 */
package com.opentable.rallanix.features.settings_row_view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.CompoundButton
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchEx(context: Context, attrs: AttributeSet) : SwitchMaterial(context, attrs) {

    /**
     * Mirrors whatever was last passed to setOnCheckedChangeListener, so each detach-and-reattach
     * pair restores exactly that listener, including null.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    // Restores the checked state without notifying the listener.
    override fun onRestoreInstanceState(state: Parcelable) {
        super.setOnCheckedChangeListener(null)
        super.onRestoreInstanceState(state)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    // Changes the checked state without notifying the listener.
    fun setCheckedSilent(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        super.setChecked(checked)
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
