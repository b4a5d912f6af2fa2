package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.GreetingActivity;
import com.Selvatia.TalkingTextB2b.activity.MyExamPerformance;
import com.Selvatia.TalkingTextB2b.activity.MyPaymentHistory;
import com.Selvatia.TalkingTextB2b.activity.MyPurchasedVideoList;
import com.Selvatia.TalkingTextB2b.activity.MyWishList;
import com.Selvatia.TalkingTextB2b.activity.NewsDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.NotificationActivity;
import com.Selvatia.TalkingTextB2b.activity.NotificationDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.ProfileEdit;
import com.Selvatia.TalkingTextB2b.activity.PurchaseMockTestActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoDescriptionActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoPurchaseActivity;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.Gender;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.LoginActivity;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.LoginOrRegisterActivity;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.RegisterUser;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.Slider2Activity;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.SubjectActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.FetchLiveTestList;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestFragment;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.MockTestList;
import com.Selvatia.TalkingTextB2b.activity.ui.home.homeView.HomeFragment;
import com.Selvatia.TalkingTextB2b.expandable.flexible.ChildItem;
import com.Selvatia.TalkingTextB2b.expandable.flexible.ParentItem;
import com.Selvatia.TalkingTextB2b.fragments.TTEspecialFragment;
import com.Selvatia.TalkingTextB2b.fragments.TestFragment;
import com.Selvatia.TalkingTextB2b.services.MyFirebaseServiceMessage;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import stub.backend.User;

