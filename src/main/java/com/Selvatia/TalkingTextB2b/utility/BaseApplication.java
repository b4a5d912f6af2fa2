/*
 * Extends Application without adding anything, so it behaves as the platform default.
 */
package com.Selvatia.TalkingTextB2b.utility;

import android.app.Application;

public class BaseApplication extends Application {
}
