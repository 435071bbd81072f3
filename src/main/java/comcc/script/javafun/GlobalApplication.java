/*
 * Keeps the running Application in a static field and, on creation, publishes it as the analytics
 * Context before starting AdjustTracker.
 */
package comcc.script.javafun;

import android.app.Application;

import analytics.AdjustTracker;
import analytics.AppContextProvider;

public class GlobalApplication extends Application {
    static private GlobalApplication instance;

    static public GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must come before AdjustTracker.init, which reads this Context.
        AppContextProvider.appContext = this;
        AdjustTracker.init();
    }
}
