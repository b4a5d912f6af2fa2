package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/** Runs the app as a user would under Robolectric: from the launcher, following each screen it starts. */
public class Driver {
    public static final Backend backend = startBackend();
    public Activity current;

    /** Creates the content providers that the manifest declares, as the platform does when the app starts. */
    @SuppressWarnings("unchecked")
    public Driver() {
        retrofitAnswersOnTheMainThread();
        Application application = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : application.getPackageManager().getPackageInfo(application.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * On a device Retrofit hands its answers to the main thread; it knows a device by java.vm.name "Dalvik",
     * read once when its Platform class starts, so that is the name it sees then.
     */
    private static void retrofitAnswersOnTheMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private static Backend startBackend() {
        try {
            return Backend.startAsProxy();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A user who logged in before, with what the OTP login leaves in the preferences (class c2 of the sample data). */
    public void returningUser(String userId) {
        Preferences.appContext = RuntimeEnvironment.getApplication();
        Preferences.setLoginStatus(true);
        Preferences.setUserId(userId);
        Preferences.setClassId("c2");
    }

    /** Starts the activity that the manifest names as launcher. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return current;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets this much time pass on the main looper, drawing the screen frame by frame as the platform does (animations, delayed posts). */
    public void later(long millis) {
        View root = current.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Opens the screen the app started last, if any; returns it. */
    public Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? current : start(next);
    }

    /** Hands the result of the current screen, now finished, back to the screen that asked for it. */
    public void returnResultTo(Activity caller) {
        Activity finished = current;
        idle();
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        current = caller;
        idle();
    }

    /** Lets the main looper run while the backend answers on other threads, until the condition holds. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; screen: " + texts());
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle();
    }

    /** Waits until the app starts another screen, then opens it. */
    public Activity next(Class<? extends Activity> expected) {
        waitUntil(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity a = follow();
        if (!expected.isInstance(a)) throw new AssertionError("expected " + expected.getSimpleName() + " but got " + a.getClass().getSimpleName());
        return a;
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a tab of the shell's bottom bar and lets the screen settle. */
    public void tab(int id) {
        ((BottomNavigationView) view(R.id.bottom_navigation)).setSelectedItemId(id);
        idle();
    }

    public <T extends View> T view(int id) {
        T v = current.findViewById(id);
        if (v == null && current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (v == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    v = ((DialogFragment) f).getDialog().findViewById(id);
                }
            }
        }
        if (v == null) throw new AssertionError("no view " + id + " on " + current.getClass().getSimpleName());
        return v;
    }

    public void tap(int id) {
        view(id).performClick();
        idle();
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** The texts visible on the current screen, one per line. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        collect(current.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    public void png(String path) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
