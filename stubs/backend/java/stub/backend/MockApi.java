// Backend stand-in: mock tests (combos, free claims, my tests), previous-year papers, questions, quit, analysis, solutions and attempted tests.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The test series: mock tests, sold in combos of a subject, and previous-year papers, free to their class.
 * A student holds a combo claimed free (free_combo: only a b2b_student, whose school pays) or bought (the
 * cart's type "test_series_combo"); a mock test's questions go only to a student who holds one of its combos.
 * Answers come one by one through test_series_log (LiveApi, shared with live tests): the last log of a question
 * counts, a log without an answer is a skip. previous_year_and_mocktest_quit submits the attempt; scores and
 * ranks are computed from the submitted attempts, with the correct answers kept here. The time left is the
 * timer text the app sent with its last log. States: "002" done, "001" refused, "003" already held.
 */
final class MockApi {
    static final String COMBO = "test_series_combo";
    private static final long MINUTE = 60_000L;
    private final Backend backend;
    private final Store store;

    MockApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        store.addCatalogue("mock.json");
        for (JsonObject sample : store.list("series_attempts")) {
            Attempt attempt = store.begin(Store.str(sample, "test_id"), Store.str(sample, "student_id"));
            attempt.name = Store.str(sample, "name");
            attempt.quit = true;
            for (Map.Entry<String, JsonElement> answer : sample.getAsJsonObject("answers").entrySet()) {
                attempt.log(answer.getKey(), answer.getValue().isJsonNull() ? null : answer.getValue().getAsString(), null);
            }
        }
        backend.on("mocktest_combo_test", this::combos);
        backend.on("free_combo", this::freeCombo);
        backend.on("mocktest_tests", this::myMockTests);
        backend.on("previous_year_and_mocktest_question", this::questions);
        backend.on("previous_year_and_mocktest_quit", this::quit);
        backend.on("fetching_subjective_or_mcq", this::paperType);
        backend.on("previous_year_test", r -> papers(r, "mcq"));
        backend.on("subjective_data_list", r -> papers(r, "subjective"));
        backend.on("subjective_question_fetch", this::subjectiveQuestion);
        backend.on("previous_year_and_mocktest_analysis", this::analysis);
        backend.on("previous_year_and_mocktest_result", this::solutions);
        backend.on("my_attempted_tests", this::attemptedTests);
    }

    /** class_id, subject_id -> [MockTestListModel]: the subject's combos with their plans and tests. */
    private JsonElement combos(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : store.where("mock_combos", "subject_id", r.str("subject_id"))) {
            if (!Store.str(c, "class_id").equals(r.str("class_id"))) continue;
            List<JsonObject> tests = new ArrayList<>();
            for (JsonElement id : c.getAsJsonArray("tests")) {
                tests.add(Json.obj("involved_test_id", id.getAsString(), "test_name", Store.str(test(id.getAsString()), "test_name")));
            }
            items.add(Json.obj("combo_id", Store.str(c, "combo_id"), "combo_name", Store.str(c, "name"),
                    "price", c.get("price"), "involved_test", Json.array(tests)));
        }
        return Json.success(Json.array(items));
    }

    /** user_id, combo_id: a b2b_student's school pays, so the combo joins the student's free; others buy it. */
    private JsonElement freeCombo(Req r) {
        User u = store.user(r.str("user_id"));
        JsonObject c = store.find("mock_combos", "combo_id", r.str("combo_id"));
        if (u == null || c == null || !"b2b_student".equalsIgnoreCase(u.role)) return Json.state("001");
        if (u.combos.contains(r.str("combo_id"))) return Json.state("003");
        u.combos.add(r.str("combo_id"));
        return Json.state("002");
    }

    /** student_id, role -> [PurchaseMotestModel]: the tests of the combos the student holds, each once. */
    private JsonElement myMockTests(Req r) {
        User u = store.user(r.str("student_id"));
        if (u == null) return Json.error("Unknown student");
        List<JsonObject> items = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String combo : held(u)) {
            JsonObject c = store.find("mock_combos", "combo_id", combo);
            if (c == null) continue;
            for (JsonElement id : c.getAsJsonArray("tests")) {
                if (seen.contains(id.getAsString())) continue;
                seen.add(id.getAsString());
                JsonObject t = test(id.getAsString());
                items.add(Json.obj("test_id", id.getAsString(), "test_name", Store.str(t, "test_name"), "test_type", Store.str(t, "type"),
                        "total_questions", String.valueOf(questionsOf(t).size()), "total_marks", String.valueOf(totalMarks(t)),
                        "time", number(t, "duration_min") + " min", "expired", "0"));
            }
        }
        return Json.success(Json.array(items));
    }

    /**
     * test_id, student_id -> MockTestQuestionModel: to a student who may take the test, its questions with the
     * answers logged so far ("skipp" for a skip), where to resume, and the milliseconds left.
     */
    private JsonElement questions(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject t = test(r.str("test_id"));
        if (u == null || t == null || !mayTake(u, t)) return Json.error("This test is not yours yet");
        Attempt a = store.attempt(Store.str(t, "test_id"), u.id);
        List<JsonObject> questions = questionsOf(t);
        List<JsonObject> items = new ArrayList<>();
        int startIndex = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            String id = Store.str(q, "question_id");
            String answer = a == null || !a.answers.containsKey(id) ? null : a.answers.get(id) == null ? PracticeApi.SKIPPED : a.answers.get(id);
            if (a != null && id.equals(a.lastQuestionId)) {
                startIndex = Math.min(a.answers.get(id) == null ? i + 1 : i, questions.size() - 1);
            }
            items.add(Json.obj("question_id", id, "question", Store.str(q, "question"),
                    "option1", Store.str(q, "option1"), "option2", Store.str(q, "option2"),
                    "option3", Store.str(q, "option3"), "option4", Store.str(q, "option4"),
                    "attempted_answer", answer));
        }
        boolean quit = a != null && a.quit;
        return Json.success(Json.obj(
                "quit_state", quit,
                "quit_status", quit,
                "attempted_question", a == null ? 0 : a.attempted(),
                "skip_question", a == null ? 0 : a.skipped(),
                "start_index", String.valueOf(startIndex),
                "last_timing", String.valueOf(timeLeft(t, a)),
                "all_question", Json.array(items)));
    }

    /** student_id, test_id: the attempt is submitted. */
    private JsonElement quit(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject t = test(r.str("test_id"));
        if (u == null || t == null || !mayTake(u, t)) return Json.state("001");
        store.begin(Store.str(t, "test_id"), u.id).quit = true;
        return Json.state("002");
    }

    /** class_id, subject_id, type ("previous_year") -> PreviousYearSubOrMcqModel: whether the subject's papers are mcq or subjective. */
    private JsonElement paperType(Req r) {
        List<JsonObject> papers = papersOf(r.str("class_id"), r.str("subject_id"), null);
        if (!"previous_year".equals(r.str("type")) || papers.isEmpty()) return Json.error("No previous year papers yet");
        return Json.success(Json.obj("question_type", Store.str(papers.get(0), "type")));
    }

    /** class_id, subject_id -> [PreviousYearModel]: the subject's previous-year papers of one type. */
    private JsonElement papers(Req r, String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : papersOf(r.str("class_id"), r.str("subject_id"), type)) {
            items.add(Json.obj("test_id", Store.str(t, "test_id"), "test_name", Store.str(t, "test_name")));
        }
        return Json.success(Json.array(items));
    }

    /** student_id, test_id -> SubjectiveQuestionModel: the question file and the solution file. */
    private JsonElement subjectiveQuestion(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject t = test(r.str("test_id"));
        if (u == null || t == null || !mayTake(u, t) || questionsOf(t).isEmpty()) return Json.error("This test is not yours yet");
        JsonObject q = questionsOf(t).get(0);
        return Json.success(Json.obj(
                "question_id", Store.str(q, "question_id"),
                "question", file(Store.str(q, "question_file")),
                "solution", file(Store.str(q, "solution_file"))));
    }

    /** student_id, test_id -> MockResultAnalysisModel: score, rank among the submitted attempts, the topper, and the graph (you, topper). */
    private JsonElement analysis(Req r) {
        JsonObject t = test(r.str("test_id"));
        if (t == null) return Json.error("No such test");
        Attempt mine = store.attempt(Store.str(t, "test_id"), r.str("student_id"));
        List<Attempt> ranked = ranked(t, mine);
        JsonObject result = Json.obj("total_score", String.valueOf(totalMarks(t)), "cutt_off", Store.str(t, "cut_off"),
                "max_rank", String.valueOf(ranked.size()));
        if (!ranked.isEmpty()) {
            result.addProperty("topper_name", name(ranked.get(0)));
            result.addProperty("topper_rank", "1");
            result.addProperty("topper_score", String.valueOf(score(t, ranked.get(0))));
        }
        if (mine != null) {
            int higher = 0;
            for (Attempt a : ranked) {
                if (score(t, a) > score(t, mine)) higher++;
            }
            result.addProperty("obtained_score", String.valueOf(score(t, mine)));
            result.addProperty("my_rank", String.valueOf(higher + 1));
            result.addProperty("my_name", name(mine));
            User u = store.user(mine.studentId);
            if (u != null && u.profile_pic != null) result.addProperty("my_profile_pic", backend.fileUrl(u.profile_pic));
            result.add("graph_data", Json.array(List.of(
                    Json.obj("first_value", String.valueOf(score(t, mine)), "second_value", "0"),
                    Json.obj("first_value", String.valueOf(score(t, ranked.get(0))), "second_value", "1"))));
        }
        return Json.success(result);
    }

    /** test_id, student_id -> [ViewSolutionModel]: each question with the correct answer, the student's (absent if none) and the solution. */
    private JsonElement solutions(Req r) {
        JsonObject t = test(r.str("test_id"));
        if (t == null) return Json.error("No such test");
        Attempt a = store.attempt(Store.str(t, "test_id"), r.str("student_id"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject q : questionsOf(t)) {
            items.add(Json.obj("question", Store.str(q, "question"),
                    "option1", Store.str(q, "option1"), "option2", Store.str(q, "option2"),
                    "option3", Store.str(q, "option3"), "option4", Store.str(q, "option4"),
                    "correctanswer", Store.str(q, "correctanswer"),
                    "attempted_answer", a == null ? null : a.answers.get(Store.str(q, "question_id")),
                    "solution", Store.str(q, "solution")));
        }
        return Json.success(Json.array(items));
    }

    /** type (mock_test, previous_year, live_test), student_id -> [MockTestExamPerformanceModel]: the tests the student submitted. */
    private JsonElement attemptedTests(Req r) {
        String type = String.valueOf(r.str("type"));
        List<JsonObject> items = new ArrayList<>();
        for (Attempt a : store.attempts.values()) {
            if (!a.studentId.equals(r.str("student_id")) || !a.quit) continue;
            JsonObject t = "live_test".equals(type) ? store.find("live_tests", "test_id", a.testId) : test(a.testId);
            if (t == null || (!"live_test".equals(type) && !type.equals(Store.str(t, "series").equals("mock") ? "mock_test" : "previous_year"))) continue;
            items.add(Json.obj("test_id", a.testId, "test_name", Store.str(t, "test_name"),
                    "total_questions", String.valueOf(questionsOf(t).size()), "total_marks", String.valueOf(totalMarks(t)),
                    "time", number(t, "duration_min") + " min"));
        }
        return Json.success(Json.array(items));
    }

    // ---- helpers ----

    private JsonObject test(String id) {
        return store.find("test_series", "test_id", id);
    }

    private List<JsonObject> questionsOf(JsonObject t) {
        return store.where("test_questions", "test_id", Store.str(t, "test_id"));
    }

    private List<JsonObject> papersOf(String classId, String subjectId, String type) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject t : store.where("test_series", "subject_id", subjectId)) {
            if ("previous_year".equals(Store.str(t, "series")) && Store.str(t, "class_id").equals(classId)
                    && (type == null || type.equals(Store.str(t, "type")))) papers.add(t);
        }
        return papers;
    }

    /** The combos the student holds: claimed free, or bought. */
    private List<String> held(User u) {
        List<String> combos = new ArrayList<>(u.combos);
        combos.addAll(u.purchased.getOrDefault(COMBO, List.of()));
        return combos;
    }

    /** A previous-year paper is free to its class; a mock test is for who holds one of its combos. */
    private boolean mayTake(User u, JsonObject t) {
        if ("previous_year".equals(Store.str(t, "series"))) return Store.str(t, "class_id").equals(u.class_id);
        for (String combo : held(u)) {
            JsonObject c = store.find("mock_combos", "combo_id", combo);
            if (c != null && c.getAsJsonArray("tests").toString().contains("\"" + Store.str(t, "test_id") + "\"")) return true;
        }
        return false;
    }

    private static long number(JsonObject t, String field) {
        return t.has(field) ? t.get(field).getAsLong() : 0;
    }

    private long totalMarks(JsonObject t) {
        return questionsOf(t).size() * number(t, "marks_per_question");
    }

    /** The test's duration, less the time used: the timer text ("h : m:s", time left) sent with the last log. */
    private long timeLeft(JsonObject t, Attempt a) {
        long full = number(t, "duration_min") * MINUTE;
        if (a == null || a.lastTime == null) return full;
        try {
            String[] parts = a.lastTime.split(":");
            long left = (Long.parseLong(parts[0].trim()) * 3600 + Long.parseLong(parts[1].trim()) * 60 + Long.parseLong(parts[2].trim())) * 1000;
            return Math.min(left, full);
        } catch (RuntimeException e) {
            return full;
        }
    }

    /** Marks for each logged answer equal to the question's correct answer. */
    private int score(JsonObject t, Attempt a) {
        int score = 0;
        for (JsonObject q : questionsOf(t)) {
            String answer = a.answers.get(Store.str(q, "question_id"));
            if (answer != null && answer.equals(Store.str(q, "correctanswer"))) score += number(t, "marks_per_question");
        }
        return score;
    }

    /** The submitted attempts at the test, and the student's own, highest score first. */
    private List<Attempt> ranked(JsonObject t, Attempt mine) {
        List<Attempt> attempts = new ArrayList<>();
        for (Attempt a : store.attempts.values()) {
            if (a.testId.equals(Store.str(t, "test_id")) && (a.quit || a == mine)) attempts.add(a);
        }
        attempts.sort(Comparator.comparingInt((Attempt a) -> score(t, a)).reversed());
        return attempts;
    }

    private String name(Attempt a) {
        User u = store.user(a.studentId);
        return u != null ? u.full_name : a.name;
    }

    /** A file as Subjective*TypeModel reads it: its type (the extension) and its URL. */
    private JsonObject file(String name) {
        return name == null ? null : Json.obj("type", name.substring(name.lastIndexOf('.') + 1), "filepath", backend.fileUrl(name));
    }
}
