// Stand-in for Stripe's Android SDK view com.stripe.android.view.CardNumberEditText (not served
// by Maven Central here): groups the digits as the brand prints them ("4242 4242 4242 4242",
// "3782 822463 10005") and hands out the number once it is valid.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.stripe.android.CardUtils;
import com.stripe.android.model.Card;

public class CardNumberEditText extends StripeEditText {
    private boolean formatting;

    public CardNumberEditText(Context context) {
        super(context);
        listenForChanges();
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenForChanges();
    }

    public CardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listenForChanges();
    }

    /** The digits without spaces when they form a valid card number, else null. */
    public String getCardNumber() {
        String digits = getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
        return CardUtils.isValidCardNumber(digits) ? digits : null;
    }

    private void listenForChanges() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // No length cap is applied, so extra digits stay in the field, unlike Stripe's
                // view, which limits input to the brand's formatted length.
                String formatted = format(s.toString().replaceAll("[^0-9]", ""));
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    private static String format(String digits) {
        String brand = CardUtils.getPossibleCardType(digits);
        int[] spaceAfter = Card.AMERICAN_EXPRESS.equals(brand) || Card.DINERS_CLUB.equals(brand)
                ? new int[]{4, 10} : new int[]{4, 8, 12};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            for (int position : spaceAfter) {
                if (i == position) {
                    out.append(' ');
                }
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}
