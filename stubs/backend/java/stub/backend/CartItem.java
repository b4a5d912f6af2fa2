// Backend stand-in: one item of a user's cart or wishlist, with the price fields the app sent.
package stub.backend;

public final class CartItem {
    public String cart_id;
    public String student_id;
    /** The product's kind as the app sends it ("video", "live_test", ...). */
    public String type;
    public String product_id;
    /** True while the item is on the wishlist; false once it is in the cart. */
    public boolean is_wishlist;
    public String combo_price;
    public String disc_price;
    public String expiry_date;
}
