// Stand-in for Stripe's Android SDK model class com.stripe.android.model.Card (not served by Maven
// Central here): only the members this app calls. Brand and last four come from the number.
package com.stripe.android.model;

import com.opentable.rallanix.R;
import com.stripe.android.CardUtils;

import java.util.HashMap;
import java.util.Map;

public class Card {
    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DISCOVER = "Discover";
    public static final String JCB = "JCB";
    public static final String DINERS_CLUB = "Diners Club";
    public static final String VISA = "Visa";
    public static final String MASTERCARD = "MasterCard";
    public static final String UNKNOWN = "Unknown";

    /** The icon shown for each known brand. */
    public static final Map<String, Integer> BRAND_RESOURCE_MAP = new HashMap<>();

    static {
        BRAND_RESOURCE_MAP.put(AMERICAN_EXPRESS, R.drawable.stripe_card_amex);
        BRAND_RESOURCE_MAP.put(DISCOVER, R.drawable.stripe_card_discover);
        BRAND_RESOURCE_MAP.put(JCB, R.drawable.stripe_card_jcb);
        BRAND_RESOURCE_MAP.put(DINERS_CLUB, R.drawable.stripe_card_diners);
        BRAND_RESOURCE_MAP.put(VISA, R.drawable.stripe_card_visa);
        BRAND_RESOURCE_MAP.put(MASTERCARD, R.drawable.stripe_card_mastercard);
    }

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private String name;
    private String addressZip;
    private String funding;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public String getNumber() { return number; }
    public Integer getExpMonth() { return expMonth; }
    public Integer getExpYear() { return expYear; }
    public String getCvc() { return cvc; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getAddressZip() { return addressZip; }
    public void setAddressZip(String addressZip) { this.addressZip = addressZip; }

    public String getBrand() {
        return CardUtils.getPossibleCardType(number);
    }

    public String getLast4() {
        if (number == null || number.length() < 4) {
            return null;
        }
        return number.substring(number.length() - 4);
    }

    /** "credit", "debit", "prepaid" or "unknown"; set when the card is tokenised. */
    public String getFunding() { return funding; }
    public void setFunding(String funding) { this.funding = funding; }
}
