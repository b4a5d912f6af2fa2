// Backend stand-in: videos (course video catalogue, filter, detail, free and bought videos, TT video detail and coin redemption, ratings and reviews).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Course videos (videos.json) belong to a class, subject, chapter and teacher, have price plans and topics;
 * a user owns one once bought (User.purchased "video", done by a payment) or claimed free (User.free_videos).
 * TT videos (catalogue.json) are owned through User.videos, redeemed with the wallet's coins.
 * The ratings of both kinds are computed from the reviews kept in Store.reviews.
 * Lists are paged by page_no, PAGE_SIZE items a page.
 */
final class VideosApi {
    static final int PAGE_SIZE = 10;
    static final String LOW_TO_HIGH = "Low To High";
    static final String HIGH_TO_LOW = "High To Low";
    private final Backend backend;
    private final Store store;

    VideosApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        store.addCatalogue("videos.json");
        for (JsonObject r : store.list("video_reviews")) {
            Review review = new Review();
            review.review_id = Store.str(r, "review_id");
            review.video_id = Store.str(r, "video_id");
            review.user_name = Store.str(r, "user_name");
            review.rating = r.get("rating").getAsFloat();
            review.review = Store.str(r, "review");
            review.date = Store.str(r, "date");
            store.reviews.add(review);
        }
        backend.on("courses_videos", this::coursesVideos);
        backend.on("video_filtes", this::videoFilters);
        backend.on("video_content_detail", this::videoContentDetail);
        backend.on("free_videos", this::claimFreeVideo);
        backend.on("my_purchased_product", this::purchasedVideos);
        backend.on("fetch_free_videos", this::freeVideos);
        backend.on("add_rating_reviews", this::addReview);
        backend.on("likeReviewAndRating", this::voteReview);
        backend.on("fetch_rating_reviews_appside", this::ttRatings);
        backend.on("video_details_ttl", this::ttVideoDetail);
        backend.on("play_video", this::playTtVideo);
        backend.on("purchaseVideo_usingCoins", this::redeemTtVideo);
    }

    /**
     * class_id, subject_id, page_no and the filter: chapter_wise and teacher_array (ids), rating_wise (the least
     * rating), price_wise (LOW_TO_HIGH or HIGH_TO_LOW), most_purchased, search -> a page of PurchaseVideoModel.
     */
    private JsonElement coursesVideos(Req r) {
        List<String> chapters = ids(r, "chapter_wise");
        List<String> teachers = ids(r, "teacher_array");
        float leastRating = r.blank("rating_wise") ? 0 : Float.parseFloat(r.str("rating_wise"));
        String search = r.blank("search") ? null : r.str("search").toLowerCase(Locale.ROOT);
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject v : store.list("course_videos")) {
            if ((r.blank("class_id") || r.str("class_id").equals(Store.str(v, "class_id")))
                    && (r.blank("subject_id") || r.str("subject_id").equals(Store.str(v, "subject_id")))
                    && (chapters.isEmpty() || chapters.contains(Store.str(v, "chapter_id")))
                    && (teachers.isEmpty() || teachers.contains(Store.str(v, "teacher_id")))
                    && rating(Store.str(v, "video_id")) >= leastRating
                    && (search == null || Store.str(v, "name").toLowerCase(Locale.ROOT).contains(search))) {
                videos.add(v);
            }
        }
        if (LOW_TO_HIGH.equalsIgnoreCase(r.str("price_wise"))) {
            videos.sort(Comparator.comparingInt(VideosApi::price));
        } else if (HIGH_TO_LOW.equalsIgnoreCase(r.str("price_wise"))) {
            videos.sort(Comparator.comparingInt(VideosApi::price).reversed());
        }
        if ("true".equals(r.str("most_purchased"))) {
            videos.sort(Comparator.comparingInt(this::timesBought).reversed());
        }
        return Json.success(Json.array(cards(page(videos, r), false)));
    }

    /** class_id, subject_id -> VideoFilterModel: the slider, the subject's chapters, the teachers of its videos. */
    private JsonElement videoFilters(Req r) {
        List<JsonObject> slider = new ArrayList<>();
        for (JsonObject s : store.list("video_slider")) {
            slider.add(Json.obj("img", backend.fileUrl(Store.str(s, "image"))));
        }
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonObject c : store.where("chapters", "subject_id", r.str("subject_id"))) {
            chapters.add(Json.obj("chapter_id", Store.str(c, "chapter_id"), "chapter_name", Store.str(c, "name")));
        }
        List<JsonObject> teachers = new ArrayList<>();
        for (JsonObject t : store.list("teachers")) {
            for (JsonObject v : store.where("course_videos", "teacher_id", Store.str(t, "teacher_id"))) {
                if (Store.str(v, "subject_id").equals(r.str("subject_id"))) {
                    teachers.add(Json.obj("teacher_id", Store.str(t, "teacher_id"), "teacher_name", Store.str(t, "name")));
                    break;
                }
            }
        }
        return Json.success(Json.obj("slider", Json.array(slider), "chapters", Json.array(chapters), "teachers", Json.array(teachers)));
    }

    /**
     * video_id, is_video_url -> NewVideoContentDetailModel: description, topics by chapter, ratings and reviews.
     * The topics' video_topic_url is given only with is_video_url true, which the app sends for the videos the
     * stand-in listed as the user's own (my_purchased_product, fetch_free_videos).
     */
    private JsonElement videoContentDetail(Req r) {
        JsonObject v = store.find("course_videos", "video_id", r.str("video_id"));
        if (v == null) return Json.error("No video found");
        boolean withUrls = "true".equals(r.str("is_video_url"));
        Map<String, List<JsonObject>> byChapter = new LinkedHashMap<>();
        for (JsonElement e : v.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            byChapter.computeIfAbsent(Store.str(v, "chapter_id"), k -> new ArrayList<>()).add(Json.obj(
                    "topic_id", Store.str(t, "topic_id"),
                    "topic_name", Store.str(t, "name"),
                    "video_topic_url", withUrls ? backend.fileUrl(Store.str(t, "file")) : null));
        }
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> chapter : byChapter.entrySet()) {
            JsonObject c = store.find("chapters", "chapter_id", chapter.getKey());
            items.add(Json.obj("chapters", c == null ? null : Store.str(c, "name"), "course_items1", Json.array(chapter.getValue())));
        }
        String id = Store.str(v, "video_id");
        List<JsonObject> reviews = new ArrayList<>();
        for (Review review : reviews(id)) {
            reviews.add(Json.obj(
                    "reviewRatingId", review.review_id,
                    "rating_user_id", review.user_id,
                    "user_name", review.user_name,
                    "rating", number(review.rating),
                    "rating_time", review.date,
                    "rating_likes", String.valueOf(review.count("like")),
                    "rating_dislikes", String.valueOf(review.count("dislike")),
                    "rating_review", review.review));
        }
        int[] stars = stars(id);
        return Json.success(Json.obj(
                "description", Store.str(v, "description"),
                "course_items", Json.array(items),
                "reviews_rating_array", Json.array(reviews),
                "avarage_rating", String.format(Locale.ROOT, "%.1f", rating(id)),
                "rating_users", String.valueOf(reviews(id).size()),
                "reviews", String.valueOf(reviews(id).stream().filter(x -> x.review != null && !x.review.isEmpty()).count()),
                "one_star_rating_user", String.valueOf(stars[1]),
                "two_star_rating_user", String.valueOf(stars[2]),
                "three_star_rating_user", String.valueOf(stars[3]),
                "four_star_rating_users", String.valueOf(stars[4]),
                "five_star_rating_users", String.valueOf(stars[5])));
    }

    /**
     * user_id, product_id: the course video claimed free. 002 done; 001 unknown user or video, or a video that is
     * not free to this user (free videos are free to all, every video to a b2b_student); 003 already the user's.
     */
    private JsonElement claimFreeVideo(Req r) {
        User u = store.user(r.str("user_id"));
        JsonObject v = store.find("course_videos", "video_id", r.str("product_id"));
        if (u == null || v == null || !("free".equals(Store.str(v, "price_type")) || "b2b_student".equals(u.role))) {
            return Json.state("001");
        }
        String id = Store.str(v, "video_id");
        if (u.free_videos.contains(id) || bought(u).contains(id)) return Json.state("003");
        u.free_videos.add(id);
        return Json.state("002");
    }

    /** user_id, type, page_no -> a page of the products of that type the user bought (PurchaseVideoModel). */
    private JsonElement purchasedVideos(Req r) {
        User u = store.user(r.str("user_id"));
        List<String> ids = u == null ? new ArrayList<>() : u.purchased.getOrDefault(r.str("type"), new ArrayList<>());
        return Json.success(Json.array(cards(page(videos(ids), r), true)));
    }

    /** user_id, page_no -> a page of the course videos the user claimed free (PurchaseVideoModel). */
    private JsonElement freeVideos(Req r) {
        User u = store.user(r.str("user_id"));
        return Json.success(Json.array(cards(page(videos(u == null ? new ArrayList<>() : u.free_videos), r), true)));
    }

    /** video_id, user_id, rating, reviews: the user's review of a course or TT video (a second one replaces the first). */
    private JsonElement addReview(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null || video(r.str("video_id")) == null || r.blank("rating")) return Json.state("001");
        Review review = null;
        for (Review x : reviews(r.str("video_id"))) {
            if (u.id.equals(x.user_id)) review = x;
        }
        if (review == null) {
            review = new Review();
            review.review_id = "vr" + (store.reviews.size() + 1);
            review.video_id = r.str("video_id");
            review.user_id = u.id;
            store.reviews.add(review);
        }
        review.user_name = u.full_name;
        review.rating = Float.parseFloat(r.str("rating"));
        review.review = r.str("reviews");
        review.date = LocalDate.now().toString();
        return Json.state("002");
    }

    /** commentId, likeDiskile ("like" or "dislike"), whosevote: the user's one vote on a review. */
    private JsonElement voteReview(Req r) {
        User u = store.user(r.str("whosevote"));
        String vote = r.str("likeDiskile");
        Review review = null;
        for (Review x : store.reviews) {
            if (x.review_id.equals(r.str("commentId"))) review = x;
        }
        if (u == null || review == null || !("like".equals(vote) || "dislike".equals(vote))) return Json.state("001");
        review.votes.put(u.id, vote);
        return Json.state("002");
    }

    /** video_id (form field) -> RatingResponse: the TT video's rating summary and reviews. */
    private JsonElement ttRatings(Req r) {
        String id = r.str("video_id");
        if (store.find("tt_videos", "video_id", id) == null) return Json.obj("status", false, "message", "No video found");
        List<JsonObject> items = new ArrayList<>();
        for (Review review : reviews(id)) {
            items.add(Json.obj("fullname", review.user_name, "reviews", review.review,
                    "review_date", review.date, "rating", number(review.rating)));
        }
        int[] stars = stars(id);
        return Json.obj("status", true, "message", "success",
                "avg", String.format(Locale.ROOT, "%.1f", rating(id)),
                "no_of_people", reviews(id).size(),
                "one_star", stars[1], "two_star", stars[2], "three_star", stars[3], "four_star", stars[4], "five_star", stars[5],
                "rating_array", Json.array(items));
    }

    /** video_id, user_id -> VideoDetailResponse: the TT video with the address of its media. */
    private JsonElement ttVideoDetail(Req r) {
        JsonObject v = store.find("tt_videos", "video_id", r.str("video_id"));
        if (v == null) return Json.obj("status", false);
        JsonObject file = store.find("tt_video_files", "video_id", Store.str(v, "video_id"));
        return Json.obj("status", true, "data", Json.array(List.of(Json.obj(
                "video_id", Store.str(v, "video_id"),
                "video_name", Store.str(v, "name"),
                "video_logo", backend.fileUrl(Store.str(v, "image")),
                "description", Store.str(v, "description"),
                "rating", Store.str(v, "rating"),
                "people", Store.str(v, "people"),
                "points", Store.str(v, "points"),
                "videoLocation", file == null ? null : backend.fileUrl(Store.str(file, "file"))))));
    }

    /** points, user_id, video_id -> PlayVideoResponse: true when the user may play it (owned, or worth no coins). */
    private JsonElement playTtVideo(Req r) {
        User u = store.user(r.str("user_id"));
        JsonObject v = store.find("tt_videos", "video_id", r.str("video_id"));
        if (u == null || v == null) return Json.obj("status", false, "message", "No video found");
        if (Integer.parseInt(Store.str(v, "points")) == 0) return Json.obj("status", true, "message", "video play every time");
        if (u.videos.contains(Store.str(v, "video_id"))) return Json.obj("status", true, "message", "video purchased");
        return Json.obj("status", false, "message", "Redeem coins to play this video");
    }

    /**
     * total_coins, user_id, video_id -> PurchesResponse: the TT video bought with the wallet's coins at its price
     * in points (the catalogue's, whatever total_coins says); refused when the wallet holds fewer coins.
     */
    private JsonElement redeemTtVideo(Req r) {
        User u = store.user(r.str("user_id"));
        JsonObject v = store.find("tt_videos", "video_id", r.str("video_id"));
        if (u == null || v == null) return Json.obj("status", false, "message", "No video found");
        String id = Store.str(v, "video_id");
        if (u.videos.contains(id)) return Json.obj("status", true, "message", "already yours");
        int points = Integer.parseInt(Store.str(v, "points"));
        if (u.coins < points) return Json.obj("status", false, "message", "you dont have sufficient coins");
        u.coins -= points;
        PaymentsApi.coins(store, u, -points, "0", Store.str(v, "name"));
        u.videos.add(id);
        backend.log("user " + u.id + " redeemed " + points + " coins for TT video " + id);
        return Json.obj("status", true, "message", "purchased");
    }

    // ---- helpers ----

    /** The cards of the app's video grids (PurchaseVideoModel); owned ones carry the address of the first topic. */
    private List<JsonObject> cards(List<JsonObject> videos, boolean owned) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject v : videos) {
            JsonArray plans = v.getAsJsonArray("price");
            JsonObject first = plans.size() == 0 ? new JsonObject() : plans.get(0).getAsJsonObject();
            cards.add(Json.obj(
                    "video_id", Store.str(v, "video_id"),
                    "video_name", Store.str(v, "name"),
                    "rating", String.format(Locale.ROOT, "%.1f", rating(Store.str(v, "video_id"))),
                    "total_views", Store.str(v, "total_views"),
                    "teacher_img", backend.fileUrl(Store.str(v, "image")),
                    "price_type", Store.str(v, "price_type"),
                    "origanal_rate", Store.str(first, "combo_price"),
                    "discounted_rate", Store.str(first, "disc_price"),
                    "price", plans,
                    "video_play_path", owned ? backend.fileUrl(Store.str(v.getAsJsonArray("topics").get(0).getAsJsonObject(), "file")) : null));
        }
        return cards;
    }

    /** The page page_no (from 1) of a list. */
    private static List<JsonObject> page(List<JsonObject> items, Req r) {
        int page = r.blank("page_no") ? 1 : Integer.parseInt(r.str("page_no"));
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        return items.subList(Math.max(from, 0), Math.min(from + PAGE_SIZE, items.size()));
    }

    /** The ids in a JSON array field of the request; empty when absent. */
    private static List<String> ids(Req r, String field) {
        List<String> ids = new ArrayList<>();
        JsonElement e = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get(field) : null;
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsString());
        }
        return ids;
    }

    private List<JsonObject> videos(List<String> ids) {
        List<JsonObject> videos = new ArrayList<>();
        for (String id : ids) {
            JsonObject v = store.find("course_videos", "video_id", id);
            if (v != null) videos.add(v);
        }
        return videos;
    }

    /** A course or TT video, or null. */
    private JsonObject video(String id) {
        JsonObject v = store.find("course_videos", "video_id", id);
        return v != null ? v : store.find("tt_videos", "video_id", id);
    }

    /** The price a video is sold at: its first plan's discounted price, else its price; 0 when free. */
    private static int price(JsonObject v) {
        JsonArray plans = v.getAsJsonArray("price");
        if (plans.size() == 0) return 0;
        JsonObject first = plans.get(0).getAsJsonObject();
        return Integer.parseInt(Store.str(first, first.has("disc_price") ? "disc_price" : "combo_price"));
    }

    /** How often a course video was bought or claimed: the sample count and this store's users. */
    private int timesBought(JsonObject v) {
        String id = Store.str(v, "video_id");
        int times = v.get("purchased").getAsInt();
        for (User u : store.users.values()) {
            if (bought(u).contains(id) || u.free_videos.contains(id)) times++;
        }
        return times;
    }

    private static List<String> bought(User u) {
        return u.purchased.getOrDefault("video", Collections.emptyList());
    }

    private List<Review> reviews(String videoId) {
        List<Review> reviews = new ArrayList<>();
        for (Review review : store.reviews) {
            if (review.video_id.equals(videoId)) reviews.add(review);
        }
        return reviews;
    }

    /** The average rating of a video's reviews, 0 without any. */
    private float rating(String videoId) {
        return (float) reviews(videoId).stream().mapToDouble(x -> x.rating).average().orElse(0);
    }

    /** How many reviews gave 1 to 5 stars (index = stars, a rating rounded to the nearest star). */
    private int[] stars(String videoId) {
        int[] stars = new int[6];
        for (Review review : reviews(videoId)) {
            stars[Math.max(1, Math.min(5, Math.round(review.rating)))]++;
        }
        return stars;
    }

    private static String number(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
