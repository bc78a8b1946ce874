/*
 * Boots the app under Robolectric with native graphics against a local BackendServer, then prints
 * and draws whatever screen ends up showing. launch resolves the manifest's launcher activity,
 * binds every service, then follows each activity the current one starts for up to ten hops.
 * bindServices does what Android would on bindService and is also called by other tests before
 * they build activities. print dumps the fragment tree and each shown non-empty text with its id
 * name; start writes the drawn decor view to target/screen.png.
 */
package io.zenderen.zenderen;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.zenderen.server.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would, against the backend stand-in; not part of the normal test run.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        // The server address is set as a system property before launch, so it is in place when the
        // app starts.
        System.setProperty("zenderen.server", server.baseUrl());
        try {
            Activity activity = launch();
            print(activity);
            File out = new File("target/screen.png");
            View decor = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a zero width or height makes
            // createBitmap throw. Native graphics mode is what lets draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screen written to " + out);
        } finally {
            server.stop();
        }
    }

    /**
     * Launches the manifest's MAIN/LAUNCHER activity, with the String extras (key, value, ...) that Android hands
     * on from a tapped push, and follows each activity it starts; returns the one showing.
     */
    public static Activity launch(String... extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Extras are read in key and value pairs, so launch("target_page", "GALLERY") adds one
        // extra; an odd count throws on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        // The first match is used, and setting the class gives the intent the component the hop
        // loop reads.
        intent.setClassName(app, found.get(0).activityInfo.name);
        // Services are bound before the first activity so its bindService calls get binders.
        bindServices();
        Activity showing = null;
        // At most ten activities are built; the loop ends early once an activity starts nothing
        // within the wait, and the last one built is returned.
        for (int hops = 0; intent != null && hops < 10; hops++) {
            // The intent's component class is loaded and must be an Activity, or asSubclass
            // throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            showing = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // Each hop waits up to 250 rounds of idling the main looper for 20 ms plus sleeping 20
            // ms, about ten seconds, which gives background work real time to start the next
            // activity.
            for (int i = 0; i < 250 && intent == null; i++) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                intent = Shadows.shadowOf(app).getNextStartedActivity();
            }
        }
        return showing;
    }

    /** As Android does for bindService: creates each service of the manifest and hands its binder to the binder's callers. */
    public static void bindServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo serviceInfo : info.services) {
            Intent bind = new Intent().setClassName(app, serviceInfo.name);
            // Each service is only created; onBind is called directly and its binder is registered
            // for that component, so any later bindService for it receives this binder.
            Service service = Robolectric.buildService(Class.forName(serviceInfo.name).asSubclass(Service.class), bind).create().get();
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        }
    }

    public static void print(Activity activity) {
        System.out.println("activity: " + activity.getClass().getName());
        // Top-level fragments are printed first, each followed by its child fragments indented two
        // more spaces per level.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            printFragment(fragment, "");
        }
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printFragment(Fragment fragment, String indent) {
        System.out.println(indent + "fragment: " + fragment.getClass().getName());
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            printFragment(child, indent + "  ");
        }
    }

    private static void printTexts(View view) {
        // A hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        // Only TextViews with non-empty text are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                // getResourceEntryName throws for a view with no id or an unnamed one; the text is
                // then printed with no id prefix.
                id = view.getResources().getResourceEntryName(view.getId()) + ": ";
            } catch (RuntimeException unnamed) {
                // a view without a named id
            }
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
