/*
 * LinearLayout that holds a checked flag and exposes it as the state_checked drawable state, so
 * state-list drawables can reflect it. setChecked and toggle update the flag.
 * onCreateDrawableState merges the checked state in when it is set.
 */
package com.opentable.rallanix.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.opentable.rallanix.widget.CheckableLinearLayout.OnCheckedChangeListener;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

	public static final int[] CHECKED_STATE_SET = {
		android.R.attr.state_checked
	};

	public boolean checked = false;

	public CheckableLinearLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override public final boolean isChecked() {
		return checked;
	}

	@Override public final int[] onCreateDrawableState(final int extraSpace) {
		// Asks for one extra slot because at most one state, state_checked, is merged in below.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (checked) {
			View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override public void setChecked(final boolean checked) {
		// Refreshes only on a real change, so setting the same value twice does no redraw work.
		if (checked != this.checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {

	}

	@Override public final void toggle() {
		setChecked(!checked);
	}
}
