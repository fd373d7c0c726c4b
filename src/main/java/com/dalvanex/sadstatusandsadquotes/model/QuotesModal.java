package com.dalvanex.sadstatusandsadquotes.model;

/**
 * One quote and the category it was read from. Favourites are matched on both values.
 */
public class QuotesModal {
    private String quote;
    private String category;

    public QuotesModal(String quote, String category) {
        this.quote = quote;
        this.category = category;
    }

    public String getQuote() {
        return quote;
    }

    public String getCategory() {
        return category;
    }
}
