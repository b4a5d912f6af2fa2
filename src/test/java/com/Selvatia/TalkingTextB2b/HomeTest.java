/*
 * Drives the app under Robolectric through a Driver to check the home dashboard and the screens it
 * leads to, with the shared backend serving sample data and failing chosen requests on demand.
 * Each test reaches the shell by storing a logged-in user and launching, finds views by the text
 * they show, and taps the nearest clickable ancestor. It then either follows the next started
 * screen with Driver.next or, through started, only checks that screen's intent. Waits poll the
 * main looper so that answers arriving on backend threads get delivered. failNext is always called
 * before the action that sends the request it targets.
 */
package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Selvatia.TalkingTextB2b.activity.AudioActivity;
import com.Selvatia.TalkingTextB2b.activity.CourseDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.CurrentAffairDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.NewsDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.PdfActivity;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.MockTestList;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PracticeTestChapterListActivity;
import com.Selvatia.TalkingTextB2b.activity.TtCatActivity;
import com.Selvatia.TalkingTextB2b.activity.TtCategoryActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoDescActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoPurchaseActivity;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

/** B-1 to B-5: the home dashboard, its detail pages, a subject's chapters, TT Especial and the Test tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes one instance per test method, so each test gets a fresh Driver and fresh content
     * providers, while the backend stays shared through Driver's static field.
     */
    final Driver app = new Driver();

    /** The seed user u1 (class c2) returns to the app: the shell opens on the Home tab. */
    void home() {
        // The stored login lets the launcher skip past login; next fails unless the screen it
        // starts is DrawerActivity.
        app.returningUser("u1");
        app.launch();
        app.next(DrawerActivity.class);
    }

    /** The visible TextView showing exactly this text, once the screen shows it. */
    TextView shown(String text) {
        // Polls until the text appears, then searches once more to return the view, since the
        // lambda can only report whether a view was found.
        app.waitUntil(text, () -> find(app.current.getWindow().getDecorView(), text) != null);
        return find(app.current.getWindow().getDecorView(), text);
    }

    static TextView find(View v, String text) {
        // Hidden and gone views are skipped together with their whole subtree, so text that is
        // laid out but not visible never matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Text is trimmed and then compared exactly, so " Science " matches "Science" but "Science
        // 2" does not.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view around it that answers a tap. */
    void tap(String text) {
        // Climbs from the TextView to the first ancestor with a click listener, so a tap on a
        // title reaches its card's handler; the TextView itself is used when it has a listener.
        View v = shown(text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        app.idle();
    }

    /** Taps "Read More" on the card whose title is this. */
    void readMore(String title) {
        ((View) shown(title).getParent()).findViewById(R.id.txt_read_more).performClick();
        // Runs what the click posted, so the start of the detail screen is recorded before next
        // looks for it.
        app.idle();
    }

    /** The screen the app asked to open next, without opening it (its content belongs to other jobs). */
    Intent started(Class<?> expected) {
        // Unlike Driver.next, this takes the intent off the queue without building the activity,
        // so app.current stays on the tapped screen and the test can keep tapping there.
        app.waitUntil(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares the component's class name, so the check fails if some other screen was started
        // first.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text on the button of the TT video row with this title. */
    String button(String title) {
        // The row is taken as the title's grandparent; its btn view holds either Play or the coin
        // price.
        return ((TextView) ((View) shown(title).getParent().getParent()).findViewById(R.id.btn)).getText().toString();
    }

    @Test
    public void homeShowsTheClassSubjectsEventsNewsAndCurrentAffairs() {
        home();
        shown("English");
        shown("15 Aug: Science quiz");
        shown("Board exam timetable out");
        shown("Monsoon reaches the north");
        // These are the adapters' item counts, not laid-out rows: three subjects for class c2 and
        // two pages in the news pager.
        assertEquals(3, ((RecyclerView) app.view(R.id.subject_recycler_view)).getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) app.view(R.id.pager_news)).getAdapter().getCount());
    }

    /** The Volley request threads running in this JVM. */
    static long requestThreads() {
        // A Volley request queue starts NetworkDispatcher threads when it starts, so a rising
        // count means a new queue was made.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void menuButtonOpensAndClosesTheSideMenuAndItsProfileFetchesStartNoNewRequestThreads() {
        home();
        DrawerLayout menu = app.view(R.id.drawer_layout);
        // Counted once home is up, so only threads started by the menu taps can change it.
        long threads = requestThreads();
        // Taps 0 and 2 open the drawer and taps 1 and 3 close it; 640 ms lets each slide finish,
        // drawn as 40 frames of 16 ms.
        for (int tap = 0; tap < 4; tap++) {
            app.tap(R.id.imagebuttom);
            app.later(640);
            assertEquals(tap % 2 == 0, menu.isDrawerOpen(GravityCompat.START));
        }
        assertEquals(threads, requestThreads());
    }

    @Test
    public void homeOutlivesADashboardErrorAndShowsTheSubjectsWhenOpenedAgain() {
        // offline for Volley, so the error answers the dashboard request that Retrofit sends
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Set before home() so that the dashboard request sent while the shell starts is the one
        // answered with 500.
        Driver.backend.failNext("device_dashboard", 500);
        home();
        // Waits until the failing request has reached the backend before switching tabs.
        app.waitUntil("the dashboard request", () -> Driver.backend.received().stream().anyMatch(r -> r.startsWith("device_dashboard ")));
        // Going to the Test tab and back must end with the subjects shown from a later fetch.
        app.tab(R.id.nav_test);
        app.tab(R.id.nav_home);
        shown("English");
    }

    @Test
    public void newsEventAndCurrentAffairCardsOpenTheirDetailPages() {
        home();
        // Kept because next leaves app.current on the detail screen; setting it back lets readMore
        // and tap search the shell again.
        DrawerActivity shell = (DrawerActivity) app.current;
        readMore("Board exam timetable out");
        app.next(NewsDetailActivity.class);
        shown("Board exam timetable out");
        shown("The board has published the timetable for the March exams.");

        app.current = shell;
        readMore("15 Aug: Science quiz");
        app.next(NewsDetailActivity.class);
        shown("15 Aug: Science quiz");
        shown("An online science quiz for Classes 9 and 10.");

        app.current = shell;
        tap("New space mission launched");
        app.next(CurrentAffairDetailActivity.class);
        shown("New space mission launched");
        shown("A new lunar mission lifted off this morning.");
        // The current affair is told apart by its id extra, ca2 for this card.
        assertEquals("ca2", app.current.getIntent().getStringExtra("id"));
    }

    @Test
    public void homeSubjectOpensItsChaptersButTheMockTestTileOpensItsMockTests() {
        home();
        tap("Science");
        Intent chapters = started(CourseDetailActivity.class);
        assertEquals("s4", chapters.getStringExtra("subject_id"));
        assertEquals("Science", chapters.getStringExtra("subject_name"));

        // app.current is still the shell because started opened nothing, so the mock test tile is
        // tapped there.
        app.tap(R.id.framelay1);
        shown("Select Subject");
        tap("Science");
        // Tapping Science again, now after the tile, leads to MockTestList instead of the
        // chapters, with the same subject id s4.
        assertEquals("s4", started(MockTestList.class).getStringExtra("subject_id"));
    }

    @Test
    public void aSubjectListsItsChaptersAndEachChapterButtonOpensItsScreen() {
        // Only the context and class c2 are stored; no user is logged in, and the chapter screen
        // opens without the shell.
        Preferences.appContext = RuntimeEnvironment.getApplication();
        Preferences.setClassId("c2");
        app.start(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("subject_id", "s3").putExtra("subject_name", "Mathematics"));
        shown("Mathematics");
        shown("Real Numbers");
        shown("Triangles");
        // Opening this chapter shows its Video, Audio, Notes and Practice buttons.
        tap("Quadratic Equations");

        tap("Video");
        assertEquals("s3", started(VideoPurchaseActivity.class).getStringExtra("subject_id"));
        tap("Audio");
        // Audio and Notes also carry the open chapter's id ch5 and its name, while Video and
        // Practice are checked only for the subject.
        Intent audio = started(AudioActivity.class);
        assertEquals("s3", audio.getStringExtra("subject_id"));
        assertEquals("ch5", audio.getStringExtra("chapter_id"));
        assertEquals("Quadratic Equations", audio.getStringExtra("chapter_name"));
        tap("Notes");
        Intent notes = started(PdfActivity.class);
        assertEquals("s3", notes.getStringExtra("subject_id"));
        assertEquals("ch5", notes.getStringExtra("chapter_id"));
        assertEquals("Quadratic Equations", notes.getStringExtra("chapter_name"));
        tap("Practice");
        assertEquals("s3", started(PracticeTestChapterListActivity.class).getStringExtra("subject_id"));

        // Quadratic Equations is open; a tap on the header of Triangles, still closed, opens Triangles.
        tap("Triangles");
        assertEquals(View.VISIBLE, ((View) shown("Triangles").getParent().getParent()).findViewById(R.id.lin1).getVisibility());
    }

    @Test
    public void ttEspecialShowsEachVideoAsPlayOrItsCoinsAndAChipNarrowsTheVideos() {
        home();
        // The TT Especial tab's btn_next leads to the category list.
        app.tab(R.id.nav_ttespecial);
        app.tap(R.id.btn_next);
        app.next(TtCatActivity.class);
        tap("Study Skills");
        app.next(TtCategoryActivity.class);
        // Each row's button shows Play for the first video and a coin price, 30 or 25, for the
        // other two.
        assertEquals("Play", button("Remember More in Less Time"));
        assertEquals("30 Coins", button("Mind Maps"));
        assertEquals("25 Coins", button("The Night Before the Exam"));

        // The Exam Tips chip keeps only the exam video; texts() lists visible text alone, so a
        // missing title means it is not shown.
        tap("Exam Tips");
        shown("The Night Before the Exam");
        assertFalse(app.texts().contains("Mind Maps"));
        tap("Memory");
        assertEquals("30 Coins", button("Mind Maps"));
        assertEquals("Play", button("Remember More in Less Time"));
        assertFalse(app.texts().contains("The Night Before the Exam"));
        // The one Play button left belongs to the first video, which opens VideoDescActivity with
        // id v1.
        tap("Play");
        assertEquals("v1", started(VideoDescActivity.class).getStringExtra("video_id"));
    }

    @Test
    public void aSubcategoryWithoutVideosHidesTheVideoList() {
        Preferences.appContext = RuntimeEnvironment.getApplication();
        Preferences.setUserId("u1");
        app.start(new Intent(RuntimeEnvironment.getApplication(), TtCatActivity.class));
        tap("Study Skills");
        app.next(TtCategoryActivity.class);
        tap("Time Planning");
        // Time Planning has no videos; view still finds the GONE list because findViewById ignores
        // visibility.
        app.waitUntil("the hidden list", () -> app.view(R.id.verticalRecycler).getVisibility() == View.GONE);
        tap("Exam Tips");
        shown("The Night Before the Exam");
        // isShown also needs every ancestor to be visible, not just the list itself.
        assertTrue(app.view(R.id.verticalRecycler).isShown());
    }

    @Test
    public void aSubjectListTheStandInFailsToSendStaysEmpty() {
        home();
        shown("English");
        shown("Board exam timetable out");
        // Counts the dashboard requests so far; the tile's request is the first one above this
        // count.
        Supplier<Long> asked = () -> Driver.backend.received().stream().filter(r -> r.startsWith("device_dashboard ")).count();
        long before = asked.get();
        Driver.backend.failNext("device_dashboard", 500);
        app.tap(R.id.framelay1);
        shown("Select Subject");
        app.waitUntil("the request", () -> asked.get() > before);
        // Idles half a second of wall time, since the error answer comes on another thread and
        // nothing visible changes to wait for.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; ) app.idle();
        assertEquals(0, ((RecyclerView) app.view(R.id.subject_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void errorAnswersForASubcategoryStripOrItsVideosLeaveTheScreenUsable() {
        Preferences.appContext = RuntimeEnvironment.getApplication();
        Preferences.setUserId("u1");
        // Kept so the test can come back to the category list after the first subcategory screen.
        TtCatActivity categories = (TtCatActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), TtCatActivity.class));
        tap("Study Skills");
        // Set before next, because the subcategory screen is only built, and only sends its strip
        // request, inside next.
        Driver.backend.failNext("fetch_ttl_subcategory", 500);
        int sent = Driver.backend.received().size();
        app.next(TtCategoryActivity.class);
        // One more received request than before means the failing strip fetch has been sent.
        app.waitUntil("the failed strip", () -> Driver.backend.received().size() > sent);
        app.current = categories;
        tap("Study Skills");
        app.next(TtCategoryActivity.class);
        Driver.backend.failNext("fetch_sorting_subcategory", 500);
        tap("Exam Tips");
        // The first chip tap's video fetch fails and hides the list; tapping the chip again
        // fetches anew and the video shows.
        app.waitUntil("the hidden list", () -> app.view(R.id.verticalRecycler).getVisibility() == View.GONE);
        tap("Exam Tips");
        shown("The Night Before the Exam");
    }

    @Test
    public void testTabMockTestTileListsTheClassSubjectsAndOpensTheirMockTests() {
        home();
        app.tab(R.id.nav_test);
        app.tap(R.id.framelay1);
        shown("Select Subject");
        shown("English");
        // Three subjects, the same count the home dashboard shows for c2; English opens mock tests
        // for s5.
        assertEquals(3, ((RecyclerView) app.view(R.id.subject_recycler_view)).getAdapter().getItemCount());
        tap("English");
        assertEquals("s5", started(MockTestList.class).getStringExtra("subject_id"));
    }
}
