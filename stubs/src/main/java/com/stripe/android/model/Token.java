// Stand-in for Stripe's Android SDK model class com.stripe.android.model.Token (not served by Maven
// Central here): the id and card of a token made by the Stripe stand-in.
package com.stripe.android.model;

public class Token {
    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() { return id; }

    public Card getCard() { return card; }
}
