// Stand-in for Stripe's Android SDK view com.stripe.android.view.ExpiryDateEditText (not served
// by Maven Central here): an "MM/YY" field that knows whether the date is a card's valid expiry.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.Calendar;

public class ExpiryDateEditText extends StripeEditText {
    private boolean formatting;

    public ExpiryDateEditText(Context context) {
        super(context);
        listenForChanges();
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenForChanges();
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listenForChanges();
    }

    /** True for a month of 01-12 and a two-digit year whose month has not ended yet. */
    public boolean isDateValid() {
        int[] fields = parse();
        if (fields == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        return fields[1] > year || (fields[1] == year && fields[0] >= month);
    }

    /** {month, four-digit year} when the date is valid, else null. */
    public int[] getValidDateFields() {
        return isDateValid() ? parse() : null;
    }

    private int[] parse() {
        String digits = getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
        if (digits.length() != 4) {
            return null;
        }
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        if (month < 1 || month > 12) {
            return null;
        }
        return new int[]{month, year};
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
                // Unlike Stripe's view, which switches to its error colour once a complete date is
                // invalid, this stub only formats the text and never calls setShouldShowError.
                String digits = s.toString().replaceAll("[^0-9]", "");
                if (digits.length() > 4) {
                    digits = digits.substring(0, 4);
                }
                String formatted = digits.length() > 2
                        ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }
}
