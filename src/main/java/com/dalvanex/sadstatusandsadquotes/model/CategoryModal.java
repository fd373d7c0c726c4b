package com.dalvanex.sadstatusandsadquotes.model;

/**
 * One card of the category grid: its art, colour, shown name and the asset file of its quotes.
 */
public class CategoryModal {
    private int categoryIcon;
    private String color;
    private String categoryName;
    private String filename;

    public CategoryModal(int categoryIcon, String color, String categoryName, String filename) {
        this.categoryIcon = categoryIcon;
        this.color = color;
        this.categoryName = categoryName;
        this.filename = filename;
    }

    public int getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getFilename() {
        return filename;
    }
}
