/*
 * Inflates every XML file in the app's layout folder against the app theme and collects each
 * failure, so a single run reports every layout whose view classes or attributes do not resolve.
 */
package com.Selvatia.TalkingTextB2b;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app (not the libraries') inflates with the app's theme, each view class and attribute resolving. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // Inflating against AppTheme lets theme attributes referenced by the layouts resolve as
        // they do in the app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // A Driver sets up the manifest's content providers and Retrofit's platform before any
        // view is built.
        new Driver();
        // The path is relative to the working directory, so the test must run from the module
        // root.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                // The id is looked up by reflection on R.layout from the file name; the parent
                // supplies layout parameters without the view being attached to it.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                // Failures are collected rather than thrown, so one run names every broken layout.
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
