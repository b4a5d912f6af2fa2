/*
 * Tests the live test screens end to end against the backend's sample live tests, whose start and
 * end times hang off the shared Store's started time and clockOffset. advance moves that offset
 * and the paused main looper by the same amount, so the app's countdowns and the backend agree on
 * how much time passed. Backend threads read and write the Store, so every access here takes its
 * lock. Screens are reached through the shell's menu, or are built with an ActivityController when
 * a test must recreate them; app.next and nextStarted take started intents off the queue in order.
 * The tall-screen qualifier lets lists lay out more rows at once, which the row search needs
 * because it looks only at laid-out children.
 */
package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.activity.CustomGallaryActivity;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.FetchLiveTestList;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestQuestionActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestResultAnalysis;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestSubjectiveActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.QuestionRemaing;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.ShowLiveTestResult;
import com.Selvatia.TalkingTextB2b.activity.LiveTestDetail;
import com.Selvatia.TalkingTextB2b.activity.ShowPdf;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.ReportQuestionToServer;
import com.Selvatia.TalkingTextB2b.adapter.LiveTestAdapter;
import com.Selvatia.TalkingTextB2b.adapter.PurchaseLiveTestAdapter;
import com.Selvatia.TalkingTextB2b.modal.PurchasedLiveTestModel;
import com.Selvatia.TalkingTextB2b.modal.TodaysTestModel;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.backend.Attempt;
import stub.backend.Store;

