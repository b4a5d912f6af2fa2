/*
 * Drives the app under Robolectric through a shared Driver against the test backend to check
 * chapter audio, its coin credit for time listened, and chapter PDF notes. Each test either walks
 * from the launcher via openChapter or starts one screen from an Intent, then polls with
 * app.waitUntil, because data loads and playback happen asynchronously. The user "u1" is read from
 * the backend store, so assertions on user.coins see what the app wrote there. tapIn and find
 * locate list rows by their visible text, and play and listenThenBack wrap the player controls and
 * the coins dialog that Back opens.
 */
package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.Selvatia.TalkingTextB2b.activity.AudioActivity;
import com.Selvatia.TalkingTextB2b.activity.AudioDiscActivity;
import com.Selvatia.TalkingTextB2b.activity.CourseDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.PdfActivity;
import com.Selvatia.TalkingTextB2b.activity.ShowPdf;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import androidx.recyclerview.widget.RecyclerView;
import stub.backend.User;

/** E-1 and E-2: a chapter's audio, with coins for the time listened, and its PDF notes. */
@RunWith(RobolectricTestRunner.class)
public class AudioNotesTest {
    /**
     * JUnit 4 makes a new test instance per method, so each test gets its own Driver, while
     * Driver.backend is static and shared by all of them.
     */
    final Driver app = new Driver();
    final User user = Driver.backend.store().user("u1");

    /** The seed user (class 10) returns; the stand-in's audio file is known to the media player. */
    @Before
    public void returningUser() {
        app.returningUser("u1");
        // Registers the backend's audio URL with the shadow player as a 600000 ms (ten-minute)
        // track with no preparation delay, so playback can start for that file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Driver.backend.fileUrl("chapter_audio.wav")),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** From the launcher to Home › Mathematics, where a chapter row is opened and one of its sections tapped. */
    void openChapter(String chapter, int section) {
        app.launch();
        app.next(DrawerActivity.class);
        // The leading "\n" makes the match need a whole line reading "Mathematics", including when
        // it is the very first line of texts().
        app.waitUntil("the home subjects", () -> ("\n" + app.texts()).contains("\nMathematics\n"));
        tapIn("Mathematics", R.id.linanim);
        app.next(CourseDetailActivity.class);
        app.waitUntil("the chapters", () -> app.texts().contains(chapter));
        // Taps the row's downimg view first, then the chosen section view in the same row.
        tapIn(chapter, R.id.downimg);
        tapIn(chapter, section);
    }

    /** Taps the view with this id in the list row that shows this text. */
    void tapIn(String rowText, int id) {
        // Searches the whole window, so a row is found by any of its texts; the climb then stops
        // at the RecyclerView's direct child, the row's item view, so findViewById looks only
        // inside that row.
        View v = find(app.current.getWindow().getDecorView(), rowText);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
        app.idle();
    }

    /**
     * Depth-first, in child order; returns the first TextView whose text equals the given string
     * character for character, or null when none does.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Play on the screen, then the player's own play button; waits until the stand-in's file plays. */
    void play() {
        app.tap(R.id.play);
        // The jcplayer view's first child is used as its play button.
        TextView playerButton = (TextView) ((ViewGroup) app.view(R.id.jcplayer)).getChildAt(0);
        playerButton.performClick();
        // Playing is detected when that button is enabled and reads "Pause".
        app.waitUntil("the audio to play", () -> playerButton.isEnabled() && "Pause".contentEquals(playerButton.getText()));
    }

    /** Lets the given seconds pass while listening, then goes back; returns the coins message shown. */
    String listenThenBack(double seconds) {
        // The listening time is measured on the wall clock, because the screen counts the seconds
        // on its own thread.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        app.waitUntil("the listening time", () -> System.currentTimeMillis() > end);
        app.tap(R.id.backimg);
        // Back opens the coins dialog, so the latest dialog must exist and be showing before its
        // message is read.
        app.waitUntil("the coins dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString();
    }

    @Test
    public void chapterAudioPlaysAndCreditsTheTimeListenedOnce() throws Exception {
        openChapter("Real Numbers", R.id.audiolin);
        app.next(AudioActivity.class);
        app.waitUntil("the chapter's audio", () -> app.texts().contains("Real Numbers: Euclid's Division Lemma"));
        tapIn("Real Numbers: Irrational Numbers", R.id.forword);
        app.next(AudioDiscActivity.class);
        app.waitUntil("the audio details", () -> app.texts().contains("Why the square root of 2 cannot be a fraction."));
        int coins = user.coins;
        play();
        // 10.5 s holds one full ten seconds, so the message reads "1 Coins." and the stored
        // balance rises by exactly one.
        assertEquals("1 Coins.", listenThenBack(10.5));
        assertEquals(coins + 1, user.coins);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_okay).performClick();
        // After Okay, a second of real time plus idling gives any late coin update or second
        // dialog a chance to appear; the balance must still be coins + 1, the same dialog must be
        // the latest, and the screen must be finishing.
        Thread.sleep(1000);
        app.idle();
        assertEquals(coins + 1, user.coins);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertTrue(app.current.isFinishing());
    }

    /** One coin per full ten seconds, counted once even when Play is tapped again: 7 s earn none; leaving ends the count. */
    @Test
    public void playingAgainDoesNotCountTheSecondsTwice() throws Exception {
        // Skips navigation: setup() runs create, start and resume, and app.current is set so the
        // Driver helpers act on this screen.
        ActivityController<AudioDiscActivity> screen = Robolectric.buildActivity(AudioDiscActivity.class, audio("a3")).setup();
        app.current = screen.get();
        app.waitUntil("the audio details", () -> app.texts().contains("Quadratic Equations: The Formula"));
        int coins = user.coins;
        play();
        // Tapping Play twice must not start a second count: 7.5 s give no full ten seconds, so "0
        // Coins." and an unchanged balance.
        play();
        assertEquals("0 Coins.", listenThenBack(7.5));
        assertEquals(coins, user.coins);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_okay).performClick();
        // Reads the private timerThread field by reflection; the field name must match the
        // activity's.
        Field counter = AudioDiscActivity.class.getDeclaredField("timerThread");
        counter.setAccessible(true);
        Thread timer = (Thread) counter.get(screen.get());
        screen.pause().stop().destroy();
        // After destroy, the counting thread has up to three seconds to end.
        timer.join(3000);
        assertFalse(timer.isAlive());
    }

