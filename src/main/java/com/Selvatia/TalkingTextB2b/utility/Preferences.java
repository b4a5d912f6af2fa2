/*
 * Wraps one private SharedPreferences file, named by preferencesName, in static getter and setter
 * pairs for session values such as user, board, class, course and subject ids, role, device token
 * and id, login flag and a saved video position. Every method opens the file through the static
 * appContext, so that field must be assigned before the first call or the lookup throws a
 * NullPointerException. Setters save with commit(), whose success result is discarded. String
 * getters return null for a key that was never written, except the encryption status.
 */
package com.Selvatia.TalkingTextB2b.utility;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * to hold user preferences:
 */
public class Preferences {
    /**
     * Name of the single preferences file every method reads and writes; changing it leaves values
     * saved under the old name unreachable.
     */
    private static final String preferencesName = "BML";
    /**
     * Must be set before any method here runs. Because it is public and static, whatever context
     * it holds stays reachable for the whole process, so an application context avoids keeping an
     * activity alive.
     */
    public static Context appContext;


    /**
     * Key spellings vary: some pairs use the setter name (setUserId, setBoardId, setClassId,
     * setCartCount, setUrlModel) and others a plain word. Each getter must use exactly the same
     * literal as its setter or it only ever reads its default.
     */
    public static void setUserId(String userId) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("setUserId", userId);
        // commit() writes to disk synchronously and blocks the calling thread until the write
        // finishes.
        editor.commit();
    }

    /**
     * Returns null until setUserId has run; passing null to any string setter removes that key, so
     * the getter reads null again.
     */
    public static String getUserId() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "setUserId", null);
    }


    public static void setBoardId(String boardId) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("setBoardId", boardId);
        editor.commit();
    }

    public static String getBoardId() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "setBoardId", null);
    }

    public static void setRole(String role) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("role", role);
        editor.commit();
    }

    public static String getRole() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "role", null);
    }

    public static void setClassId(String classId) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("setClassId", classId);
        editor.commit();
    }

    public static String getClassId() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "setClassId", null);
    }

    /**
     * The count is stored as a String, not a number, so a numeric read needs a null check and a
     * parse, since null comes back before the first save.
     */
    public static void setCartCount(String value) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("setCartCount", value);
        editor.commit();
    }

    public static String getCartCount() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "setCartCount", null);
    }

    public static void setUrlModel(String urlModel) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("setUrlModel", urlModel);
        editor.commit();
    }

    public static String getUrlModel() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "setUrlModel", null);
    }


    public static void setDeviceToken(String deviceToken) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("deviceToken", deviceToken);
        editor.commit();
    }

    public static String getDeviceToken() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "deviceToken", null);
    }


    public static void setDeviceId(String deviceId) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("deviceId", deviceId);
        editor.commit();
    }

    public static String getDeviceId() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "deviceId", null);
    }  public static void setLoginStatus(boolean checked) {
        // Stored with putBoolean, so the value must be read with getBoolean as getLoginStatus
        // does; reading this key as a String throws ClassCastException.
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("loginStatus", checked);
        editor.commit();
    }

    /**
     * Defaults to false when the key is absent, for example on a fresh install or after app data
     * is cleared.
     */
    public static boolean getLoginStatus() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getBoolean(
                "loginStatus", false);
    }

    public static void setActivityName(String activityName) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The activity name is saved under the key getCurrentFlag rather than a key named after
        // the method; any direct reader of the file must use that key.
        editor.putString("getCurrentFlag", activityName);
        editor.commit();
    }

    public static String getActivityName() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "getCurrentFlag", null);
    }

    public static void setCourseId(String courseId) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("courseId", courseId);
        editor.commit();
    }

    public static String getCourseId() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "courseId", null);
    }

    public static void setCourseType(String courseType) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("courseType", courseType);
        editor.commit();
    }

    public static String getCourseType() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "courseType", null);
    }

    public static void setVidoEncrStats(String courseType) {
        // Mode 0 is the numeric value of Context.MODE_PRIVATE, so this opens the same file as
        // every other method.
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("encryption_status", courseType);
        editor.commit();
    }

    public static String getVidoEncrStats() {
        // Unlike the other string getters this falls back to the literal initial instead of null,
        // so callers can compare the result without a null check before any status is saved.
        return appContext.getSharedPreferences(preferencesName, 0).getString(
                "encryption_status", "initial");
    }

    public static void setSubjectId(String subjectId) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("subject_id", subjectId);
        editor.commit();
    }

    public static String getSubjectId() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "subject_id", null);
    }

    public static void setUsername(String username) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Username", username);
        editor.commit();
    }

    public static String getUsername() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "Username", null);
    }

    public static void setSubjectName(String subjectName) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("subject_name", subjectName);
        editor.commit();
    }

    public static String getSubjectName() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(
                "subject_name", null);
    }


    /**
     * setVideo and setVideo1 both write under videoname, and getVideo and getVideo1 both read it.
     * The two pairs therefore share one value, and a write through either one replaces what the
     * other stored.
     */
    public static void setVideo(long videoPosition) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("videoname", videoPosition);
        editor.commit();
    }

    public static long getVideo() {
        // Returns 0 when nothing was saved, which cannot be told apart from a saved position of 0.
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getLong(
                "videoname", 0);
    }

    public static void setVideo1(long videoPosition) {
        SharedPreferences settings = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("videoname", videoPosition);
        editor.commit();
    }

    public static long getVideo1() {
        return appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getLong(
                "videoname", 0);
    }

}
