/*
 * A Switch that keeps its own copy of the checked-change listener and detaches it while state is
 * restored or setCheckedSilent runs, so those changes never notify it.
 */
package com.opentable.rallanix.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.Switch

class SwitchEx(context: Context, attrs: AttributeSet) : Switch(context, attrs)
{
    /**
     * Only setOnCheckedChangeListener writes this copy, and it is the value that gets reattached.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?)
    {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    public override fun onRestoreInstanceState(state: Parcelable)
    {
        super.setOnCheckedChangeListener(null)
        super.onRestoreInstanceState(state)
        super.setOnCheckedChangeListener(listener)
    }

    fun setCheckedSilent(checked: Boolean)
    {
        super.setOnCheckedChangeListener(null)
        super.setChecked(checked)
        super.setOnCheckedChangeListener(listener)
    }
}
