// Backend stand-in: a rating and review of a video (course or TT), with its users' votes.
package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Review {
    public String review_id;
    public String video_id;
    /** The reviewer; null for the sample reviews, which carry only a name. */
    public String user_id;
    public String user_name;
    public float rating;
    public String review;
    public String date;
    /** "like" or "dislike", by the id of the user who voted. */
    public Map<String, String> votes = new LinkedHashMap<>();

    long count(String vote) {
        return votes.values().stream().filter(vote::equals).count();
    }
}
