package com.Selvatia.TalkingTextB2b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): launches the launcher activity, follows it to the screen it reaches, prints and draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Driver app = new Driver();
        app.launch();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            app.idle();
            app.follow();
            Thread.sleep(50);
        }
        System.out.println("Screen: " + app.current.getClass().getName());
        System.out.println(app.texts());
        app.png("target/screen.png");
        System.out.println("Picture: target/screen.png");
    }
}
