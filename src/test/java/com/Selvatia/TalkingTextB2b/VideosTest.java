/*
 * Checks the course-video and TT-video screens through `Driver`, comparing what each screen shows
 * with what it writes to the backend store: cart items, free and purchased videos, coins, reviews
 * and votes. `@Before` resets u1 with storage permissions granted, role newusers, only v1 in its
 * videos, and no purchases, free videos, cart items or reviews. `@After` puts the role back. Grid
 * tests read the PurchaseVideoAdapter's list and the footer view type to follow paging by ten.
 * Other tests tap visible texts, including inside dialog fragments. Some make the backend fail a
 * named endpoint once and then check that the screen recovers.
 */
package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Selvatia.TalkingTextB2b.activity.CourseDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.MyPurchasedVideoList;
import com.Selvatia.TalkingTextB2b.activity.MyWishList;
import com.Selvatia.TalkingTextB2b.activity.VideoDescActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoDescriptionActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoPlayActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoPurchaseActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoReviewAndRating;
import com.Selvatia.TalkingTextB2b.adapter.PurchaseVideoAdapter;
import com.Selvatia.TalkingTextB2b.modal.PurchaseVideoModel;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.CartItem;
import stub.backend.Review;
import stub.backend.Store;
import stub.backend.User;

