package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.LoginActivity;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.LoginOrRegisterActivity;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.Slider2Activity;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.Selvatia.TalkingTextB2b.utility.SmsReceiver;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** splash, slides, login or register, login with an OTP. */
@RunWith(RobolectricTestRunner.class)
public class AccountLaunchTest {
    static final String SEED_MOBILE = "9876543210";
    final Driver app = new Driver();

    /** From the launcher on a fresh install to the login screen, and the mobile number sent. */
    int logBefore;

    void loginWith(String mobile) {
        logBefore = Driver.backend.log().size();
        app.launch();
        app.next(Slider2Activity.class);
        app.tap(R.id.txt_skip);
        app.next(LoginOrRegisterActivity.class);
        app.tap(R.id.txt_login);
        app.next(LoginActivity.class);
        app.type(R.id.mobile_number, mobile);
        app.tap(R.id.btn_login);
    }

    /** The OTP that the SMS gateway stand-in logged for this login. */
    String sentOtp() {
        app.waitUntil("the OTP", () -> Driver.backend.log().subList(logBefore, Driver.backend.log().size())
                .stream().anyMatch(line -> line.startsWith("SMS")));
        return Driver.backend.lastOtp("u1");
    }

    void typeOtp(String otp) {
        app.type(R.id.edt_otp_1, otp.substring(0, 1));
        app.type(R.id.edt_otp_2, otp.substring(1, 2));
        app.type(R.id.edt_otp_3, otp.substring(2, 3));
        app.type(R.id.edt_otp_4, otp.substring(3, 4));
        app.tap(R.id.btn_submit_otp);
    }

    @Test
    public void freshInstallLogsInWithTheOtpAndReachesHome() throws Exception {
        AccountTest.firebaseHasToken(RuntimeEnvironment.getApplication(), "token-otp");
        loginWith(SEED_MOBILE);
        typeOtp(sentOtp());
        app.next(DrawerActivity.class);
        assertEquals("u1", Preferences.getUserId());
        assertTrue(Preferences.getLoginStatus());
        assertEquals("token-otp", Preferences.getDeviceToken());
        assertEquals("token-otp", Driver.backend.store().user("u1").device_token);
        app.waitUntil("the home subjects", () -> ("\n" + app.texts()).contains("\nMathematics\n"));
    }

    /** An OTP text as the phone receives it: an SMS-DELIVER PDU from "1234" with UCS-2 text. */
    static byte[] sms(String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.writeBytes(new byte[]{0, 4, 4, (byte) 0x81, 0x21, 0x43, 0, 8, 0x52, 0x10, 0x10, 0, 0, 0, 0, (byte) body.length});
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }

    @Test
    public void anOtpSmsThatAlsoGivesItsValidityLogsIn() {
        loginWith(SEED_MOBILE);
        byte[] pdu = sms("Your OTP is " + sentOtp() + ". It is valid for 10 minutes.");
        new SmsReceiver().onReceive(app.current, new Intent().putExtra("pdus", new Object[]{pdu}));
        app.next(DrawerActivity.class);
        assertEquals("u1", Preferences.getUserId());
    }

    @Test
    public void returningUserGoesStraightToTheShell() {
        app.returningUser("u1");
        app.launch();
        app.next(DrawerActivity.class);
    }

    @Test
    public void unknownMobileNumberIsRefused() {
        loginWith("9000000000");
        app.waitUntil("the refusal", () -> "Invalid User Id".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongOtpIsRefused() {
        Driver.backend.failNext("otp_generation", 500);
        loginWith(SEED_MOBILE);
        app.waitUntil("the OTP form", () -> ShadowDialog.getLatestDialog() != null);
        app.tap(R.id.btn_login);
        String otp = sentOtp();
        typeOtp(otp.equals("1111") ? "2222" : "1111");
        app.waitUntil("the refusal", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(PreferenceManager.getDefaultSharedPreferences(app.current).getString("login", null));
    }
}
