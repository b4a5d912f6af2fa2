// Backend stand-in: the cart and the wishlist (add_cart, fetch_cart, remove_cart), kept in Store.cart.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One item per user, type and product, either on the wishlist or in the cart, with the price fields the app
 * sent (combo_price, disc_price, expiry_date). Adding to the cart what is on the wishlist moves it there.
 * States (GenralModel): "002" done, "001" unknown user, product or item, "003" already there (or already in the
 * cart, when put on the wishlist).
 */
final class CartApi {
    /**
     * The products the cart can hold: the type the app sends -> the catalogue list and its id field. Each item of
     * such a list has a "name", may name its subject ("subject_id", shown as the course) and may have price plans
     * ("price": [{combo_price, disc_price, expiry_date}]). A later area adds its types here; a third entry names the
     * field that holds the product's name, where it is not "name".
     */
    static final Map<String, String[]> PRODUCTS = Map.of(
            "video", new String[]{"course_videos", "video_id"},
            "live_test", new String[]{"live_tests", "test_id", "test_name"},
            "test_series_combo", new String[]{"mock_combos", "combo_id"});
    private final Store store;

    CartApi(Backend backend) {
        this.store = backend.store();
        backend.on("add_cart", this::add);
        backend.on("fetch_cart", this::fetch);
        backend.on("remove_cart", this::remove);
    }

    /** student_id, type, product_id, is_wishlist, combo_price, disc_price, expiry_date. */
    private JsonElement add(Req r) {
        User u = store.user(r.str("student_id"));
        if (u == null || product(store, r.str("type"), r.str("product_id")) == null) return Json.state("001");
        boolean wishlist = "true".equals(r.str("is_wishlist"));
        CartItem item = item(u.id, r.str("type"), r.str("product_id"));
        if (item != null && !(item.is_wishlist && !wishlist)) return Json.state("003");
        if (item == null) {
            item = new CartItem();
            item.cart_id = "cart" + (store.cart.stream().mapToInt(x -> Integer.parseInt(x.cart_id.substring(4))).max().orElse(0) + 1);
            item.student_id = u.id;
            item.type = r.str("type");
            item.product_id = r.str("product_id");
            store.cart.add(item);
        }
        item.is_wishlist = wishlist;
        item.combo_price = r.str("combo_price");
        item.disc_price = r.str("disc_price");
        item.expiry_date = r.str("expiry_date");
        return Json.state("002");
    }

    /** student_id, is_wishlist -> CartListModel: the wishlist or the cart, and what it comes to. */
    private JsonElement fetch(Req r) {
        boolean wishlist = "true".equals(r.str("is_wishlist"));
        List<JsonObject> items = new ArrayList<>();
        int total = 0;
        for (CartItem item : store.cart) {
            if (!item.student_id.equals(r.str("student_id")) || item.is_wishlist != wishlist) continue;
            JsonObject row = row(store, item);
            total += price(row);
            items.add(row);
        }
        return Json.success(Json.obj("total_price", String.valueOf(total), "cart_data", Json.array(items)));
    }

    /** One item as fetch_cart lists it (CartDataModel), with the price plan it was put there with. */
    static JsonObject row(Store store, CartItem item) {
        JsonObject product = product(store, item.type, item.product_id);
        JsonObject subject = store.find("subjects", "subject_id", Store.str(product, "subject_id"));
        String original = item.combo_price;
        String discounted = item.disc_price;
        String expiry = item.expiry_date;
        // A live test has one price, not plans.
        JsonArray plans = product.get("price") != null && product.get("price").isJsonArray() ? product.getAsJsonArray("price") : null;
        if (original == null && plans != null && plans.size() > 0) {
            // Put there without a plan (the app sends one only where it shows the plans): the first plan's.
            original = Store.str(plans.get(0).getAsJsonObject(), "combo_price");
            discounted = Store.str(plans.get(0).getAsJsonObject(), "disc_price");
            if (expiry == null) expiry = Store.str(plans.get(0).getAsJsonObject(), "expiry_date");
        }
        return Json.obj(
                "cart_id", item.cart_id,
                "type", item.type,
                "product_id", item.product_id,
                "name", Store.str(product, PRODUCTS.get(item.type).length > 2 ? PRODUCTS.get(item.type)[2] : "name"),
                "course_name", subject == null ? null : Store.str(subject, "name"),
                "price_type", Store.str(product, "price_type"),
                "origanal_rate", original,
                "discounted_rate", discounted,
                "expiry_date", expiry);
    }

    /** What a row of the cart comes to: its discounted rate, else its original one. */
    static int price(JsonObject row) {
        String price = Store.str(row, "discounted_rate") != null ? Store.str(row, "discounted_rate") : Store.str(row, "origanal_rate");
        return Integer.parseInt(price != null ? price : "0");
    }

    /** cart_id: the item taken off the cart or wishlist. */
    private JsonElement remove(Req r) {
        return Json.state(store.cart.removeIf(item -> item.cart_id.equals(r.str("cart_id"))) ? "002" : "001");
    }

    private CartItem item(String userId, String type, String productId) {
        for (CartItem item : store.cart) {
            if (item.student_id.equals(userId) && item.type.equals(type) && item.product_id.equals(productId)) return item;
        }
        return null;
    }

    /** The catalogue item of a product of a type the cart knows, or null. */
    static JsonObject product(Store store, String type, String id) {
        String[] list = type == null ? null : PRODUCTS.get(type);
        return list == null ? null : store.find(list[0], list[1], id);
    }
}
