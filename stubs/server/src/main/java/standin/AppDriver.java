// Start host (stubs/server): plays Android for the app under Robolectric, as its host. It starts the
// stand-in server, points the app at it, launches the launcher activity of the manifest, follows the
// activities the app starts, plays the browser of the sign-in, and shows each screen reached (its
// visible texts, and a screenshot under target/screens/). Used by the start command (AppHost) and
// by the job tests. Not part of the app.
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public final class AppDriver implements AutoCloseable {
    /** The package of the browser this host plays. */
    static final String BROWSER = "standin.browser";

    public final StandInServer server;
    private final Map<Class<?>, ActivityController<? extends Activity>> live = new LinkedHashMap<>();
    private final List<String> shown = new ArrayList<>();
    /** The activity in front when each live activity was started: where its result goes. */
    private final Map<Activity, Activity> callers = new java.util.IdentityHashMap<>();
    private int screenshots;
    private Activity current;

    private AppDriver(StandInServer server) {
        this.server = server;
    }

    /** Starts the stand-in server where the app was pointed (TestOpenTableApplication); call before the app's first screen. */
    public static AppDriver withServer() throws Exception {
        return new AppDriver(LocalSetting.startServer());
    }

    /** Launches the manifest's launcher activity and follows the app to the screen it settles on. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        return open(main);
    }

    /** Starts the activity that the intent resolves to, as Android would, and follows the app. */
    public Activity open(Intent intent) throws Exception {
        deliver(intent);
        return settle();
    }

    /** The activity in front. */
    public Activity current() {
        return current;
    }

    /** Texts shown by the activity in front. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (current != null) collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The view of the screen in front with the given id name (R.id.<name>). */
    public View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View view = id == 0 ? null : current.findViewById(id);
        if (view == null) throw new AssertionError(current.getClass().getSimpleName() + " shows no " + idName);
        return view;
    }

    /** Types the text into the field with the given id name, as the user would. */
    public Activity type(String idName, String text) throws Exception {
        ((TextView) view(idName)).setText(text);
        return settle();
    }

    /** Taps the view with the given id name. */
    public Activity click(String idName) throws Exception {
        view(idName).performClick();
        return settle();
    }

    /** Taps the shown text (or the nearest clickable view holding it). */
    public Activity clickText(String text) throws Exception {
        View view = find(current.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError(current.getClass().getSimpleName() + " shows no \"" + text + "\"");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return settle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper and the app's background work until the app starts nothing more. */
    public Activity settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20_000;
        while (System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null) {
                deliver(next);
                quietSince = System.currentTimeMillis();
                continue;
            }
            dropFinished();
            if (System.currentTimeMillis() - quietSince > 1_500) break;
            Thread.sleep(50);
        }
        show();
        return current;
    }

    private void deliver(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                && "https".equals(intent.getData().getScheme())) {
            browse(intent.getData());
            return;
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            if (intent.getComponent() == null) {
                System.out.println("[host] nothing here handles " + intent);
                return;
            }
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        List<Class<?>> task = new ArrayList<>(live.keySet());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) end(task);
        ActivityController<? extends Activity> existing = live.get(type);
        boolean reuse = existing != null && !existing.get().isFinishing()
                && ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || launchMode(type) != ActivityInfo.LAUNCH_MULTIPLE);
        if (reuse && (launchMode(type) == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            end(task.subList(task.indexOf(type) + 1, task.size()));
        }
        if (reuse) {
            existing.newIntent(intent);
            existing.resume();
            current = existing.get();
            return;
        }
        if (current != null && !current.isFinishing()) {
            ActivityController<? extends Activity> front = live.get(current.getClass());
            if (front != null) front.pause().stop();
        }
        // CLEAR_TOP without SINGLE_TOP finishes a standard activity's instance and starts it anew.
        if (existing != null && !existing.get().isFinishing() && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            existing.destroy();
        }
        Activity caller = current;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        live.put(type, controller);
        if (caller != null) callers.put(controller.get(), caller);
        current = controller.get();
    }

    /** Ends the activities that a task change clears (CLEAR_TASK, or those above a singleTask/CLEAR_TOP one). */
    private void end(List<Class<?>> types) {
        for (Class<?> type : types) {
            ActivityController<? extends Activity> controller = live.remove(type);
            controller.get().finish();
            if (controller.get() == current) {
                controller.pause().stop();
                current = null;
            }
            controller.destroy();
        }
    }

    private int launchMode(Class<?> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
    }

    private void dropFinished() {
        live.entrySet().removeIf(entry -> {
            Activity activity = entry.getValue().get();
            if (!activity.isFinishing()) return false;
            returnResult(activity, callers.remove(activity));
            entry.getValue().pause().stop().destroy();
            if (activity == current) current = null;
            return true;
        });
        if (current == null && !live.isEmpty()) {
            ActivityController<? extends Activity> back = new ArrayList<>(live.values()).get(live.size() - 1);
            back.start().resume();
            current = back.get();
        }
    }

    /** Hands a finished activity's result to the one that started it for a result, as Android does. */
    private static void returnResult(Activity finished, Activity caller) {
        if (caller == null || caller.isDestroyed()) return;
        try {
            Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                    Shadows.shadowOf(finished).getResultIntent());
        } catch (NullPointerException e) {
            // Started without asking for a result.
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e;
        }
    }

    /** The browser: follows the page's redirects until one leaves the web, then hands it to the app. */
    private void browse(Uri page) throws Exception {
        String url = page.toString();
        for (int hops = 0; hops < 10; hops++) {
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setSSLSocketFactory(server.sslContext().getSocketFactory());
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            if (code / 100 != 3 || location == null) {
                System.out.println("[host] browser shows " + url + " (" + code + ")");
                return;
            }
            if (location.startsWith("https:")) {
                url = location;
                continue;
            }
            System.out.println("[host] browser hands back " + location);
            deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(location))
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
    }

    /** The browser that a device has before the app starts (TestOpenTableApplication installs it). */
    public static void installBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName(BROWSER, BROWSER + ".Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        PackageInfo info = new PackageInfo();
        info.packageName = BROWSER;
        info.signatures = new Signature[] {new Signature("0a")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = BROWSER;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    private void show() throws Exception {
        if (current == null) return;
        String name = current.getClass().getSimpleName();
        List<String> texts = texts();
        String line = name + ": " + String.join(" | ", texts);
        if (!shown.isEmpty() && shown.get(shown.size() - 1).equals(line)) return;
        shown.add(line);
        System.out.println("[screen] " + line);
        View root = current.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", ++screenshots, name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[screen] saved " + file);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    @Override
    public void close() {
        for (ActivityController<? extends Activity> controller : live.values()) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        live.clear();
        server.close();
    }
}
