/*
 * Robolectric tests drive the app's cart, checkout with promo codes, coin buying, wallet and
 * payment history screens against a backend store reached through the static Driver.backend, then
 * check both what the screens show and what the store holds afterwards. Because that store is
 * shared by every test, @Before resets u1's cart, coins, wallet, payments and purchases, and
 * @After puts back u1's seeded role and video list. Each test moves the Driver's current activity
 * through the screens, using app.next to follow launched activities and app.waitUntil to poll for
 * results. The helpers lay out view trees at a fixed size so RecyclerView rows exist, find views
 * by their exact text, and capture the text of the latest toast.
 */
package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Selvatia.TalkingTextB2b.activity.BillingDetails;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.MyPaymentHistory;
import com.Selvatia.TalkingTextB2b.activity.PromocodeVerification;
import com.Selvatia.TalkingTextB2b.activity.VideoDescriptionActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoPurchaseActivity;
import com.Selvatia.TalkingTextB2b.fragments.PaymentHistoryLiveTest;
import com.Selvatia.TalkingTextB2b.fragments.PaymentHistoryMockTest;
import com.Selvatia.TalkingTextB2b.fragments.PaymentHistoryVideo;
import com.Selvatia.TalkingTextB2b.modal.CartListModel;
import com.Selvatia.TalkingTextB2b.modal.purchaseVideo_usingCoins.PurchecseRequest;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinRequest;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import stub.backend.CartItem;
import stub.backend.Store;
import stub.backend.User;

