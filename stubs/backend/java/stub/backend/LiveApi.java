// Backend stand-in: live tests (list, detail, free registration, my tests, questions, quit, result, graph) and the test endpoints other areas share.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A live test runs from its start for its duration; its result comes out result_after_min after its end.
 * Times are milliseconds on the store's clock (Store.now); the app counts down remaining times in
 * milliseconds. Only a student who holds a test (registered free, or bought) sees its questions, and only
 * from its start. Answers come one by one through test_series_log (shared with mock and previous-year
 * tests): the last log of a question counts, a log without attempted_ans is a skip. Scores, ranks,
 * averages and the graph are computed from every attempt at the test, with the correct answers kept here.
 * States: "002" done, "001" refused, "003" already registered.
 */
final class LiveApi {
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    /** An upcoming test's progress bar fills over the week before its start. */
    private static final long ANNOUNCED_BEFORE = 7 * DAY;

    private final Backend backend;
    private final Store store;
    private final SimpleDateFormat dateTime = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
    private final SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy");
    private final SimpleDateFormat time = new SimpleDateFormat("hh:mm a");

    LiveApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        store.addCatalogue("tests.json");
        for (JsonObject registration : store.list("live_registrations")) {
            User u = store.user(Store.str(registration, "student_id"));
            if (u != null && !u.live_tests.contains(Store.str(registration, "test_id"))) {
                u.live_tests.add(Store.str(registration, "test_id"));
            }
        }
        for (JsonObject sample : store.list("test_attempts")) {
            Attempt attempt = store.begin(Store.str(sample, "test_id"), Store.str(sample, "student_id"));
            attempt.name = Store.str(sample, "name");
            attempt.quit = sample.has("quit") && sample.get("quit").getAsBoolean();
            for (Map.Entry<String, JsonElement> answer : sample.getAsJsonObject("answers").entrySet()) {
                attempt.log(answer.getKey(), answer.getValue().isJsonNull() ? null : answer.getValue().getAsString(), null);
            }
        }
        backend.on("fetchLiveTestForDevice", this::liveTests);
        backend.on("getTestdetailsData", this::detail);
        backend.on("freeLiveTestPurchase", this::registerFree);
        backend.on("purchasedLiveTest", this::myLiveTests);
        backend.on("fetchLiveTestQuestion", this::questions);
        backend.on("test_series_log", this::logAnswer);
        backend.on("live_test_quit", this::quit);
        backend.on("report_questions", this::report);
        backend.on("liveTestSubjectiveQuestionFetch", this::subjectiveQuestion);
        backend.on("uploadAnaswes", this::uploadAnswers);
        backend.on("liveTestAnalysis", this::analysis);
        backend.on("liveTestAnalysisGraph", this::graph);
        backend.on("insert_review_and_rating", this::rating);
    }

    /** student_id -> LiveTestModel: the tests of the student's class not yet over, today's (starting within a day) and upcoming. */
    private JsonElement liveTests(Req r) {
        User u = store.user(r.str("student_id"));
        if (u == null) return Json.error("Unknown student");
        long now = store.now();
        List<JsonObject> tests = store.list("live_tests");
        tests.sort(Comparator.comparingLong(this::start));
        List<JsonObject> todays = new ArrayList<>();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonObject t : tests) {
            if (now >= end(t) || (u.class_id != null && !u.class_id.equals(Store.str(t, "class_id")))) continue;
            long toStart = Math.max(0, start(t) - now);
            JsonObject item = Json.obj(
                    "testId", Store.str(t, "test_id"),
                    "test_name", Store.str(t, "test_name"),
                    "date", dateTime.format(new Date(start(t))),
                    "temainingtoStart", String.valueOf(toStart),
                    "price", Store.str(t, "price"),
                    "expiry_date", date.format(new Date(end(t))));
            if (toStart < DAY) {
                todays.add(item);
            } else {
                long days = (toStart + DAY - 1) / DAY;
                item.addProperty("remainingiDays", days + (days == 1 ? " day" : " days"));
                item.addProperty("progress", String.valueOf(Math.max(0, 100 - toStart * 100 / ANNOUNCED_BEFORE)));
                upcoming.add(item);
            }
        }
        return Json.success(Json.obj("todaysTest", Json.array(todays), "upcommingTest", Json.array(upcoming)));
    }

    /** test_id -> LiveTestDetailModel. */
    private JsonElement detail(Req r) {
        JsonObject t = liveTest(r.str("test_id"));
        if (t == null) return Json.error("No such test");
        return Json.success(Json.obj(
                "testId", Store.str(t, "test_id"),
                "date", date.format(new Date(start(t))),
                "time", time.format(new Date(start(t))),
                "noOfQuestion", String.valueOf(questionsOf(t).size()),
                "description", Store.str(t, "description"),
                "examtype", Store.str(t, "examtype"),
                "paidStatus", Store.str(t, "price"),
                "winnigAmount", Store.str(t, "winning_amount"),
                "testtime", minutes(t, "duration_min") + " min"));
    }

    /** student_id, product_id: a free test not yet over joins the student's tests. */
    private JsonElement registerFree(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject t = liveTest(r.str("product_id"));
        if (u == null || t == null || Store.str(t, "price") != null || store.now() >= end(t)) return Json.state("001");
        if (u.live_tests.contains(r.str("product_id"))) return Json.state("003");
        u.live_tests.add(r.str("product_id"));
        return Json.state("002");
    }

    /**
     * student_id -> [PurchasedLiveTestModel]: the student's tests. Before the start: remaining_days when it is a
     * day or more away, else remaining_time in milliseconds; test_start_status "1" once started, else "2".
     */
    private JsonElement myLiveTests(Req r) {
        User u = store.user(r.str("student_id"));
        if (u == null) return Json.error("Unknown student");
        long now = store.now();
        List<JsonObject> items = new ArrayList<>();
        for (String id : u.live_tests) {
            JsonObject t = liveTest(id);
            if (t == null) continue;
            long toStart = start(t) - now;
            items.add(Json.obj(
                    "test_id", id,
                    "test_name", Store.str(t, "test_name"),
                    "test_type", Store.str(t, "type"),
                    "total_questions", String.valueOf(questionsOf(t).size()),
                    "total_marks", String.valueOf(questionsOf(t).size() * minutes(t, "marks_per_question")),
                    "time", minutes(t, "duration_min") + " min",
                    "live_date", dateTime.format(new Date(start(t))),
                    "expiry_date", date.format(new Date(end(t))),
                    "expired", now >= end(t) ? "1" : "0",
                    "test_start_status", toStart <= 0 ? "1" : "2",
                    "remaining_days", toStart >= DAY ? String.valueOf(toStart / DAY) : null,
                    "remaining_time", toStart > 0 && toStart < DAY ? String.valueOf(toStart) : null));
        }
        return Json.success(Json.array(items));
    }

    /**
     * test_id, student_id -> MockTestQuestionModel: from the start, to a student who holds the test, its questions
     * with the answers logged so far ("skipp" for a skip), where to resume, the time left, and whether it is over
     * for the student (quit, or time up).
     */
    private JsonElement questions(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject t = liveTest(r.str("test_id"));
        if (u == null || t == null) return Json.error("No such test");
        long now = store.now();
        Attempt a = store.attempt(Store.str(t, "test_id"), u.id);
        List<JsonObject> questions = now >= start(t) && u.live_tests.contains(Store.str(t, "test_id")) ? questionsOf(t) : new ArrayList<>();
        List<JsonObject> items = new ArrayList<>();
        int startIndex = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            String id = Store.str(q, "question_id");
            String answer = a == null || !a.answers.containsKey(id) ? null : a.answers.get(id) == null ? "skipp" : a.answers.get(id);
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
                "quit_status", quit || now >= end(t),
                "attempted_question", a == null ? 0 : a.attempted(),
                "skip_question", a == null ? 0 : a.skipped(),
                "start_index", String.valueOf(startIndex),
                "last_timing", String.valueOf(Math.max(0, end(t) - now)),
                "all_question", Json.array(items)));
    }

    /**
     * time, question_id, attempted_ans (absent, or the app's skip mark "skipp": skipped), student_id, test_id: one answer of an attempt. A live
     * test takes answers only from a student who holds it, while it runs and until the student quits.
     */
    private JsonElement logAnswer(Req r) {
        User u = store.user(r.str("student_id"));
        if (u == null || r.blank("test_id") || r.blank("question_id")) return Json.state("001");
        String testId = r.str("test_id");
        JsonObject t = liveTest(testId);
        Attempt a = store.attempt(testId, u.id);
        if (t != null) {
            long now = store.now();
            if (!u.live_tests.contains(testId) || now < start(t) || now >= end(t) || (a != null && a.quit)) return Json.state("001");
        }
        List<JsonObject> questions = store.where("test_questions", "test_id", testId);
        if (!questions.isEmpty() && find(questions, r.str("question_id")) == null) return Json.state("001");
        store.begin(testId, u.id).log(r.str("question_id"), r.blank("attempted_ans") || PracticeApi.SKIPPED.equals(r.str("attempted_ans")) ? null : r.str("attempted_ans"), r.str("time"));
        return Json.state("002");
    }

    /** student_id, test_id -> LiveTestQuitModel: the attempt ends; when the result comes out (milliseconds left, "0" once out). */
    private JsonElement quit(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject t = liveTest(r.str("test_id"));
        if (u == null || t == null || !u.live_tests.contains(Store.str(t, "test_id"))) return Json.error("Not registered for this test");
        long now = store.now();
        if (now >= start(t)) store.begin(Store.str(t, "test_id"), u.id).quit = true;
        return Json.success(Json.obj(
                "test_id", Store.str(t, "test_id"),
                "result_date", dateTime.format(new Date(resultAt(t))),
                "result_remaining_time", String.valueOf(Math.max(0, resultAt(t) - now))));
    }

    /** question_id, user_id, reason_1..3, comment: kept as sent (reasons not chosen are absent). */
    private JsonElement report(Req r) {
        if (store.user(r.str("user_id")) == null || r.blank("question_id")) return Json.state("001");
        store.kept("report_questions").add(Json.obj(
                "question_id", r.str("question_id"), "user_id", r.str("user_id"),
                "reason_1", r.str("reason_1"), "reason_2", r.str("reason_2"), "reason_3", r.str("reason_3"),
                "comment", r.str("comment")));
        return Json.state("002");
    }

    /** student_id, test_id -> LiveTestSubjectiveQuestionModel: from the start, the question file, the solution file and the milliseconds until it may be viewed (the end). */
    private JsonElement subjectiveQuestion(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject t = liveTest(r.str("test_id"));
        if (u == null || t == null || !u.live_tests.contains(Store.str(t, "test_id"))) return Json.error("Not registered for this test");
        long now = store.now();
        if (now < start(t) || questionsOf(t).isEmpty()) return Json.success(new JsonObject());
        JsonObject q = questionsOf(t).get(0);
        return Json.success(Json.obj(
                "question_id", Store.str(q, "question_id"),
                "testViewtime", String.valueOf(Math.max(0, end(t) - now)),
                "question", file(Store.str(q, "question_file")),
                "solution", file(Store.str(q, "solution_file"))));
    }

    /** Multipart test_id, questionId, student_id and the photos as attempted_answer: kept with the attempt (for a live test, while it runs). */
    private JsonElement uploadAnswers(Req r) {
        User u = store.user(r.str("student_id"));
        if (u == null || r.blank("test_id") || r.allFiles.isEmpty()) return Json.state("001");
        String testId = r.str("test_id");
        JsonObject t = liveTest(testId);
        if (t != null && (!u.live_tests.contains(testId) || store.now() < start(t) || store.now() >= end(t))) return Json.state("001");
        Attempt a = store.begin(testId, u.id);
        for (Req.Upload photo : r.allFiles) {
            a.addPhoto(r.str("questionId"), store.saveUpload("answer_" + testId + "_" + u.id, photo));
        }
        backend.log("answer photos for " + testId + " from " + u.id + ": " + a.photos.get(r.str("questionId")));
        return Json.state("002");
    }

    /** student_id, test_id -> LiveTestResultAnalysisModel, from every attempt at the test. */
    private JsonElement analysis(Req r) {
        JsonObject t = liveTest(r.str("test_id"));
        if (t == null) return Json.error("No such test");
        List<Attempt> ranked = ranked(t);
        Attempt mine = store.attempt(Store.str(t, "test_id"), r.str("student_id"));
        List<JsonObject> holders = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < 10; i++) {
            Attempt a = ranked.get(i);
            holders.add(Json.obj("name", name(a), "image", photo(a), "rank", String.valueOf(rank(t, ranked, a)), "score", String.valueOf(score(t, a))));
        }
        JsonObject result = Json.obj(
                "total_ques", String.valueOf(questionsOf(t).size()),
                "total_score", String.valueOf(questionsOf(t).size() * minutes(t, "marks_per_question")),
                "cutt_off", Store.str(t, "cut_off"),
                "max_rank", String.valueOf(ranked.size()),
                "topper_rank", ranked.isEmpty() ? null : "1",
                "topper_score", ranked.isEmpty() ? null : String.valueOf(score(t, ranked.get(0))),
                "averageScore", ranked.isEmpty() ? null : String.format(Locale.ROOT, "%.1f", average(t, ranked)),
                "rankHolerList", Json.array(holders));
        if (mine != null) {
            int lower = 0;
            for (Attempt a : ranked) {
                if (score(t, a) < score(t, mine)) lower++;
            }
            int correct = score(t, mine) / (int) minutes(t, "marks_per_question");
            result.addProperty("attempted_ques", String.valueOf(mine.attempted()));
            result.addProperty("obtained_score", String.valueOf(score(t, mine)));
            result.addProperty("my_rank", String.valueOf(rank(t, ranked, mine)));
            result.addProperty("my_name", name(mine));
            if (photo(mine) != null) result.addProperty("my_profile_pic", photo(mine));
            result.addProperty("accuracy", String.format(Locale.ROOT, "%.1f", mine.attempted() == 0 ? 0.0 : correct * 100.0 / mine.attempted()));
            result.addProperty("percentile", String.format(Locale.ROOT, "%.1f", ranked.size() < 2 ? 100.0 : lower * 100.0 / (ranked.size() - 1)));
        }
        return Json.success(result);
    }

    /** student_id, test_id -> LiveTestGraphAnalysisModel: bars at x 0 (the student), 1 (the topper, when another) and 2 (the average). */
    private JsonElement graph(Req r) {
        JsonObject t = liveTest(r.str("test_id"));
        if (t == null) return Json.error("No such test");
        List<Attempt> ranked = ranked(t);
        Attempt mine = store.attempt(Store.str(t, "test_id"), r.str("student_id"));
        List<JsonObject> bars = new ArrayList<>();
        if (mine != null) {
            bars.add(Json.obj("first_value", String.valueOf(score(t, mine)), "second_value", "0"));
            if (ranked.get(0) != mine && score(t, ranked.get(0)) > score(t, mine)) {
                bars.add(Json.obj("first_value", String.valueOf(score(t, ranked.get(0))), "second_value", "1"));
            }
        }
        return Json.success(Json.obj(
                "graph_data_analysis", Json.array(bars),
                "average", ranked.isEmpty() ? null : Json.obj("first_value", String.format(Locale.ROOT, "%.1f", average(t, ranked)), "second_value", "2")));
    }

    /** product_id, user_id, type, rating, review: the user's rating of the product, replacing an earlier one. */
    private JsonElement rating(Req r) {
        if (store.user(r.str("user_id")) == null || r.blank("product_id") || r.blank("rating")) return Json.state("001");
        List<JsonObject> ratings = store.kept("insert_review_and_rating");
        ratings.removeIf(k -> r.str("user_id").equals(Store.str(k, "user_id")) && r.str("product_id").equals(Store.str(k, "product_id"))
                && String.valueOf(r.str("type")).equals(String.valueOf(Store.str(k, "type"))));
        ratings.add(Json.obj("product_id", r.str("product_id"), "user_id", r.str("user_id"), "type", r.str("type"),
                "rating", r.str("rating"), "review", r.str("review")));
        return Json.state("002");
    }

    // ---- helpers ----

    private JsonObject liveTest(String id) {
        return store.find("live_tests", "test_id", id);
    }

    private List<JsonObject> questionsOf(JsonObject t) {
        return store.where("test_questions", "test_id", Store.str(t, "test_id"));
    }

    private static JsonObject find(List<JsonObject> questions, String id) {
        for (JsonObject q : questions) {
            if (Store.str(q, "question_id").equals(id)) return q;
        }
        return null;
    }

    private static long minutes(JsonObject t, String field) {
        return t.has(field) ? t.get(field).getAsLong() : 0;
    }

    private long start(JsonObject t) {
        return store.started + minutes(t, "starts_in_min") * MINUTE;
    }

    private long end(JsonObject t) {
        return start(t) + minutes(t, "duration_min") * MINUTE;
    }

    private long resultAt(JsonObject t) {
        return end(t) + minutes(t, "result_after_min") * MINUTE;
    }

    /** Marks for each logged answer equal to the question's correct answer. */
    private int score(JsonObject t, Attempt a) {
        int score = 0;
        for (JsonObject q : questionsOf(t)) {
            String answer = a.answers.get(Store.str(q, "question_id"));
            if (answer != null && answer.equals(Store.str(q, "correctanswer"))) score += minutes(t, "marks_per_question");
        }
        return score;
    }

    /** Every attempt at the test, highest score first. */
    private List<Attempt> ranked(JsonObject t) {
        List<Attempt> attempts = new ArrayList<>();
        for (Attempt a : store.attempts.values()) {
            if (a.testId.equals(Store.str(t, "test_id"))) attempts.add(a);
        }
        attempts.sort(Comparator.comparingInt((Attempt a) -> score(t, a)).reversed());
        return attempts;
    }

    /** One more than the number of attempts that scored higher. */
    private int rank(JsonObject t, List<Attempt> ranked, Attempt a) {
        int higher = 0;
        for (Attempt other : ranked) {
            if (score(t, other) > score(t, a)) higher++;
        }
        return higher + 1;
    }

    private double average(JsonObject t, List<Attempt> ranked) {
        double sum = 0;
        for (Attempt a : ranked) sum += score(t, a);
        return sum / ranked.size();
    }

    private String name(Attempt a) {
        User u = store.user(a.studentId);
        return u != null ? u.full_name : a.name;
    }

    private String photo(Attempt a) {
        User u = store.user(a.studentId);
        return u == null || u.profile_pic == null ? null : backend.fileUrl(u.profile_pic);
    }

    /** A file as Subjective*TypeModel reads it: its type (the extension) and its URL. */
    private JsonObject file(String name) {
        return name == null ? null : Json.obj("type", name.substring(name.lastIndexOf('.') + 1), "filepath", backend.fileUrl(name));
    }
}
