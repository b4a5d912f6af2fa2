/*
 * Holds the server endpoint addresses and mutable state that the whole process shares across
 * screens. Most endpoints are built as BASE_URL plus a path. A few are written as full literals
 * with the same host and port, so changing the host in BASE_URL does not reach those. The
 * non-final static fields act as global variables: any class can overwrite them, they last only as
 * long as the process, and nothing here synchronizes access to them.
 */
package com.Selvatia.TalkingTextB2b.utility;

import java.util.ArrayList;
import java.util.HashMap;

public class AppConstants {
    /**
     * The trailing slash is needed because every path below is appended directly. For example,
     * BASE_URL + "fetch_cart" yields the host root followed by fetch_cart.
     */
    public static final String BASE_URL="https://203.0.113.10:6161/";

    /**
     * This class never assigns these notification fields, so they stay null until other code sets
     * them.
     */
    public static String strNotificationTitle;
    public static String strNotificationBody;
    public static String strNotificationurl;

    /**
     * Null until some other class assigns it.
     */
    public static String strEncryptionStatus;

    /**
     * Created once when the class loads and never replaced here, so entries persist across screens
     * until some code clears them.
     */
    public static ArrayList<String> selectedChapterList = new ArrayList<>();

    public static ArrayList<String> selectedTeacherList = new ArrayList<>();

    /**
     * String-to-string maps that live for the whole process. HashMap is not synchronized, so
     * writes from different threads are not coordinated.
     */
    public static HashMap<String, String> attemptedQues = new HashMap<>();

    public static HashMap<String, String> skipQuesCount = new HashMap<>();

    /**
     * Index counters that start at 0 and are never reset by this class; code that reuses them must
     * reset them itself.
     */
    public static int quesStartIndex = 0;
    public static int currentQuesToShow = 0;
    public static int quesCurrentIndexPractc = 0;

    /**
     * Starts at 0; only code outside this class changes it.
     */
    public static int notify_no = 0;

    public static boolean mostPurchased = false;




    /**
     * Each endpoint is BASE_URL plus the server's path, and the path text must match the server
     * exactly, including case and spelling.
     */
    public static final String FETCH_LIVE_TEST =BASE_URL+"fetchLiveTestForDevice";
    public static final String FETCH_LIVE_TEST_DETAIL =BASE_URL+"getTestdetailsData";
    public static final String FETCH_LIVE_TEST_QUESTION =BASE_URL+"fetchLiveTestQuestion";
    public static final String STUDENT_REGISTRATION =BASE_URL+"student_user";
    public static final String OTP_GENERATION =BASE_URL+"otp_generation";
    public static final String OTP_VERIFICATION =BASE_URL+"otp_verification";
    public static final String MY_PURCHASED_PRODUCT =BASE_URL+"my_purchased_product";
    public static final String GET_CLASS_LIST =BASE_URL+"get_class_list";
    public static final String PRACTICE_CHAPTER =BASE_URL+"practice_chapters";
    public static final String PRACTICE_ACCESS_lOG =BASE_URL+"access_log_practice";
    public static final String PREVIOUS_YEAR_TEST =BASE_URL+"previous_year_test";
    public static final String PRACTICE_QUIT =BASE_URL+"Practise_Quit";
    public static final String PURCHASED_LIVE_TEST =BASE_URL+"purchasedLiveTest";
    public static final String Fetch_User =BASE_URL+"fetch_user";
    public static final String UPDATE_STUDENT_INFO =BASE_URL+"update_student_info";
    /**
     * UPLOAD_ANSWER further down resolves to this same address.
     */
    public static final String UPLOAD_SOLUTIONS =BASE_URL+"uploadAnaswes";
    public static final String PREVIOUS_YEAR_AND_MOCK_TEST_ANALYSIS =BASE_URL + "previous_year_and_mocktest_analysis";
    public static final String PREVIOUS_YEAR_AND_MOCK_QUESTIONS =BASE_URL + "previous_year_and_mocktest_question";
    public static final String MAKE_PAYMENT =BASE_URL + "make_payment";
    public static final String MY_ATTEMPTED_TEST =BASE_URL+"my_attempted_tests";
    public static final String EDIT_STUDENT_PROFILE =BASE_URL+"edit_profile";
    public static final String LIVE_TEST_QUIT =BASE_URL+"live_test_quit";
    public static final String LIVE_TEST_SUBJECTIVE_FETCH =BASE_URL+"liveTestSubjectiveQuestionFetch";
    public static final String PREVIOUS_YEAR_AND_MOCKTEST_QUIT =BASE_URL+"previous_year_and_mocktest_quit";
    public static final String VIDEO_CONTENT_DETAIL =BASE_URL+"video_content_detail";
    public static final String INSERT_REVIEW_AND_RATING =BASE_URL+"insert_review_and_rating";
    public static final String LIKE_REVIEW_AND_RATING =BASE_URL+"likeReviewAndRating";
    public static final String VIDEO_FILTER =BASE_URL+"video_filtes";
    public static final String DEVICE_LOGIN =BASE_URL+"device_login";
    public static final String DEVICE_DASHBOARD =BASE_URL+"device_dashboard";
    public static final String CHECK_DEVICE_ID =BASE_URL+"checking_device_id";
    public static final String FETCH_NOTIFICATION =BASE_URL+"fetchPushbackNotificationDevice";
    public static final String PAYMENT_HISTORY_FOR_APP =BASE_URL+"Payment_History_for_app";
    public static final String USER_BILLING_DETAILS =BASE_URL+"user_details_biling";
    public static final String PAYMENT_GATEWAY =BASE_URL+"payment";
    public static final String PAYMENT_SUCCESSFUL =BASE_URL+"successfull";
    public static final String FREE_VIDEO_UPLOAD =BASE_URL+"free_videos";
    public static final String FETCH_FREE_VIDEO =BASE_URL+"fetch_free_videos";

