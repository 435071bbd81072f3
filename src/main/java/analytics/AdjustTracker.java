/*
 * Wraps the Adjust SDK in static helpers. init builds a production config from the app context and
 * a token, starts the SDK, and registers activity callbacks that report each resume and pause. The
 * track methods each build an AdjustEvent and pass it to the SDK. The class's own state is just
 * two fixed strings.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import comcc.script.javafun.GlobalApplication;

public abstract class AdjustTracker {
    static private String channel = "FAAC";
    /**
     * eventName is used as the Adjust event token, and the callback id is set on the event before
     * it is sent.
     */
    static public void trackCustomEvent(String eventName ,String callbackId) {
        Log.i("CustomEvent ", "key:" + eventName);
        AdjustEvent adEvent = new AdjustEvent(eventName);
        adEvent.setCallbackId(callbackId);
        Adjust.trackEvent(adEvent);
    }

    /**
     * adPlatform is used as the event token. The int value is widened to a double by setRevenue,
     * so 5 with unit "USD" is reported as 5.0 USD.
     */
    static public void trackAdRevenue(String adPlatform, int value, String unit) {
        Log.i("Ad_Revenue ", "key:"+ adPlatform + ", num: " + value + ", cy: " + unit);
        AdjustEvent adEvent = new AdjustEvent(adPlatform);
        adEvent.setRevenue(value, unit);
        Adjust.trackEvent(adEvent);
    }

    static public void trackSimpleEvent(String eventName) {
        AdjustEvent adEvent = new AdjustEvent(eventName);
        Adjust.trackEvent(adEvent);
    }

    static public String getChannel() {
        return channel;
    }

    static private String appToken = "YOUR_ADJUST_APP_TOKEN";
    static public String getBaseUrl() {
        return "https://app.example";
    }
    static public void init() {
        Log.i("AdjustMrg ", "Adjust_AppToken：" + appToken);
        // The production environment makes the SDK treat these events as live traffic rather than
        // sandbox test data.
        AdjustConfig config = new AdjustConfig(AppContextProvider.appContext, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                Log.d("AdjustExample", "Attribution: " + attribution.toString());
            }
        });
        Adjust.onCreate(config);
        // The callbacks are registered only when init runs, so activities resumed earlier are not
        // reported.
        GlobalApplication.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        config.setLogLevel(LogLevel.WARN);
    }

    // Forwards activity resume/pause to the Adjust SDK for session tracking.
    private static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle bundle) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("AdjustMrg ", "onActivityResumed");
            Adjust.onResume();
        }
        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("AdjustMrg ", "onActivityPaused");
            Adjust.onPause();
        }
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
