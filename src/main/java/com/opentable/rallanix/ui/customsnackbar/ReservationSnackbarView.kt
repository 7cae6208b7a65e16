/*
 * Supplies the body view for ReservationSnackbar: a ConstraintLayout holding the bound message
 * layout, with a setter for its text. Its content-animation hooks are empty, so
 * BaseTransientBottomBar moves the bar as one piece.
 */
package com.opentable.rallanix.ui.customsnackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.opentable.rallanix.databinding.ViewReservationSnackbarBinding

class ReservationSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Inflates straight into this view; ReservationSnackbar looks up the close image and the icon
     * by id among these children.
     */
    val binding: ViewReservationSnackbarBinding =
        ViewReservationSnackbarBinding.inflate(LayoutInflater.from(context), this)

    fun setText(text: String) {
        binding.snackbarMessage.text = text
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // no additional animation is needed
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // no additional animation is needed
    }
}
