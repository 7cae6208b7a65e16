// Stand-in for Stripe's Android SDK view com.stripe.android.view.StripeEditText (not served by
// Maven Central here): an edit text that can show its text in an error colour.
package com.stripe.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StripeEditText extends AppCompatEditText {
    private ColorStateList defaultColors;
    private int errorColor;

    public StripeEditText(Context context) {
        super(context);
        defaultColors = getTextColors();
    }

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultColors = getTextColors();
    }

    public StripeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultColors = getTextColors();
    }

    public void setErrorColor(int errorColor) {
        this.errorColor = errorColor;
    }

    public void setShouldShowError(boolean shouldShowError) {
        if (shouldShowError) {
            setTextColor(errorColor);
        } else {
            setTextColor(defaultColors);
        }
    }
}
