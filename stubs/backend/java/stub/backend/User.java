// Backend stand-in: a user account as the store keeps it (field names as the app sends them).
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class User {
    public String id;
    public String full_name;
    public String mobile_number;
    public String email;
    public String address;
    public String school_college;
    public String registration_no;
    public String gender;
    public String device_id;
    public String device_type;
    public String device_token;
    public String board_id;
    public String class_id;
    public String role = "newusers";
    /** This user's own referral code, made on first request. */
    public String referel_code;
    /** Id of the user whose code was given at registration. */
    public String referred_by;
    /** File name of the profile photo among the stand-in's files, or null. */
    public String profile_pic;
    /** The coins in this user's wallet. */
    public int coins;
    /** Ids of the TT Especial videos this user owns. */
    public List<String> videos = new ArrayList<>();
    /** Ids of the products this user bought, by cart type ("video": course videos). */
    public Map<String, List<String>> purchased = new HashMap<>();
    /** Ids of the course videos this user claimed free (free_videos). */
    public List<String> free_videos = new ArrayList<>();
    /** Ids of the live tests this user holds (registered free, or bought). */
    public List<String> live_tests = new ArrayList<>();
    /** Ids of the mock test combos this user claimed free (free_combo). */
    public List<String> combos = new ArrayList<>();
    /** Open practice sessions by chapter id: question id -> the answer given ("skipp" when skipped). */
    public Map<String, Map<String, String>> practice = new HashMap<>();
    /** Answer photos for subjective practice by question (PDF) id: the names they are served under. */
    public Map<String, List<String>> practice_uploads = new HashMap<>();
    /** The wallet's coin movements, oldest first (PaymentsApi): name, coins (signed), amount (money paid), date. */
    public List<Map<String, String>> wallet = new ArrayList<>();
    /** Products paid for with money, oldest first (PaymentsApi): type, product_id, product_name, product_amount, purchased_Date. */
    public List<Map<String, String>> payments = new ArrayList<>();
}