/** registration, board and class, the drawer shell, logout, profile, referral, notifications, push, Facebook. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    final Driver app = new Driver();
    final Context context = RuntimeEnvironment.getApplication();

    /** A user made through the stand-in's registration endpoint, as another phone would. */
    static String newUser(String name, String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://127.0.0.1:" + Driver.backend.port() + "/student_user").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"full_name\":\"" + name + "\",\"mobile_number\":\"" + mobile + "\",\"address\":\"1 Hill Road\"}").getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
        return Driver.backend.store().userByMobile(mobile).id;
    }

    /** The launcher with a user who is logged in: straight to the shell. */
    void returningUser(String userId) {
        app.returningUser(userId);
        app.launch();
        app.next(DrawerActivity.class);
    }

    /** From the launcher on a fresh install to the registration form, filled in and sent. */
    void register(String name, String mobile, String referralCode) {
        app.launch();
        app.next(Slider2Activity.class);
        app.tap(R.id.txt_skip);
        app.next(LoginOrRegisterActivity.class);
        app.tap(R.id.txt_create_accout);
        app.next(RegisterUser.class);
        app.type(R.id.edt_full_name, name);
        app.type(R.id.edt_mobile_number, mobile);
        app.type(R.id.edt_email, "student@example.com");
        app.type(R.id.edt_referal_code, referralCode);
        app.tap(R.id.btn_create_account);
    }

    /** The row at this position of a list, once the stand-in's answer has filled it. */
    View row(RecyclerView list, int position) {
        app.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The side menu's list, opened first if it is closed. */
    RecyclerView menu() {
        if (!((DrawerLayout) app.view(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) openDrawer();
        return ((View) app.view(R.id.nav_view).getParent()).findViewById(R.id.recycler_view);
    }

    /** Taps the side-menu entry with this parent or child id. */
    void tapMenu(int id) {
        RecyclerView menu = menu();
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) menu.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            Object item = adapter.getItem(p);
            if (item instanceof ParentItem && ((ParentItem) item).parent.id == id || item instanceof ChildItem && ((ChildItem) item).child.id == id) {
                menu.scrollToPosition(p);
                row(menu, p).performClick();
                app.idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + id);
    }

    /** The Home tab's menu button opens the side menu. */
    void openDrawer() {
        app.tap(R.id.imagebuttom);
        app.later(1000);
    }

    /** Answers yes to the dialog on the screen. */
    void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }


    @Test
    public void newUserRegistersWithAReferralCodeAndIsGreeted() {
        register("Ravi Kumar", "9123456780", "TT100001");
        app.next(Gender.class);
        app.tap(R.id.linear_male);
        app.next(GreetingActivity.class);
        User user = Driver.backend.store().userByMobile("9123456780");
        assertEquals("Ravi Kumar", user.full_name);
        assertEquals("Male", user.gender);
        assertEquals("u1", user.referred_by);
        assertEquals(user.id, Preferences.getUserId());
        assertEquals("User Registered Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationFormNeedsANameATenDigitNumberAndAnEmail() {
        register("", "9123456781", "");
        assertEquals("Please Enter Full Name", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_full_name, "Meena");
        app.type(R.id.edt_mobile_number, "91234");
        app.tap(R.id.btn_create_account);
        assertEquals("Please Enter 10 digit Mobile number", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edt_mobile_number, "9123456781");
        app.type(R.id.edt_email, "");
        app.tap(R.id.btn_create_account);
        assertEquals("Please Check Email Validation", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        app.type(R.id.edt_email, "Meena.R@mail.co.in");
        app.tap(R.id.btn_create_account);
        app.next(Gender.class);
    }

    @Test
    public void classListErrorLeavesTheGridEmpty() {
        Preferences.appContext = context;
        Preferences.setBoardId("b1");
        Driver.backend.failNext("get_class_list", 500);
        int sent = Driver.backend.received().size();
        app.start(new Intent(context, SubjectActivity.class));
        app.waitUntil("the failed request", () -> Driver.backend.received().subList(sent, Driver.backend.received().size()).stream().anyMatch(r -> r.startsWith("get_class_list ")));
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) app.idle();
        assertEquals(0, app.<GridView>view(R.id.grideview).getChildCount());
    }

    @Test
    public void registrationRefusesAKnownNumberAndAnUnknownReferralCode() {
        register("Asha Again", AccountLaunchTest.SEED_MOBILE, "");
        app.next(Gender.class);
        app.tap(R.id.linear_female);
        app.waitUntil("the refusal", () -> "Mobile number already exist".equals(ShadowToast.getTextOfLatestToast()));
        app.next(RegisterUser.class);

        register("Kiran", "9123456782", "NOSUCHCODE");
        app.next(Gender.class);
        app.tap(R.id.linear_female);
        app.waitUntil("the refusal", () -> "Invalid Referel Code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Driver.backend.store().userByMobile("9123456782"));
    }


    @Test
    public void newUserPicksBoardAndClassReachesTheShellAndBuysAtTheNewUsersPrices() {
        register("Sunil Rao", "9123456783", "");
        app.next(Gender.class);
        app.tap(R.id.linear_male);
        app.next(GreetingActivity.class);
        app.tap(R.id.btn_continue);
        app.next(BoardActivity.class);
        RecyclerView boards = app.view(R.id.recycler_view);
        row(boards, 1);
        assertTrue(app.texts().contains("CBSE\n"));
        row(boards, 0).performClick();
        app.next(SubjectActivity.class);
        GridView classes = app.view(R.id.grideview);
        app.waitUntil("the classes", () -> classes.getChildCount() == 2);
        assertTrue(app.texts().contains("Class 10"));
        classes.performItemClick(classes.getChildAt(1), 1, 0);
        app.waitUntil("the class saved and the shell a second later", () -> {
            app.later(100);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        app.next(DrawerActivity.class);
        User user = Driver.backend.store().userByMobile("9123456783");
        assertEquals("b1", user.board_id);
        assertEquals("c2", user.class_id);
        assertEquals("c2", Preferences.getClassId());
        assertTrue(Preferences.getLoginStatus());

        assertEquals("newusers", Preferences.getRole());
        app.start(new Intent(context, VideoPurchaseActivity.class).putExtra("subject_id", "s3"));
        RecyclerView videos = app.view(R.id.recycler_view_video_list);
        row(videos, 0).findViewById(R.id.linear_background).performClick();
        app.next(VideoDescriptionActivity.class);
        app.waitUntil("the price", () -> "₹ 399".equals(((TextView) app.view(R.id.txt_discounted_rate)).getText().toString()));
        app.tap(R.id.linear_buy_now);
        app.waitUntil("the cart", () -> "Successfully Added To Cart".equals(ShadowToast.getTextOfLatestToast()));
        app.start(new Intent(context, MockTestList.class).putExtra("subject_id", "s3"));
        View combo = row(app.view(R.id.mock_test_combo_recycler), 0);
        app.waitUntil("the plan", () -> MockTestsTest.text(combo, R.id.txt_discount_rate).equals("\u20B9299"));
        assertEquals("Add To Cart", MockTestsTest.text(combo, R.id.btn_buy_now));
        combo.findViewById(R.id.btn_buy_now).performClick();
        Supplier<List<List<String>>> added = () -> Driver.backend.store().cart.stream().filter(item -> item.student_id.equals(user.id))
                .map(item -> List.of(item.type, item.product_id, item.disc_price, item.expiry_date)).collect(Collectors.toList());
        app.waitUntil("the cart", () -> added.get().size() == 2);
        assertEquals(List.of(List.of("video", "cv1", "399", "6 Months"), List.of("test_series_combo", "mc1", "299", "3 Months")), added.get());
    }


    @Test
    public void tabsMenuButtonOpensAndClosesTheMenu() {
        returningUser("u1");
        int[][] tabsAndButtons = {{R.id.nav_live_test, R.id.imagebuttom}, {R.id.nav_test, R.id.imagebuttom1}, {R.id.nav_ttespecial, R.id.imagebuttom}};
        for (int[] tab : tabsAndButtons) {
            app.tab(tab[0]);
            DrawerLayout drawer = app.view(R.id.drawer_layout);
            for (boolean open : new boolean[]{true, false}) {
                app.tap(tab[1]);
                app.later(1000);
                assertEquals(open, drawer.isDrawerOpen(GravityCompat.START));
            }
        }
    }

    @Test
    public void boardListComesAfterAnErrorAnswer() {
        Driver.backend.failNext("fetch_mobile_board", 500);
        int sent = Driver.backend.received().size();
        app.start(new Intent(context, BoardActivity.class));
        app.waitUntil("the failed list", () -> Driver.backend.received().size() > sent);
        app.start(new Intent(context, BoardActivity.class));
        row(app.view(R.id.recycler_view), 0);
    }

    @Test
    public void sideMenuOpensItsScreensAndBottomTabsSwitchFragments() throws Exception {
        returningUser(newUser("Tara Singh", "9123456784"));
        RecyclerView menu = menu();
        List<String> titles = new ArrayList<>();
        for (int p = 0; p < menu.getAdapter().getItemCount(); p++) {
            menu.scrollToPosition(p);
            titles.add(((TextView) row(menu, p).findViewById(R.id.list_item_genre_name)).getText().toString());
        }
        assertEquals(Arrays.asList("My Video", "Purchase Exam", "My Exam Performance", "Payment History", "Notification", "My Wishlist", "Logout"), titles);
        Object[][] entries = {
                {0, 11, MyPurchasedVideoList.class, "video_type_to_fetch", "purchase"},
                {0, 13, MyPurchasedVideoList.class, "video_type_to_fetch", "free"},
                {1, 21, FetchLiveTestList.class, null, null},
                {1, 22, PurchaseMockTestActivity.class, null, null},
                {2, 31, MyExamPerformance.class, "TabNumber", "0"},
                {2, 32, MyExamPerformance.class, "TabNumber", "1"},
                {2, 33, MyExamPerformance.class, "TabNumber", "2"},
                {3, 41, MyPaymentHistory.class, "TabNumber", "0"},
                {3, 42, MyPaymentHistory.class, "TabNumber", "1"},
                {3, 43, MyPaymentHistory.class, "TabNumber", "2"},
                {4, null, NotificationActivity.class, null, null},
                {5, null, MyWishList.class, null, null}};
        for (Object[] entry : entries) {
            tapMenu((Integer) entry[0]);
            if (entry[1] != null) tapMenu((Integer) entry[1]);
            Intent intent = nextStarted();
            assertEquals(((Class<?>) entry[2]).getName(), intent.getComponent().getClassName());
            if (entry[3] != null) assertEquals(entry[4], intent.getStringExtra((String) entry[3]));
            if (entry[1] != null) tapMenu((Integer) entry[0]);
        }

        BottomNavigationView tabs = app.view(R.id.bottom_navigation);
        Object[][] tabFragments = {{R.id.nav_live_test, LiveTestFragment.class}, {R.id.nav_test, TestFragment.class},
                {R.id.nav_ttespecial, TTEspecialFragment.class}, {R.id.nav_home, HomeFragment.class}};
        for (Object[] tab : tabFragments) {
            tabs.setSelectedItemId((Integer) tab[0]);
            app.idle();
            assertEquals(tab[1], ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentById(R.id.parent_footer).getClass());
        }
    }


    @Test
    public void logoutLeadsToLoginAndTheNextStartIsAFreshOne() throws Exception {
        returningUser(newUser("Neha Das", "9123456785"));
        tapMenu(6);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Preferences.getLoginStatus());
        app.launch();
        app.next(Slider2Activity.class);
    }


    @Test
    public void headerShowsTheUserAndProfileEditChangesIt() throws Exception {
        returningUser(newUser("Vikram Joshi", "9123456786"));
        openDrawer();
        app.waitUntil("the header", () -> app.texts().contains("Vikram Joshi\n9123456786\n1 Hill Road"));
        app.view(R.id.linear_lay_prof).performClick();
        app.next(ProfileEdit.class);
        app.type(R.id.edt_full_name, "Vikram J. Joshi");
        app.type(R.id.edt_address, "7 River Lane");
        Driver.backend.failNext("edit_profile", 500);
        app.tap(R.id.btn_create_account);
        confirm();
        app.waitUntil("the failure told", () -> "server error".equals(ShadowToast.getTextOfLatestToast())
                && app.view(R.id.progressBar3).getVisibility() == View.GONE);
        app.tap(R.id.btn_create_account);
        confirm();
        app.next(DrawerActivity.class);
        openDrawer();
        app.waitUntil("the new header", () -> app.texts().contains("Vikram J. Joshi\n9123456786\n7 River Lane"));
        assertEquals("7 River Lane", Driver.backend.store().userByMobile("9123456786").address);
    }

    @Test
    public void anAccountTheBackendNoLongerKnowsIsToldSo() {
        returningUser("u999");
        app.waitUntil("the notice", () -> "User not fill date".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A picked photo goes up as multipart; back on the shell the header loads it. */
    @Test
    public void profilePhotoIsUploaded() throws Exception {
        Preferences.appContext = context;
        Preferences.setUserId(newUser("Pooja Iyer", "9123456787"));
        ActivityController<DrawerActivity> drawer = Robolectric.buildActivity(DrawerActivity.class).setup();
        app.current = drawer.get();
        app.view(R.id.linear_lay_prof).performClick();
        ProfileEdit edit = (ProfileEdit) app.next(ProfileEdit.class);
        drawer.pause().stop();
        app.tap(R.id.linr_photo);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri cloud = Uri.parse("content://cloud/photos/8");
        shadowOf(context.getContentResolver()).setCursor(cloud, new Gallery(null));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(cloud));
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://gallery/photos/7");
        shadowOf(context.getContentResolver()).setCursor(picked, new Gallery(photo.getPath()));
        shadowOf(context.getContentResolver()).registerInputStream(picked, new FileInputStream(photo));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        app.type(R.id.edt_full_name, "Pooja S. Iyer");
        app.tap(R.id.btn_create_account);
        confirm();
        app.waitUntil("the upload", edit::isFinishing);
        User user = Driver.backend.store().userByMobile("9123456787");
        assertEquals("Pooja S. Iyer", user.full_name);
        assertNotNull(user.profile_pic);
        drawer.restart().start().resume();
        app.current = drawer.get();
        app.waitUntil("the new header", () -> "Pooja S. Iyer".equals(app.<TextView>view(R.id.uname).getText().toString()));
    }

    /** The media store's row for the picked photo, as the gallery answers it. */
    static class Gallery extends BaseCursor {
        final String path;
        Gallery(String path) { this.path = path; }
        @Override public int getColumnIndexOrThrow(String column) { return 0; }
        @Override public int getColumnIndex(String column) { return 0; }
        @Override public boolean moveToFirst() { return true; }
        @Override public String getString(int column) { return path; }
        @Override public void close() { }
        @Override public boolean isClosed() { return false; }
    }


    @Test
    public void referAndEarnSharesTheUsersCode() throws Exception {
        returningUser(newUser("Arjun Mehta", "9123456788"));
        app.tap(R.id.refer);
        app.waitUntil("the share sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'" + Driver.backend.store().userByMobile("9123456788").referel_code + "'"));
    }


    @Test
    public void notificationListOpensTheDetail() throws Exception {
        returningUser(newUser("Divya Nair", "9123456789"));
        tapMenu(4);
        app.next(NotificationActivity.class);
        RecyclerView list = app.view(R.id.recycler_view_notification);
        row(list, 1).findViewById(R.id.linear_notification).performClick();
        app.next(NotificationDetailActivity.class);
        assertTrue(app.texts().contains("New videos in TT Especial\nThree new videos have been added this week."));
    }


    RemoteMessage message(String tag, String... more) {
        Bundle data = new Bundle();
        data.putString("title", "Live test today");
        data.putString("body", "The Class 10 live test starts at 5 pm.");
        data.putString("tag", tag);
        data.putString("image-url", Driver.backend.fileUrl("notification.png"));
        for (int i = 0; i < more.length; i += 2) data.putString(more[i], more[i + 1]);
        return new RemoteMessage(data);
    }

    @Test
    public void pushMessageShowsANotificationThatOpensTheScreenItsTagNames() {
        MyFirebaseServiceMessage service = Robolectric.setupService(MyFirebaseServiceMessage.class);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Object[][] tags = {{"News", NewsDetailActivity.class}, {"LiveTest", DrawerActivity.class}, {"Pushback", NotificationDetailActivity.class}};
        Notification shown = null;
        for (Object[] tag : tags) {
            service.onMessageReceived(message((String) tag[0]));
            List<Notification> all = shadowOf(manager).getAllNotifications();
            shown = all.get(all.size() - 1);
            assertEquals("Live test today", shadowOf(shown).getContentTitle().toString());
            assertEquals(((Class<?>) tag[1]).getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        app.start(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(app.texts().contains("Live test today\nThe Class 10 live test starts at 5 pm."));
    }

    @Test
    public void pushMessageWithANotificationPayloadOrAnUnknownOrNoTagShowsOneNotification() {
        MyFirebaseServiceMessage service = Robolectric.setupService(MyFirebaseServiceMessage.class);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteMessage[] messages = {message("Offer"), message("News", "gcm.n.e", "1", "gcm.n.body", "Starts at 5 pm."), message("Offer"), message(null)};
        Class<?>[] opens = {DrawerActivity.class, NewsDetailActivity.class, DrawerActivity.class, DrawerActivity.class};
        for (int i = 0; i < messages.length; i++) {
            int before = shadowOf(manager).size();
            service.onMessageReceived(messages[i]);
            assertEquals(before + 1, shadowOf(manager).size());
            Notification shown = shadowOf(manager).getNotification(AppConstants.notify_no + 2);
            assertEquals(opens[i].getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    /** Where Firebase keeps its tokens: its SDK holds that store statically, from its first start in this JVM. */
    static SharedPreferences firebaseTokenStore() throws Exception {
        FirebaseInstanceId.getInstance();
        for (Field field : FirebaseInstanceId.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object store = Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
            for (Field inner : store == null ? new Field[0] : store.getClass().getDeclaredFields()) {
                if (inner.getType() == SharedPreferences.class) {
                    inner.setAccessible(true);
                    return (SharedPreferences) inner.get(store);
                }
            }
        }
        throw new AssertionError("no Firebase token store");
    }

    /** Firebase holds this token for the app in its store. */
    static void firebaseHasToken(Context context, String token) throws Exception {
        int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        firebaseTokenStore().edit().putString("|T|" + context.getString(R.string.gcm_defaultSenderId) + "|*",
                "{\"token\":\"" + token + "\",\"appVersion\":\"" + version + "\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
    }

    @Test
    public void newPushTokenIsSentToTheBackend() throws Exception {
        Preferences.appContext = context;
        String id = newUser("Gita Paul", "9123450001");
        Preferences.setUserId(id);
        // The platform's part: Firebase keeps the new token in its store, then tells the service.
        firebaseHasToken(context, "token-abc");
        MyFirebaseServiceMessage service = Robolectric.setupService(MyFirebaseServiceMessage.class);
        service.onNewToken("token-abc");
        app.waitUntil("the token", () -> "token-abc".equals(Driver.backend.store().user(id).device_token));
    }


    @Test
    public void facebookButtonStartsTheSdksLoginAndACancelIsReported() {
        app.launch();
        app.next(Slider2Activity.class);
        app.tap(R.id.txt_skip);
        LoginOrRegisterActivity screen = (LoginOrRegisterActivity) app.next(LoginOrRegisterActivity.class);
        app.tap(R.id.fblogin_button);
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals("1111111111", ShadowToast.getTextOfLatestToast());
    }
}
