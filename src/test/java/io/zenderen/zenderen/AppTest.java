/*
 * Tests built on this class share one BackendServer per test class, and its base URL goes into the
 * `zenderen.server` system property before any test runs. Subclasses get helpers that call that
 * server directly, run the Robolectric main looper until a condition holds, find views by id name,
 * send touches through the window, and search text that is shown. The server field is static and
 * lives from startServer to stopServer, so all tests of one class see the same server data. The
 * event bus is a static singleton, so it is emptied again before each test.
 */
package io.zenderen.zenderen;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.zenderen.server.BackendServer;
import com.google.gson.Gson;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Base of the job tests: the backend stand-in on loopback, with `zenderen.server` pointing at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test of the running class and by the subclasses' helpers; it is null outside
     * startServer and stopServer, so the helpers work only inside tests.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
        // Set after the server has started, so the property holds the running server's real base
        // URL.
        System.setProperty("zenderen.server", server.baseUrl());
    }

    /**
     * Each test starts with an empty event bus, as a new process does: the activities of earlier
     * tests, never destroyed, would still hear the app's events.
     */
    @Before
    public void newEventBus() throws Exception {
        // EventBus.getDefault() fills this private static field lazily, so setting it to null
        // makes the next call build a bus with no subscribers.
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that the next class's startServer sets its own URL.
        System.clearProperty("zenderen.server");
    }

    /** The answer of a request to the backend (form fields, or a query for GET). */
    public static Map<?, ?> request(String method, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // The varargs come as name, value pairs and only the values are URL-encoded, so ("a", "x
        // y", "b", "1") gives a=x+y&b=1.
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        boolean get = method.equals("GET");
        // For GET the encoded pairs become the query, and with no pairs the URL simply ends in
        // "?"; every other method sends them as a form body below.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + (get ? "?" + body : "")).openConnection();
        c.setRequestMethod(method);
        if (!get) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Gson turns the JSON into nested maps and every number into a Double. The answer's code
        // is not checked here, so callers can assert on an error code such as "99".
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds, at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give about ten seconds of waiting, plus the looper's own
        // work. The condition is tested after each idle, so a result posted to the main thread is
        // seen.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The view with this id name (R.id.NAME) in the activity's window. */
    public static <T extends View> T view(Activity activity, String idName) {
        // getIdentifier looks up the R.id value by name at run time; an unknown name gives 0.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        T found = activity.getWindow().getDecorView().findViewById(id);
        if (found == null) {
            throw new AssertionError("no view " + idName + " in " + activity.getClass().getSimpleName());
        }
        return found;
    }

    /**
     * A finger's tap at the middle of the view, through its window as Android delivers it: it reaches the
     * view only where the window lays it out inside the screen with room, and nothing else takes the touch there.
     */
    public static void tap(View view) {
        // Work already queued on the main thread runs first, so the size and position read below
        // are current.
        ShadowLooper.idleMainLooper();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the view's centre in window coordinates: a 200×50 view at (40, 100) is
        // tapped at (140, 125).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Refuses a view that is hidden, has no size, or whose centre falls outside the root view.
        // A point exactly on the right or bottom edge counts as outside.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x >= window.getWidth() || y >= window.getHeight() || x < 0 || y < 0) {
            throw new AssertionError("can't touch " + view + " at " + x + "," + y + " in a window of " + window.getWidth() + "x" + window.getHeight());
        }
        // Sent to the root, not to the view, so the hierarchy itself decides which view gets the
        // touch, as it does for a real finger.
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        touch(window, MotionEvent.ACTION_UP, x, y);
        // A list shows the row pressed for a moment before it acts on the tap.
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
    }

    /** Whether the whole view shows in its window: shown, with a size, cut off neither by its parents nor by the window's edge. */
    public static boolean inWindow(View view) {
        ShadowLooper.idleMainLooper();
        Rect visible = new Rect();
        // getGlobalVisibleRect gives the part that parents do not clip. If a row is 300 pixels
        // high and only 200 show, the rect is 200 high and the row does not count as whole.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(visible)
                && visible.width() == view.getWidth() && visible.height() == view.getHeight();
    }

    /** One touch event at window coordinates. */
    public static void touch(View window, int action, float x, float y) {
        // Down time and event time are 0 and no meta keys are held. The event comes from a pool
        // and is recycled after dispatch, so it must not be kept.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Whether some shown TextView in the tree holds this text. */
    public static boolean showsText(View root, String text) {
        // A hidden view hides all its children, so the search stops here and text inside a hidden
        // subtree never counts.
        if (!root.isShown()) {
            return false;
        }
        // Matching is by substring, so "80" is also found in "180".
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
