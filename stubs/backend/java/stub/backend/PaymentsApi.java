// Backend stand-in: payments (promo codes, paying for the cart, buying coins), the wallet's balance and history, and the payment history.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Promo codes (payments.json) take a percentage off a price of at least their minimum, until the end of their
 * expiry day. A payment with money (the cart's transaction, purchaseCoins) needs a payment gateway, which the app
 * does not have: it is answered unpaid, unless a test set Store.moneyPaid. A paid cart makes its items the user's
 * (User.purchased by type; live tests also User.live_tests) and adds a row per item to User.payments; paid coins
 * are credited at COINS_PER_RUPEE. Every coin movement (bought, earned for time, spent on TT videos) is kept in
 * User.wallet.
 */
final class PaymentsApi {
    /** What the app tells the user a rupee buys (BillingDetails: amount * 10 coins). */
    static final int COINS_PER_RUPEE = 10;
    private static final SimpleDateFormat DATE = new SimpleDateFormat("dd/MM/yyyy");
    private final Backend backend;
    private final Store store;

    PaymentsApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        store.addCatalogue("payments.json");
        backend.on("promocode_verification", this::verifyPromocode);
        backend.on("transaction", this::payForCart);
        backend.on("purchaseCoins", this::buyCoins);
        backend.on("fetch_walletAmount", this::wallet);
        backend.on("Payment_History_for_app", this::paymentHistory);
    }

    /** Keeps a coin movement in the user's wallet history: coins signed, amount the money paid for them. */
    static void coins(Store store, User u, int coins, String amount, String name) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("name", name);
        entry.put("coins", String.valueOf(coins));
        entry.put("amount", amount);
        entry.put("date", DATE.format(new Date(store.now())));
        u.wallet.add(entry);
    }

    /**
     * promocode, product_price -> GenralModel: "002" with the discounted price in user_id; "001" no such code,
     * "003" expired, "005" the price is below the code's minimum.
     */
    private JsonElement verifyPromocode(Req r) {
        JsonObject promo = store.find("promocodes", "code", r.str("promocode"));
        if (promo == null) return Json.state("001");
        if (expired(promo)) return Json.state("003");
        int price = rupees(r.str("product_price"));
        if (price < promo.get("min_price").getAsInt()) return Json.state("005");
        return Json.success(Json.obj("state", "002", "user_id", String.valueOf(discounted(price, promo))));
    }

    /**
     * userid, transactionid, paymentmedia, promocode, actualprice, promotedprice -> GenralModel: pays for the user's
     * cart, at the prices the stand-in holds less a valid promo code. "001" when unpaid (always, but in a test), or
     * for an unknown user or an empty cart; "002" paid.
     */
    private JsonElement payForCart(Req r) {
        User u = store.user(r.str("userid"));
        if (u == null) return Json.state("001");
        List<CartItem> items = new ArrayList<>();
        int total = 0;
        for (CartItem item : store.cart) {
            if (item.student_id.equals(u.id) && !item.is_wishlist) {
                items.add(item);
                total += CartApi.price(CartApi.row(store, item));
            }
        }
        if (items.isEmpty()) return Json.state("001");
        JsonObject promo = r.blank("promocode") ? null : store.find("promocodes", "code", r.str("promocode"));
        if (promo != null && (expired(promo) || total < promo.get("min_price").getAsInt())) promo = null;
        if (!store.moneyPaid) {
            backend.log("payment of " + (promo == null ? total : discounted(total, promo)) + " for the cart of user " + u.id
                    + " not made: no payment gateway");
            return Json.state("001");
        }
        for (CartItem item : items) {
            JsonObject row = CartApi.row(store, item);
            u.purchased.computeIfAbsent(item.type, k -> new ArrayList<>()).add(item.product_id);
            if ("live_test".equals(item.type) && !u.live_tests.contains(item.product_id)) u.live_tests.add(item.product_id);
            Map<String, String> payment = new LinkedHashMap<>();
            payment.put("type", item.type);
            payment.put("product_id", item.product_id);
            payment.put("product_name", Store.str(row, "name"));
            payment.put("product_amount", String.valueOf(promo == null ? CartApi.price(row) : discounted(CartApi.price(row), promo)));
            payment.put("purchased_Date", DATE.format(new Date(store.now())));
            u.payments.add(payment);
        }
        store.cart.removeAll(items);
        return Json.state("002");
    }

    /** total_amount (rupees), total_coins, user_id -> PurchesCoinResponse: false when unpaid (always, but in a test). */
    private JsonElement buyCoins(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null || rupees(r.str("total_amount")) <= 0) return Json.obj("status", false, "message", "No such user or amount");
        if (!store.moneyPaid) {
            backend.log("payment of " + r.str("total_amount") + " for coins by user " + u.id + " not made: no payment gateway");
            return Json.obj("status", false, "message", "Payment not made");
        }
        int coins = rupees(r.str("total_amount")) * COINS_PER_RUPEE;
        u.coins += coins;
        coins(store, u, coins, String.valueOf(rupees(r.str("total_amount"))), "Coins bought");
        return Json.obj("status", true, "message", "Coins added");
    }

    /**
     * userId -> WalletModel (DrawerActivity) and WalletAmountResponse (WalletFragment): the balance, and the coin
     * movements as rows of the history (data) and as rewards (usersArray).
     */
    private JsonElement wallet(Req r) {
        User u = store.user(r.str("userId"));
        if (u == null) return Json.success(Json.obj("state", "001", "walletAmount", 0));
        List<JsonObject> data = new ArrayList<>();
        List<JsonObject> rewards = new ArrayList<>();
        for (Map<String, String> entry : u.wallet) {
            data.add(Json.obj("total_amount", entry.get("amount"), "total_coins", entry.get("coins"), "purchase_date", entry.get("date")));
            rewards.add(Json.obj("name", entry.get("name"), "amout", entry.get("coins").replace("-", ""), "date", entry.get("date"),
                    "addStatus", !entry.get("coins").startsWith("-")));
        }
        return Json.success(Json.obj("state", "002", "walletAmount", u.coins, "data", Json.array(data), "usersArray", Json.array(rewards)));
    }

    /** type (video, live_test, test_series_combo), user_id -> [PaymentHistoryModel]: what the user paid for, oldest first. */
    private JsonElement paymentHistory(Req r) {
        User u = store.user(r.str("user_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (Map<String, String> payment : u == null ? new ArrayList<Map<String, String>>() : u.payments) {
            if (payment.get("type").equals(r.str("type"))) {
                rows.add(Json.obj("product_name", payment.get("product_name"), "product_amount", payment.get("product_amount"),
                        "purchased_Date", payment.get("purchased_Date")));
            }
        }
        return Json.success(Json.array(rows));
    }

    private boolean expired(JsonObject promo) {
        try {
            return store.now() >= DATE.parse(Store.str(promo, "expiry_date")).getTime() + 24L * 60 * 60 * 1000;
        } catch (ParseException e) {
            return true;
        }
    }

    private static int discounted(int price, JsonObject promo) {
        return price * (100 - promo.get("percent_off").getAsInt()) / 100;
    }

    /** A price as the app sends it (digits, maybe a decimal part); 0 when it is none. */
    private static int rupees(String price) {
        try {
            return (int) Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
