// Backend stand-in: chapter audio and PDF notes.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AudioApi {
    private final Backend backend;
    private final Store store;

    AudioApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        store.addCatalogue("audio.json");
        backend.on("fetch_mobile_audio", this::chapterAudio);
        backend.on("audio_details", this::audioDetails);
        backend.on("pdfuploade_api_mobile", this::chapterPdfs);
    }

    /** chapter_id, class_id, subject_id -> AudioResponse: the chapter's audio; status false when it has none. */
    private JsonElement chapterAudio(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : chapterItems("audios", r)) {
            items.add(Json.obj(
                    "audio_id", Store.str(a, "audio_id"),
                    "audio_name", Store.str(a, "name"),
                    "audio_desc", Store.str(a, "description")));
        }
        return Json.obj("status", !items.isEmpty(), "data", Json.array(items));
    }

    /** audio_id -> AudioRequestResponse: the one audio with its link. */
    private JsonElement audioDetails(Req r) {
        JsonObject a = store.find("audios", "audio_id", r.str("audio_id"));
        if (a == null) {
            return Json.obj("status", false, "message", "No audio found");
        }
        return Json.obj("status", true, "message", "success", "data", Json.array(List.of(Json.obj(
                "audio_name", Store.str(a, "name"),
                "audiolink", backend.fileUrl(Store.str(a, "file")),
                "audio_desc", Store.str(a, "description")))));
    }

    /** chapter_id, subject_id, class_id -> [PdfListModel]: the chapter's notes; an error when it has none. */
    private JsonElement chapterPdfs(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : chapterItems("pdfs", r)) {
            items.add(Json.obj("pdf_name", Store.str(p, "name"), "imagepath", backend.fileUrl(Store.str(p, "file"))));
        }
        return items.isEmpty() ? Json.error("No notes for this chapter yet") : Json.success(Json.array(items));
    }

    /** The items of a list for the chapter sent, when that chapter is in the subject and class sent. */
    private List<JsonObject> chapterItems(String list, Req r) {
        JsonObject chapter = store.find("chapters", "chapter_id", r.str("chapter_id"));
        JsonObject subject = store.find("subjects", "subject_id", r.str("subject_id"));
        if (chapter == null || subject == null || !Store.str(subject, "subject_id").equals(Store.str(chapter, "subject_id"))
                || !Store.str(subject, "class_id").equals(r.str("class_id"))) {
            return new ArrayList<>();
        }
        return store.where(list, "chapter_id", r.str("chapter_id"));
    }
}