/** D-1 to D-6: the cart, paying for it (answered unpaid: no payment gateway), buying coins, the wallet, the payment history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PaymentsTest {
    /**
     * JUnit builds a new test instance for each test, so these fields are fresh every time, but
     * store and u1 point into the one backend shared by all tests.
     */
    final Driver app = new Driver();
    final Store store = Driver.backend.store();
    final User u1 = store.user("u1");
    final List<String> ttVideos = new ArrayList<>(u1.videos);
    /**
     * Uses the dd/MM/yyyy form that the wallet and payment history rows are expected to show for
     * items bought or paid today.
     */
    final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    /** The returning seed user, a new user as the app sells to, with an empty cart, wallet and payment history. */
    @Before
    public void returningUser() {
        app.returningUser("u1");
        Preferences.setSubjectName("Mathematics");
        Preferences.setRole("newusers");
        u1.role = "newusers";
        store.moneyPaid = false;
        // Only u1's cart items are removed, so other users' items in the shared store are left
        // alone.
        store.cart.removeIf(item -> item.student_id.equals("u1"));
        u1.coins = 0;
        u1.wallet.clear();
        u1.payments.clear();
        u1.purchased.clear();
        // Without lt2, u1 does not own the paid live test, so it can be added to the cart and a
        // paid checkout can be seen to add it.
        u1.live_tests.remove("lt2");
    }

    @After
    public void asSeeded() {
        // Only these fields go back to their seeded values; u1's coins, wallet and payments are
        // reset before the next test instead.
        store.moneyPaid = false;
        u1.role = "student";
        u1.purchased.clear();
        u1.live_tests.remove("lt2");
        u1.videos = ttVideos;
    }

    // ---- D-1 add to cart ----

    @Test
    public void videoDetailAndLiveTestsAddToTheCartOnce() {
        // Opens the video catalogue for subject s3 directly and keeps it so the second add-to-cart
        // can start from the same screen.
        Activity catalogue = app.start(new Intent(RuntimeEnvironment.getApplication(), VideoPurchaseActivity.class).putExtra("subject_id", "s3"));
        openFirstVideo();
        ((Spinner) app.view(R.id.spinner)).setSelection(1);
        app.idle();
        assertEquals("Successfully Added To Cart", toastAfter(() -> app.tap(R.id.linear_buy_now)));
        DrawerActivity shell = (DrawerActivity) app.next(DrawerActivity.class);
        CartItem video = item("cv1");
        assertFalse(video.is_wishlist);
        assertEquals(List.of("799", "599", "12 Months"), List.of(video.combo_price, video.disc_price, video.expiry_date));

        // Goes back to the catalogue activity and opens the same video again, so the store should
        // report it as already in the cart and keep the count at one.
        app.current = catalogue;
        openFirstVideo();
        assertEquals("Already in your cart", toastAfter(() -> app.tap(R.id.linear_buy_now)));
        assertEquals(1, store.cart.stream().filter(i -> i.student_id.equals("u1")).count());

        // Back in the drawer shell, registering for the paid live test adds it to the cart at its
        // price of 49 but does not enrol u1 in it.
        app.current = shell;
        app.tab(R.id.nav_live_test);
        View paid = row(R.id.recycler_view_live_test, "Physics Challenge");
        assertEquals("Successfully Added To Cart", toastAfter(() -> paid.findViewById(R.id.txt_register_now).performClick()));
        assertEquals("49", item("lt2").combo_price);
        assertFalse(u1.live_tests.contains("lt2"));
    }

    // ---- D-2 the cart ----

    @Test
    public void cartFromTheSideMenuShowsRowTotalsAndRemoves() {
        // The live test has no discounted price, so its row and the total fall back to its combo
        // price of 49: the total is 599 + 49 = 648.
        put("video", "cv1", "799", "599", "12 Months");
        put("live_test", "lt2", "49", null, "31/12/2099");
        openCart();
        RecyclerView rows = app.view(R.id.recyclerview_cart_item);
        View video = row(R.id.recyclerview_cart_item, "Euclid's Division Lemma");
        assertEquals(List.of("Mathematics", "₹ 599", "₹ 799", "599", "12 Months"), texts(video,
                R.id.txt_course_name, R.id.txt_discount_rate, R.id.txt_origenal_rate, R.id.total_price, R.id.txt_exp_date));
        View live = row(R.id.recyclerview_cart_item, "Physics Challenge");
        assertEquals(List.of("₹ 49", "49"), texts(live, R.id.txt_discount_rate, R.id.total_price));
        // With no discounted price, the special offer label stays hidden on the live test row.
        assertEquals(View.INVISIBLE, live.findViewById(R.id.txt_special_offer_label).getVisibility());
        assertEquals("648", text(R.id.txt_sum_of_all_element));
        assertEquals(2, rows.getAdapter().getItemCount());

        // After the removal the screen fetches the cart again, which is why the total is polled
        // until it reads 599 and the cart count preference becomes "1".
        live.findViewById(R.id.remove_parlour_product).performClick();
        app.waitUntil("the cart fetched again", () -> "599".equals(text(R.id.txt_sum_of_all_element)));
        assertEquals(1, ((RecyclerView) app.view(R.id.recyclerview_cart_item)).getAdapter().getItemCount());
        assertNull(item("lt2"));
        assertEquals("1", Preferences.getCartCount());
    }

    /** Each row bound to the other item, as the list does when it reuses rows, shows only that item's prices. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aCartRowReusedForAnotherItemShowsOnlyItsPrices() {
        put("video", "cv1", "799", "599", "12 Months");
        put("live_test", "lt2", "49", null, "31/12/2099");
        openCart();
        View video = row(R.id.recyclerview_cart_item, "Euclid's Division Lemma");
        View live = row(R.id.recyclerview_cart_item, "Physics Challenge");
        RecyclerView rows = app.view(R.id.recyclerview_cart_item);
        int videoAt = rows.getChildAdapterPosition(video);
        int liveAt = rows.getChildAdapterPosition(live);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.getChildViewHolder(video), liveAt);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.getChildViewHolder(live), videoAt);
        // The video's row, now showing the live test, must show an empty original rate because
        // that item has no second price.
        assertEquals(List.of("Physics Challenge", "₹ 49", ""), texts(video, R.id.tax_subject_name, R.id.txt_discount_rate, R.id.txt_origenal_rate));
        assertEquals(List.of("Euclid's Division Lemma", "₹ 599", "₹ 799"), texts(live, R.id.tax_subject_name, R.id.txt_discount_rate, R.id.txt_origenal_rate));
        // The live test's row, now showing the discounted video, must show the special offer label
        // again after it was hidden.
        assertEquals(View.VISIBLE, live.findViewById(R.id.txt_special_offer_label).getVisibility());
    }

    // ---- D-3 promo code, paying ----

    @Test
    public void checkoutTakesAPromoCodeAndIsAnsweredUnpaid() {
        put("video", "cv1", "799", "599", "12 Months");
        put("live_test", "lt2", "49", null, "31/12/2099");
        openCart();
        // Waits for the cart's total before checkout, since the total is what the billing details
        // pass on to the promo code screen.
        app.waitUntil("the total", () -> "648".equals(text(R.id.txt_sum_of_all_element)));
        app.tap(R.id.txt_check_out);
        app.next(BillingDetails.class);
        app.waitUntil("the billing details", () -> u1.full_name.equals(text(R.id.edt_full_name)));
        app.tap(R.id.linear_lay_next);
        app.next(PromocodeVerification.class);
        assertEquals("648", text(R.id.txt_sum_of_all_element));
        assertEquals("Promocode Successfully Verified", apply("SAVE10"));
        // The verified code brings the total from 648 down to 583.
        assertEquals("583", text(R.id.txt_sum_of_all_element));

        // The store is not set to answer paid, so the purchase fails with a toast and the promo
        // code screen finishes.
        assertEquals("Failed To Purchase", toastAfter(() -> app.tap(R.id.txt_next_verify_promo)));
        assertTrue(app.current.isFinishing());
        assertTrue(Driver.backend.log().contains("payment of 583 for the cart of user u1 not made: no payment gateway"));
        // A failed payment must leave both cart items in place and record no purchase and no
        // payment.
        assertEquals(2, store.cart.stream().filter(i -> i.student_id.equals("u1")).count());
        assertTrue(u1.purchased.isEmpty());
        assertTrue(u1.payments.isEmpty());
    }

    @Test
    public void promoCodesThatAreUnknownExpiredOrTooBigForThePriceChangeNothing() {
        // Opens the promo screen directly with a total of 648, so each rejected code can be
        // checked to leave that total unchanged.
        promocodeScreen("648");
        assertEquals("Promocode Not Exist", apply("FREE100"));
        assertEquals("Promocode Expire", apply("DIWALI20"));
        assertEquals("You are not eligible for discount", apply("BIG25"));
        assertEquals("648", text(R.id.txt_sum_of_all_element));
    }

    /** A test stands in for a payment gateway that says paid: the items become the user's and join the payment history. */
    @Test
    public void aPaidCartBecomesTheUsersAndItsPaymentHistory() {
        put("video", "cv1", "799", "599", "12 Months");
        put("live_test", "lt2", "49", null, "31/12/2099");
        // With moneyPaid set, the store answers the payment as paid, so this is the only checkout
        // test that reaches the success path.
        store.moneyPaid = true;
        promocodeScreen("648");
        apply("SAVE10");
        assertEquals("Product Successfully Purchased", toastAfter(() -> app.tap(R.id.txt_next_verify_promo)));
        app.next(DrawerActivity.class);
        assertEquals(List.of("cv1"), u1.purchased.get("video"));
        assertTrue(u1.live_tests.contains("lt2"));
        assertEquals(0, store.cart.stream().filter(i -> i.student_id.equals("u1")).count());
        // Each payment amount matches its item's price cut by the same ratio as the total: 599 ×
        // 0.9 = 539.1 is shown as 539, and 49 × 0.9 = 44.1 as 44. Together they make 583.
        assertEquals(List.of("Euclid's Division Lemma 539", "Physics Challenge 44"),
                u1.payments.stream().map(p -> p.get("product_name") + " " + p.get("product_amount")).collect(java.util.stream.Collectors.toList()));
    }

    // ---- D-4 buying coins, D-5 the wallet ----

    @Test
    public void buyingCoinsFromTheWalletIsAnsweredUnpaidSoTheBalanceStays() {
        u1.coins = 25;
        openWallet("25 Coin");
        app.tap(R.id.addbtntxt);
        app.next(BillingDetails.class);
        app.waitUntil("the billing details", () -> u1.email.equals(text(R.id.edt_email)));
        // The billing details come prefilled from u1's stored profile before the coin amount is
        // asked for.
        assertEquals(List.of(u1.full_name, u1.mobile_number, u1.address), List.of(text(R.id.edt_full_name), text(R.id.edt_mobile_number), text(R.id.edt_address)));
        Dialog dialog = buyCoins("50");
        // The dialog shows what 50 rupees buys: 500 coins, which is ten coins per rupee.
        assertEquals("500 Coins", ((TextView) dialog.findViewById(R.id.coin)).getText().toString());
        app.waitUntil("the answer", () -> Driver.backend.log().contains("payment of 50 for coins by user u1 not made: no payment gateway"));
        // The log line only shows that the store answered. The extra half second gives the app
        // time to handle that answer before the test checks that the dialog stays open and the
        // balance is unchanged.
        long end = System.currentTimeMillis() + 500;
        app.waitUntil("the answer handled", () -> System.currentTimeMillis() > end);
        assertTrue(dialog.isShowing());
        assertFalse(app.current.isFinishing());
        assertEquals(25, u1.coins);
        assertTrue(u1.wallet.isEmpty());
    }

    @Test
    public void paidCoinsAreCreditedAndShownInTheWalletHistory() {
        store.moneyPaid = true;
        u1.coins = 25;
        Activity shell = openWallet("25 Coin");
        app.tap(R.id.addbtntxt);
        app.next(BillingDetails.class);
        buyCoins("50");
        // A paid coin purchase finishes the billing details screen, and u1's balance goes from 25
        // to 25 + 500 = 525.
        app.waitUntil("the purchase", () -> app.current.isFinishing());
        assertEquals(525, u1.coins);

        app.current = shell;
        // Leaving for the home tab and coming back makes the wallet load again, so it shows the
        // new balance and the purchase row.
        app.tab(R.id.nav_home);
        openWallet("525 Coin");
        View bought = row(R.id.recycler_view_wallet, "₹ 50 by Amount");
        assertEquals(List.of("500 Coins", today), texts(bought, R.id.coinbuytxt2, R.id.date));
    }

    @Test
    public void walletShowsTheBalanceAndTheCoinsEarnedAndSpent() throws Exception {
        u1.coins = 50;
        // Clears u1's video list before v1 is bought with coins; @After puts the seeded list back.
        u1.videos = new ArrayList<>();
        UpdateCoinRequest earn = new UpdateCoinRequest();
        earn.setTime("35");
        earn.setType("PRACTICE");
        earn.setUser_id("u1");
        // Calls the API directly to record earned coins of type PRACTICE; the wallet then shows
        // them as a "3 Coins" row.
        assertTrue(ApiClient.getApiClient().updateCoins(earn).execute().body().isStatus());
        PurchecseRequest spend = new PurchecseRequest();
        spend.setTotal_coins("20");
        spend.setUser_id("u1");
        spend.setVideo_id("v1");
        assertTrue(ApiClient.getApiClient().purchaseVideo_usingCoins(spend).execute().body().isStatus());

        // The balance is 50 + 3 earned − 20 spent = 33.
        openWallet("33 Coin");
        RecyclerView history = app.view(R.id.recycler_view_wallet);
        app.waitUntil("the history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2);
        layOut(history);
        // The earned row comes first, then the spending row, which shows "-20 Coins" and "₹ 0"
        // because coins, not money, paid for the video.
        assertEquals(List.of("3 Coins", today), texts(history.getChildAt(0), R.id.coinbuytxt2, R.id.date));
        assertEquals(List.of("-20 Coins", "₹ 0"), texts(history.getChildAt(1), R.id.coinbuytxt2, R.id.rs));
        DrawerLayout drawer = app.view(R.id.drawer_layout);
        // Tapping the menu button twice must first open and then close the start drawer, checked
        // after app.later(1000) each time.
        for (boolean open : new boolean[]{true, false}) {
            app.tap(R.id.imagebuttom);
            app.later(1000);
            assertEquals(open, drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void walletOutlivesARotationAndABalanceTheStandInFailsToSend() throws Exception {
        u1.coins = 25;
        // Built with an ActivityController so that the same activity can be recreated later in the
        // test.
        ActivityController<DrawerActivity> shell = Robolectric.buildActivity(DrawerActivity.class).setup();
        app.current = shell.get();
        // Counts the wallet balance requests the backend has received so far, so the test can tell
        // when new ones arrive.
        Supplier<Long> asked = () -> Driver.backend.received().stream().filter(r -> r.startsWith("fetch_walletAmount ")).count();
        long before = asked.get();
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_wallet);
        // Waits up to 15 seconds for the first balance request caused by selecting the wallet tab.
        for (long end = System.currentTimeMillis() + 15000; asked.get() == before && System.currentTimeMillis() < end; ) Thread.sleep(10);
        // The next balance request fails with HTTP status 500, and the test waits until it has
        // been sent.
        Driver.backend.failNext("fetch_walletAmount", 500);
        app.waitUntil("the wallet's own request", () -> asked.get() == before + 2);
        // Idles for half a second so the failed answer is handled; the wallet then shows "0 Coin"
        // rather than the stored 25.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; ) app.idle();
        assertEquals("0 Coin", text(R.id.cointxt));

        // Selecting the wallet again fetches the balance successfully. Recreating the activity
        // afterwards must not throw.
        openWallet("25 Coin");
        app.current = shell.recreate().get();
    }

    // ---- D-6 payment history ----

    @Test
    public void paymentHistoryShowsEachKindOfPurchaseInItsTab() {
        // Adds one payment of each kind straight to u1's history, so each tab should show exactly
        // one row.
        paid("video", "Euclid's Division Lemma", "539");
        paid("live_test", "Physics Challenge", "44");
        paid("test_series_combo", "Maths Mock Combo", "299");
        shell();
        tapText("Payment History");
        tapText("Live Test Payment");
        app.next(MyPaymentHistory.class);
        // Choosing "Live Test Payment" from the menu opens the history with the pager on its
        // second page, index 1.
        assertEquals(1, ((ViewPager) app.view(R.id.simpleViewPager)).getCurrentItem());
        // The history rows write the rupee sign with no space before the amount, unlike the cart
        // rows.
        assertEquals(List.of("Physics Challenge", "₹44", today), historyTab(PaymentHistoryLiveTest.class));
        assertEquals(List.of("Euclid's Division Lemma", "₹539", today), historyTab(PaymentHistoryVideo.class));
        assertEquals(List.of("Maths Mock Combo", "₹299", today), historyTab(PaymentHistoryMockTest.class));
    }

    // ---- helpers ----

    Activity shell() {
        app.launch();
        return app.next(DrawerActivity.class);
    }

    void openCart() {
        shell();
        tapText("My Cart");
        app.waitUntil("the cart", () -> current().findViewById(R.id.recyclerview_cart_item) != null);
    }

    Activity openWallet(String balance) {
        // Reuses the current shell when it is already a DrawerActivity; otherwise it launches the
        // app first.
        Activity shell = app.current instanceof DrawerActivity ? app.current : shell();
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_wallet);
        // The balance is compared exactly, unit included, for example "25 Coin", and only once the
        // wallet's text view exists.
        app.waitUntil("the balance", () -> current().findViewById(R.id.cointxt) != null && balance.equals(text(R.id.cointxt)));
        return shell;
    }

    void openFirstVideo() {
        RecyclerView grid = app.view(R.id.recycler_view_video_list);
        // Waits for more than one video, then lays the grid out so that position 0 has a view
        // holder to click.
        app.waitUntil("the videos", () -> grid.getAdapter().getItemCount() > 1);
        layOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_background).performClick();
        app.next(VideoDescriptionActivity.class);
    }

    /** The promo code screen as the billing details open it for a cart of this total. */
    void promocodeScreen(String total) {
        // Builds the same JSON billing model the billing details screen passes on, with only the
        // total filled in.
        CartListModel cart = new CartListModel();
        cart.setTotal_price(total);
        app.start(new Intent(RuntimeEnvironment.getApplication(), PromocodeVerification.class).putExtra("billing_model", new Gson().toJson(cart)));
    }

    String apply(String code) {
        app.type(R.id.edt_promocode, code);
        // Returns the toast text, which is the screen's only answer to the code.
        return toastAfter(() -> app.tap(R.id.txt_apply));
    }

    /** Next on the billing details, then the amount in its dialog and Add Coins; returns the dialog. */
    Dialog buyCoins(String rupees) {
        app.tap(R.id.linear_lay_next);
        // The amount dialog is the latest one shown after Next on the billing details.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.addcoinedt)).setText(rupees);
        dialog.findViewById(R.id.addbtn).performClick();
        // Waits until the backend receives a purchaseCoins request carrying both this amount and
        // u1's id.
        app.waitUntil("the coins request", () -> Driver.backend.received().stream().anyMatch(r -> r.startsWith("purchaseCoins ")
                && r.contains("total_amount=" + rupees) && r.contains("user_id=u1")));
        return dialog;
    }

    /** The texts of the one row of a payment history tab. */
    List<String> historyTab(Class<? extends Fragment> tab) {
        // Takes the first attached fragment of the given tab class; get() throws if the pager has
        // not created that tab.
        Fragment fragment = ((FragmentActivity) app.current).getSupportFragmentManager().getFragments().stream()
                .filter(tab::isInstance).findFirst().get();
        RecyclerView rows = fragment.getView().findViewById(R.id.recycler_view_payment);
        // Waits for exactly one row, which is what each tab should show when given one payment of
        // its kind.
        app.waitUntil("the payments", () -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        return texts(rows.getChildAt(0), R.id.txt_exam_name, R.id.txt_amount, R.id.txt_date);
    }

    /** Puts an item in u1's cart in the stand-in's store, as the app's add_cart would; returns it. */
    static CartItem put(String type, String productId, String comboPrice, String discPrice, String expiry) {
        Store store = Driver.backend.store();
        CartItem item = new CartItem();
        // The id is built from the cart's size: in an empty store the first put gives cart9000 and
        // the second gives cart9001.
        item.cart_id = "cart" + (9000 + store.cart.size());
        item.student_id = "u1";
        item.type = type;
        item.product_id = productId;
        item.combo_price = comboPrice;
        item.disc_price = discPrice;
        item.expiry_date = expiry;
        store.cart.add(item);
        return item;
    }

    void paid(String type, String name, String amount) {
        // Uses the same keys the tests read back, product_name and product_amount, and dates every
        // payment today.
        Map<String, String> payment = new LinkedHashMap<>();
        payment.put("type", type);
        payment.put("product_name", name);
        payment.put("product_amount", amount);
        payment.put("purchased_Date", today);
        u1.payments.add(payment);
    }

    CartItem item(String productId) {
        // Returns null when u1 has no such item, which lets tests assert that an item was removed.
        return store.cart.stream().filter(i -> i.student_id.equals("u1") && i.product_id.equals(productId)).findFirst().orElse(null);
    }

    Activity current() {
        // Idles first, so views created by pending work on the main looper can be found.
        app.idle();
        return app.current;
    }

    /** The text the user sees in a toast once the action shows one. */
    String toastAfter(Runnable action) {
        // Counting the toasts shown beforehand keeps an earlier toast from being taken as this
        // action's answer.
        int shown = ShadowToast.shownToastCount();
        action.run();
        app.waitUntil("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list row that shows exactly this text, once it is there. */
    View row(int listId, String text) {
        RecyclerView list = app.view(listId);
        // Lays the list out on every poll, because a RecyclerView only creates its row views
        // during layout.
        app.waitUntil(text, () -> {
            layOut(list);
            return rowOf(list, text) != null;
        });
        // Returns the list's direct child that contains the text, not the text view itself.
        return rowOf(list, text);
    }

    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Searches only the rows currently attached as children, not items scrolled out of the
            // laid-out area.
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the view that shows this text (or the nearest one around it that takes taps), menus included. */
    void tapText(String text) {
        // Lays out the whole window first, so that drawer menus and lists have views that can be
        // searched.
        layOut(app.current.getWindow().getDecorView());
        View v = find(app.current.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + app.texts());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.idle();
    }

    static View find(View v, String text) {
        // Matches only the view's full text, through contentEquals, and searches depth first,
        // returning the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    String text(int id) {
        // Throws a ClassCastException if the id does not belong to a TextView.
        return ((TextView) app.view(id)).getText().toString();
    }

    static List<String> texts(View row, int... ids) {
        List<String> texts = new ArrayList<>();
        // Keeps the texts in the same order as the ids, so tests can compare them with one
        // List.of.
        for (int id : ids) texts.add(((TextView) row.findViewById(id)).getText().toString());
        return texts;
    }

    void layOut(View view) {
        View root = view.getRootView();
        // Measures the root at exactly 480 by 1600, the height matching the h1600dp qualifier, so
        // long lists lay out several rows at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // Idles after layout so work queued by the layout pass runs before the caller looks at the
        // views.
        app.idle();
    }
}
