/*
 * Shows a bottom bar whose body is a ReservationSnackbarView styled for success or error. make
 * finds a host ViewGroup, inflates the body, sets its text and type-specific background, then
 * builds the bar. init clears the outer view's own background, sets the duration and wires the
 * close image to dismiss. The returned bar stays hidden until show() is called on it.
 */
package com.opentable.rallanix.ui.customsnackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.opentable.rallanix.R

class ReservationSnackbar(parent: ViewGroup, content: ReservationSnackbarView, duration: Int, type: SnackbarType) : BaseTransientBottomBar<ReservationSnackbar>(parent, content, content) {

    init {
        // A transparent outer view leaves the body's drawable, set in make, as the only visible
        // background.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(1, 1, 1, 1)

        setDuration(duration)

        val closeImage = content.findViewById<ImageView>(R.id.snackbar_close_image)
        val icon = content.findViewById<ImageView>(R.id.snackbar_icon)

        closeImage.setOnClickListener {
            dismiss()
        }

        // The icon is enabled only for SUCCESS; ERROR leaves it disabled.
        icon.isEnabled = type == SnackbarType.SUCCESS
    }

    companion object {

        fun make(view: View, type: SnackbarType, text: String, duration: Int): ReservationSnackbar {
            val parent = view.findSuitableParent() ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            // The layout's root must be a ReservationSnackbarView, or this cast throws.
            val customView = LayoutInflater.from(view.context).inflate(R.layout.layout_reservation_snackbar, parent, false) as ReservationSnackbarView
            customView.setText(text)
            customView.background = view.resources.getDrawable(getBackgroundId(type))

            return ReservationSnackbar(parent, customView, duration, type)
        }

        private fun getBackgroundId(type: SnackbarType) = when (type) {
            SnackbarType.SUCCESS -> R.drawable.bg_success_snackbar
            SnackbarType.ERROR -> R.drawable.bg_error_snackbar
        }
    }
}
