/*
 * Robolectric tests that drive the app's mock-test screens through a shared Driver against the
 * in-process backend, whose Store holds users, cart items and attempts. returningStudent runs
 * before each test: it logs in u1 as a b2b student and clears that user's combos, cart items and
 * the answers, photos and progress on mt1, py1 and py3, so no test depends on another's leftovers.
 * The helpers fall into three groups: navigation (home, myMockTests, algebraMock), finding rows by
 * their visible text (row, find, shows) and reading state (text, drawn, attempt, requests).
 * Because screens load their data asynchronously, most checks wait through app.waitUntil before
 * asserting, and store access in the helpers is synchronized on the store.
 */
package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Selvatia.TalkingTextB2b.activity.CustomGallaryActivity;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.QuestionRemaing;
import com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest.MockTestActivity;
import com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest.MockTestResultAnalysis;
import com.Selvatia.TalkingTextB2b.activity.MyExamPerformance;
import com.Selvatia.TalkingTextB2b.activity.PopUp;
import com.Selvatia.TalkingTextB2b.activity.PurchaseMockTestActivity;
import com.Selvatia.TalkingTextB2b.activity.ShowPdf;
import com.Selvatia.TalkingTextB2b.activity.SubjectiveActivity;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.MockTestList;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PreviousYearPaperActivity;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.ViewSolution;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import stub.backend.Attempt;
import stub.backend.CartItem;
import stub.backend.Store;
import stub.backend.User;

