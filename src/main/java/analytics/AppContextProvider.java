/*
 * Shares one static Context, null until the application's onCreate assigns it.
 */
package analytics;

import android.content.Context;

/**
 * Holds the app's Context for AdjustTracker.init; GlobalApplication sets it on start.
 */
public abstract class AppContextProvider {
    static public Context appContext;
}