/** C-1 to C-8: course videos (catalogue, filter, detail, free, wishlist, my videos, play), TT videos, reviews. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    final Driver app = new Driver();
    final Store store = Driver.backend.store();
    final User u1 = store.user("u1");

    /**
     * The returning seed user, who once let the app store files, and whose role the login stored as the stand-in
     * sent it; no course videos of their own yet.
     */
    @Before
    public void returningUser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.returningUser("u1");
        Preferences.setSubjectName("Mathematics");
        role("newusers");
        // A fresh mutable list, since a redeem adds v2 to it.
        u1.videos = new ArrayList<>(List.of("v1"));
        u1.purchased.clear();
        u1.free_videos.clear();
        store.cart.removeIf(item -> item.student_id.equals("u1"));
        store.reviews.removeIf(review -> "u1".equals(review.user_id));
    }

    @After
    public void seedRole() {
        // Restores only the store's role; the next `@Before` sets Preferences again through
        // `role()`.
        u1.role = "newusers";
    }

    void role(String role) {
        // Sets both the store's user and Preferences, so the app and the backend see the same
        // role.
        u1.role = role;
        Preferences.setRole(role);
    }

    // ---- C-1 catalogue ----

    /** The screen the chapter list's Video opens, with the subject id it sends. */
    VideoPurchaseActivity catalogue(int expectedRows) {
        VideoPurchaseActivity catalogue = (VideoPurchaseActivity) app.start(new Intent(RuntimeEnvironment.getApplication(),
                VideoPurchaseActivity.class).putExtra("subject_id", "s3"));
        // Waits for the rows and for the slider pager to have pages before the test goes on.
        rowsAre(expectedRows);
        app.waitUntil("the filter lists", () -> ((ViewPager) app.view(R.id.viewpager_add)).getAdapter().getCount() > 0);
        return catalogue;
    }

    @Test
    public void catalogueLoadsPagesOfTenAsTheUserScrollsAndRefreshes() {
        app.launch();
        app.next(DrawerActivity.class);
        app.waitUntil("the home subjects", () -> ("\n" + screen()).contains("\nMathematics\n"));
        tapText("Mathematics");
        app.next(CourseDetailActivity.class);
        app.waitUntil("the chapters", () -> screen().contains("Quadratic Equations"));
        tapText("Quadratic Equations");
        // Index 1 takes the second view showing "Video", in the depth-first order of `find`.
        tapText("Video", 1);
        app.next(VideoPurchaseActivity.class);
        // 11 rows are the first 10 videos plus the footer row, whose view type is 1.
        rowsAre(11);
        assertEquals("Mathematics", ((TextView) app.view(R.id.txt_video_purchase_title)).getText().toString());
        assertTrue(footerShown());
        assertEquals("Euclid's Division Lemma", names().get(0));
        scrollToEnd();
        // The second page adds the last 2 videos and drops the footer: 12 video rows.
        rowsAre(12);
        assertFalse(footerShown());
        assertEquals("Areas of Similar Triangles", names().get(11));

        pullToRefresh();
        // A refresh starts again from the first page: 10 videos + footer.
        rowsAre(11);
        assertTrue(footerShown());
    }

    @Test
    public void filterNarrowsAndOrdersWhatTheStandInReturns() {
        catalogue(11);
        scrollToEnd();
        rowsAre(12);

        app.tap(R.id.img_filter);
        tapText("Price");
        tapText("Low To High");
        app.tap(R.id.btn_done);
        // A new sort reloads from the first page, now ordered by price.
        rowsAre(11);
        assertEquals(Arrays.asList("Prime Factorisation", "The Basic Proportionality Theorem", "Solving by Factorisation",
                "Pythagoras Theorem"), names().subList(0, 4));
        scrollToEnd();
        rowsAre(12);
        assertEquals("Areas of Similar Triangles", names().get(11));

        app.tap(R.id.img_filter);
        tapText("Chapter Wise");
        tapText("Triangles");
        tapText("Teacher Wise");
        tapText("R. Sharma");
        tapText("A. Khan");
        tapText("Rating");
        ((RatingBar) app.view(R.id.ratingBar)).setRating(4f);
        tapText("Most Purchased");
        // "Most Purchased" appears twice, and the second occurrence, at index 1, is the option
        // itself.
        tapText("Most Purchased", 1);
        app.tap(R.id.btn_done);
        app.waitUntil("the filtered videos", () -> names().equals(Arrays.asList("Pythagoras Theorem", "Similar Triangles")));
        // Fewer than ten results, so no footer is shown.
        assertFalse(footerShown());
    }

    @Test
    public void filterKeepsItsListsAcrossARotation() {
        ActivityController<VideoPurchaseActivity> catalogue = Robolectric.buildActivity(VideoPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPurchaseActivity.class).putExtra("subject_id", "s3")).setup();
        app.current = catalogue.get();
        app.waitUntil("the filter lists", () -> ((ViewPager) app.view(R.id.viewpager_add)).getAdapter().getCount() > 0);
        app.tap(R.id.img_filter);
        // Recreating the activity while the filter is open acts as a rotation; the taps then go to
        // the new activity.
        app.current = catalogue.recreate().get();
        tapText("Chapter Wise");
        tapText("Triangles");
        tapText("Teacher Wise");
        tapText("R. Sharma");
        // Counts the requests already made, so the wait only looks at requests sent after Done.
        int sent = Driver.backend.received().size();
        app.tap(R.id.btn_done);
        // Each received entry starts with the endpoint name followed by a space.
        app.waitUntil("the filtered list", () -> Driver.backend.received().stream().skip(sent).anyMatch(r -> r.startsWith("courses_videos ")));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainOnTheNextScroll() {
        catalogue(11);
        // The next courses_videos request fails with status 500.
        Driver.backend.failNext("courses_videos", 500);
        scrollToEnd();
        // The refresh indicator stopping shows that the failed call has finished.
        app.waitUntil("the failed page", () -> !((SwipeRefreshLayout) app.view(R.id.swipe_refresh)).isRefreshing());
        // Scrolling to the top and back to the end makes the grid ask for the page again.
        grid().scrollToPosition(0);
        layOut(grid());
        scrollToEnd();
        rowsAre(12);
        assertEquals("Areas of Similar Triangles", names().get(11));
    }

    @Test
    public void theSliderMovesOnThroughItsSlidesUntilTheScreenCloses() {
        ActivityController<VideoPurchaseActivity> screen = Robolectric.buildActivity(VideoPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPurchaseActivity.class).putExtra("subject_id", "s3")).setup();
        app.current = screen.get();
        ViewPager slider = app.view(R.id.viewpager_add);
        app.waitUntil("the second slide", () -> slider.getCurrentItem() == 1);
        // The slider moves on to slide 1 and then wraps back to 0.
        app.waitUntil("the first slide again", () -> slider.getCurrentItem() == 0);
        screen.pause().stop().destroy();
        // Waits 3.5 s after destroy; the slide stays at 0, so nothing advances it any more.
        long end = System.currentTimeMillis() + 3500;
        app.waitUntil("a slider period", () -> System.currentTimeMillis() > end);
        assertEquals(0, slider.getCurrentItem());
    }

    /** The card that showed a discounted plan, bound to the free video as the grid does when it reuses cards. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aCardReusedForAFreeVideoShowsNoStruckPrice() {
        catalogue(11);
        View card = grid().findViewHolderForAdapterPosition(0).itemView;
        app.waitUntil("the first plan", () -> "₹ 499".equals(((TextView) card.findViewById(R.id.txt_origenal_rate)).getText().toString()));
        ((RecyclerView.Adapter) grid().getAdapter()).bindViewHolder(grid().getChildViewHolder(card), 1);
        assertEquals("Free", ((TextView) card.findViewById(R.id.txt_discounted_rate)).getText().toString());
        // The struck price from the earlier plan is cleared.
        assertEquals("", ((TextView) card.findViewById(R.id.txt_origenal_rate)).getText().toString());
    }

    // ---- C-2 detail, C-3 play ----

    @Test
    public void detailShowsThePlansAndPricesOfTheRoleWithTopicsAndRatings() {
        catalogue(11);
        openCard(0);
        app.waitUntil("the topics", () -> screen().contains("Worked examples"));
        String screen = screen();
        assertTrue(screen, screen.contains("Real Numbers\nIntroduction\n"));
        assertEquals("₹ 399", text(R.id.txt_discounted_rate));
        assertEquals("₹ 499", text(R.id.txt_origenal_rate));
        ((Spinner) app.view(R.id.spinner)).setSelection(1);
        app.idle();
        assertEquals("₹ 599", text(R.id.txt_discounted_rate));
        assertEquals("₹ 799", text(R.id.txt_origenal_rate));
        assertEquals("4.5", text(R.id.txt_total_rating));
        assertEquals("2 rating and", text(R.id.txt_total_rating_user));
        assertEquals("1", text(R.id.txt_five_rating_user));

        tapText("Introduction");
        // Tapping a topic of a video the user does not own starts no activity.
        assertNull("a video the user does not own has no topic address", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTopicOfAVideoTheUserOwnsPlays() {
        // Purchased ids are kept under the key "video".
        u1.purchased.put("video", new ArrayList<>(List.of("cv3")));
        app.start(new Intent(RuntimeEnvironment.getApplication(), MyPurchasedVideoList.class).putExtra("video_type_to_fetch", "purchase"));
        rowsAre(1);
        openCard(0);
        app.waitUntil("the topics", () -> screen().contains("Worked examples"));
        tapText("Worked examples");
        VideoPlayActivity player = (VideoPlayActivity) app.next(VideoPlayActivity.class);
        assertEquals(Driver.backend.fileUrl("video_lesson.wav"), player.getIntent().getStringExtra("video_url"));
        assertEquals("Worked examples", text(R.id.txt_video_name));
    }

    // ---- C-4 free, C-6 my videos ----

    @Test
    public void aB2bStudentClaimsAVideoFreeAndFindsItUnderFreeVideos() {
        // As b2b_student, the price reads Free and the buy button adds the video to the free list,
        // then returns home.
        role("b2b_student");
        catalogue(11);
        openCard(0);
        assertEquals("Free", text(R.id.txt_discounted_rate));
        assertEquals("Add To Free List", text(R.id.txt_add_to_cart));
        app.tap(R.id.linear_buy_now);
        app.next(DrawerActivity.class);
        assertEquals(List.of("cv1"), u1.free_videos);

        tapText("My Video");
        tapText("Free Video");
        app.next(MyPurchasedVideoList.class);
        rowsAre(1);
        assertEquals("Euclid's Division Lemma", names().get(0));
    }

    @Test
    public void myPurchasedVideosComeInPagesOfTen() {
        List<String> bought = new ArrayList<>();
        // Adds cv1 to cv11, 11 videos: the first page shows 10 + footer, and the next shows the
        // 11th with no footer.
        for (int i = 1; i <= 11; i++) bought.add("cv" + i);
        u1.purchased.put("video", bought);
        app.launch();
        app.next(DrawerActivity.class);
        tapText("My Video");
        tapText("Purchase Video");
        app.next(MyPurchasedVideoList.class);
        rowsAre(11);
        assertTrue(footerShown());
        scrollToEnd();
        app.waitUntil("the last page", () -> !footerShown());
        assertEquals(11, grid().getAdapter().getItemCount());
        assertEquals("Word Problems on Quadratics", names().get(10));
    }

    // ---- C-5 wishlist ----

    @Test
    public void wishlistListsRemovesAndMovesToTheCart() {
        Activity catalogue = catalogue(11);
        openCard(0);
        // Liking makes a cart item for cv1; `current` is then set back to the catalogue to like
        // cv3.
        app.tap(R.id.img_like);
        app.waitUntil("the wish", () -> item("cv1") != null);
        app.current = catalogue;
        openCard(2);
        app.tap(R.id.img_like);
        app.waitUntil("the wish", () -> item("cv3") != null);
        assertTrue(item("cv1").is_wishlist);
        // The wished item keeps the discounted price of the plan it was liked with.
        assertEquals("399", item("cv1").disc_price);

        app.launch();
        app.next(DrawerActivity.class);
        // As a user would: the side menu is opened and its wishlist row (the sixth) brought into view.
        app.tap(R.id.imagebuttom);
        // Gives the opened menu a second before its list is read.
        app.later(1000);
        // The menu list is found through nav_view's parent.
        RecyclerView menu = ((View) app.view(R.id.nav_view).getParent()).findViewById(R.id.recycler_view);
        menu.scrollToPosition(5);
        app.waitUntil("the wishlist entry", () -> menu.findViewHolderForAdapterPosition(5) != null);
        tapText("My Wishlist");
        app.next(MyWishList.class);
        RecyclerView list = app.view(R.id.recyclerview_wish_item);
        app.waitUntil("the wishlist", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        String screen = app.texts();
        for (String shown : List.of("Euclid's Division Lemma", "₹ 399", "₹ 499", "Irrational Numbers", "₹ 299", "Mathematics")) {
            assertTrue(screen, screen.contains(shown));
        }

        // Tapping the row moves cv1 to the cart: it stays in the cart with `is_wishlist` false.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.waitUntil("the move to the cart", () -> !item("cv1").is_wishlist);
        // Removing cv3 deletes its cart item entirely, and the refetched wishlist is then empty.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove_parlour_product).performClick();
        app.waitUntil("the list fetched again", () -> list.getAdapter().getItemCount() == 0);
        assertNull(item("cv3"));
        assertEquals("6 Months", item("cv1").expiry_date);
    }

    /** A wished combo gets no video row; the row that showed a video without discount, reused for one with, shows its struck price and offer. */
    @Test
    public void wishlistSkipsOtherKindsAndARowReusedForADiscountShowsIt() {
        // cv3 has no discount and is removed first, so the row that showed it is rebound for cv1,
        // which has one.
        wish("video", "cv3", "299", null);
        wish("video", "cv1", "499", "399");
        wish("test_series_combo", "mc1", "499", "299");
        app.start(new Intent(RuntimeEnvironment.getApplication(), MyWishList.class));
        RecyclerView list = app.view(R.id.recyclerview_wish_item);
        // The adapter holds all 3 wished items, combo included.
        app.waitUntil("the wishlist", () -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_parlour_product).performClick();
        app.waitUntil("the list fetched again", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        View cv1 = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("₹ 499", ((TextView) cv1.findViewById(R.id.txt_origenal_rate)).getText().toString());
        assertTrue(cv1.findViewById(R.id.txt_origenal_rate).isShown() && cv1.findViewById(R.id.txt_special_offer_label).isShown());
    }

    void wish(String type, String productId, String comboPrice, String discPrice) {
        // Passes type, product id, combo price and discounted price to `PaymentsTest.put`, then
        // marks the item as wished.
        PaymentsTest.put(type, productId, comboPrice, discPrice, null).is_wishlist = true;
    }

    // ---- C-7 TT video ----

    /** The TT video screen as a subcategory's video button opens it. */
    void ttVideo(String id, String name, String points) {
        app.start(new Intent(RuntimeEnvironment.getApplication(), VideoDescActivity.class)
                .putExtra("video_name", name).putExtra("video_logo", Driver.backend.fileUrl("tt_video.png"))
                .putExtra("rating", "4.0").putExtra("description", "").putExtra("people", "85")
                .putExtra("video_id", id).putExtra("points", points));
        // linear_buy_now becoming GONE shows that the play check has finished for a video the user
        // does not own.
        app.waitUntil("the play check", () -> app.view(R.id.linear_buy_now).getVisibility() == View.GONE);
    }

    @Test
    public void aTtVideoIsRedeemedWithTheWalletsCoinsThenPlays() {
        // 50 coins against 30 points: after the redeem, 50 − 30 = 20 coins remain.
        u1.coins = 50;
        ttVideo("v2", "Mind Maps", "30");
        app.waitUntil("the details", () -> app.texts().contains("Drawing a chapter as one picture."));
        app.waitUntil("the reviews", () -> "4.0".equals(text(R.id.txt_total_rating)) && screen().contains("Good explanations."));
        app.tap(R.id.linear_purches);
        answer(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the redeem", () -> app.view(R.id.linear_buy_now).getVisibility() == View.VISIBLE);
        assertEquals(20, u1.coins);
        assertTrue(u1.videos.contains("v2"));
        assertEquals(View.GONE, app.view(R.id.linear_purches).getVisibility());

        app.tap(R.id.linear_buy_now);
        VideoPlayActivity player = (VideoPlayActivity) app.next(VideoPlayActivity.class);
        assertEquals(Driver.backend.fileUrl("video_lesson.wav"), player.getIntent().getStringExtra("video_url"));
    }

    @Test
    public void aRedeemWithTooFewCoinsIsRefused() {
        // 10 coins are fewer than the 30 points, so the redeem is refused with a dialog and
        // nothing changes.
        u1.coins = 10;
        ttVideo("v2", "Mind Maps", "30");
        app.tap(R.id.linear_purches);
        answer(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("short of few Coins"));
        assertEquals(10, u1.coins);
        assertFalse(u1.videos.contains("v2"));
        assertEquals(View.GONE, app.view(R.id.linear_buy_now).getVisibility());
    }

    @Test
    public void aTtVideoOutlivesErrorAnswersAndItsRedeemCanBeTriedAgain() {
        u1.coins = 50;
        // Each of the four endpoints fails once with status 500.
        for (String endpoint : List.of("fetch_rating_reviews_appside", "video_details_ttl", "play_video", "purchaseVideo_usingCoins")) {
            Driver.backend.failNext(endpoint, 500);
        }
        int sent = Driver.backend.received().size();
        app.start(new Intent(RuntimeEnvironment.getApplication(), VideoDescActivity.class)
                .putExtra("video_name", "Mind Maps").putExtra("video_id", "v2").putExtra("points", "30"));
        app.tap(R.id.linear_purches);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Waits for more than three requests after start, so the failed redeem has also been sent.
        app.waitUntil("the failed redeem", () -> Driver.backend.received().size() > sent + 3);
        app.tap(R.id.linear_purches);
        answer(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the redeem", () -> app.view(R.id.linear_purches).getVisibility() == View.GONE);
        // The second attempt succeeds: 50 − 30 = 20.
        assertEquals(20, u1.coins);
        assertEquals("Mind Maps", text(R.id.txt_topic_name));
    }

    // ---- C-8 reviews ----

    @Test
    public void aReviewIsSavedAndCountsAndAReviewIsLikedOrDisliked() {
        Activity catalogue = catalogue(11);
        openCard(2);
        // cv3 starts with one review.
        app.waitUntil("the reviews", () -> "1 reviews".equals(text(R.id.txt_review_users)));
        app.tap(R.id.txt_review_users);
        VideoReviewAndRating form = (VideoReviewAndRating) app.next(VideoReviewAndRating.class);
        ((RatingBar) app.view(R.id.video_rating)).setRating(5f);
        app.type(R.id.edt_review, "Loved the examples");
        app.tap(R.id.btn_submit);
        app.waitUntil("the form to close", form::isFinishing);
        Review mine = store.reviews.stream().filter(r -> "u1".equals(r.user_id)).findFirst().get();
        assertEquals("cv3", mine.video_id);
        assertEquals(5f, mine.rating, 0);

        app.current = catalogue;
        openCard(2);
        // The earlier review of 3 and the new 5 average to (3 + 5) / 2 = 4.0.
        app.waitUntil("the new average", () -> "4.0".equals(text(R.id.txt_total_rating)));
        assertEquals("3.0", text(R.id.txt_rating));
        RecyclerView reviews = app.view(R.id.reviews_and_rating_recycler_view);
        layOut(reviews);
        assertTrue(app.texts(), app.texts().contains("Asha Verma\n5\n"));
        // The row at position 1 holds u1's new review, whose votes are checked below.
        View row = reviews.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.img_likes).performClick();
        app.waitUntil("the like", () -> "like".equals(mine.votes.get("u1")));
        row.findViewById(R.id.img_dislike).performClick();
        app.waitUntil("the dislike", () -> "dislike".equals(mine.votes.get("u1")));
        // The dislike replaced the like, leaving one vote per user.
        assertEquals(1, mine.votes.size());
    }

    // ---- helpers ----

    RecyclerView grid() {
        return app.view(R.id.recycler_view_video_list);
    }

    void rowsAre(int rows) {
        app.waitUntil(rows + " rows", () -> grid().getAdapter().getItemCount() == rows);
        layOut(grid());
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (PurchaseVideoModel video : ((PurchaseVideoAdapter) grid().getAdapter()).purchaseVideoModelArrayList) {
            // The footer entry has no video id, so only real videos are listed.
            if (video.getVideo_id() != null) names.add(video.getVideo_name());
        }
        return names;
    }

    boolean footerShown() {
        RecyclerView.Adapter<?> adapter = grid().getAdapter();
        // The footer is the last item, with view type 1.
        return adapter.getItemViewType(adapter.getItemCount() - 1) == 1;
    }

    /** Scrolls the grid to its end, then lets the app's one-second delay before the next page pass. */
    void scrollToEnd() {
        grid().scrollToPosition(grid().getAdapter().getItemCount() - 1);
        layOut(grid());
        // Runs the main looper for one second so the delayed page request is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void pullToRefresh() {
        try {
            // SwipeRefreshLayout has no public getter for its listener, so the private mListener
            // is read by reflection and called as a pull would call it.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(app.view(R.id.swipe_refresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** Taps a video card of the grid and opens the detail it starts. */
    void openCard(int position) {
        grid().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linear_background).performClick();
        app.next(VideoDescriptionActivity.class);
    }

    void layOut(View view) {
        View root = view.getRootView();
        // A fixed 480×800 measure and layout makes the lists create and bind their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        app.idle();
    }

    /** The texts the screen shows, once laid out. */
    String screen() {
        layOut(app.current.getWindow().getDecorView());
        return app.texts();
    }

    String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    void tapText(String text) {
        tapText(text, 0);
    }

    /** Taps the index-th view showing this text, on the screen or in its dialog. */
    void tapText(String text, int index) {
        List<View> found = new ArrayList<>();
        // Lays the screen out first, so the list rows exist when they are searched.
        layOut(app.current.getWindow().getDecorView());
        find(app.current.getWindow().getDecorView(), text, found);
        // Also searches the dialogs of any open dialog fragments.
        if (app.current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    layOut(((DialogFragment) f).getDialog().getWindow().getDecorView());
                    find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text, found);
                }
            }
        }
        if (found.size() <= index) throw new AssertionError("no \"" + text + "\" on " + app.texts());
        View v = found.get(index);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.idle();
    }

    static void find(View v, String text, List<View> found) {
        // Collects every view whose text equals the given text, in depth-first order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, found);
    }

    void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        app.idle();
    }

    CartItem item(String productId) {
        // Returns u1's cart item for the product, or null when there is none.
        return store.cart.stream().filter(i -> i.student_id.equals("u1") && i.product_id.equals(productId)).findFirst().orElse(null);
    }
}
