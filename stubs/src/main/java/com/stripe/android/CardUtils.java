// Stand-in for Stripe's Android SDK class com.stripe.android.CardUtils (not served by Maven
// Central here): brand from the number's leading digits, and validity by length and Luhn check.
package com.stripe.android;

import com.stripe.android.model.Card;

public class CardUtils {

    /** The brand that the leading digits point to, or Card.UNKNOWN. */
    public static String getPossibleCardType(String cardNumber) {
        String digits = normalize(cardNumber);
        if (digits == null || digits.isEmpty()) {
            return Card.UNKNOWN;
        }
        if (startsWithAny(digits, "34", "37")) {
            return Card.AMERICAN_EXPRESS;
        } else if (startsWithAny(digits, "60", "64", "65")) {
            return Card.DISCOVER;
        } else if (startsWithAny(digits, "35")) {
            return Card.JCB;
        } else if (startsWithAny(digits, "300", "301", "302", "303", "304", "305", "309", "36", "38", "39")) {
            return Card.DINERS_CLUB;
        } else if (startsWithAny(digits, "4")) {
            return Card.VISA;
        } else if (inRange(digits, 2, 51, 55) || inRange(digits, 4, 2221, 2720)) {
            return Card.MASTERCARD;
        }
        return Card.UNKNOWN;
    }

    /** True for a number of its brand's length (spaces and hyphens ignored) that passes Luhn. */
    public static boolean isValidCardNumber(String cardNumber) {
        String digits = normalize(cardNumber);
        if (digits == null || !digits.matches("[0-9]+")) {
            return false;
        }
        String brand = getPossibleCardType(digits);
        int length = digits.length();
        boolean lengthValid;
        if (Card.AMERICAN_EXPRESS.equals(brand)) {
            lengthValid = length == 15;
        } else if (Card.DINERS_CLUB.equals(brand)) {
            lengthValid = length == 14;
        } else {
            lengthValid = !Card.UNKNOWN.equals(brand) && length == 16;
        }
        return lengthValid && isValidLuhnNumber(digits);
    }

    static boolean isValidLuhnNumber(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            // Non-digit characters are not rejected here, unlike Stripe's check, which returns
            // false for them; isValidCardNumber passes only digit strings.
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    static String normalize(String cardNumber) {
        return cardNumber == null ? null : cardNumber.trim().replaceAll("[\\s-]", "");
    }

    private static boolean inRange(String digits, int prefixLength, int low, int high) {
        if (digits.length() < prefixLength || !digits.substring(0, prefixLength).matches("[0-9]+")) {
            return false;
        }
        int prefix = Integer.parseInt(digits.substring(0, prefixLength));
        return prefix >= low && prefix <= high;
    }

    private static boolean startsWithAny(String digits, String... prefixes) {
        for (String prefix : prefixes) {
            if (digits.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
