/*
 * Static helpers that recolour icons in menus, toolbars, drawable resources and ImageViews. On the
 * toolbar path, getToolbarThemeIconColor reads colorControlNormal from the toolbar's theme and
 * passes that colour to tintAllMenuIcons, which runs tint on each non-null menu icon. Drawable
 * tinting wraps the drawable through DrawableCompat and mutates it first, so the colour does not
 * spread to other drawables sharing the same state. The ImageView variants apply a colour filter
 * or a tint list instead.
 */
package com.opentable.rallanix.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.opentable.rallanix.R;

public class TintUtils {

    /**
     * A single-attribute array, so the styled-attribute lookup returns the colour at index 0.
     */
    private static final int[] colorControlNormalAttr =
        new int[]{R.attr.colorControlNormal};

    public static void init() {
        // Lets AppCompat load vector drawables from resources; the switch is static, so call it
        // before inflating views that use such drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void tintAllMenuIcons(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Drawable icon = menuItem.getIcon();

            if (icon != null) {
                tint(icon, color);
                menuItem.setIcon(icon);
            }
        }
    }

    public static int getToolbarThemeIconColor(@NonNull Toolbar toolbar) {
        TypedValue typedValue = new TypedValue();
        toolbar.getContext()
            .getTheme()
            .resolveAttribute(R.attr.colorControlNormal, typedValue, true);
        // typedValue.data is used as the style from which colorControlNormal is read; if the
        // attribute is absent, getColor falls back to 0, which is fully transparent.
        TypedArray a = toolbar.getContext()
            .obtainStyledAttributes(typedValue.data, colorControlNormalAttr);
        final int toolbarIconColor = a.getColor(0, 0);
        a.recycle();
        return toolbarIconColor;
    }

    public static Drawable tint(Drawable icon, int color) {
        final Drawable wrapped = DrawableCompat.wrap(icon);
        // mutate() gives the drawable its own state, so tinting one icon leaves other drawables
        // loaded from the same resource unchanged.
        DrawableCompat.setTint(wrapped.mutate(), color);
        return wrapped;
    }

    public static void tintMenuIconsWithToolbarTheme(Menu menu, @NonNull Toolbar toolbar) {
        tintAllMenuIcons(menu, getToolbarThemeIconColor(toolbar));
    }

    /**
     * Adjust icon color based on the toolbar color
     */
    public static void tintToolbarIcons(Toolbar toolbar) {
        Menu menu = toolbar.getMenu();
        tintMenuIconsWithToolbarTheme(menu, toolbar);
    }

    public static Drawable getTintedDrawableResource(Context context, @DrawableRes int drawableResource, @ColorRes int colorResource) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResource);
        tint(drawable, ContextCompat.getColor(context, colorResource));
        return drawable;
    }

    public static void tintColorRes(ImageView v, @ColorRes int colorRes) {
        v.setColorFilter(ContextCompat.getColor(v.getContext(), colorRes));
    }

    public static void tint(ImageView v, int color) {
        v.setColorFilter(color);
    }

    /**
     * Unlike the single-colour filter above, a ColorStateList can change colour with the view's
     * state.
     */
    public static void tint(ImageView v, ColorStateList color) {
        v.setImageTintList(color);
    }

}
