/*
 * Hosts a style guide screen in which a bottom navigation bar switches one fragment container
 * between a widgets page, a text styles page and an empty fragment. Each menu item's handler asks
 * a shared helper for the page by a fixed tag, reusing a fragment still known to the fragment
 * manager or building a new one. It then swaps that page into the container. The widgets page is
 * selected in onCreate, so a page is always on show once the screen opens.
 */
package com.opentable.rallanix.features.style_guide

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.opentable.rallanix.features.style_guide.databinding.ActivityStyleGuideBinding
import com.opentable.rallanix.lib.mvvm.ViewBindingActivity

class StyleGuideActivity : ViewBindingActivity<ActivityStyleGuideBinding>() {

    override fun onInflateViewBinding(inflater: LayoutInflater): ActivityStyleGuideBinding {
        return ActivityStyleGuideBinding.inflate(layoutInflater)
    }

    override fun onInject() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning true marks the tapped item as selected; an unknown item id returns false, so
        // the bar keeps its old selection and the container is left unchanged.
        binding.bottomNavigation.setOnItemSelectedListener {
            return@setOnItemSelectedListener when (it.itemId) {
                R.id.menu_widgets -> showWidgets()
                R.id.menu_text_styles -> showTextStyles()
                R.id.menu_blank -> showBlank()
                else -> false
            }
        }

        // Setting the selected item runs the listener above, which is how the widgets page is
        // first placed in the container.
        binding.bottomNavigation.selectedItemId = R.id.menu_widgets
    }

    private fun showWidgets(): Boolean {
        findFragmentOrCreate(
            tag = "WidgetsFragment",
            creator = { WidgetsFragment.newInstance() }
        )
        return true
    }

    private fun showTextStyles(): Boolean {
        findFragmentOrCreate(
            tag = "TextStylesFragment",
            creator = { TextStylesFragment.newInstance() }
        )
        return true
    }

    private fun showBlank(): Boolean {
        findFragmentOrCreate(
            tag = "BlankFragment",
            creator = { Fragment() }
        )
        return true
    }

    /**
     * The tag is both the lookup key and the tag the fragment is committed under, so a page that
     * is still attached is found and reused instead of rebuilt. The commit is scheduled, not run
     * at once.
     */
    private fun findFragmentOrCreate(
        tag: String,
        creator: () -> Fragment
    ) {
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)

        if (existingFragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, existingFragment, tag)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, creator(), tag)
                .commit()
        }
    }
}
