/*
 * Hides the soft keyboard through InputMethodManager with a view's window token; the Activity
 * overload falls back to the view with id R.id.content when no view is given.
 */
package com.opentable.rallanix.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.opentable.rallanix.R

object KeyboardUtils {

    /**
     * Does nothing when view is null.
     */
    fun hideKeyboard(context: Context?, view: View?) {
        view?.hideKeyboard()
    }

    fun hideKeyboard(activity: Activity?, view: View?) {
        if (view != null) {
            view.hideKeyboard()
        } else if (activity != null) {
            activity.findViewById<View>(R.id.content)?.hideKeyboard()
        }
    }

    fun View.hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }
}
