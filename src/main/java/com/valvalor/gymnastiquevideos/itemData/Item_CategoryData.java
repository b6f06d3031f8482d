/*
 * Plain holder for one category's name, id, total and image URL, all kept as strings with matching
 * getters and setters that do no checks.
 */
package com.valvalor.gymnastiquevideos.itemData;

public class Item_CategoryData {
    private String CatTotal;
    private String CategoryId;
    private String CategoryName;
    private String ImageUrl;

    public String getCategoryName() {
        return this.CategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }

    public String getCategoryId() {
        return this.CategoryId;
    }

    public String getCatTotal() {
        return this.CatTotal;
    }

    public void setCategoryId(String categoryId) {
        this.CategoryId = categoryId;
    }

    public void setCatTotal(String catTotal) {
        this.CatTotal = catTotal;
    }

    /**
     * getImageurl and setImageurl read and write the ImageUrl field even though their names differ
     * in case.
     */
    public String getImageurl() {
        return this.ImageUrl;
    }

    public void setImageurl(String imageurl) {
        this.ImageUrl = imageurl;
    }
}
