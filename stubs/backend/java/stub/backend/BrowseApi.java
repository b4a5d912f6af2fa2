// Backend stand-in: home and browsing endpoints (boards, classes, dashboard, chapters, TT Especial).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the app's home and browsing endpoints by registering seven handlers with the Backend,
 * each reading the Store's catalogue lists. Each handler reshapes stored items into the field
 * names the replies carry, and turns image names into this server's file URLs through fileUrl. A
 * lookup that misses gives an empty list, or a reply with status false.
 */
final class BrowseApi {
    private final Backend backend;
    private final Store store;

    BrowseApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.on("fetch_mobile_board", this::boards);
        backend.on("get_class_list", this::classes);
        backend.on("device_dashboard", this::dashboard);
        backend.on("course_detail", this::chapters);
        backend.on("fetch_ttl_categories", this::ttCategories);
        backend.on("fetch_ttl_subcategory", this::ttSubcategories);
        backend.on("fetch_sorting_subcategory", this::ttSubcategoryVideos);
    }

    /** BoardResponse: {"status":true,"data":[board]}. */
    private JsonElement boards(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject b : store.list("boards")) {
            items.add(Json.obj(
                    "board_id", Store.str(b, "board_id"),
                    "bord_name", Store.str(b, "name"),
                    "bord_img", backend.fileUrl(Store.str(b, "image"))));
        }
        return Json.obj("status", true, "data", Json.array(items));
    }

    /** board_id -> ClassListResponse: {"status":"success","response":[class]}. */
    private JsonElement classes(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : store.where("classes", "board_id", r.str("board_id"))) {
            items.add(Json.obj("class_id", Store.str(c, "class_id"), "class_name", Store.str(c, "name")));
        }
        return Json.success(Json.array(items));
    }

    /**
     * class_id -> the dashboard. One reply serves both callers: Retrofit DeviceDashboardResponse reads
     * response.syllabus_overview, Volley DashboardSubjectModel also reads news, upcoming_events and
     * currentAffairsData.
     */
    private JsonElement dashboard(Req r) {
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonObject s : store.where("subjects", "class_id", r.str("class_id"))) {
            subjects.add(Json.obj(
                    "subject_id", Store.str(s, "subject_id"),
                    "subject_name", Store.str(s, "name"),
                    "subject_logo", backend.fileUrl(Store.str(s, "image"))));
        }
        List<JsonObject> affairs = new ArrayList<>();
        for (JsonObject a : store.list("current_affairs")) {
            affairs.add(Json.obj(
                    "currentAffairs_id", Store.str(a, "id"),
                    "headline", Store.str(a, "headline"),
                    "description", Store.str(a, "description"),
                    "imagepath", backend.fileUrl(Store.str(a, "image"))));
        }
        return Json.success(Json.obj(
                "syllabus_overview", Json.array(subjects),
                "news", Json.array(cards("news")),
                "upcoming_events", Json.array(cards("upcoming_events")),
                "currentAffairsData", Json.array(affairs)));
    }

    /** The items of a catalogue list as headline, description and image cards (NewsModel, UpcomingEvents). */
    private List<JsonObject> cards(String key) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject c : store.list(key)) {
            cards.add(Json.obj(
                    "headline", Store.str(c, "headline"),
                    "description", Store.str(c, "description"),
                    "image", backend.fileUrl(Store.str(c, "image"))));
        }
        return cards;
    }

    /** class_id, subject_id -> the subject's chapters (CourseDetailModel), empty if the subject is not in that class. */
    private JsonElement chapters(Req r) {
        List<JsonObject> items = new ArrayList<>();
        JsonObject subject = store.find("subjects", "subject_id", r.str("subject_id"));
        // A blank class_id skips the class check, so the chapters of any subject that exists are
        // returned.
        if (subject != null && (r.blank("class_id") || r.str("class_id").equals(Store.str(subject, "class_id")))) {
            for (JsonObject c : store.where("chapters", "subject_id", r.str("subject_id"))) {
                items.add(Json.obj("chapter_id", Store.str(c, "chapter_id"), "chapter_name", Store.str(c, "name")));
            }
        }
        return Json.success(Json.array(items));
    }

    /** TTCategoryResponse: {"status":true,"data":[category]}. */
    private JsonElement ttCategories(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : store.list("tt_categories")) {
            items.add(Json.obj(
                    "category_id", Store.str(c, "category_id"),
                    "category_name", Store.str(c, "name"),
                    "logo", backend.fileUrl(Store.str(c, "image"))));
        }
        return Json.obj("status", true, "data", Json.array(items));
    }

    /** category_id, user_id -> SubCatResponse: the category's subcategories and all its videos. */
    private JsonElement ttSubcategories(Req r) {
        if (store.find("tt_categories", "category_id", r.str("category_id")) == null) {
            return Json.obj("status", false, "message", "No category found");
        }
        User user = store.user(r.str("user_id"));
        List<JsonObject> subcategories = new ArrayList<>();
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject s : store.where("tt_subcategories", "category_id", r.str("category_id"))) {
            String id = Store.str(s, "subcategory_id");
            subcategories.add(Json.obj("subcategory_id", id, "subcategory_name", Store.str(s, "name")));
            videos.addAll(videos(id, user));
        }
        return Json.obj("status", true, "message", "success",
                "subarray", Json.array(subcategories), "videoarray", Json.array(videos));
    }

    /** subcategory_id, user_id -> SortCatResponse: the subcategory's videos ("status" true when the user owns one). */
    private JsonElement ttSubcategoryVideos(Req r) {
        String id = r.str("subcategory_id");
        if (store.find("tt_subcategories", "subcategory_id", id) == null) {
            return Json.obj("status", false, "message", "No subcategory found");
        }
        return Json.obj("status", true, "message", "success",
                "videoarray", Json.array(videos(id, store.user(r.str("user_id")))));
    }

    /** A subcategory's videos as VideoarrayItem; "status" true when the user owns the video. */
    private List<JsonObject> videos(String subcategoryId, User user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : store.where("tt_videos", "subcategory_id", subcategoryId)) {
            String id = Store.str(v, "video_id");
            items.add(Json.obj(
                    "video_id", id,
                    "video_name", Store.str(v, "name"),
                    "video_logo", backend.fileUrl(Store.str(v, "image")),
                    "description", Store.str(v, "description"),
                    "rating", Store.str(v, "rating"),
                    "people", Store.str(v, "people"),
                    "points", Store.str(v, "points"),
                    "status", user != null && user.videos.contains(id)));
        }
        return items;
    }
}
