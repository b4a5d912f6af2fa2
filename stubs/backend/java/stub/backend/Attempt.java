// Backend stand-in: one student's attempt at a test (live, mock or previous-year), as test_series_log built it.
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Attempt {
    public final String testId;
    public final String studentId;
    /** The name shown on the leaderboard for a sample student who is not a user, else null. */
    String name;
    /** The answer logged last for each question, by question id; null when the question was skipped. */
    public final Map<String, String> answers = new LinkedHashMap<>();
    /** The question logged last, and the timer text the app sent with it. */
    public String lastQuestionId;
    public String lastTime;
    /** True once the student quit (or the test's time ran out and the app quit it). */
    public boolean quit;
    /** Answer photos uploaded, by question id: names of the stand-in's files. */
    public final Map<String, List<String>> photos = new LinkedHashMap<>();

    Attempt(String testId, String studentId) {
        this.testId = testId;
        this.studentId = studentId;
    }

    /** Logs one answer (null: skipped); the last log of a question is the one that counts. */
    void log(String questionId, String answer, String time) {
        answers.remove(questionId);
        answers.put(questionId, answer);
        lastQuestionId = questionId;
        lastTime = time;
    }

    void addPhoto(String questionId, String file) {
        photos.computeIfAbsent(questionId, k -> new ArrayList<>()).add(file);
    }

    public int attempted() {
        int n = 0;
        for (String answer : answers.values()) {
            if (answer != null) n++;
        }
        return n;
    }

    public int skipped() {
        return answers.size() - attempted();
    }
}