/** G-1 to G-8: mock test combos, my mock tests, MCQ and subjective tests, previous-year papers, results and exam performance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MockTestsTest {
    /**
     * Tracks the activity under test in app.current, and every view lookup and tap goes through
     * it, so tests that move between screens reassign it by hand.
     */
    final Driver app = new Driver();
    final Application application = RuntimeEnvironment.getApplication();
    final Store store = Driver.backend.store();
    /**
     * The same User object the backend serves, so assignments to its fields, such as role or
     * combos, are seen by later requests.
     */
    final User u1 = store.user("u1");

    /** The returning seed user, a b2b student with no combo and no answers at the tests taken here. */
    @Before
    public void returningStudent() {
        // Grants camera and storage permissions up front, so the screens that use them, such as
        // the gallery in G-5, run without a permission request.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // role must follow the login, because it overwrites the role the returning user's session
        // would otherwise keep.
        app.returningUser("u1");
        role("b2b_student");
        // Holds the store's lock so these resets do not interleave with other threads that use the
        // same store object.
        synchronized (store) {
            u1.combos.clear();
            // Removes only u1's cart items and leaves other users' entries alone.
            store.cart.removeIf(item -> item.student_id.equals("u1"));
            for (String test : List.of("mt1", "py1", "py3")) {
                Attempt a = store.attempt(test, "u1");
                // A test u1 has never opened has no attempt, so there is nothing to reset.
                if (a == null) continue;
                a.answers.clear();
                a.photos.clear();
                a.quit = false;
                // Clears both resume markers, so the next opening of the test starts at question 1
                // and not where an earlier test paused.
                a.lastQuestionId = a.lastTime = null;
            }
        }
    }

    @After
    public void seedRole() {
        u1.role = "newusers";
    }

    /**
     * Changes both the server-side user and the app's stored preference, so the screens and the
     * backend agree on the role.
     */
    void role(String role) {
        u1.role = role;
        Preferences.setRole(role);
    }

    /**
     * Returns once the drawer screen is current, so callers can look up its menu rows at once.
     */
    void home() {
        app.launch();
        app.next(DrawerActivity.class);
    }

    /** Menu › Purchase Exam › Mock, holding the Maths combo. */
    Activity myMockTests() {
        // The combo is added before the app launches, so the purchased-tests list the menu opens
        // already includes mc1.
        synchronized (store) {
            u1.combos.add("mc1");
        }
        home();
        // Each row call waits for its label, so the second tap happens only once the submenu's
        // rows are shown.
        row(app.view(R.id.recycler_view), "Purchase Exam").performClick();
        row(app.view(R.id.recycler_view), "Mock").performClick();
        return app.next(PurchaseMockTestActivity.class);
    }

    /** Opens Algebra Mock 1 from my mock tests, at its first question. */
    MockTestActivity algebraMock(Activity myTests) {
        // Makes the tests list current again, since a test screen or popup opened earlier may
        // still be app.current.
        app.current = myTests;
        row(app.view(R.id.recycler_view_purchase_test), "Algebra Mock 1").performClick();
        MockTestActivity test = (MockTestActivity) app.next(MockTestActivity.class);
        // Questions arrive asynchronously, so callers would otherwise read an empty question; once
        // this returns, the first question is shown.
        app.waitUntil("the questions", () -> text(R.id.html_ques).length() > 0);
        return test;
    }

    /** The row of a list that shows exactly this text, once it is there. */
    View row(RecyclerView list, String text) {
        // Waits for the text and then searches again to return the view; the wait guarantees the
        // row existed at least once.
        app.waitUntil(text, () -> find(list, text) != null);
        return find(list, text);
    }

    static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /**
     * A depth-first search that matches a VISIBLE TextView whose text equals the argument exactly,
     * without trimming; a parent's visibility is not checked.
     */
    static boolean shows(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        // The instanceof test in the loop condition makes the loop run zero times for views that
        // are not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the subject with this name on the subject list the home tiles open. */
    void tapSubject(String name) {
        // Taps the linanim child inside the row rather than the row itself, then idles so the
        // resulting screen change is queued before the caller looks for it.
        row(app.view(R.id.subject_recycler_view), name).findViewById(R.id.linanim).performClick();
        app.idle();
    }

    /**
     * Trims, so padding or trailing newlines in the layout's text do not break equality checks.
     */
    String text(int id) {
        return ((TextView) app.view(id)).getText().toString().trim();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    /**
     * Robolectric's drawable shadow records the resource id the drawable was loaded from, which
     * lets tests tell which radio or circle image a view shows.
     */
    static int drawn(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns null when u1 has no attempt at that test yet; callers that poll check for null
     * first.
     */
    Attempt attempt(String testId) {
        synchronized (store) {
            return store.attempt(testId, "u1");
        }
    }

    /**
     * Counts the backend's logged requests that begin with the endpoint name and a space, so a
     * longer endpoint that shares the prefix is not counted, and that contain field as a
     * substring. Tests record the count before an action and then wait for it to grow.
     */
    long requests(String endpoint, String field) {
        return Driver.backend.received().stream().filter(r -> r.startsWith(endpoint + " ") && r.contains(field)).count();
    }

    /**
     * Reads the whole body into a string in the default charset; the stream is closed by
     * try-with-resources.
     */
    static String download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes());
        }
    }

    // ---- G-1 ----

    @Test
    public void aSubjectsCombosShowTheirTestsAndPlansAndAB2bStudentClaimsOneFree() {
        // framelay1 is the home tile that leads through the subject list to MockTestList, as the
        // next steps confirm.
        home();
        app.tap(R.id.framelay1);
        tapSubject("Mathematics");
        app.next(MockTestList.class);
        RecyclerView combos = app.view(R.id.mock_test_combo_recycler);
        View maths = row(combos, "Maths Mock Combo");
        assertTrue(shows(maths, "Algebra Mock 1") && shows(maths, "Geometry Mock 1") && shows(maths, "Proofs Written Test"));
        // Plan prices fill in after the row appears, so this waits for the first plan's discounted
        // ₹299 before checking the ₹499 list price.
        app.waitUntil("the first plan", () -> text(maths, R.id.txt_discount_rate).equals("\u20B9299"));
        assertEquals("\u20B9499", text(maths, R.id.txt_price));
        assertEquals("Add To List", text(maths, R.id.btn_buy_now));
        // Science Mock Combo belongs to another subject, so the Mathematics list must not show it.
        assertNull(find(combos, "Science Mock Combo"));

        // As a b2b student the button claims the combo for free: the app returns to the drawer,
        // and the store records mc2 as u1's only combo.
        row(combos, "Algebra Starter").findViewById(R.id.btn_buy_now).performClick();
        app.next(DrawerActivity.class);
        assertEquals(List.of("mc2"), u1.combos);
    }

    @Test
    public void aNewUserPutsTheChosenPlanOfAComboInTheCartInsteadOfClaimingIt() {
        // Switches to the role that buys instead of claiming, which changes the button's label and
        // action.
        role("newusers");
        app.start(new Intent(application, MockTestList.class).putExtra("subject_id", "s3"));
        View maths = row(app.view(R.id.mock_test_combo_recycler), "Maths Mock Combo");
        assertEquals("Add To Cart", text(maths, R.id.btn_buy_now));
        ((Spinner) maths.findViewById(R.id.spinner)).setSelection(1);
        // Idles the main looper for 100 ms so the spinner's selection callback runs and updates
        // the row's prices.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        app.waitUntil("the second plan", () -> text(maths, R.id.txt_discount_rate).equals("\u20B9499"));
        assertEquals("\u20B9799", text(maths, R.id.txt_price));

        maths.findViewById(R.id.btn_buy_now).performClick();
        app.waitUntil("the cart", () -> "Successfully Added To Cart".equals(ShadowToast.getTextOfLatestToast()));
        // get() throws if the cart holds no item for u1, which fails the test.
        CartItem item = store.cart.stream().filter(i -> i.student_id.equals("u1")).findFirst().get();
        // The cart item records the combo and the second plan: list price 799, discounted 499, and
        // the plan's duration in expiry_date.
        assertEquals(List.of("test_series_combo", "mc1", "799", "499", "6 Months"),
                List.of(item.type, item.product_id, item.combo_price, item.disc_price, item.expiry_date));
        assertFalse(item.is_wishlist);
        // Adding to the cart does not grant the combo.
        assertTrue(u1.combos.isEmpty());
    }

    /** A returning user with no stored role; the two combo rows swapped as the list does when it reuses rows. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aComboRowReusedShowsOnlyItsPlanAndItsButtonDoesNothingWithoutARole() {
        // No stored role, so the buy button matches none of the roles that the other tests
        // exercise.
        Preferences.setRole(null);
        app.start(new Intent(application, MockTestList.class).putExtra("subject_id", "s3"));
        RecyclerView combos = app.view(R.id.mock_test_combo_recycler);
        View maths = row(combos, "Maths Mock Combo");
        View starter = row(combos, "Algebra Starter");
        app.waitUntil("the first plan", () -> text(maths, R.id.txt_price).equals("\u20B9499"));
        ((RecyclerView.Adapter) combos.getAdapter()).bindViewHolder(combos.getChildViewHolder(maths), 1);
        ((RecyclerView.Adapter) combos.getAdapter()).bindViewHolder(combos.getChildViewHolder(starter), 0);
        // Binding the two holders to each other's positions mimics row reuse; the idle lets any
        // plan callbacks from the rebinding run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The Maths view now shows position 1's plan: ₹199 with no list price. A ₹499 carried over
        // from the Maths plan would leave txt_price non-empty.
        app.waitUntil("the plan without discount", () -> text(maths, R.id.txt_discount_rate).equals("\u20B9199"));
        assertEquals("", text(maths, R.id.txt_price));

        // With no role the tap must neither start a screen nor change the cart or the combos.
        maths.findViewById(R.id.btn_buy_now).performClick();
        app.idle();
        assertNull(shadowOf(application).getNextStartedActivity());
        assertTrue(store.cart.stream().noneMatch(i -> i.student_id.equals("u1")) && u1.combos.isEmpty());
    }

    // ---- G-2 ----

    @Test
    public void myMockTestsListTheHeldCombosTestsAndOpenEachAsMcqOrSubjective() {
        // u1 holds mc1, the Maths combo, so only its tests are listed.
        Activity myTests = myMockTests();
        RecyclerView list = app.view(R.id.recycler_view_purchase_test);
        View algebra = row(list, "Algebra Mock 1");
        // The row shows the question count, total marks and duration of the test.
        assertEquals(List.of("4", "16", "30 min"), List.of(text(algebra, R.id.txt_total_ques), text(algebra, R.id.txt_total_marks), text(algebra, R.id.txt_remaining_time)));
        row(list, "Geometry Mock 1");
        assertNull(find(list, "Science Mock"));

        row(list, "Proofs Written Test").performClick();
        // Proofs Written Test is a subjective test, so it opens SubjectiveActivity with its id,
        // not the MCQ screen.
        assertEquals("mt3", app.next(SubjectiveActivity.class).getIntent().getStringExtra("test_id"));
        algebraMock(myTests);
        assertEquals("mt1", app.current.getIntent().getStringExtra("test_id"));
        // The counter and the question text confirm the test opens at question 1.
        assertEquals("1", text(R.id.txt_ques_count));
        assertEquals("Solve: 3x - 5 = 10", text(R.id.html_ques));
    }

    // ---- G-3 ----

    @Test
    public void mcqTestIsAnsweredSkippedJumpedAndSubmittedAndTheStandInScoresEachAnswer() {
        // Answers question 1 with option 2, skips question 2 with Next, and answers question 3
        // with option 3.
        MockTestActivity test = algebraMock(myMockTests());
        app.tap(R.id.linear_option2);
        // bluecircle marks the option just chosen.
        assertEquals(R.drawable.bluecircle, drawn(app.view(R.id.rd_opt2)));
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_next);
        assertEquals("3", text(R.id.txt_ques_count));
        app.tap(R.id.linear_option3);

        app.tap(R.id.question_drawer);
        app.next(QuestionRemaing.class);
        RecyclerView bubbles = app.view(R.id.recyclerview_question);
        app.waitUntil("the palette", () -> bubbles.getChildCount() == 4);
        // Expected palette: questions 1 and 3 answered (green), question 2 skipped, and question 4
        // unvisited.
        int[] states = {R.drawable.radio_button_green, R.drawable.skip_ques_circle, R.drawable.radio_button_green, R.drawable.radio_};
        for (int i = 0; i < 4; i++) {
            assertEquals("bubble " + (i + 1), states[i], shadowOf(bubbles.getChildAt(i).findViewById(R.id.rd_opt_ques).getBackground()).getCreatedFromResId());
        }
        // Jumping to question 4 from the palette returns the chosen position to the test as an
        // activity result.
        bubbles.getChildAt(3).findViewById(R.id.rd_opt_ques).performClick();
        app.returnResultTo(test);
        assertEquals("4", text(R.id.txt_ques_count));
        // Question 4 shows option 3 unselected, so question 3's choice is not carried over.
        assertEquals(R.drawable.radio_, drawn(app.view(R.id.rd_opt3)));

        // Coin requests are counted before submitting, so the later wait sees only the one the
        // result screen sends.
        long coins = requests("updateCoins", "type=TEST, user_id=u1");
        // Next on the last question opens the submit dialog, and btn_exit in it confirms.
        app.tap(R.id.linear_lay_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        app.next(MockTestResultAnalysis.class);
        Attempt attempt = attempt("mt1");
        // All four questions are logged, including unanswered ones; the assertions below require
        // question 4's key to be present with a null value.
        app.waitUntil("four answers logged", () -> attempt.answers.size() == 4);
        assertTrue(attempt.quit);
        assertEquals("5", attempt.answers.get("mt1q1"));
        assertNull(attempt.answers.get("mt1q2"));
        assertEquals("3", attempt.answers.get("mt1q3"));
        assertTrue("the last question, left unanswered, is a skip", attempt.answers.containsKey("mt1q4") && attempt.answers.get("mt1q4") == null);
        // 16 is the total marks shown in the list row; the score is what the backend computes from
        // the logged answers.
        app.waitUntil("the score", () -> text(R.id.txt_score).equals("8/16"));
        app.waitUntil("the coins for the time", () -> requests("updateCoins", "type=TEST, user_id=u1") > coins);
    }

    @Test
    public void pauseCountsTheAnswersAndTheTestResumesWithThemKept() {
        Activity myTests = myMockTests();
        Activity test = algebraMock(myTests);
        app.tap(R.id.linear_option2);
        // Each answer is logged before moving on, so the pause counts below reflect the server's
        // record.
        app.waitUntil("the answer logged", () -> attempt("mt1") != null && attempt("mt1").answers.size() == 1);
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_next);
        app.waitUntil("two logged", () -> attempt("mt1") != null && attempt("mt1").answers.size() == 2);
        app.tap(R.id.pause);
        app.next(PopUp.class);
        // One answered (q1), one skipped (q2) and two unattempted (q3 and q4, the current question
        // being untouched).
        assertEquals(List.of("1", "1", "2"), counts());
        // The test screen finishes as the pause popup opens; btn_pause then closes the popup as
        // well.
        assertTrue(test.isFinishing());
        app.tap(R.id.btn_pause);
        assertTrue(app.current.isFinishing());

        // Baseline for the check that restoring answers sends no new log requests.
        long logs = requests("test_series_log", "test_id=mt1");
        algebraMock(myTests);
        // The test reopens at question 3, the question it was on when paused.
        assertEquals("the test resumes after the skipped question", "3", text(R.id.txt_ques_count));
        app.tap(R.id.linear_lay_prev);
        app.tap(R.id.linear_lay_prev);
        assertEquals("1", text(R.id.txt_ques_count));
        // Question 1 still shows option 2 selected, so the answers kept by the attempt are
        // restored on screen.
        assertEquals(R.drawable.bluecircle, drawn(app.view(R.id.rd_opt2)));
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_next);
        // Idles for half a second of wall time so any late log request would already be recorded
        // before comparing.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; ) app.idle();
        assertEquals("restored answers are not logged again", logs, requests("test_series_log", "test_id=mt1"));
        assertEquals("5", attempt("mt1").answers.get("mt1q1"));

        app.tap(R.id.pause);
        app.next(PopUp.class);
        // The counts match those before the pause, so restored answers are not counted twice.
        assertEquals(List.of("1", "1", "2"), counts());
    }

    /** A question skipped by Next or left unanswered through the palette shows no option of another; pause stops the clock, even when the coin update fails. */
    @Test
    public void skippedQuestionsShowNoOtherAnswerAndPauseStopsTheClock() {
        // Baseline taken before the test opens, so clock threads left by earlier tests do not
        // count.
        long clocks = clocks(MockTestActivity.class);
        MockTestActivity test = algebraMock(myMockTests());
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_option3);
        app.tap(R.id.linear_lay_prev);
        // Question 1 was skipped, yet it does not show the option 3 chosen on question 2.
        assertEquals(R.drawable.radio_, drawn(app.view(R.id.rd_opt3)));
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.question_drawer);
        app.next(QuestionRemaing.class);
        RecyclerView bubbles = app.view(R.id.recyclerview_question);
        app.waitUntil("the palette", () -> bubbles.getChildCount() == 4);
        // Jumps back to question 1, leaving question 3 unanswered through the palette.
        bubbles.getChildAt(0).findViewById(R.id.rd_opt_ques).performClick();
        app.returnResultTo(test);

        long coins = requests("updateCoins", "user_id=u1");
        // The next updateCoins request fails with a 500, and the clock must still stop.
        Driver.backend.failNext("updateCoins", 500);
        app.tap(R.id.pause);
        app.next(PopUp.class);
        // One answered (q2), two skipped (q1 by Next and q3 through the palette), and one
        // unattempted (q4).
        assertEquals(List.of("1", "2", "1"), counts());
        // Once the thread count returns to the baseline, this test's clock thread has ended.
        app.waitUntil("the clock stopped", () -> clocks(MockTestActivity.class) == clocks);
        app.waitUntil("the coin update", () -> requests("updateCoins", "user_id=u1") > coins);
        // Gives the failed response time to be handled before the test ends.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; ) app.idle();
    }

    /** Until the questions are there (here their request fails), the test's buttons do nothing. */
    @Test
    public void buttonsDoNothingBeforeTheQuestionsAreThere() {
        myMockTests();
        // Only the question request fails, so the test screen opens with no questions loaded.
        Driver.backend.failNext("previous_year_and_mocktest_question", 500);
        row(app.view(R.id.recycler_view_purchase_test), "Algebra Mock 1").performClick();
        app.next(MockTestActivity.class);
        app.waitUntil("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        // Each of these controls is tapped; none may open a screen or finish the test.
        for (int id : new int[]{R.id.img_btn_report_que, R.id.pause, R.id.question_drawer, R.id.linear_option1, R.id.linear_lay_next, R.id.linear_lay_prev}) app.tap(id);
        assertNull(shadowOf(application).getNextStartedActivity());
        assertFalse(app.current.isFinishing());
    }

    /** The clocks of a screen's instances still running. */
    static long clocks(Class<?> screen) {
        // Counts live threads whose class is nested directly in the given screen class, which is
        // how the tests see whether that screen's timer is still running.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getEnclosingClass() == screen).count();
    }

    /** Attempted, skipped and unattempted, as the pause window shows them. */
    List<String> counts() {
        // Reads the pause window's fields in the order attempted, skipped, unattempted.
        return List.of(text(R.id.txt_correct), text(R.id.txt_wrong), text(R.id.txt_unattempted));
    }

    // ---- G-4 ----

    @Test
    public void aSubjectsPreviousYearPapersOpenAsMcqOrSubjectiveAsTheStandInSays() {
        home();
        // Keeps the drawer screen so the test can return to its subject list for other subjects.
        Activity shell = app.current;
        // framelay2 is the tile that leads to the previous-year papers for a subject.
        app.tap(R.id.framelay2);
        tapSubject("Mathematics");
        app.next(PreviousYearPaperActivity.class);
        RecyclerView papers = app.view(R.id.previous_year_recycler_list);
        // Mathematics 2022's row shows 2 in its count field.
        assertEquals("2", text(row(papers, "Mathematics 2022"), R.id.txt_count));
        row(papers, "Mathematics 2023").performClick();
        Intent mcq = app.next(MockTestActivity.class).getIntent();
        // The MCQ screen gets the paper's id, "previous" as its type and the subject's id.
        assertEquals(List.of("py1", "previous", "s3"), List.of(mcq.getStringExtra("test_id"), mcq.getStringExtra("activity_type"), mcq.getStringExtra("subject_id")));
        app.waitUntil("the paper", () -> text(R.id.html_ques).equals("The HCF of 24 and 36 is"));

        // Switches back to the drawer screen, whose subject list is still shown, before choosing
        // another subject.
        app.current = shell;
        tapSubject("English");
        app.next(PreviousYearPaperActivity.class);
        row(app.view(R.id.previous_year_recycler_list), "English 2023").performClick();
        assertEquals("py3", app.next(SubjectiveActivity.class).getIntent().getStringExtra("test_id"));

        app.current = shell;
        tapSubject("Science");
        // A subject with no papers shows a toast and opens no screen.
        app.waitUntil("the answer", () -> "No previous year papers yet".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    // ---- G-5 ----

    @Test
    public void subjectivePaperShowsItsQuestionAndSolutionFilesAndUploadsAnswerPhotos() throws Exception {
        // The gallery provider shared with LiveTestsTest serves this one temporary PNG as the only
        // photo.
        LiveTestsTest.Gallery.photo = File.createTempFile("answer_page", ".png").getPath();
        Robolectric.setupContentProvider(LiveTestsTest.Gallery.class, "media");
        Activity subjective = app.start(new Intent(application, SubjectiveActivity.class).putExtra("test_id", "py3"));
        // Taps repeatedly until the question link starts a screen, since the file's URL arrives
        // asynchronously.
        app.waitUntil("the question file", () -> {
            app.view(R.id.txt_view_ques).performClick();
            return shadowOf(application).peekNextStartedActivity() != null;
        });
        Intent question = shadowOf(application).getNextStartedActivity();
        assertEquals(ShowPdf.class.getName(), question.getComponent().getClassName());
        // The PDF viewer gets a URL in question_pdf; downloading it confirms it points at this
        // paper's question file.
        assertTrue(download(question.getStringExtra("question_pdf")).contains("English 2023: question paper"));

        app.tap(R.id.txt_upload_sol);
        app.next(CustomGallaryActivity.class);
        RecyclerView gallery = app.view(R.id.recyclerview_gallary);
        app.waitUntil("the photo", () -> gallery.getChildCount() == 1);
        // Selects the only photo, and the upload finishes the gallery screen when it is done.
        gallery.getChildAt(0).findViewById(R.id.checkb).performClick();
        app.tap(R.id.btn_upload);
        app.waitUntil("the upload", () -> app.current.isFinishing());
        // One photo is stored for the paper's first question.
        assertEquals(1, attempt("py3").photos.get("py3q1").size());

        app.current = subjective;
        app.tap(R.id.txt_view_sol);
        // The solution file opens through the same extra, with the solutions document's content.
        assertTrue(download(shadowOf(application).getNextStartedActivity().getStringExtra("question_pdf")).contains("English 2023: solutions"));
    }

    // ---- G-6 ----

    @Test
    public void resultShowsScoreRankTopperAndChartFromTheSubmittedAttemptsAndKeepsTheRating() {
        app.start(new Intent(application, MockTestResultAnalysis.class).putExtra("test_id", "mt2"));
        // Waits for the score, which arrives after the screen opens.
        app.waitUntil("the result", () -> text(R.id.txt_score).equals("8/12"));
        assertEquals("Approx Cutoff: 6", text(R.id.txt_approx_cut_off));
        // Rank 2 of 3 and the student's name, followed by the topper's name, score and rank.
        assertEquals(List.of("2", "Out Of 3", "Asha Verma"), List.of(text(R.id.txt_my_rank), text(R.id.txt_out_off_rank), text(R.id.txt_student_name)));
        assertEquals(List.of("Ravi Kumar", "12", "1"), List.of(text(R.id.txt_topper_name), text(R.id.txt_topper_score), text(R.id.txt_topper_rank)));
        BarChart chart = app.view(R.id.chart);
        app.waitUntil("the chart", () -> chart.getData() != null);
        // The chart's first bar is the student's score of 8 and its second the topper's 12.
        assertEquals(8f, chart.getData().getDataSet().getYVals().get(0).getVal(), 0);
        assertEquals(12f, chart.getData().getDataSet().getYVals().get(1).getVal(), 0);

        // The exact text of the request's parameters as the backend logs them.
        String rating = "{product_id=mt2, rating=4.0, type=test_series, user_id=u1}";
        long ratings = requests("insert_review_and_rating", rating);
        ((RatingBar) app.view(R.id.test_rating)).setRating(4f);
        app.waitUntil("the rating", () -> requests("insert_review_and_rating", rating) > ratings);
    }

    @Test
    public void resultKeepsItsTestAcrossARotationAndAFailureAfterLeavingIsTold() {
        Intent mt2 = new Intent(application, MockTestResultAnalysis.class).putExtra("test_id", "mt2");
        // recreate() rebuilds the activity as a rotation would; the result must still load for mt2
        // from the kept intent.
        app.current = Robolectric.buildActivity(MockTestResultAnalysis.class, mt2).setup().recreate().get();
        app.waitUntil("the result", () -> text(R.id.txt_score).equals("8/12"));
        BarChart chart = app.view(R.id.chart);
        app.waitUntil("the chart", () -> chart.getData() != null);

        // A second result screen is built and destroyed inside this block, so its failed request
        // is answered only after it has gone.
        synchronized (Driver.backend) { // the stand-in answers once the screen is gone
            Driver.backend.failNext("previous_year_and_mocktest_analysis", 500);
            Robolectric.buildActivity(MockTestResultAnalysis.class, mt2).setup().pause().stop().destroy();
        }
        // The failure is still reported in a toast even though its screen no longer exists.
        app.waitUntil("the failure told", () -> "server error".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- G-7 ----

    @Test
    public void solutionsMarkTheStudentsAnswerAndTheCorrectOne() {
        app.start(new Intent(application, MockTestResultAnalysis.class).putExtra("test_id", "mt2"));
        app.tap(R.id.btn_view_solution);
        app.next(ViewSolution.class);
        RecyclerView solutions = app.view(R.id.recycler_view_solution);
        // mt2 has three questions, so all three rows are expected.
        app.waitUntil("the solutions", () -> solutions.getChildCount() == 3);
        View right = solutions.getChildAt(0);
        // The first question was answered correctly, so its correct option 2 is marked green.
        assertEquals(R.drawable.radio_button_green, drawn(right.findViewById(R.id.rd_opt2)));
        View wrong = solutions.getChildAt(1);
        assertEquals("A triangle with sides 3, 4 and 5 is", text(wrong, R.id.html_ques));
        // On the second question the student's option 1 is red and the correct option 2 is green.
        assertEquals(R.drawable.radio_button_red, drawn(wrong.findViewById(R.id.rd_opt1)));
        assertEquals(R.drawable.radio_button_green, drawn(wrong.findViewById(R.id.rd_opt2)));
        // Superscripts are lost when the solution HTML becomes plain text, so 3² appears as 32.
        assertTrue(text(wrong, R.id.html_solution).startsWith("32 + 42 = 52"));

        // Each row keeps its own show/clear state: a tap on the first leaves the second's first tap showing its solution.
        right.findViewById(R.id.linear_lay_solution).performClick();
        wrong.findViewById(R.id.linear_lay_solution).performClick();
        assertTrue(text(wrong, R.id.html_solution).startsWith("32 + 42 = 52"));
        // A second tap on the same row clears its solution text.
        wrong.findViewById(R.id.linear_lay_solution).performClick();
        assertEquals("", text(wrong, R.id.html_solution));
    }

    // ---- G-8 ----

    @Test
    public void examPerformanceListsTheSubmittedTestsOfEachKindAndOpensAMockTestsAnalysis() {
        // The Mock entry under My Exam Performance opens the pager.
        home();
        row(app.view(R.id.recycler_view), "My Exam Performance").performClick();
        row(app.view(R.id.recycler_view), "Mock").performClick();
        app.next(MyExamPerformance.class);
        ViewPager pager = app.view(R.id.simpleViewPager);
        // The pager opens on the middle tab, the mock tests.
        assertEquals(1, pager.getCurrentItem());
        // Tab 0 lists another kind of test and tab 2 the previous-year papers; only submitted
        // papers appear, so 2022 is shown and 2023 is not.
        row(tab(pager, 0), "Mensuration Final");
        row(tab(pager, 2), "Mathematics 2022");
        assertNull(find(tab(pager, 2), "Mathematics 2023"));
        // Only the submitted Geometry Mock 1 appears; Algebra Mock 1's attempt was cleared in
        // @Before.
        View geometry = row(tab(pager, 1), "Geometry Mock 1");
        assertNull(find(tab(pager, 1), "Algebra Mock 1"));

        geometry.performClick();
        // Tapping the row opens the analysis for mt2, and its score loads as on the result screen.
        assertEquals("mt2", app.next(MockTestResultAnalysis.class).getIntent().getStringExtra("test_id"));
        app.waitUntil("the result", () -> text(R.id.txt_score).equals("8/12"));
    }

    /** The list on a tab of the exam performance pages. */
    static RecyclerView tab(ViewPager pager, int position) {
        // Takes the fragment the adapter returns for that position and finds the performance list
        // in its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recycler_view_moc_performance);
    }
}
