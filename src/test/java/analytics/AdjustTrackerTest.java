/*
 * Robolectric tests check that app start-up wires the Context into analytics and that each
 * AdjustTracker call reaches Adjust. A proxy logger records each Adjust warning, so a test can
 * compare the exact sequence of SDK calls. Tracker messages are read back through ShadowLog.
 */
package analytics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.ILogger;

import comcc.script.javafun.GlobalApplication;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdjustTrackerTest {
    // Calls that reach Adjust: without the owner's app token it is not started and warns of each.
    private final List<String> adjustCalls = new ArrayList<>();

    @Before
    public void recordAdjustCalls() {
        // Every logger method answers null. Only warn is recorded, and it stores the first varargs
        // element, which names the call, such as "trackEvent".
        AdjustFactory.setLogger((ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(),
                new Class<?>[] {ILogger.class}, (proxy, method, args) -> {
                    if (method.getName().equals("warn")) {
                        adjustCalls.add(((Object[]) args[1])[0].toString());
                    }
                    return null;
                }));
    }

    /**
     * Tags carry a trailing space, as the callers pass them. A missing index throws
     * IndexOutOfBoundsException.
     */
    private String log(String tag, int index) {
        return ShadowLog.getLogsForTag(tag).get(index).msg;
    }

    @Test
    public void startInitsOnceAndForwardsEachResumeAndPause() {
        // Robolectric creates the application before each test, so onCreate has already run here.
        assertSame(RuntimeEnvironment.getApplication(), GlobalApplication.getInstance());
        assertSame(GlobalApplication.getInstance(), AppContextProvider.appContext);
        // setup runs the activity up to resumed, and pause follows. The pause is therefore the
        // third AdjustMrg log, and Adjust sees onResume then onPause.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals(3, ShadowLog.getLogsForTag("AdjustMrg ").size());
        assertEquals("onActivityPaused", log("AdjustMrg ", 2));
        assertEquals(asList("onResume", "onPause"), adjustCalls);
    }

    @Test
    public void trackCustomEvent() {
        AdjustTracker.trackCustomEvent("level_up", "cb-1");
        // The callback id "cb-1" does not appear in the logged message.
        assertEquals("key:level_up", log("CustomEvent ", 0));
        assertEquals(asList("trackEvent"), adjustCalls);
    }

    @Test
    public void trackAdRevenue() {
        AdjustTracker.trackAdRevenue("ad_token", 2, "USD");
        assertEquals("key:ad_token, num: 2, cy: USD", log("Ad_Revenue ", 0));
        assertEquals(asList("trackEvent"), adjustCalls);
    }

    @Test
    public void trackSimpleEvent() {
        AdjustTracker.trackSimpleEvent("open_menu");
        // Only the single trackEvent reaching Adjust is checked here.
        assertEquals(asList("trackEvent"), adjustCalls);
    }
}