    public static final String  PURCHASE_MOCK_TEST_LIST=BASE_URL+"mocktest_tests";
    public static final String  PREVIOUS_YEAR_COMBO_TEST=BASE_URL+"previous_year_combo_test";
    public static final String  MOCKTEST_COMBO_TEST=BASE_URL+"mocktest_combo_test";
    public static final String  ADD_TO_CART =BASE_URL + "add_cart";
    public static final String  REFER_AND_EARN =BASE_URL + "referelCodeGeneration";
    /**
     * fetch_walletAmount further down holds the same address as this constant.
     */
    public static final String  FETCH_WALLET_AMOUNT =BASE_URL+ "fetch_walletAmount";
    public static final String  REFERESH_GENRATED_TOKEN_ID =BASE_URL+ "Refresh_generated_tokenId";
    public static final String  MOCK_TEST_VIEW_SOLUTION =BASE_URL + "previous_year_and_mocktest_result";
    public static final String  COURSE_VIDEOS=BASE_URL + "courses_videos";
    public static final String  PROMOCODE_VERIFICATION=BASE_URL + "promocode_verification";
    public static final String  FREE_COMBO=BASE_URL + "free_combo";
    public static final String  FREE_LIVE_TEST_PURCHASE=BASE_URL + "freeLiveTestPurchase";
    public static final String  PURCHASE_CART_PRODUCT=BASE_URL + "transaction";
    public static final String  COURSE_DETAIL=BASE_URL + "course_detail";
    public static final String  LIVE_TEST_ANALYSIS=BASE_URL + "liveTestAnalysis";
    public static final String  LIVE_TEST_GRAPH_ANALYSIS=BASE_URL + "liveTestAnalysisGraph";
    public static final String  FETCH_USER_WALLET_AMOUNT=BASE_URL + "userWalletAmount";
    public static final String  FETCH_CART=BASE_URL + "fetch_cart";
    public static final String  REMOVE_FROM_CART =BASE_URL + "remove_cart";
    public static final String  REPORT_QUESTION_TO_SERVER =BASE_URL + "report_questions";

    public static final String FETCHING_SUBJECTIVE_OR_MCQ =BASE_URL + "fetching_subjective_or_mcq";

    /**
     * Uses the host literal instead of BASE_URL. The value equals BASE_URL plus the path only
     * while BASE_URL keeps this host.
     */
    public static final String UPLOAD_ANS_PRACTICE = "https://203.0.113.10:6161/" + "upload_answer_practise";
    public static final String SUBJECTIVE_DATA_LIST =BASE_URL + "subjective_data_list";
    public static final String FETCH_PRACTICE_QUESTION = BASE_URL+"fetch_chapter_question";
    public  static final String SUBJECTIVE_QUESTION_FETCH = BASE_URL + "subjective_question_fetch";

    /**
     * These two are also literal-based, so they do not follow a change to BASE_URL.
     */
    public static final String fetch_rating_reviews_appside = "https://203.0.113.10:6161/" + "fetch_rating_reviews_appside";
    public static final String add_rating_reviews = "https://203.0.113.10:6161/" + "add_rating_reviews";

    public static final String TESTSERIES_LOG = BASE_URL+"test_series_log";


    public static final String fetch_walletAmount ="https://203.0.113.10:6161/fetch_walletAmount";

    /**
     * Full literal addresses that are independent of BASE_URL.
     */
    public static final String updateCoins ="https://203.0.113.10:6161/updateCoins";
    public static final String purchaseVideo_usingCoins ="https://203.0.113.10:6161/purchaseVideo_usingCoins";
    public static final String purchaseCoins ="https://203.0.113.10:6161/purchaseCoins";

    public static final String fetch_mobile_board = BASE_URL + "fetch_mobile_board";

    public static final String fetch_sorting_subcategory = BASE_URL + "fetch_sorting_subcategory";

    public static final String fetch_ttl_subcategory = BASE_URL + "fetch_ttl_subcategory";

    public static final String video_details_ttl = BASE_URL + "video_details_ttl";
    public static final String fetch_ttl_categories = BASE_URL+"fetch_ttl_categories";

    /**
     * Literal host again, like audio_details below.
     */
    public static final String play_video = "https://203.0.113.10:6161/" + "play_video";

    public static final String fetch_mobile_audio = BASE_URL + "fetch_mobile_audio";

    public static final String audio_details = "https://203.0.113.10:6161/" + "audio_details";

    public static final String GET_PDF_LIST =BASE_URL + "pdfuploade_api_mobile";


    /**
     * Null until assigned by other code.
     */
    public static String pathToDelete;

    public static final String UPLOAD_ANSWER = "https://203.0.113.10:6161/" + "uploadAnaswes";


    /**
     * Selection filter and price fields, null until set elsewhere.
     */
    public static String  selectedPrice;
    public static String selectRatingWise;
     /**
      * A shared list of image entries that lasts across screens until it is cleared.
      */
     public static ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * The cart count kept in memory as text, starting at "0". APIRestManager.postObjectAPI resets
     * it to "0" when its cart fetch returns "[]". It is separate from the value stored through
     * Preferences.setCartCount and is lost when the process ends.
     */
    public static String cartCount = "0";

}
