/*
 * Checks the chapter-practice flow end to end under Robolectric: `Driver` starts and taps screens,
 * while the backend store's user u1 holds the practice answers, answer uploads and coins the app
 * sends. Each test starts from the `@Before` state, with u1 signed back in, Mathematics as the
 * subject, and both practice maps emptied under the store's lock. Tests read back widget state
 * (texts, drawable resource ids) or the store. They poll with `waitUntil` wherever the app writes
 * asynchronously. Helpers at the end find list rows, assert chapter and summary figures, fetch
 * files by URL and save device pictures through MediaStore.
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
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.activity.CourseDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.CustomGallaryActivity;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.PopUp;
import com.Selvatia.TalkingTextB2b.activity.PracticeSubjectiveQuesActivity;
import com.Selvatia.TalkingTextB2b.activity.ShowPdf;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PracticeExitDialog;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PracticeRemainingQuestion;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PracticeTestChapterListActivity;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.QuestionActivity;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.backend.User;

/** H-1 to H-6: chapter practice, MCQ with instant marking, the palette, pause/exit/resume, subjective practice and answer photos. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    final Driver app = new Driver();
    final Application application = RuntimeEnvironment.getApplication();
    /**
     * Fetched once per test instance; the assertions read its practice, practice_uploads and coins
     * fields after the app has acted.
     */
    final User student = Driver.backend.store().user("u1");

    @Before
    public void returningStudentWithNoPracticeYet() {
        app.returningUser("u1");
        Preferences.setSubjectName("Mathematics");
        // Holds the same monitor that `session()` and `uploads()` read under, so the clearing
        // never interleaves with those reads.
        synchronized (Driver.backend.store()) {
            student.practice.clear();
            student.practice_uploads.clear();
        }
    }

    @Test
    public void practiceButtonOfAChapterListsTheChaptersWithCountsAndOpensTheQuestions() {
        app.launch();
        app.next(DrawerActivity.class);
        // The leading "\n" together with the "\nMathematics\n" match requires Mathematics as a
        // whole line of the joined screen texts, not a fragment of a longer name.
        app.waitUntil("the home subjects", () -> ("\n" + app.texts()).contains("\nMathematics\n"));
        tapText("Mathematics");
        app.next(CourseDetailActivity.class);
        View chapter = row(R.id.recycler_view_course_detail, 0);
        // The row's downimg is clicked before practiclin, the order a student follows on a chapter
        // row.
        chapter.findViewById(R.id.downimg).performClick();
        chapter.findViewById(R.id.practiclin).performClick();
        app.next(PracticeTestChapterListActivity.class);
        assertEquals("Mathematics", text(R.id.txt_subject_name));
        // The arguments are the attempted count, then the total: Real Numbers has 4 practice
        // questions and none attempted yet.
        assertChapter(0, "Real Numbers", "0", "4");
        assertChapter(1, "Quadratic Equations", "0", "1");
        assertChapter(2, "Triangles", "0", "0");
        row(R.id.recycler_view_chapter_list, 0).performClick();
        app.next(QuestionActivity.class);
        assertEquals("Q. 1", text(R.id.txt_ques_count));
        assertEquals("What is the HCF of 12 and 18?", text(R.id.html_ques));
    }

    @Test
    public void mcqAnswerIsMarkedAtOnceWithItsSolutionAndLogged() {
        openRealNumbers();
        app.tap(R.id.linear_option2);
        // Option 2 is the right answer to Q1, and its radio turns green at once, with no submit
        // step.
        assertEquals(R.drawable.radio_button_green, drawable(R.id.rd_opt2));
        app.tap(R.id.linear_lay_solution);
        assertEquals(View.VISIBLE, app.view(R.id.html_solution).getVisibility());
        assertTrue(text(R.id.html_solution).contains("so the HCF is 2 x 3 = 6"));
        app.tap(R.id.linear_lay_next);
        assertEquals("Q. 2", text(R.id.txt_ques_count));
        // On Q2 the radio is back to radio_, so the previous question's marks are not carried
        // over.
        assertEquals(R.drawable.radio_, drawable(R.id.rd_opt2));
        app.tap(R.id.linear_option1);
        // A wrong pick turns the chosen option red and shows the right one, option 3, green beside
        // it.
        assertEquals(R.drawable.radio_button_red, drawable(R.id.rd_opt1));
        assertEquals(R.drawable.radio_button_green, drawable(R.id.rd_opt3));
        app.waitUntil("both answers logged", () -> session().size() == 2);
        // The session maps each question id to the value the app logged for the answer.
        assertEquals("6", session().get("pq1"));
        assertEquals("2", session().get("pq2"));
        app.tap(R.id.linear_lay_prev);
        assertEquals("Q. 1", text(R.id.txt_ques_count));
        assertEquals(R.drawable.radio_button_green, drawable(R.id.rd_opt2));
        // Returning to an answered question shows its mark again, and its options no longer take
        // clicks.
        assertFalse(app.view(R.id.linear_option1).isClickable());
    }

    /** A skipped question answered later, reached by Next or by the palette, counts once, as answered. */
    @Test
    public void skippedQuestionsAnsweredLaterFromThePaletteOrByNextCountOnce() {
        // Next, Next, Prev, Prev, Next passes Q1 to Q3 without answering and ends on Q2.
        openRealNumbers();
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_prev);
        app.tap(R.id.linear_lay_prev);
        app.tap(R.id.linear_lay_next);
        assertEquals("Q. 2", text(R.id.txt_ques_count));
        app.tap(R.id.linear_option3);
        Activity question = app.current;
        app.tap(R.id.question_drawer);
        app.next(PracticeRemainingQuestion.class);
        // Q1, passed over, shows the skip circle; Q2 is green after its right answer; Q3 shows
        // radio_.
        assertEquals(R.drawable.skip_ques_circle, background(paletteCell(0)));
        assertEquals(R.drawable.radio_button_green, background(paletteCell(1)));
        assertEquals(R.drawable.radio_, background(paletteCell(2)));
        paletteCell(0).performClick();
        // Hands the palette's result back to the saved question screen, which then shows Q1.
        app.returnResultTo(question);
        assertEquals("Q. 1", text(R.id.txt_ques_count));
        assertEquals(R.drawable.radio_, drawable(R.id.rd_opt3));
        app.tap(R.id.linear_option1);
        assertEquals(R.drawable.radio_button_red, drawable(R.id.rd_opt1));
        app.tap(R.id.pause);
        app.next(PopUp.class);
        // Across the 4 questions: 1 correct (Q2) + 1 wrong (Q1) + 0 skipped + 2 not visited = 4,
        // so Q1, skipped first, now counts only as answered.
        assertSummary("1", "1", "0", "2");
        // The values logged for the two answers are "3" for pq1 and "12" for pq2.
        app.waitUntil("both answers logged", () -> "3".equals(session().get("pq1")) && "12".equals(session().get("pq2")));
    }

    /** A question left unanswered through the palette counts as skipped; a question never shows the solution of another. */
    @Test
    public void paletteJumpSkipsTheQuestionLeftAndNoQuestionKeepsAnothersSolution() {
        openRealNumbers();
        app.tap(R.id.linear_lay_solution);
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_solution);
        // The solution is opened on Q1 and again on Q2, where it is visible.
        assertEquals(View.VISIBLE, app.view(R.id.html_solution).getVisibility());
        Activity question = app.current;
        app.tap(R.id.question_drawer);
        app.next(PracticeRemainingQuestion.class);
        paletteCell(2).performClick();
        app.returnResultTo(question);
        assertEquals("Q. 3", text(R.id.txt_ques_count));
        // Q3, reached through the palette, starts with its solution hidden even though Q2's was
        // open.
        assertEquals(View.INVISIBLE, app.view(R.id.html_solution).getVisibility());
        app.tap(R.id.pause);
        app.next(PopUp.class);
        // Q1 and Q2 were left with no answer, so they count as 2 skipped, and Q3 and Q4 as not
        // visited.
        assertSummary("0", "0", "2", "2");
        // A skip is logged under the question id with the value "skipp".
        app.waitUntil("both skips logged", () -> session().size() == 2 && "skipp".equals(session().get("pq2")));
    }

    /** Pause stops the practice's clock, coming back to the practice starts it again, and a closed practice leaves none running. */
    @Test
    public void pauseStopsThePracticeClockUntilTheStudentComesBack() {
        // A baseline count of running QuestionActivity clocks; the later checks compare against
        // it, not against zero.
        long clocks = MockTestsTest.clocks(QuestionActivity.class);
        app.start(new Intent(application, PracticeTestChapterListActivity.class).putExtra("subject_id", "s3"));
        row(R.id.recycler_view_chapter_list, 0).performClick();
        app.waitUntil("the questions", () -> shadowOf(application).peekNextStartedActivity() != null);
        // Built through a controller from the intent the list started, so the test can drive
        // pause, resume and destroy directly.
        ActivityController<QuestionActivity> practice = Robolectric.buildActivity(QuestionActivity.class, shadowOf(application).getNextStartedActivity()).setup();
        app.current = practice.get();
        app.tap(R.id.pause);
        // After the pause tap, the count falls back to the baseline.
        app.waitUntil("the clock stopped", () -> MockTestsTest.clocks(QuestionActivity.class) == clocks);
        practice.pause().resume();
        // Resuming adds exactly one clock: baseline + 1.
        assertEquals(clocks + 1, MockTestsTest.clocks(QuestionActivity.class));
        practice.pause().stop().destroy();
        // Destroying the screen brings the count back to the baseline.
        app.waitUntil("no clock left", () -> MockTestsTest.clocks(QuestionActivity.class) == clocks);
    }

    @Test
    public void pausedPracticeResumesWhereTheStudentLeftAndBackQuitsIt() {
        openRealNumbers();
        app.tap(R.id.linear_option2);
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.pause);
        app.next(PopUp.class);
        // With Q1 right and the student on Q2: 1 correct, 0 wrong, 0 skipped, 3 not visited.
        assertSummary("1", "0", "0", "3");
        // On PopUp, btn_pause leaves the practice stored, so the chapter shows 1 of 4 attempted.
        app.tap(R.id.btn_pause);
        app.next(PracticeTestChapterListActivity.class);
        assertChapter(0, "Real Numbers", "1", "4");
        row(R.id.recycler_view_chapter_list, 0).performClick();
        app.next(QuestionActivity.class);
        // Reopening the chapter lands on Q2, where the student stopped, with Q1's green mark kept.
        assertEquals("Q. 2", text(R.id.txt_ques_count));
        app.tap(R.id.linear_lay_prev);
        assertEquals(R.drawable.radio_button_green, drawable(R.id.rd_opt2));
        app.current.onBackPressed();
        // Confirming the back dialog quits the practice: the attempted count returns to 0 and the
        // ch4 entry is removed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.next(PracticeTestChapterListActivity.class);
        assertChapter(0, "Real Numbers", "0", "4");
        assertNull(student.practice.get("ch4"));
    }

    @Test
    public void lastNextShowsTheSummaryAndQuitCreditsTheTimeSpentAndClosesThePractice() {
        // Coin balance before the practice, used for the credit check at the end.
        int coins = student.coins;
        openRealNumbers();
        long opened = System.currentTimeMillis();
        app.tap(R.id.linear_option2);
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_option1);
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_lay_next);
        app.tap(R.id.linear_option3);
        // Waits more than 12 s of wall-clock time, so the reported time can reach the 10 s
        // asserted below.
        app.waitUntil("12 s of practice", () -> System.currentTimeMillis() - opened > 12000);
        app.tap(R.id.linear_lay_next);
        // The exit dialog receives the seconds spent as the string extra "time".
        int seconds = Integer.parseInt(app.next(PracticeExitDialog.class).getIntent().getStringExtra("time"));
        assertTrue(seconds >= 10);
        // Q1 right, Q2 wrong, Q3 passed by Next, Q4 right: 2 correct, 1 wrong, 1 skipped, 0 not
        // visited.
        assertSummary("2", "1", "1", "0");
        assertEquals("Quit", text(R.id.btn_pause));
        app.tap(R.id.btn_pause);
        app.next(PracticeTestChapterListActivity.class);
        // Integer division credits one coin per whole 10 s; for example, 13 s gives 13 / 10 = 1
        // coin.
        app.waitUntil("a coin for each 10 s", () -> student.coins == coins + seconds / 10);
        assertNull(student.practice.get("ch4"));
    }

    @Test
    public void subjectiveChapterShowsItsQuestionAndSolutionPdfsAndLeadsToTheAnswerUpload() throws Exception {
        app.start(new Intent(application, PracticeTestChapterListActivity.class).putExtra("subject_id", "s3"));
        // Row 1, Quadratic Equations, opens the subjective screen instead of QuestionActivity.
        row(R.id.recycler_view_chapter_list, 1).performClick();
        Activity subjective = app.next(PracticeSubjectiveQuesActivity.class);
        app.tap(R.id.txt_view_ques);
        // Both the question and the solution PDF reach ShowPdf under the same extra,
        // "question_pdf".
        assertPdf(app.next(ShowPdf.class).getIntent().getStringExtra("question_pdf"), "Quadratic Equations: practice questions");
        // `app.next` moved `current` to ShowPdf, so it is set back to the subjective screen before
        // the next tap.
        app.current = subjective;
        app.tap(R.id.txt_view_sol);
        assertPdf(app.next(ShowPdf.class).getIntent().getStringExtra("question_pdf"), "Quadratic Equations: worked solutions");
        app.current = subjective;
        app.tap(R.id.txt_upload_sol);
        Intent gallery = app.next(CustomGallaryActivity.class).getIntent();
        assertEquals("practiceTest", gallery.getStringExtra("activity_name"));
        assertEquals("pp1", gallery.getStringExtra("question_id"));
    }

    @Test
    public void answerPhotosPickedFromTheDeviceAreUploaded() throws Exception {
        // Granted first so that the gallery lists the pictures at once; the last test covers the
        // case without the permission.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File page1 = picture("answer_page1.png", "board.png");
        File page2 = picture("answer_page2.png", "event.png");

        Activity gallery = openGallery();
        row(R.id.recyclerview_gallary, 0).findViewById(R.id.checkb).performClick();
        row(R.id.recyclerview_gallary, 1).findViewById(R.id.checkb).performClick();
        app.tap(R.id.btn_upload);
        app.waitUntil("the upload", () -> application.getString(R.string.upload_complete_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gallery.isFinishing());
        List<String> sent = uploads();
        assertEquals(2, sent.size());
        // Compared as sets, so the order of the uploads does not matter.
        assertEquals(Set.of(bytes(page1), bytes(page2)), Set.of(served(sent.get(0)), served(sent.get(1))));
        app.start(new Intent(application, PracticeTestChapterListActivity.class).putExtra("subject_id", "s3"));
        // The uploaded answer counts the subjective chapter as 1 of 1 attempted.
        assertChapter(1, "Quadratic Equations", "1", "1");
    }

    /** The device's pictures are read only once the storage permission asked for is granted. */
    @Test
    public void galleryOpensWithNoImagesBeforeThePermissionIsGranted() throws Exception {
        picture("answer_page1.png", "board.png");
        Activity gallery = openGallery();
        RecyclerView list = app.view(R.id.recyclerview_gallary);
        // Without the permission, the gallery shows no pictures and asks for
        // READ_EXTERNAL_STORAGE.
        assertEquals(0, list.getAdapter().getItemCount());
        String[] asked = shadowOf(gallery).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(application).grantPermissions(asked);
        // Plays the system's answer with request code 0; the permissions are granted first, so
        // checks made inside the handler see them.
        gallery.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // After the grant, the one saved picture is listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** The chapter list as CourseDetailAdapter opens it for Mathematics, then its first chapter's questions. */
    void openRealNumbers() {
        app.start(new Intent(application, PracticeTestChapterListActivity.class).putExtra("subject_id", "s3"));
        row(R.id.recycler_view_chapter_list, 0).performClick();
        app.next(QuestionActivity.class);
    }

    /** The gallery as PracticeSubjectiveQuesActivity opens it. */
    Activity openGallery() {
        Activity gallery = app.start(new Intent(application, CustomGallaryActivity.class)
                .putExtra("activity_name", "practiceTest").putExtra("question_id", "pp1"));
        // Lets the gallery finish loading before the caller reads it.
        app.idle();
        return gallery;
    }

    Map<String, String> session() {
        synchronized (Driver.backend.store()) {
            Map<String, String> s = student.practice.get("ch4");
            // Returns an empty map when there is no ch4 entry, otherwise a copy taken under the
            // lock.
            return s == null ? Map.of() : Map.copyOf(s);
        }
    }

    List<String> uploads() {
        synchronized (Driver.backend.store()) {
            // Returns an empty list when nothing has been uploaded for pp1.
            return new ArrayList<>(student.practice_uploads.getOrDefault("pp1", List.of()));
        }
    }

    View row(int listId, int position) {
        RecyclerView list = app.view(listId);
        // A holder is null until its position is bound, so the method waits for binding before
        // reading the row.
        app.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    View paletteCell(int position) {
        return row(R.id.recyclerview_question, position).findViewById(R.id.rd_opt_ques);
    }

    void assertChapter(int position, String name, String attempted, String total) {
        // Waits for the name to appear first, so the rows hold loaded data when they are read.
        app.waitUntil(name, () -> app.texts().contains(name));
        View chapter = row(R.id.recycler_view_chapter_list, position);
        assertEquals(name, ((TextView) chapter.findViewById(R.id.txt_chapter_name)).getText().toString());
        assertEquals(attempted, ((TextView) chapter.findViewById(R.id.txt_count)).getText().toString());
        assertEquals(total, ((TextView) chapter.findViewById(R.id.txt_count1)).getText().toString());
    }

    void assertSummary(String correct, String wrong, String skipped, String notVisited) {
        // Compares the values as one list, so a failure shows all four figures together.
        assertEquals(Arrays.asList(correct, wrong, skipped, notVisited), Arrays.asList(text(R.id.txt_correct),
                text(R.id.txt_wrong), text(R.id.txt_unattempted), text(R.id.txt_not_visited)));
    }

    void assertPdf(String url, String content) throws Exception {
        String pdf = new String(download(url));
        // A PDF file starts with the "%PDF" header.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains(content));
    }

    /** The bytes of a file the stand-in keeps, as text (comparable). */
    String served(String name) throws Exception {
        return new String(download(Driver.backend.fileUrl(name)), StandardCharsets.ISO_8859_1);
    }

    static String bytes(File file) throws Exception {
        // ISO-8859-1 maps each byte value 0–255 to one char, so two strings are equal only when
        // the bytes are, as in `served()`.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A photo as the device holds it: a PNG saved to the shared pictures through MediaStore; returns its file. */
    File picture(String name, String placeholder) throws Exception {
        // Inserts a picture row, reads the file path from its DATA column, then writes a
        // resource's bytes to that path.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor c = application.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        // Creates the pictures directory, which may not exist yet, before writing.
        file.getParentFile().mkdirs();
        // The picture's bytes come from the test resources under /backend/files/.
        try (InputStream in = PracticeTest.class.getResourceAsStream("/backend/files/" + placeholder)) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }

    String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    int drawable(int id) {
        // `getCreatedFromResId` gives the resource id the drawable came from, which can be
        // compared with `R.drawable` constants.
        return shadowOf(((ImageView) app.view(id)).getDrawable()).getCreatedFromResId();
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Taps the view showing this text, as a finger would: the nearest parent that reacts to a tap. */
    void tapText(String text) {
        View view = find(app.current.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        app.idle();
    }

    static View find(View view, String text) {
        // A depth-first search that returns the first match in child order; `contentEquals` also
        // matches a styled CharSequence.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
