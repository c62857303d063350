package com.velvitec.smartstudy;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ContentProviderClient;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.login.FacebookLoginStandIn;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Plays the host's part for the app under Robolectric: starts activities, follows the ones they start, clicks, types. */
public class AppDriver {
    static {
        // As on a device: libraries that look for Android by the VM's name (Retrofit) then answer on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * The top of the stack is the current activity.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Each driver is a new process: the app's objects kept in static fields (singletons, shared controllers) start unset. */
    public AppDriver() {
        try {
            // The class file locates the compiled classes. Four parents climb from
            // SplashActivity.class past smartstudy, velvitec and com to the classes root, so the
            // classes must be plain files, not a jar.
            java.net.URL marker = AppDriver.class.getClassLoader().getResource("com/velvitec/smartstudy/SplashActivity.class");
            java.nio.file.Path root = java.nio.file.Paths.get(marker.toURI()).getParent().getParent().getParent().getParent();
            // Unsafe is used only to ask whether a class is still uninitialized, without running
            // its initializer.
            java.lang.reflect.Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            // The support library's FileProvider keeps the folders of the process it was made in.
            java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root.resolve("com/velvitec/smartstudy"))) {
                for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    try {
                        // Passing false loads the class without running its static initializers.
                        Class<?> cls = Class.forName(name, false, AppDriver.class.getClassLoader());
                        // An uninitialized class holds no state. Setting one of its static fields
                        // would also run its initializer, so it is skipped.
                        if (unsafe.shouldBeInitialized(cls)) {
                            continue;
                        }
                        for (java.lang.reflect.Field f : cls.getDeclaredFields()) {
                            int m = f.getModifiers();
                            // Only non-final statics of app types are reset; primitives, library
                            // types and finals keep their values.
                            if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m)
                                    && f.getType().getName().startsWith("com.velvitec.")) {
                                f.setAccessible(true);
                                f.set(null, null);
                            }
                        }
                    } catch (Throwable ignored) {
                        // a class left out of the build or not loadable here holds no state
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * Maps an activity started for a result to the activity that started it. Identity keys are
     * used because activities are matched as objects.
     */
    private final Map<Activity, Activity> callers = new IdentityHashMap<>();
    /** Intents for other apps (camera, mail, share...), which the host would hand to them. */
    public final List<Intent> outside = new ArrayList<>();
    private String lastToast;
    /**
     * Index of the first outside intent that describe has not listed yet.
     */
    private int shownOutside;
    /**
     * The request already answered, so it is neither answered nor listed again.
     */
    private ShadowActivity.PermissionsRequest answered;

    public Activity start(Class<? extends Activity> cls, Intent intent) {
        // An installed app always carries its signing certificate.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.velvitec.smartstudy").signatures = new Signature[]{new Signature("00")};
        installProviders();
        // A device has a media store and a camera app.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // The camera is added only when nothing resolves the capture intent, so repeated starts
        // don't add it twice.
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0) == null) {
            ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
            IntentFilter takesPhotos = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
            takesPhotos.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, takesPhotos);
        }
        // A device has automatic date and time zone on unless the user turns them off.
        android.provider.Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 1);
        android.provider.Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Global.AUTO_TIME_ZONE, 1);
        // Every device has its own id (the single-device rule tells devices apart by it).
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
        return current();
    }

    /** As the system does when the app's process starts: creates each content provider of the manifest. */
    private static void installProviders() {
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo("com.velvitec.smartstudy", PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                        .acquireContentProviderClient(provider.authority.split(";")[0]);
                if (client != null) {
                    client.close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Cold start from the launcher: SplashActivity, as the launcher's icon starts it. */
    public Activity launch() {
        return start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** Cold start from the launcher, then "Login" with an account of the stand-in's data: ends on the dashboard. */
    public Activity loginAs(String email, String password) {
        launch();
        click("btnLogin");
        type("etEmail", email);
        type("etPassword", password);
        click("btnLogin");
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and background work until nothing changes, following started and finished activities. */
    public void settle() {
        // Stops after six quiet rounds in a row, or after 20 s even while work is still running.
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            // A frame's time passes, so posted layout passes (e.g. after notifyDataSetChanged) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            boolean changed = follow() || backgroundBusy();
            quiet = changed ? 0 : quiet + 1;
            try {
                // A short sleep after a change lets follow-up work show up sooner.
                Thread.sleep(changed ? 5 : 60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The user waits: the main looper's clock moves on by ms (posts delayed that long run), then settle. */
    public void waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        settle();
    }

    /** A call or task still runs on a background thread (OkHttp names its thread after the call while it runs). */
    private static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            // OkHttp threads count in any state. Pool and task threads count only while RUNNABLE,
            // since idle ones wait.
            if (name.startsWith("OkHttp http") || (t.getState() == Thread.State.RUNNABLE
                    && (name.startsWith("AsyncTask") || name.startsWith("IntentService[") || name.startsWith("pool-") || name.startsWith("RxCachedThread")))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity caller = current();
            ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // Nothing is pushed for the permission request, and changed is left as it is.
                continue; // the system's permission dialog: answerPermissions answers it
            }
            // An intent with no component, or for another package, leaves the app and is only
            // recorded.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                outside.add(next);
                continue;
            }
            if (next.getComponent().getClassName().equals("com.facebook.FacebookActivity")) {
                // The Facebook login service answers the login for the caller.
                Instrumentation.ActivityResult result = FacebookLoginStandIn.resultFor(next);
                shadowOf(caller).receiveResult(next, result.getResultCode(), result.getResultData());
                changed = true;
                continue;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // With CLEAR_TASK, every activity on the stack is destroyed before the new one is
                // pushed.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        stack.pop().pause().stop().destroy();
                    }
                }
                stack.push(Robolectric.buildActivity(cls, next).setup());
                // A negative request code marks a plain start; only starts for a result are
                // recorded, so the result goes back on finish.
                if (forResult != null && forResult.requestCode >= 0 && caller != null) {
                    callers.put(current(), caller);
                }
                changed = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // As the system does with a started service: creates it and hands it the intent (an IntentService works on its own thread).
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            try {
                // Each start is delivered with flags 0 and start id 1.
                Robolectric.buildService((Class<? extends Service>) Class.forName(next.getComponent().getClassName()), next).create().startCommand(0, 1);
                changed = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Pops every finishing or destroyed top in turn, so several finishes in one round unwind
        // together.
        while (!stack.isEmpty() && (stack.peek().get().isFinishing() || stack.peek().get().isDestroyed())) {
            ActivityController<? extends Activity> done = stack.pop();
            // An activity the app already destroyed is not driven through its lifecycle again.
            if (!done.get().isDestroyed()) {
                done.pause().stop().destroy();
            }
            // As the system does: the result goes back to the activity that started this one for a result.
            Activity caller = callers.remove(done.get());
            if (caller != null && !caller.isDestroyed()) {
                shadowOf(caller).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            }
            if (!stack.isEmpty()) {
                // The activity now on top comes back to the front, as it would on a device.
                stack.peek().restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    private View root() {
        // A showing dialog is searched before the activity under it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    public View find(String idOrText) {
        // getIdentifier gives 0 when no id has this name; then only text can match.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idOrText, "id", "com.velvitec.smartstudy");
        List<View> views = new ArrayList<>();
        visible(root(), views);
        if (root() != current().getWindow().getDecorView()) {
            visible(current().getWindow().getDecorView(), views);
        }
        // Any id match wins over text matches. Dialog views come before the activity's views.
        for (View v : views) {
            if (id != 0 && v.getId() == id) {
                return v;
            }
        }
        for (View v : views) {
            // Text is matched ignoring case and surrounding spaces.
            if (v instanceof TextView && idOrText.equalsIgnoreCase(((TextView) v).getText().toString().trim())) {
                return v;
            }
        }
        return null;
    }

    /** A visible view with this id name or text is on the screen (or its dialog). */
    public boolean shows(String idOrText) {
        return find(idOrText) != null;
    }

    /** The text of the visible view with this id name or text; fails the test when there is none. */
    public String text(String id) {
        View v = find(id);
        org.junit.Assert.assertNotNull(id, v);
        return ((TextView) v).getText().toString();
    }

    public void click(String idOrText) {
        View v = find(idOrText);
        if (v == null) {
            throw new IllegalArgumentException("no visible view " + idOrText);
        }
        View touched = v;
        // A tab's view selects its tab when clicked.
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && !(v instanceof TabLayout.TabView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            // A disabled view takes the tap and does nothing.
        } else if (v.getParent() instanceof View) {
            v.performClick();
        } else {
            // Nothing takes a click: a finger's tap still reaches a view that reads touches (the floating cart).
            long now = android.os.SystemClock.uptimeMillis();
            // The touch goes to the view first found, not to the root reached by climbing.
            touched.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            touched.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        }
        settle();
    }

    public void type(String id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException("no visible field " + id);
        }
        ((EditText) v).setText(text);
        settle();
    }

    /** The system's permission dialog answers the activity's last request: all granted (allow) or all denied. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        // The same request is answered only once; answering again throws.
        if (request == null || request == answered) {
            throw new IllegalStateException("no permission request");
        }
        answered = request;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // As the system's answer does, this ends the request, so the activity can ask again.
        org.robolectric.util.ReflectionHelpers.setField(current(), "mHasCurrentPermissionsRequest", false);
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** A picture on the phone to hand to the app: the stand-in's small PNG, written to the app's cache. */
    public File photo() throws Exception {
        File photo = new File(current().getCacheDir(), "page.png");
        java.nio.file.Files.write(photo.toPath(), android.util.Base64.decode(TestServer.get().data().get("png").getAsString(), 0));
        return photo;
    }

    /** The other app answers the last intent sent to it with this file: a camera writes it to EXTRA_OUTPUT (or, given none, hands the picture back in "data"), a gallery or file picker hands back its content Uri. */
    public void pick(File file) throws IOException {
        // Answers the most recent outside intent; with none recorded, this throws
        // IndexOutOfBoundsException.
        Intent asked = outside.get(outside.size() - 1);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri to = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent answer = null;
        if (to == null && MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", android.graphics.BitmapFactory.decodeFile(file.getPath())));
            settle();
            return;
        }
        if (to == null) {
            // A gallery or file picker gets a new media row. Its Uri is the answer's data; with
            // EXTRA_OUTPUT the answer carries no data.
            to = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            answer = new Intent().setData(to);
        }
        try (OutputStream out = resolver.openOutputStream(to)) {
            java.nio.file.Files.copy(file.toPath(), out);
        }
        shadowOf(current()).receiveResult(asked, Activity.RESULT_OK, answer);
        settle();
    }

    /** The user copies this file onto the phone: it lands in the phone's storage and gets a media store row (MIME type from its extension). */
    public void put(File file) throws IOException {
        File copy = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), file.getName());
        copy.getParentFile().mkdirs();
        java.nio.file.Files.copy(file.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, copy.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase()));
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    /** The speech recognizer heard this text: its result list goes to the app's listener. */
    public void say(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        settle();
    }

    /** A finger scrolls this list or scroll view down by its height, so the next rows lay out. */
    public void scroll(String id) {
        View v = find(id);
        if (v instanceof AbsListView) {
            ((AbsListView) v).scrollListBy(v.getHeight());
        } else if (v != null) {
            v.scrollBy(0, v.getHeight());
        } else {
            throw new IllegalArgumentException("no visible view " + id);
        }
        settle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            // Back only dismisses a showing dialog; the activity gets back only when no dialog is
            // showing.
            current().onBackPressed();
        }
        settle();
    }

    /** The current screen: activity, the toast since last time, and each visible view with its id name and text. */
    public String describe() {
        StringBuilder out = new StringBuilder("== " + (current() == null ? "(no activity)" : current().getClass().getSimpleName()) + "\n");
        String toast = ShadowToast.getTextOfLatestToast();
        // Each toast is reported once. The same text shown again right after is not reported.
        if (toast != null && !toast.equals(lastToast)) {
            out.append("  toast: ").append(toast).append('\n');
        }
        lastToast = toast;
        ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            out.append("  permission asked: ").append(String.join(", ", asked.requestedPermissions)).append(" (allow | deny)\n");
        }
        // shownOutside moves past each listed intent, so every outside intent appears in one
        // description only.
        for (; shownOutside < outside.size(); shownOutside++) {
            Intent sent = outside.get(shownOutside);
            out.append("  to another app: ").append(sent.getAction()).append(sent.getData() == null ? "" : " " + sent.getData()).append('\n');
        }
        List<View> views = new ArrayList<>();
        visible(root(), views);
        for (View v : views) {
            // Views without an id have no name. An id with no resource entry also yields null.
            String name = v.getId() > 0 ? idName(v.getId()) : null;
            String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
            if (name == null && text.isEmpty()) {
                continue;
            }
            out.append("  ").append(v.getClass().getSimpleName());
            if (name != null) {
                out.append(" #").append(name);
            }
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (v.hasOnClickListeners()) {
                out.append(v.isEnabled() ? " [click]" : " [disabled]");
            }
            out.append('\n');
        }
        return out.toString();
    }

    private static String idName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void visible(View v, List<View> out) {
        // A hidden or gone view hides its whole subtree; only each view's own visibility is
        // checked.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                visible(g.getChildAt(i), out);
            }
        }
    }
}
