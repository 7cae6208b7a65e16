package com.stripe.android;

/**
 * Stand-in for the Stripe Android SDK's CardUtils (the SDK isn't served here): only the card number
 * check that the app calls. A number is valid when, without spaces and dashes, it holds 13 to 19
 * digits and passes the Luhn checksum.
 */
public final class CardUtils {
    private CardUtils() {
    }

    public static boolean isValidCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String digits = cardNumber.replace(" ", "").replace("-", "");
        if (digits.length() < 13 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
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
}
