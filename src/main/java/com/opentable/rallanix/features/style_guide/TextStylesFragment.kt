/*
 * Shows sample text styles and reports the real size of any text view that is tapped. Once the
 * view exists, every TextView in the layout gets a click listener. The listener reads the font
 * size and line height in pixels, converts them to sp and dp, and shows both in a long Snackbar.
 */
package com.opentable.rallanix.features.style_guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import com.google.android.material.snackbar.Snackbar
import com.opentable.rallanix.features.style_guide.databinding.FragmentTextStylesBinding
import com.opentable.rallanix.lib.mvvm.ViewBindingFragment

class TextStylesFragment : ViewBindingFragment<FragmentTextStylesBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = TextStylesFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onInflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTextStylesBinding {
        return FragmentTextStylesBinding.inflate(layoutInflater)
    }

    override fun onInject() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // allViews also yields the root layout, so only text views get the listener
        binding.root.allViews.filterIsInstance<TextView>().forEach { textView ->
            textView.setOnClickListener {
                // textSize is a float in pixels and is truncated here, before it is converted to
                // sp.
                val textSize = textView.textSize.toInt()
                val lineHeight = textView.lineHeight

                // The Snackbar is anchored to the tapped view, which it uses to find a parent to
                // show in.
                Snackbar.make(
                    it,
                    "FontSizeSp=[${pxToSp(textSize)}] LineHeightDp=[${pxToDp(lineHeight)}]",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Integer division result truncates; for example, a 48 px line height at density 3.0 reads as
     * 16 dp.
     */
    private fun pxToDp(px: Int) = (px / resources.displayMetrics.density).toInt()

    /**
     * scaledDensity includes the user's font scale, so the same pixel size can give a smaller sp
     * value when the system font is enlarged.
     */
    private fun pxToSp(px: Int) = (px / resources.displayMetrics.scaledDensity).toInt()
}
