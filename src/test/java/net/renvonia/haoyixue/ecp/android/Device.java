package net.renvonia.haoyixue.ecp.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * The device under Robolectric: starts the manifest's launcher activity, then starts, finishes and
 * resumes screens as the app asks, hands results back, and lets the main looper run while the
 * app talks to the server. Used by AppHost and the job tests.
 */
public class Device {

    /** A started screen, the screen that started it and the request code it was started for. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity parent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    /**
     * A text toast as the device of the app's target level makes it: with its message view
     * (android.R.id.message), which Robolectric's own toast leaves out. Hosts name it in
     * {@code @Config(shadows = Device.TextToast.class)}.
     */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            message.setText(text);
            toast.setView(message);
            return toast;
        }
    }

    /**
     * The device's geocoder: the place named with the last position fix ({@link #gps(double, double,
     * String)}) is the address of any point, as its feature name and address line; without one, no
     * address is known. Hosts name it in {@code @Config(shadows = ...)}.
     */
    @Implements(Geocoder.class)
    public static class Places {
        static String place;

        @Resetter
        public static void reset() {
            place = null;
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (place == null) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.getDefault());
            address.setCountryName("");
            address.setAdminArea("");
            address.setLocality("");
            address.setSubLocality("");
            address.setFeatureName(place);
            address.setAddressLine(0, place);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /**
     * The device's album (the media store): one photo and one short video, and the files it has
     * been asked to scan (as Android's Intent does for a camera's file:// output below target 30),
     * each under a media address of its own.
     */
    public static class Album extends ContentProvider {
        static File photo;
        static File video;
        static final Map<Uri, File> scanned = new HashMap<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if (!"scan_file".equals(method)) {
                return null;
            }
            Uri uri = Uri.parse("content://" + MediaStore.AUTHORITY + "/external/file/" + (100 + scanned.size()));
            scanned.put(uri, new File(arg));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, uri);
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File file = scanned.containsKey(uri) ? scanned.get(uri) : uri.toString().contains("/video/") ? video : photo;
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID:
                        row[i] = 1L;
                        break;
                    case MediaStore.MediaColumns.DISPLAY_NAME:
                        row[i] = file.getName();
                        break;
                    case MediaStore.MediaColumns.DATA:
                        row[i] = file.getAbsolutePath();
                        break;
                    default:
                        row[i] = null;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return uri.toString().contains("/video/") ? "video/mp4" : "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Map<WebView, String> pagesLoaded = new WeakHashMap<>();
    private int toastsSeen;

    /** Starts the launcher activity, as Android does. */
    public Device start() throws Exception {
        album();
        launch(launcherIntent(), null, -1);
        settle(500);
        return this;
    }

    /** Starts a screen with the Intent the app builds, as the only screen. */
    public Device start(Intent intent) throws Exception {
        album();
        launch(intent, null, -1);
        settle(500);
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Puts the text into the field with that id name, focusing it first, as a finger does. */
    public Device type(String idName, String text) throws Exception {
        View view = reach(idName);
        if (!(view instanceof EditText)) {
            throw new IllegalStateException("no text field " + idName);
        }
        fingerDown(view.getRootView());
        view.requestFocus();
        shadowOf(current()).setCurrentFocus(view);
        ((EditText) view).setText(text);
        settle(300);
        return this;
    }

    /** Taps the view with that id name or visible text, as a finger does. */
    public Device click(String target) throws Exception {
        tap(reach(target), 50);
        settle(400);
        return this;
    }

    /** Clicks the n-th (from 1) shown view with that id name or visible text, in screen order. */
    public Device click(String target, int n) throws Exception {
        tap(reach(target, n), 50);
        settle(400);
        return this;
    }

    /** Presses and holds the n-th (from 1) shown view with that id name or visible text, in screen order. */
    public Device longClick(String target, int n) throws Exception {
        tap(reach(target, n), ViewConfiguration.getLongPressTimeout() + 200);
        settle(400);
        return this;
    }

    /** Presses the keyboard's action key (search, send or done) on the field with that id name. */
    public Device key(String idName, String action) throws Exception {
        View view = reach(idName);
        if (!(view instanceof TextView)) {
            throw new IllegalStateException("no text field " + idName);
        }
        int code = "search".equals(action) ? EditorInfo.IME_ACTION_SEARCH
                : "send".equals(action) ? EditorInfo.IME_ACTION_SEND : EditorInfo.IME_ACTION_DONE;
        ((TextView) view).onEditorAction(code);
        settle(300);
        return this;
    }

    /** Presses the back key on the topmost window. */
    public Device back() throws Exception {
        List<View> roots = roots();
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(400);
        return this;
    }

    /** Drags a finger across the view with that id name, right to left, and lets the screen settle. */
    public Device swipeLeft(String idName) throws Exception {
        View view = find(idName);
        return drag(view, -view.getWidth() * 0.8f, 0);
    }

    /** Drags a finger by dx, dy pixels across the view with that id name (see {@link #drag(View, float, float)}). */
    public Device drag(String idName, float dx, float dy) throws Exception {
        View view = find(idName);
        if (view == null) {
            throw new IllegalStateException("nothing to touch: " + idName);
        }
        return drag(view, dx, dy);
    }

    /** The same drag across the n-th (from 1) shown view with that id name, in screen order. */
    public Device drag(String idName, int n, float dx, float dy) throws Exception {
        return drag(reach(idName, n), dx, dy);
    }

    /**
     * A finger put down on the view, moved by dx, dy pixels (negative: left, up) and lifted, the
     * motion centred on the view as far as the finger stays on it at the start; the screen then
     * draws its frames while the motion and any refresh it starts run out.
     */
    public Device drag(View view, float dx, float dy) throws Exception {
        return drag(view, (view.getWidth() - dx) / 2f, (view.getHeight() - dy) / 2f, dx, dy);
    }

    /** The same drag with the finger put down at x, y of the view (pixels from its top left), as on a slider's thumb. */
    public Device drag(View view, float x, float y, float dx, float dy) throws Exception {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x0 = Math.max(at[0] + 1, Math.min(at[0] + view.getWidth() - 1, at[0] + x));
        float y0 = Math.max(at[1] + 1, Math.min(at[1] + view.getHeight() - 1, at[1] + y));
        fingerDown(root);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, MotionEvent.ACTION_MOVE,
                    x0 + dx * i / 10, y0 + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x0 + dx, y0 + dy, 0));
        // The screen keeps drawing frames, each at its frame's time, while the content slides
        // into place and a spinner's animation runs to its end.
        for (int i = 0; i < 40; i++) {
            for (View window : roots()) {
                ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime",
                        SystemClock.uptimeMillis());
            }
            drawFrame();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        settle(300);
        return this;
    }

    /** The device's position fix: the GPS provider reports that latitude and longitude now. */
    public Device gps(double latitude, double longitude) throws Exception {
        return gps(latitude, longitude, null);
    }

    /** The same fix, the device's geocoder naming that point by the place (null: no address known). */
    public Device gps(double latitude, double longitude, String place) throws Exception {
        Places.place = place;
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        settle(300);
        return this;
    }

    /**
     * Turns the device, as Android does to a screen that declares no configChanges: the top
     * screen saves its state, is destroyed, and a new instance is made from that state.
     */
    public Device rotate() throws Exception {
        stack.peek().controller.recreate();
        settle(500);
        return this;
    }

    /** Advances the clock by ms, running what falls due. */
    public Device waitFor(long ms) throws Exception {
        long step = Math.max(100, ms / 50);
        for (long t = 0; t < ms; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, ms - t)));
            settle(20);
        }
        settle(300);
        return this;
    }

    /** The visible texts (and hints in brackets) of all shown windows, one per line. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            texts(root, out);
        }
        return out.toString();
    }

    /** Texts of the toasts shown since the last call. */
    public List<String> newToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Object text = ReflectionHelpers.getField(shadowOf(toasts.get(i)), "text");
            texts.add(String.valueOf(text));
        }
        toastsSeen = toasts.size();
        return texts;
    }


    /** Fills the device's album with one photo and one short video (6 s), as a phone holds; a camera app is installed. */
    private static void album() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Album.scanned.clear();
        Album.photo = new File(dir, "album-photo.png");
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 1600, 1200);
        g.dispose();
        ImageIO.write(image, "png", Album.photo);
        Album.video = new File(dir, "album-video.mp4");
        // An MP4's type box, then its movie header, which holds the length: 6000 of 1000ths of a second.
        ByteBuffer mp4 = ByteBuffer.allocate(140).putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        mp4.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(6000);
        Files.write(Album.video.toPath(), mp4.array());
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    private Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL).get(0).activityInfo;
        return main.setClassName(info.packageName, info.name);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity parent, int requestCode) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            allow(intent, parent, requestCode);
            return;
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            takePhoto(intent, parent, requestCode);
            return;
        }
        if (intent.getComponent() == null) {
            System.out.println("(leaves the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        stack.push(new Screen(Robolectric.buildActivity(type, intent).setup(), parent, requestCode));
    }

    /**
     * The phone's camera app: the user takes a photo, which it writes to the EXTRA_OUTPUT address
     * or, where none is given, hands back as a small picture in the result's "data"; result OK.
     */
    private static void takePhoto(Intent request, Activity parent, int requestCode) throws Exception {
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(output == null ? 160 : 1600, output == null ? 120 : 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.CYAN);
        Intent result = new Intent();
        if (output == null) {
            result.putExtra("data", photo);
        } else if ("file".equals(output.getScheme()) || Album.scanned.containsKey(output)) {
            File file = Album.scanned.containsKey(output) ? Album.scanned.get(output) : new File(output.getPath());
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } else {
            try (OutputStream out = parent.getContentResolver().openOutputStream(output)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        ReflectionHelpers.callInstanceMethod(Activity.class, parent, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, result));
    }

    /** The user allows what the screen asks for. */
    private static void allow(Intent request, Activity parent, int requestCode) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // The answer ends this request, so that the screen may ask again.
        ReflectionHelpers.setField(parent, "mHasCurrentPermissionsRequest", false);
        int[] results = new int[names.length];
        parent.onRequestPermissionsResult(requestCode, names, results);
    }

    /** Lets the main looper run for about ms of real time, starting and finishing screens. */
    public void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            while (!stack.isEmpty() && step()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (View root : roots()) {
                finishPageLoads(root);
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private boolean step() throws Exception {
        Activity top = stack.peek().controller.get();
        ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
        if (started != null) {
            launch(started.intent, top, started.requestCode);
            return true;
        }
        for (Screen screen : new ArrayList<>(stack)) {
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = screen == stack.peek();
            stack.remove(screen);
            screen.controller.pause().stop().destroy();
            if (screen.parent != null && screen.requestCode >= 0 && !screen.parent.isDestroyed()) {
                ShadowActivity shadow = shadowOf(activity);
                ReflectionHelpers.callInstanceMethod(Activity.class, screen.parent, "onActivityResult",
                        ReflectionHelpers.ClassParameter.from(int.class, screen.requestCode),
                        ReflectionHelpers.ClassParameter.from(int.class, shadow.getResultCode()),
                        ReflectionHelpers.ClassParameter.from(Intent.class, shadow.getResultIntent()));
            }
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
            } else if (wasTop) {
                stack.peek().controller.restart().resume();
            }
            return true;
        }
        return false;
    }

    /** A web view's new page has loaded, as the web engine tells its client on a device. */
    private void finishPageLoads(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            WebViewClient client = shadowOf(web).getWebViewClient();
            Object data = shadowOf(web).getLastLoadDataWithBaseURL();
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && url.startsWith("javascript:")) {
                url = null; // a script run in the page, no page load
            }
            String page = url + " " + System.identityHashCode(data);
            if (client != null && (url != null || data != null) && !page.equals(pagesLoaded.get(web))) {
                pagesLoaded.put(web, page);
                client.onPageFinished(web, url != null ? url : "about:blank");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Window roots, bottom first: the top screen's decor, then dialogs and pop-ups. */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(AppHost.class.getClassLoader(), "android.view.WindowManagerGlobal"),
                "getInstance");
        List<View> screens = new ArrayList<>();
        for (Screen screen : stack) {
            screens.add(screen.controller.get().getWindow().getDecorView());
        }
        List<View> roots = new ArrayList<>();
        if (screens.isEmpty()) {
            return roots;
        }
        roots.add(screens.get(0));
        for (View view : (List<View>) ReflectionHelpers.getField(global, "mViews")) {
            if (view.isShown() && !screens.contains(view)) {
                roots.add(view);
            }
        }
        return roots;
    }

    /** The topmost shown view whose id name or visible text is the target. */
    public View find(String target) {
        List<View> found = findAll(target);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The n-th (from 1) view with that id name or visible text in the topmost window that shows
     * one, in screen order (top to bottom, then left to right), scrolled into view for a finger.
     */
    private View reach(String target, int n) throws Exception {
        drawFrame();
        settle(20);
        List<View> found = findAll(target);
        if (found.isEmpty()) {
            throw new IllegalStateException("nothing to touch: " + target);
        }
        View window = found.get(0).getRootView();
        found.removeIf(view -> view.getRootView() != window);
        found.sort(Comparator.comparingInt((View view) -> onScreen(view)[1]).thenComparingInt(view -> onScreen(view)[0]));
        if (n < 1 || n > found.size()) {
            throw new IllegalStateException("only " + found.size() + " shown: " + target);
        }
        View view = found.get(n - 1);
        scrollIntoView(view);
        drawFrame();
        settle(20);
        if (!view.getGlobalVisibleRect(new Rect())) {
            throw new IllegalStateException("not within the screen: " + target);
        }
        return view;
    }

    /** Scrolls the screen until the whole view shows, where it does not yet (a list at rest stays so). */
    private static void scrollIntoView(View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.width() < view.getWidth() || shown.height() < view.getHeight()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
    }

    private static int[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    /**
     * The topmost view with that id name or visible text that a finger reaches: scrolled into
     * view first where the screen scrolls, and showing within its window.
     */
    private View reach(String target) throws Exception {
        for (int pass = 0; ; pass++) {
            drawFrame();
            settle(20);
            List<View> found = findAll(target);
            if (found.isEmpty()) {
                throw new IllegalStateException("nothing to touch: " + target);
            }
            for (View view : found) {
                scrollIntoView(view);
                if (view.getGlobalVisibleRect(new Rect())) {
                    return view;
                }
            }
            if (pass == 1) {
                throw new IllegalStateException("not within the screen: " + target);
            }
            // A screen lays itself out again on its next frames; a size change that Robolectric's
            // looper left without a layout pass would show there.
            for (View root : roots()) {
                root.requestLayout();
            }
            waitFor(50);
        }
    }

    /** Draws a frame of each window, as the screen does, so that scrolls under way move on. */
    private void drawFrame() {
        for (View root : roots()) {
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888)));
        }
    }

    /** The shown views whose id name or visible text is the target, topmost window first. */
    private List<View> findAll(String target) {
        List<View> roots = roots();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(target, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            find(roots.get(i), target, id, found);
        }
        if (found.isEmpty()) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                described(roots.get(i), target, found);
            }
        }
        return found;
    }

    /** The shown views that a screen reader names by the target (their content description). */
    private static void described(View view, String target, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getContentDescription() != null && target.equals(view.getContentDescription().toString().trim())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                described(((ViewGroup) view).getChildAt(i), target, found);
            }
        }
    }

    private void find(View view, String target, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if ((id != 0 && view.getId() == id)
                || (view instanceof TextView && target.equals(String.valueOf(((TextView) view).getText()).trim()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), target, id, found);
            }
        }
    }

    /**
     * A finger put down at the centre of the shown part of the view, held for ms and lifted: the
     * window hands the touch to what lies under that point (a disabled view takes it and does
     * nothing).
     */
    private void tap(View view, long ms) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View root = view.getRootView();
        fingerDown(root);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                shown.exactCenterX(), shown.exactCenterY(), 0));
        // The pressed state shows a moment before a list row's click runs, each step on the clock.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * As a finger comes down, the window is in touch mode, where a view that takes no focus in
     * touch mode gives it up, and the activity's current focus is the view that has it.
     */
    private void fingerDown(View root) {
        ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "ensureTouchModeLocally",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Activity activity = current();
        if (activity != null && root == activity.getWindow().getDecorView()) {
            shadowOf(activity).setCurrentFocus(root.findFocus());
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            String page = shadowOf((WebView) view).getLastLoadedUrl();
            Object data = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            String html = data != null ? ((ShadowWebView.LoadDataWithBaseURL) data).data
                    : shadowOf((WebView) view).getLastLoadData() != null ? shadowOf((WebView) view).getLastLoadData().data : null;
            String words = page != null && !page.startsWith("javascript:") ? page
                    : html != null ? Html.fromHtml(html.replaceAll("(?is)<(style|script)[^>]*>.*?</\\1>", ""), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim() : "";
            if (!words.isEmpty()) {
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
                out.append(id).append("[web] ").append(words).append('\n');
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String words = String.valueOf(text.getText()).trim();
            if (words.isEmpty() && text.getHint() != null) {
                words = "(" + text.getHint() + ")";
            }
            if (!words.isEmpty()) {
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
                out.append(id).append(words.replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    public void shot(String file) throws Exception {
        List<View> roots = roots();
        View top = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(top.getWidth(), 1), Math.max(top.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