/** F-1 to F-7: live tests, from the Live tab and the menu's live tests, against the stand-in's timed tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LiveTestsTest {
    static final long MINUTE = 60_000;
    final Driver app = new Driver();
    /**
     * The same Store object for all tests, since Driver.backend is static.
     */
    final Store store = Driver.backend.store();

    /** The stand-in's sample tests placed from now, the app's clock and the stand-in's alike (again once the app is up). */
    @Before
    public void sampleTestsFromNow() {
        // Moves started to now so the sample tests fall at fixed distances from this moment; a
        // zero offset puts both clocks back on real time.
        store.started = System.currentTimeMillis();
        store.clockOffset = 0;
    }

    @After
    public void realClock() {
        // Cleared so that the next test's backend does not see this test's advanced time.
        store.clockOffset = 0;
    }

    /** Time passes for the app's timers and for the stand-in alike. */
    void advance(long millis) {
        // Changed under the store's lock because backend threads read the offset while answering.
        synchronized (store) {
            store.clockOffset += millis;
        }
        // idleFor moves Robolectric's clock and runs every main-looper task due in that span,
        // firing the app's delayed posts and timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void openShell() {
        app.returningUser("u1");
        app.launch();
        app.next(DrawerActivity.class);
        // Placed again after launch, because starting the shell takes real time that would
        // otherwise bring the tests nearer.
        sampleTestsFromNow();
    }

    void openLiveTab() {
        openShell();
        app.tab(R.id.nav_live_test);
    }

    /** Menu › Purchase Exam › Live. */
    void openMyLiveTests() {
        // The Purchase Exam row is clicked first; only then can its Live row be found.
        row(R.id.recycler_view, "Purchase Exam").performClick();
        row(R.id.recycler_view, "Live").performClick();
        app.next(FetchLiveTestList.class);
    }

    Activity openTest(String name, Class<? extends Activity> screen) {
        openShell();
        openMyLiveTests();
        // screen is the class the row is expected to start, and app.next fails on any other.
        row(R.id.recycler_view_purchase_test, name).performClick();
        return app.next(screen);
    }

    /** The row of a list that shows exactly this text, once it is there. */
    View row(int listId, String text) {
        RecyclerView list = app.view(listId);
        // Polls the looper until the row is laid out, then finds it again to return it.
        app.waitUntil(text, () -> find(list, text) != null);
        return find(list, text);
    }

    static View find(RecyclerView list, String text) {
        // Looks only at the list's laid-out children and returns the whole row, not the TextView
        // inside it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean shows(View v, String text) {
        // contentEquals compares the text exactly as shown, with no trimming and no visibility
        // check, unlike HomeTest.find.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int drawn(Object drawable) {
        // Robolectric's shadow records the resource id a drawable was loaded from, so a view's
        // state can be checked by which drawable it shows.
        return shadowOf((android.graphics.drawable.Drawable) drawable).getCreatedFromResId();
    }

    Attempt attempt(String testId) {
        // The lookup goes through the store under its lock.
        synchronized (store) {
            return store.attempt(testId, "u1");
        }
    }

    List<JsonObject> kept(String kind) {
        synchronized (store) {
            // Copied under the lock so the caller can iterate while backend threads keep adding.
            return new java.util.ArrayList<>(store.kept(kind));
        }
    }

    /** The next screen the app started, past the platform's permission requests. */
    Intent nextStarted() {
        Intent next;
        do {
            // Intents with no component, such as the platform's permission requests, are skipped;
            // null means nothing else was started.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void liveTabCountsDownToTodaysTestsAndOpensTheDetail() {
        openLiveTab();
        View today = row(R.id.recycler_view_live_test, "Algebra Sprint");
        RecyclerView list = app.view(R.id.recycler_view_live_test);
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) shown.add(list.getChildAt(i));
        // Sorted by top edge, so index 0 is the topmost row on screen.
        shown.sort(Comparator.comparingInt(View::getTop));
        // The Todays Test header is topmost, with Ratio Relay right below it.
        assertTrue(shows(shown.get(0), "Todays Test"));
        assertTrue(shows(shown.get(1), "Ratio Relay"));
        // Algebra Sprint starts a little over a minute from now, so its timer text begins 0 : 1:.
        assertTrue(text(today, R.id.txt_timer).startsWith("0 : 1:"));
        assertEquals("Free", text(today, R.id.txt_test_type));
        View upcoming = row(R.id.recycler_view_live_test, "Physics Challenge");
        assertEquals("3 days", text(upcoming, R.id.text_view_time));
        assertEquals("\u20B9 49", text(upcoming, R.id.txt_test_type));

        // Two minutes later the test has begun: the live label shows and the timer becomes
        // INVISIBLE rather than GONE.
        advance(2 * MINUTE);
        assertEquals(View.VISIBLE, today.findViewById(R.id.txt_live_lbl).getVisibility());
        assertEquals(View.INVISIBLE, today.findViewById(R.id.txt_timer).getVisibility());

        today.performClick();
        app.next(LiveTestDetail.class);
        // The detail arrives with a later request, so the test waits for the description before
        // reading the other fields.
        app.waitUntil("the detail", () -> text(R.id.txt_test_desc).startsWith("Linear equations"));
        assertEquals("Algebra Sprint", text(R.id.txt_course_name));
        assertEquals("2", text(R.id.txt_no_of_ques));
        assertEquals("30 min", text(R.id.txt_test_completion_time));
        assertEquals("Free", text(R.id.txt_test_price));
        assertEquals("\u20B9 500", text(R.id.txt_winning_price));
    }

    /** Leaving the Live tab stops its countdowns; coming back counts down again. */
    @Test
    public void leftLiveTabStopsItsCountdowns() {
        openLiveTab();
        // Held from the first visit so it can be read after the tab is left.
        View left = row(R.id.recycler_view_live_test, "Algebra Sprint");
        app.tab(R.id.nav_test);
        // Five seconds pass with the tab left, and the old row's timer text must stay the same.
        String shown = text(left, R.id.txt_timer);
        advance(5000);
        assertEquals(shown, text(left, R.id.txt_timer));
        app.tab(R.id.nav_live_test);
        // Looked up again, because coming back binds fresh rows.
        View back = row(R.id.recycler_view_live_test, "Algebra Sprint");
        shown = text(back, R.id.txt_timer);
        advance(5000);
        assertNotEquals(shown, text(back, R.id.txt_timer));
    }

    @Test
    public void freeTestJoinsMyLiveTests() {
        openLiveTab();
        View today = row(R.id.recycler_view_live_test, "Algebra Sprint");
        assertEquals("Add To Free List", text(today, R.id.txt_register_now));
        today.findViewById(R.id.txt_register_now).performClick();
        app.waitUntil("the registration", () -> "Added To Free List".equals(ShadowToast.getTextOfLatestToast()));
        // A free test is registered right away: the store lists lt1 among the user's live tests.
        assertTrue(store.user("u1").live_tests.contains("lt1"));

        openMyLiveTests();
        View mine = row(R.id.recycler_view_purchase_test, "Algebra Sprint");
        // The registered test now shows in the purchased list, counting down to the same start.
        assertTrue(text(mine, R.id.txt_test_time).startsWith("0 : 1:"));
    }

    @Test
    public void paidTestGoesToTheCart() {
        openLiveTab();
        View paid = row(R.id.recycler_view_live_test, "Physics Challenge");
        assertEquals("Add To Cart", text(paid, R.id.txt_register_now));
        paid.findViewById(R.id.txt_register_now).performClick();
        // Matched by its form fields: lt2 as a live_test at price 49 for u1.
        app.waitUntil("the cart request", () -> Driver.backend.received().stream().anyMatch(r -> r.startsWith("add_cart ")
                && r.contains("product_id=lt2") && r.contains("type=live_test") && r.contains("combo_price=49") && r.contains("student_id=u1")));
        // Putting the test in the cart does not register it for the user.
        assertFalse(store.user("u1").live_tests.contains("lt2"));
    }

    @Test
    public void myLiveTestOpensOnceItStarts() {
        openShell();
        openMyLiveTests();
        View soon = row(R.id.recycler_view_purchase_test, "Fractions Face-off");
        // Fractions Face-off starts a little over two minutes from now.
        assertTrue(text(soon, R.id.txt_test_time).startsWith("0 : 2:"));
        soon.performClick();
        // A tap before the start shows a toast and starts nothing.
        assertEquals("Please Wait Until the Test is live", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // After three minutes the test is live, and the same row opens its first question.
        advance(3 * MINUTE);
        assertEquals(View.VISIBLE, soon.findViewById(R.id.txt_live_lbl).getVisibility());
        soon.performClick();
        app.next(LiveTestQuestionActivity.class);
        assertEquals("1", text(R.id.txt_ques_count));
        assertEquals("1/2 + 1/4 =", text(R.id.html_ques).trim());
    }

    long requests(String endpoint, String field) {
        // Counts received requests for the endpoint whose text contains the field, such as
        // test_id=y1.
        return Driver.backend.received().stream().filter(r -> r.startsWith(endpoint + " ") && r.contains(field)).count();
    }

    /** Holders bound to one row after another, as a scrolled list recycles them. */
    @Test
    public void recycledTodaysRowsShowTheirOwnTestAndTime() {
        app.returningUser("u1");
        // The adapter is driven by hand on a plain Activity, with no list to lay it out.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Object> rows = new ArrayList<>();
        // x1 starts in 10 s at price 49, x2 starts in 60 s and is free, and x3 has already
        // started.
        for (String row : new String[]{"{testId:'x1',temainingtoStart:'10000',price:'49'}", "{testId:'x2',temainingtoStart:'60000'}",
                "{testId:'x3',temainingtoStart:'0'}"}) {
            rows.add(new Gson().fromJson(row, TodaysTestModel.class));
        }
        LiveTestAdapter adapter = new LiveTestAdapter(screen, rows);
        RecyclerView.ViewHolder a = adapter.createViewHolder(new FrameLayout(screen), 1);
        RecyclerView.ViewHolder b = adapter.createViewHolder(new FrameLayout(screen), 1);
        // Holder a is bound to x3, then x1, then x2, so each binding's timer and labels must give
        // way to the next one; b ends on x1.
        adapter.bindViewHolder(a, 2);
        adapter.bindViewHolder(a, 0);
        assertEquals(View.GONE, a.itemView.findViewById(R.id.txt_live_lbl).getVisibility());
        adapter.bindViewHolder(a, 1);
        assertEquals("Add To Free List", text(a.itemView, R.id.txt_register_now));
        adapter.bindViewHolder(b, 0);

        // After 15 s, a shows x2 with 60 - 15 = 45 s left, so its timer begins 0 : 0:4 with no
        // live label, while b's x1 went live at 10 s.
        advance(15000);
        assertEquals(View.GONE, a.itemView.findViewById(R.id.txt_live_lbl).getVisibility());
        assertTrue(text(a.itemView, R.id.txt_timer).startsWith("0 : 0:4"));
        assertEquals(View.VISIBLE, b.itemView.findViewById(R.id.txt_live_lbl).getVisibility());
        b.itemView.findViewById(R.id.txt_register_now).performClick();
        assertEquals("the started test goes to no cart", "Add To Cart", text(b.itemView, R.id.txt_register_now));
    }

    /** The same for my live tests; a countdown that ends opens its own test, once. */
    @Test
    public void recycledMyLiveTestRowsShowTheirOwnTestAndOpenOnce() {
        app.returningUser("u1");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PurchasedLiveTestModel> rows = new ArrayList<>();
        // y1 and y2 count down 10 s and 60 s, y4 is two days away, and y3 and y5 carry no
        // remaining time; y3 is subjective.
        for (String row : new String[]{"{test_id:'y1',test_type:'mcq',remaining_time:'10000',test_start_status:'2'}",
                "{test_id:'y2',test_type:'mcq',remaining_time:'60000',test_start_status:'2'}",
                "{test_id:'y3',test_type:'subjective',test_start_status:'1'}",
                "{test_id:'y4',test_type:'mcq',remaining_days:'2',test_start_status:'2'}",
                "{test_id:'y5',test_type:'mcq',test_start_status:'1'}"}) {
            rows.add(new Gson().fromJson(row, PurchasedLiveTestModel.class));
        }
        PurchaseLiveTestAdapter adapter = new PurchaseLiveTestAdapter(rows, screen);
        PurchaseLiveTestAdapter.MyViewHolder a = adapter.createViewHolder(new FrameLayout(screen), 0);
        PurchaseLiveTestAdapter.MyViewHolder b = adapter.createViewHolder(new FrameLayout(screen), 0);
        // Bound to y3 and then y4, a must show only y4's state: a visible countdown and no live
        // label.
        adapter.bindViewHolder(a, 2);
        adapter.bindViewHolder(a, 3);
        assertEquals(View.GONE, a.itemView.findViewById(R.id.txt_live_lbl).getVisibility());
        assertEquals(View.VISIBLE, a.itemView.findViewById(R.id.txt_test_time).getVisibility());
        // a passes through y1 and ends on y2; b holds y1.
        adapter.bindViewHolder(a, 0);
        adapter.bindViewHolder(a, 1);
        adapter.bindViewHolder(b, 0);

        // After 15 s, y1's countdown has ended and y2 has 45 s left.
        advance(15000);
        assertEquals(View.GONE, a.itemView.findViewById(R.id.txt_live_lbl).getVisibility());
        assertTrue(text(a.itemView, R.id.txt_test_time).startsWith("0 : 0:4"));
        // Taps on a (y2, not begun) and b (y1), then on b rebound to y5 and a rebound to y3.
        a.itemView.findViewById(R.id.linear_mock_test_item).performClick();
        b.itemView.findViewById(R.id.linear_mock_test_item).performClick();
        adapter.bindViewHolder(b, 4);
        b.itemView.findViewById(R.id.linear_mock_test_item).performClick();
        adapter.bindViewHolder(a, 2);
        a.itemView.findViewById(R.id.linear_mock_test_item).performClick();
        // Only the subjective y3 starts a screen straight away; the other taps are checked below
        // through the question fetches they send.
        assertEquals(LiveTestSubjectiveActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        app.waitUntil("the question fetches", () -> requests("fetchLiveTestQuestion", "test_id=y1") > 0 && requests("fetchLiveTestQuestion", "test_id=y5") > 0);
        // Idles half a second more so that a late duplicate fetch would still be counted.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) app.idle();
        assertEquals("a test not yet begun stays shut", 0, requests("fetchLiveTestQuestion", "test_id=y2"));
        // One fetch each: y1 opens once, though its countdown ended and its row was then tapped.
        assertEquals(1, requests("fetchLiveTestQuestion", "test_id=y1"));
        assertEquals(1, requests("fetchLiveTestQuestion", "test_id=y5"));
    }

    @Test
    public void liveMcqTestIsAnsweredSkippedAndQuit() {
        // Number Skills Live is lt4 in the store.
        Activity questions = openTest("Number Skills Live", LiveTestQuestionActivity.class);
        assertEquals("What is 7 \u00d7 8?", text(R.id.html_ques).trim());
        assertTrue(text(R.id.txt_timer).startsWith("0 : 2:"));
        app.tap(R.id.linear_option2);
        assertEquals(R.drawable.bluecircle, drawn(((ImageView) app.view(R.id.rd_opt2)).getDrawable()));
        // The first next moves on from the answered question and the second skips question 2,
        // leaving question 3.
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_next);
        assertEquals("3", text(R.id.txt_ques_count));
        app.tap(R.id.linear_option1);
        // Each question is logged on the backend: three logged, q2 with no answer, which makes 2
        // attempted and 1 skipped.
        app.waitUntil("three questions logged", () -> attempt("lt4") != null && attempt("lt4").answers.size() == 3);
        assertEquals("56", attempt("lt4").answers.get("lt4q1"));
        assertNull(attempt("lt4").answers.get("lt4q2"));
        assertEquals("15", attempt("lt4").answers.get("lt4q3"));
        assertEquals(2, attempt("lt4").attempted());
        assertEquals(1, attempt("lt4").skipped());

        app.tap(R.id.question_drawer);
        app.next(QuestionRemaing.class);
        RecyclerView bubbles = app.view(R.id.recyclerview_question);
        // Waits for four bubbles, one per question.
        app.waitUntil("the palette", () -> bubbles.getChildCount() == 4);
        // Expected backgrounds: answered, skipped, answered, and not yet seen for question 4.
        int[] states = {R.drawable.radio_button_green, R.drawable.skip_ques_circle, R.drawable.radio_button_green, R.drawable.radio_};
        for (int i = 0; i < 4; i++) {
            assertEquals("bubble " + (i + 1), states[i], drawn(bubbles.getChildAt(i).findViewById(R.id.rd_opt_ques).getBackground()));
        }
        bubbles.getChildAt(1).findViewById(R.id.rd_opt_ques).performClick();
        // Picking bubble 2 finishes the palette, and its result takes the question screen to
        // question 2.
        app.returnResultTo(questions);
        assertEquals("2", text(R.id.txt_ques_count));
        // Question 2 shows no option chosen: an empty circle and a white background.
        assertEquals(R.drawable.radio_, drawn(((ImageView) app.view(R.id.rd_opt1)).getDrawable()));
        assertEquals(0xFFFFFFFF, ((ColorDrawable) app.view(R.id.linear_option1).getBackground()).getColor());

        // Back opens the exit dialog; exit quits the test on the backend and opens the result
        // screen.
        questions.onBackPressed();
        app.idle();
        app.tap(R.id.btn_exit);
        app.next(ShowLiveTestResult.class);
        assertTrue(text(R.id.txt_result_date).length() > 0);
        assertTrue(attempt("lt4").quit);

        // Past the test's end, the question screen's timer must not quit the test again; a second
        // result screen would show up as a started intent.
        advance(3 * MINUTE);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) app.idle();
        assertNull("the quit test's timer quits it again", nextStarted());
    }

    @Test
    public void exitDialogKeepsItsTestAcrossARotationAndQuitsThoughClosedBeforeTheAnswer() {
        // The store outlives each test, so an earlier quit of lt4 is undone first.
        if (attempt("lt4") != null) attempt("lt4").quit = false;
        openShell();
        openMyLiveTests();
        row(R.id.recycler_view_purchase_test, "Number Skills Live").performClick();
        app.waitUntil("the test", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Built with a controller instead of the Driver so the screen can be recreated as a
        // rotation does.
        ActivityController<LiveTestQuestionActivity> test = Robolectric.buildActivity(LiveTestQuestionActivity.class, nextStarted()).setup();
        test.get().onBackPressed();
        app.idle();
        // After recreation the exit dialog is back, and app.view finds its buttons in the dialog
        // fragment.
        app.current = test.recreate().get();
        app.view(R.id.btn_exit).performClick();
        // Cancel comes right after exit, before the quit's answer arrives; the quit must still go
        // through and the result must open.
        app.view(R.id.btn_cancel).performClick();
        app.next(ShowLiveTestResult.class);
        assertTrue(attempt("lt4").quit);
        // Undone again so that later tests find lt4 open.
        attempt("lt4").quit = false;
    }

    @Test
    public void timeRunningOutQuitsTheTest() {
        openTest("Speed Maths", LiveTestQuestionActivity.class);
        app.tap(R.id.linear_option2);
        app.waitUntil("the answer logged", () -> attempt("lt6") != null && "42".equals(attempt("lt6").answers.get("lt6q1")));
        assertFalse(attempt("lt6").quit);

        // The test expects Speed Maths (lt6) to run out of time within this minute and open its
        // result on its own.
        advance(MINUTE);
        app.next(ShowLiveTestResult.class);
        assertTrue(attempt("lt6").quit);
        assertEquals(1, attempt("lt6").attempted());
    }

    @Test
    public void rotatedTestQuitsOnceOnTime() throws Exception {
        // A new user, so this lt6 attempt starts with no answers from other tests.
        String id = AccountTest.newUser("Kavya Rao", "9123459001");
        synchronized (store) {
            // Changed under the store's lock, as backend threads read the user.
            store.user(id).live_tests.add("lt6");
        }
        app.returningUser(id);
        app.launch();
        app.next(DrawerActivity.class);
        sampleTestsFromNow();
        openMyLiveTests();
        row(R.id.recycler_view_purchase_test, "Speed Maths").performClick();
        app.waitUntil("the questions", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<LiveTestQuestionActivity> test = Robolectric.buildActivity(LiveTestQuestionActivity.class, nextStarted()).setup();
        // Half a minute before the recreation and half a minute after add up to the minute at
        // which time runs out, and one result screen opens.
        advance(MINUTE / 2);
        test.recreate();
        app.current = test.get();
        advance(MINUTE / 2);
        app.next(ShowLiveTestResult.class);
        // Another minute plus a second of idling gives a timer left by the destroyed screen time
        // to fire; nothing more may start.
        advance(MINUTE);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) app.idle();
        assertNull("a second timer quits it again", nextStarted());
    }

    @Test
    public void resumedAnswersStayAnswered() {
        openTest("Ratio Relay", LiveTestQuestionActivity.class);
        assertEquals("1", text(R.id.txt_ques_count));
        // Ratio Relay (lt8) already holds an answer to question 1, shown as the highlighted option
        // 1.
        assertEquals(0xFF84D8F0, ((ColorDrawable) app.view(R.id.linear_option1).getBackground()).getColor());
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_option2);
        app.waitUntil("the second answer logged", () -> "75".equals(attempt("lt8").answers.get("lt8q2")));
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) app.idle();
        // Only the new answer is logged; resuming does not send question 1's answer again.
        assertEquals(1, Driver.backend.received().stream().filter(r -> r.startsWith("test_series_log ") && r.contains("test_id=lt8")).count());
        assertEquals("3 : 4", attempt("lt8").answers.get("lt8q1"));
        assertEquals(2, attempt("lt8").attempted());
    }

    @Test
    public void reportSendsTheReasonsShownSelected() {
        // Opened directly with the id of the question to report.
        app.start(new Intent(RuntimeEnvironment.getApplication(), ReportQuestionToServer.class).putExtra("question_id", "lt4q2"));
        app.tap(R.id.unqustion);
        app.tap(R.id.wrqustion);
        // The first reason is tapped twice and so ends off, leaving only the second reason
        // selected.
        app.tap(R.id.unqustion);
        assertEquals(R.drawable.popupcircle, drawn(app.view(R.id.unqustion).getBackground()));
        assertEquals(R.drawable.popupafterclick, drawn(app.view(R.id.wrqustion).getBackground()));
        // The first reason's image also keeps its plain circle.
        assertEquals(R.drawable.popupcircle, drawn(app.view(R.id.unqimage).getBackground()));
        app.type(R.id.addcomment, "Two options look alike");
        app.tap(R.id.submit);
        app.waitUntil("the report", () -> app.current.isFinishing());
        List<JsonObject> reports = kept("report_questions");
        // The last kept report is this one, as the store may hold reports from earlier tests.
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("lt4q2", report.get("question_id").getAsString());
        // The selected reason goes as reason_3 with its text; the unselected ones are absent, not
        // empty.
        assertEquals("Wrong Question", report.get("reason_3").getAsString());
        assertFalse(report.has("reason_1"));
        assertFalse(report.has("reason_2"));
        assertEquals("Two options look alike", report.get("comment").getAsString());
    }

    /** The phone's gallery: one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Path of the one photo, set by the test before the provider is queried.
         */
        static String photo;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns the same single row for any query, whatever the URI or projection: the
            // photo's path and a Camera bucket.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            cursor.addRow(new Object[]{photo, "Camera"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void subjectiveTestTakesAnswerPhotosAndShowsTheSolutionAfterTheEnd() throws Exception {
        // A real 4 by 4 PNG, so the app has a readable file to upload.
        File photo = File.createTempFile("page1", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.photo = photo.getPath();
        // Registered under the media authority that MediaStore URIs use, so the app's gallery
        // queries reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Granted up front so the gallery opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity subjective = openTest("Essay Writing Live", LiveTestSubjectiveActivity.class);
        // The screen counts down to the solution, a little over two minutes away.
        app.waitUntil("the solution countdown", () -> text(R.id.txtTimer).startsWith("0 : 2:"));
        app.tap(R.id.txt_view_ques);
        // nextStarted takes the ShowPdf intent without opening it, so the test screen stays
        // current.
        Intent question = nextStarted();
        assertEquals(ShowPdf.class.getName(), question.getComponent().getClassName());
        assertEquals(Driver.backend.fileUrl("live_question.pdf"), question.getStringExtra("question_pdf"));

        app.tap(R.id.txt_upload_sol);
        app.next(CustomGallaryActivity.class);
        RecyclerView gallery = app.view(R.id.recyclerview_gallary);
        app.waitUntil("the gallery", () -> gallery.getChildCount() == 1);
        gallery.getChildAt(0).findViewById(R.id.checkb).performClick();
        app.tap(R.id.btn_upload);
        app.waitUntil("the upload", () -> app.current.isFinishing());
        // One photo is stored for question ls1q1 in attempt ls1.
        assertEquals(1, attempt("ls1").photos.get("ls1q1").size());

        // Set back by hand, since app.next made the gallery current.
        app.current = subjective;
        app.tap(R.id.txt_view_sol);
        // Before the countdown ends, View Solution starts nothing.
        assertNull(nextStarted());
        advance(3 * MINUTE);
        app.tap(R.id.txt_view_sol);
        // After three minutes it opens the solution file in the same question_pdf extra.
        Intent solution = nextStarted();
        assertEquals(Driver.backend.fileUrl("live_solution.pdf"), solution.getStringExtra("question_pdf"));
    }

    @Test
    public void viewSolutionBeforeTheQuestionCameWaits() {
        // The question fetch fails, so the screen has no question data when the solution is asked
        // for.
        Driver.backend.failNext("liveTestSubjectiveQuestionFetch", 500);
        openTest("Essay Writing Live", LiveTestSubjectiveActivity.class);
        app.tap(R.id.txt_view_sol);
        assertNull(nextStarted());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void resultComesOutWithScoreRankLeaderboardAndGraph() {
        // Mensuration Final (lt7) has already ended, so its row opens the result screen directly.
        openTest("Mensuration Final", ShowLiveTestResult.class);
        app.tap(R.id.txt_show_result);
        // Before the result time a tap only shows a toast; one second later the timer text begins
        // 0 : 1:.
        assertEquals("Wait Untill Result Display", ShadowToast.getTextOfLatestToast());
        advance(1000);
        assertTrue(text(R.id.txt_timer), text(R.id.txt_timer).startsWith("0 : 1:"));

        // Two minutes on, the result time has passed and a toast says so.
        advance(2 * MINUTE);
        assertEquals("time to see Result", ShadowToast.getTextOfLatestToast());
        app.tap(R.id.txt_show_result);
        app.next(LiveTestResultAnalysis.class);
        // The score, rank, attempted count, accuracy, percentile and average are the screen's
        // figures for lt7 from the backend.
        app.waitUntil("the result", () -> text(R.id.txt_score).equals("8/12"));
        assertEquals("2/3", text(R.id.txt_rank));
        assertEquals("3/3", text(R.id.txt_attempted_ques));
        assertEquals("66.7", text(R.id.txt_accuracy));
        assertEquals("50.0", text(R.id.txt_percentile));
        assertEquals("8.0", text(R.id.txt_avg_score));
        RecyclerView leaders = app.view(R.id.recycler_view_leader_board);
        // Three leaderboard rows, the topper first and the second-ranked entry below.
        app.waitUntil("the leaderboard", () -> leaders.getChildCount() == 3);
        assertEquals("Ravi Kumar", text(leaders.getChildAt(0), R.id.txt_topper_name));
        assertEquals("Asha Verma", text(leaders.getChildAt(1), R.id.txt_topper_name));
        assertEquals("2", text(leaders.getChildAt(1), R.id.txt_rank));
        // The topper's row bound to Asha's entry, which has no picture, as the list does when it reuses rows.
        ((RecyclerView.Adapter) leaders.getAdapter()).bindViewHolder(leaders.getChildViewHolder(leaders.getChildAt(0)), 1);
        assertEquals("Asha Verma", text(leaders.getChildAt(0), R.id.txt_topper_name));
        // The reused row's picture is cleared, not left over from the topper.
        assertNull(((ImageView) leaders.getChildAt(0).findViewById(R.id.img_topper)).getDrawable());

        BarChart chart = app.view(R.id.chart);
        app.waitUntil("the graph", () -> chart.getData() != null);
        // Bar values 8, 12 and 8 are expected in this order.
        List<BarEntry> bars = chart.getData().getDataSet().getYVals();
        assertEquals(8f, bars.get(0).getVal(), 0);
        assertEquals(12f, bars.get(1).getVal(), 0);
        assertEquals(8f, bars.get(2).getVal(), 0);

        ((RatingBar) app.view(R.id.test_rating)).setRating(4f);
        // Setting the rating sends it at once; the backend keeps it with product lt7, rating 4.0
        // and type test_series.
        app.waitUntil("the rating kept", () -> kept("insert_review_and_rating").stream().anyMatch(k -> k.get("product_id").getAsString().equals("lt7")
                && k.get("rating").getAsString().equals("4.0") && k.get("type").getAsString().equals("test_series")));
    }

    @Test
    public void resultKeepsItsTestAcrossARotationAndARatingFailingAfterLeavingIsTold() {
        app.returningUser("u1");
        // Built with a controller so it can be recreated; the test id comes only from the intent
        // extra.
        ActivityController<LiveTestResultAnalysis> result = Robolectric.buildActivity(LiveTestResultAnalysis.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveTestResultAnalysis.class).putExtra("test_id", "lt7")).setup();
        // Recreated at once, after which the result and the graph must still load for lt7.
        app.current = result.recreate().get();
        app.waitUntil("the result", () -> text(R.id.txt_score).equals("8/12"));
        BarChart chart = app.view(R.id.chart);
        app.waitUntil("the graph", () -> chart.getData() != null);

        synchronized (Driver.backend) { // the stand-in answers once the screen is gone
            // Set inside the block so it applies to the rating request that setRating sends.
            Driver.backend.failNext("insert_review_and_rating", 500);
            ((RatingBar) app.view(R.id.test_rating)).setRating(3f);
            // The screen is paused, stopped and destroyed while the lock is still held.
            result.pause().stop().destroy();
        }
        // The failure's toast must still show after the screen is gone.
        app.waitUntil("the failure told", () -> "server error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