    /** An HTTP error on the audio list or details leaves the screen as it is; Back still leaves when the coin update fails. */
    @Test
    public void failedAudioCallsNeitherCrashNorKeepTheUserOnTheScreen() {
        // The next fetch_mobile_audio request is made to fail with status 500, as are the next
        // details and coin update requests below.
        Driver.backend.failNext("fetch_mobile_audio", 500);
        Activity list = app.start(new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class)
                .putExtra("subject_id", "s3").putExtra("chapter_name", "Real Numbers").putExtra("chapter_id", "ch4"));
        Driver.backend.failNext("audio_details", 500);
        app.start(audio("a3"));
        Driver.backend.failNext("updateCoins", 500);
        app.tap(R.id.backimg);
        app.waitUntil("the screen to close", app.current::isFinishing);
        // Returns to the list screen to check that the failed list call did not replace it with
        // Coming Soon.
        app.current = list;
        assertFalse(app.texts().contains("Coming Soon"));

        // This time the details load and updateCoins is armed with status 200; Back must still
        // close the screen.
        Driver.backend.failNext("updateCoins", 200);
        app.start(audio("a3"));
        app.waitUntil("the audio details", () -> app.texts().contains("Quadratic Equations: The Formula"));
        app.tap(R.id.backimg);
        app.waitUntil("the screen to close", app.current::isFinishing);
    }

    Intent audio(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), AudioDiscActivity.class)
                .putExtra("audio_id", id).putExtra("chapter_name", "Quadratic Equations");
    }

    @Test
    public void chapterNotesOpenTheChosenPdf() throws Exception {
        openChapter("Real Numbers", R.id.notelin);
        app.next(PdfActivity.class);
        app.waitUntil("the chapter's notes", () -> app.texts().contains("Real Numbers: Chapter Notes"));
        tapIn("Real Numbers: Solved Examples", R.id.relative_lay_pdf);
        app.next(ShowPdf.class);
        // The WebView must load the Google Docs viewer with the file URL appended, and the URL
        // itself must serve a file whose first four bytes are the PDF signature "%PDF".
        String pdf = Driver.backend.fileUrl("solved_examples.pdf");
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + pdf,
                shadowOf((WebView) app.view(R.id.webView)).getLastLoadedUrl());
        try (InputStream in = new URL(pdf).openStream()) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
    }

    /** A chapter with neither audio nor notes: both screens say Coming Soon, the notes screen also says why. */
    @Test
    public void chapterWithoutAudioOrNotesShowsComingSoon() {
        // Chapter ch6 is opened on both the audio and the notes screen, and each must end up
        // showing Coming Soon.
        app.start(new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class)
                .putExtra("subject_id", "s3").putExtra("chapter_name", "Triangles").putExtra("chapter_id", "ch6"));
        app.waitUntil("no audio", () -> app.texts().contains("Coming Soon"));
        app.start(new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
                .putExtra("subject_id", "s3").putExtra("chapter_id", "ch6").putExtra("chapter_name", "Triangles"));
        // The notes screen must also show the toast text explaining that there are no notes yet.
        app.waitUntil("no notes", () -> app.texts().contains("Coming Soon")
                && "No notes for this chapter yet".equals(ShadowToast.getTextOfLatestToast()));
    }
}
