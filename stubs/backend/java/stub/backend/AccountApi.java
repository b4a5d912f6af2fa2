// Backend stand-in: launch and account endpoints (login, OTP, registration, profile, referral, notifications).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * States in the generic reply (GenralModel and the others the callers read): "002" done,
 * "001" unknown user (or wrong OTP), "003" mobile number taken by another user (edit_profile),
 * "006" unknown referral code (student_user; "001" there is a mobile number already registered).
 */
final class AccountApi {
    private final Backend backend;
    private final Store store;

    AccountApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.on("device_login", this::deviceLogin);
        backend.on("otp_generation", this::otpGeneration);
        backend.on("otp_verification", this::otpVerification);
        backend.on("student_user", this::studentUser);
        backend.on("update_student_info", this::updateStudentInfo);
        backend.on("fetch_user", this::fetchUser);
        backend.on("user_details_biling", this::billingDetails);
        backend.on("edit_profile", this::editProfile);
        backend.on("referelCodeGeneration", this::referralCode);
        backend.on("Refresh_generated_tokenId", this::refreshToken);
        backend.on("fetchPushbackNotificationDevice", this::notifications);
    }

    /** mobile_number -> the user's id, to ask an OTP for. */
    private JsonElement deviceLogin(Req r) {
        User u = store.userByMobile(r.str("mobile_number"));
        if (u == null) return Json.state("001");
        return Json.success(Json.obj("state", "002", "user_id", u.id));
    }

    /** user_id -> a new OTP "sent by SMS" (Retrofit OtpVerifyResponse and GenralModel read the same). */
    private JsonElement otpGeneration(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null) return Json.state("001");
        store.sendOtp(u);
        return Json.state("002");
    }

    /** user_id, otp, device_token, device_type -> the profile (OtpVerificationModel). */
    private JsonElement otpVerification(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null || !store.checkOtp(u, r.str("otp"))) return Json.state("001");
        if (!r.blank("device_token")) u.device_token = r.str("device_token");
        if (!r.blank("device_type")) u.device_type = r.str("device_type");
        return Json.success(profile(u));
    }

    /** Registration: 001 mobile number already registered, 006 unknown referral code, else 002 + user_id and role. */
    private JsonElement studentUser(Req r) {
        if (r.blank("mobile_number") || store.userByMobile(r.str("mobile_number")) != null) {
            return Json.state("001");
        }
        User referrer = null;
        if (!r.blank("referel_code")) {
            referrer = store.userByReferralCode(r.str("referel_code"));
            if (referrer == null) return Json.state("006");
        }
        User u = new User();
        u.full_name = r.str("full_name");
        u.mobile_number = r.str("mobile_number");
        u.email = r.str("email");
        u.address = r.str("address");
        u.school_college = r.str("school_college");
        u.gender = r.str("gender");
        u.device_id = r.str("device_id");
        u.device_type = r.str("device_type");
        u.device_token = r.str("device_token");
        u.referred_by = referrer == null ? null : referrer.id;
        store.addUser(u);
        backend.log("registered user " + u.id + " (" + u.mobile_number + ")");
        return Json.success(Json.obj("state", "002", "user_id", u.id, "role", u.role));
    }

    /** user_id, class_id, board_id: the user's board and class. */
    private JsonElement updateStudentInfo(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null) return Json.state("001");
        if (!r.blank("board_id")) u.board_id = r.str("board_id");
        if (!r.blank("class_id")) u.class_id = r.str("class_id");
        return Json.state("002");
    }

    /** user_id -> the profile (OtpVerificationModel). */
    private JsonElement fetchUser(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null) return Json.state("001");
        return Json.success(profile(u));
    }

    /** user_id -> BillingDetailsModel, whose "status" carries the state. */
    private JsonElement billingDetails(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null) return Json.success(Json.obj("status", "001"));
        return Json.success(Json.obj(
                "status", "002",
                "user_name", u.full_name,
                "mobile_number", u.mobile_number,
                "address", u.address,
                "email", u.email,
                "pic_ur", photoUrl(u)));
    }

    /** student_id, full_name, address, email, mobile, registration_no, and in multipart a profile_pic file. */
    private JsonElement editProfile(Req r) {
        User u = store.user(r.str("student_id"));
        if (u == null) return Json.state("001");
        String mobile = r.str("mobile");
        if (mobile != null && !mobile.isEmpty()) {
            User other = store.userByMobile(mobile);
            if (other != null && other != u) return Json.state("003");
            u.mobile_number = mobile;
        }
        if (r.str("full_name") != null) u.full_name = r.str("full_name");
        if (r.str("address") != null) u.address = r.str("address");
        if (r.str("email") != null) u.email = r.str("email");
        if (r.str("registration_no") != null) u.registration_no = r.str("registration_no");
        Req.Upload photo = r.files.get("profile_pic");
        if (photo != null) {
            u.profile_pic = store.saveUpload("profile_" + u.id, photo);
        }
        return Json.state("002");
    }

    /** userId -> the user's referral code, made on first request. */
    private JsonElement referralCode(Req r) {
        User u = store.user(r.str("userId"));
        if (u == null) return Json.state("001");
        if (u.referel_code == null) u.referel_code = store.newReferralCode();
        return Json.success(Json.obj("state", "002", "referel_code", u.referel_code));
    }

    /** device_token, user_id: the push token the app got from Firebase. */
    private JsonElement refreshToken(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null || r.blank("device_token")) return Json.state("001");
        u.device_token = r.str("device_token");
        return Json.state("002");
    }

    /** The notification list ({"response":[RetrofitDataModel]}); the app sends no user. */
    private JsonElement notifications(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : store.list("notifications")) {
            items.add(Json.obj(
                    "id", Store.str(n, "id"),
                    "headline", Store.str(n, "headline"),
                    "description", Store.str(n, "description"),
                    "imagess", backend.fileUrl(Store.str(n, "image"))));
        }
        return Json.success(Json.array(items));
    }

    /** The profile as OtpVerificationModel reads it. */
    private JsonObject profile(User u) {
        return Json.obj(
                "state", "002",
                "fullName", u.full_name,
                "mobileNumber", u.mobile_number,
                "address", u.address,
                "picUr", photoUrl(u),
                "role", u.role,
                "class_id", u.class_id);
    }

    private String photoUrl(User u) {
        return u.profile_pic == null ? null : backend.fileUrl(u.profile_pic);
    }
}
