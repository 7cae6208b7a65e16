// Stand-in for Stripe's Android SDK client com.stripe.android.Stripe (not served by Maven Central
// here, and Stripe's servers can't be reached): tokenises a card locally. The token id has the form
// tok_<brand>_<last4>_<random>, which the stand-in server's card vault reads; funding comes from the
// BIN table below.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    /** BIN prefixes (leading digits) and their funding; any other valid card is "credit". */
    private static final String[][] FUNDING_BY_BIN = {
            {"510510", "prepaid"},
            {"400005", "debit"},
            {"520082", "debit"},
    };

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** Validates the card and returns its token; throws if the number or expiry is invalid. */
    public Token createTokenSynchronous(Card card) {
        if (publishableKey == null || publishableKey.isEmpty()) {
            throw new IllegalStateException("No publishable key");
        }
        if (!CardUtils.isValidCardNumber(card.getNumber())) {
            throw new IllegalArgumentException("Your card's number is invalid.");
        }
        Integer month = card.getExpMonth();
        Integer year = card.getExpYear();
        java.util.Calendar now = java.util.Calendar.getInstance();
        int fullYear = year == null ? 0 : (year < 100 ? 2000 + year : year);
        if (month == null || month < 1 || month > 12 || fullYear < now.get(java.util.Calendar.YEAR)
                || (fullYear == now.get(java.util.Calendar.YEAR) && month < now.get(java.util.Calendar.MONTH) + 1)) {
            throw new IllegalArgumentException("Your card's expiration date is invalid.");
        }
        String digits = card.getNumber().replaceAll("[ -]", "");
        String funding = "credit";
        for (String[] row : FUNDING_BY_BIN) {
            if (digits.startsWith(row[0])) {
                funding = row[1];
            }
        }
        card.setFunding(funding);
        String id = "tok_" + card.getBrand() + "_" + card.getLast4() + "_"
                + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        return new Token(id, card);
    }
}
