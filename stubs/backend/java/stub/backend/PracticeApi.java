// Backend stand-in: chapter practice (chapter list with counts, questions, answer log, quit, answer photos).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A chapter is practised as MCQ (its practice_questions) or as subjective (its practice_pdfs).
 * Each answer the app logs goes into the user's open session for that chapter (User.practice),
 * which the next fetch resumes from; Practise_Quit closes it. Answer photos for a subjective
 * question are kept by question (User.practice_uploads). States: "002" done, "001" refused.
 */
final class PracticeApi {
    static final String SKIPPED = "skipp";
    private final Backend backend;
    private final Store store;
    /** The chronometer text last logged, by user id and chapter id. */
    private final Map<String, String> lastTiming = new HashMap<>();

    PracticeApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        store.addCatalogue("practice.json");
        backend.on("practice_chapters", this::chapters);
        backend.on("fetch_chapter_question", this::questions);
        backend.on("access_log_practice", this::accessLog);
        backend.on("Practise_Quit", this::quit);
        backend.on("upload_answer_practise", this::uploadAnswer);
    }

    /** class_id, subject_id, student_id -> [PracticeTestChapterModel]: the subject's chapters with total and attempted counts. */
    private JsonElement chapters(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject subject = store.find("subjects", "subject_id", r.str("subject_id"));
        if (u == null || subject == null || !Store.str(subject, "class_id").equals(r.str("class_id"))) {
            return Json.error("No chapters found");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : store.where("chapters", "subject_id", r.str("subject_id"))) {
            String id = Store.str(c, "chapter_id");
            List<JsonObject> pdfs = store.where("practice_pdfs", "chapter_id", id);
            int total;
            int attempted = 0;
            if (pdfs.isEmpty()) {
                total = store.where("practice_questions", "chapter_id", id).size();
                for (String answer : u.practice.getOrDefault(id, Map.of()).values()) {
                    if (!SKIPPED.equals(answer)) attempted++;
                }
            } else {
                total = pdfs.size();
                for (JsonObject p : pdfs) {
                    if (u.practice_uploads.containsKey(Store.str(p, "pdf_id"))) attempted++;
                }
            }
            items.add(Json.obj("chapter_id", id, "chapter_name", Store.str(c, "name"),
                    "total_questions", String.valueOf(total), "total_attempted", String.valueOf(attempted)));
        }
        return Json.success(Json.array(items));
    }

    /**
     * chapter_id, student_id -> PracticeQuestionModel. MCQ: every question with the answer given in the
     * open session, the session's counts, and start_index at the first question not yet reached.
     * Subjective: the chapter's question and solution PDFs.
     */
    private JsonElement questions(Req r) {
        User u = store.user(r.str("student_id"));
        String chapterId = r.str("chapter_id");
        if (u == null || store.find("chapters", "chapter_id", chapterId) == null) {
            return Json.error("No chapter found");
        }
        List<JsonObject> pdfs = store.where("practice_pdfs", "chapter_id", chapterId);
        List<JsonObject> all = new ArrayList<>();
        if (!pdfs.isEmpty()) {
            for (JsonObject p : pdfs) {
                all.add(Json.obj("pdf_id", Store.str(p, "pdf_id"),
                        "question_pdf", backend.fileUrl(Store.str(p, "question_pdf")),
                        "solution_pdf", backend.fileUrl(Store.str(p, "solution_pdf"))));
            }
            return Json.success(Json.obj("question_type", "subjective", "start_index", "0", "last_timing", "00:00",
                    "correct", "0", "wrong", "0", "skip_question", "0", "all_question", Json.array(all)));
        }
        Map<String, String> session = u.practice.getOrDefault(chapterId, Map.of());
        int correct = 0, wrong = 0, skipped = 0, start = -1;
        List<JsonObject> questions = store.where("practice_questions", "chapter_id", chapterId);
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            String answer = session.get(Store.str(q, "question_id"));
            if (answer == null && start < 0) start = i;
            if (SKIPPED.equals(answer)) skipped++;
            else if (answer != null && isCorrect(q, answer)) correct++;
            else if (answer != null) wrong++;
            all.add(Json.obj("question_id", Store.str(q, "question_id"), "question", Store.str(q, "question"),
                    "option1", Store.str(q, "option1"), "option2", Store.str(q, "option2"),
                    "option3", Store.str(q, "option3"), "option4", Store.str(q, "option4"),
                    "correctanswer", Store.str(q, "correctanswer"), "solution", Store.str(q, "solution"),
                    "attempted_answer", answer));
        }
        if (start < 0) start = Math.max(questions.size() - 1, 0);
        return Json.success(Json.obj("question_type", "mcq", "start_index", String.valueOf(start),
                "last_timing", lastTiming.getOrDefault(u.id + "/" + chapterId, "00:00"),
                "correct", String.valueOf(correct), "wrong", String.valueOf(wrong),
                "skip_question", String.valueOf(skipped), "all_question", Json.array(all)));
    }

    /** access_id (question id), attempted_answer (absent: skipped), student_id, last_timing, is_correct -> GenralModel. */
    private JsonElement accessLog(Req r) {
        User u = store.user(r.str("student_id"));
        JsonObject q = store.find("practice_questions", "question_id", r.str("access_id"));
        if (u == null || q == null) return Json.state("001");
        String chapterId = Store.str(q, "chapter_id");
        u.practice.computeIfAbsent(chapterId, k -> new LinkedHashMap<>()).put(Store.str(q, "question_id"), r.blank("attempted_answer") ? SKIPPED : r.fields.get("attempted_answer"));
        if (!r.blank("last_timing")) lastTiming.put(u.id + "/" + chapterId, r.str("last_timing"));
        return Json.state("002");
    }

    /** student_id, chapter_id (subject_id, course_type, course_id) -> GenralModel: the open session is closed. */
    private JsonElement quit(Req r) {
        User u = store.user(r.str("student_id"));
        if (u == null || store.find("chapters", "chapter_id", r.str("chapter_id")) == null) return Json.state("001");
        u.practice.remove(r.str("chapter_id"));
        lastTiming.remove(u.id + "/" + r.str("chapter_id"));
        return Json.state("002");
    }

    /** Multipart questionId (the PDF id), student_id and the photos as attempted_answer -> GenralModel. */
    private JsonElement uploadAnswer(Req r) {
        User u = store.user(r.str("student_id"));
        String questionId = r.str("questionId");
        if (u == null || store.find("practice_pdfs", "pdf_id", questionId) == null || r.allFiles.isEmpty()) {
            return Json.state("001");
        }
        List<String> names = u.practice_uploads.computeIfAbsent(questionId, k -> new ArrayList<>());
        for (Req.Upload photo : r.allFiles) {
            names.add(store.saveUpload("practice_" + u.id + "_" + questionId, photo));
        }
        return Json.state("002");
    }

    private static boolean isCorrect(JsonObject question, String answer) {
        return answer.equalsIgnoreCase(Store.str(question, "correctanswer"));
    }
}
