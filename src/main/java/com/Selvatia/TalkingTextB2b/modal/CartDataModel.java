/*
 * Holds one cart row: product and cart ids, names, type, price type, expiry and two rates. All of
 * these are Strings that are stored and returned unchanged with no parsing or checks, and any
 * field never set reads as null.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class CartDataModel {

    String type;
    String price_type;
    /**
     * Both rates are text, so any sum or comparison must parse them first; Double.parseDouble
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    String origanal_rate;
    String discounted_rate;
    String course_name;
    String name;
    String product_id;
    String cart_id;
    /**
     * The expiry is raw text, and no date format is enforced here.
     */
    String expiry_date;

    public String getCourse_name() {
        return course_name;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getOriganal_rate() {
        return origanal_rate;
    }

    public void setOriganal_rate(String origanal_rate) {
        this.origanal_rate = origanal_rate;
    }

    public String getDiscounted_rate() {
        return discounted_rate;
    }

    public void setDiscounted_rate(String discounted_rate) {
        this.discounted_rate = discounted_rate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
