/*
 * Pairs an int image value with a category label string, through two constructors, getters,
 * setters and a toString that prints both.
 */
package com.jalnotix.clz.cailanzi.entity;

public class HomePageCategory {

    /**
     * Both fields are package-private, so same-package code can set them directly. The no-arg
     * constructor leaves them at 0 and null.
     */
    int imgSource;
    String imgCategory;

    public HomePageCategory(int imgSource, String imgCategory) {
        this.imgSource = imgSource;
        this.imgCategory = imgCategory;
    }

    public HomePageCategory() {

    }

    @Override
    public String toString() {
        return "HomePageCategory{" +
                "imgSource=" + imgSource +
                ", imgCategory='" + imgCategory + '\'' +
                '}';
    }

    public int getImgSource() {
        return imgSource;
    }

    public void setImgSource(int imgSource) {
        this.imgSource = imgSource;
    }

    public String getImgCategory() {
        return imgCategory;
    }

    public void setImgCategory(String imgCategory) {
        this.imgCategory = imgCategory;
    }
}
