package com.alrifen.lty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cncoderx.wheelview.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The host's part of a phone, under Robolectric: it starts the app from the launcher activity that
 * the manifest names, plays the activity manager (started activities, results, finishing, the back
 * key, launch modes), answers permission requests as a user who allows them, and supplies what a
 * device would: a media decoder, the overlay
 * permission, installed client apps, a picked or photographed image. It is also the touch screen:
 * tap, type, back, wait, swipes and drags, the visible texts and a screenshot.
 */
public class Device {
    /** The client apps whose "installed?" checks the app makes. */
    public static final String[] CLIENTS = {"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"};

    private static class Entry {
        Class<? extends Activity> type;
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent intent;
        int requestCode = -1;
    }

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private int toastsSeen;
    private ShadowActivity.PermissionsRequest answered;
    /** The status bar, pulled down (see notifications). */
    private LinearLayout shade;

    public Device() {
        // Frames come with the clock that the host moves, so an endless animation can't run it on.
        ShadowChoreographer.setPaused(true);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        toastsSeen = ShadowToast.shownToastCount();
    }

    /** Marks a client app (see CLIENTS) as installed on this phone. */
    public Device install(String... packageNames) {
        for (String name : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        return this;
    }

    /** Starts the app from the launcher activity that the manifest names. */
    public Device launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Entry entry = new Entry();
        entry.intent = intent;
        open(entry, true);
        settle();
        return this;
    }

    /** The user leaves the app (every screen closed) and opens it again; its saved files stay. */
    public Device restart() {
        closeAll();
        return launch();
    }

    /** Closes every screen of the app. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            close(stack.get(stack.size() - 1), false);
        }
        settle();
    }

    /** From the start: the intro pages (on the first start), then logs in on the login screen. */
    public Device logIn(String phone, String password) {
        launch();
        waitSeconds(3);
        while (screen().contains("show_page_start")) {
            tap("show_page_start");
        }
        type("login_phone_num", phone).type("login_password", password).tap("login_btn");
        return waitSeconds(1);
    }

    public Activity front() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller != null) {
                return stack.get(i).controller.get();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T front(Class<T> type) {
        Activity activity = front();
        if (!type.isInstance(activity)) {
            throw new AssertionError("in front: " + (activity == null ? "nothing" : activity.getClass().getName())
                    + ", not " + type.getName() + "\n" + screen());
        }
        return (T) activity;
    }

    // ---- the touch screen -------------------------------------------------------------------

    /** Taps the n-th (from 0) shown view with this id name, or else with this text. */
    public Device tap(String name, int n) {
        View view = find(name, n);
        if (!view.isEnabled()) {
            throw new IllegalStateException(name + " is not enabled");
        }
        if (!view.performClick()) {
            View parent = view;
            while (parent.getParent() instanceof View && !parent.isClickable()) {
                parent = (View) parent.getParent();
            }
            if (!parent.performClick()) {
                // nothing handles a click (a view that reads its touches itself): a finger's tap
                drag(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f, view.getHeight() / 2f);
            }
        }
        settle();
        return this;
    }

    public Device tap(String name) {
        return tap(name, 0);
    }

    /** Types text into the view with this id name; a trailing "\n" presses the keyboard's action key. */
    public Device type(String name, String text) {
        View view = find(name, 0);
        if (!(view instanceof EditText)) {
            throw new IllegalStateException(name + " is not a text field");
        }
        EditText field = (EditText) view;
        boolean enter = text.endsWith("\n");
        field.requestFocus();
        field.setText(enter ? text.substring(0, text.length() - 1) : text);
        field.setSelection(field.getText().length());
        if (enter) {
            int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        }
        settle();
        return this;
    }

    /** The back key: closes the top dialog, or else goes to the activity in front. */
    public Device back() {
        Dialog dialog = topDialog();
        if (shade != null) {
            closeShade();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else if (front() != null) {
            front().onBackPressed();
        }
        settle();
        return this;
    }

    /** Lets the app run for this many seconds of its clock (and as much real time for the network). */
    public Device waitSeconds(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pump();
        }
        return this;
    }

    /** The list with this id name, or the list that shows the view with this id name or text. */
    public RecyclerView list(String name) {
        View view = find(name, 0);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** Scrolls the list (see list) to this row, as a swipe would. */
    public Device scrollTo(String name, int row) {
        list(name).scrollToPosition(row);
        settle();
        return this;
    }

    /** Scrolls the list (see list) to its last row, so that it loads its next page. */
    public Device scrollToEnd(String name) {
        return scrollTo(name, list(name).getAdapter().getItemCount() - 1);
    }

    /** Scrolls the list (see list) to its end until its footer says there is no more; returns its number of items. */
    public int scrollToLastPage(String name) {
        return scrollToLastPage(list(name));
    }

    public int scrollToLastPage(RecyclerView list) {
        for (int i = 0; i < 100 && !ended(list); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
            waitSeconds(0.1);
        }
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static boolean ended(RecyclerView list) {
        View last = list.getChildAt(list.getChildCount() - 1);
        return last instanceof TextView && ((TextView) last).getText().toString().equals("没有更多了");
    }

    /** A finger drags the list (see list) up until it can't scroll on, then once more, so that it loads its next page. */
    public Device swipeToEnd(String name) {
        RecyclerView list = list(name);
        float x = list.getWidth() / 2f;
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            drag(list, x, list.getHeight() * 0.8f, x, list.getHeight() * 0.2f);
        }
        return drag(list, x, list.getHeight() * 0.8f, x, list.getHeight() * 0.2f);
    }

    /**
     * A finger drags the list with this id name up by its height, so that at its end it loads its
     * next page; else the pager that is, holds or shows that view (or text) to its next page, or the list that shows it.
     */
    public Device swipe(String name) {
        View view = find(name, 0);
        View target = view instanceof RecyclerView ? view : pagerIn(view);
        for (View v = view; target == null; v = (View) v.getParent()) {
            target = v instanceof RecyclerView || v instanceof ViewPager ? v : null;
        }
        float w = target.getWidth();
        float h = target.getHeight();
        return target instanceof ViewPager ? drag(target, w * 0.9f, h / 2, w * 0.1f, h / 2)
                : drag(target, w / 2, h * 0.95f, w / 2, h * 0.05f);
    }

    private static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = pagerIn(((ViewGroup) view).getChildAt(i));
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }

    /** A finger put on the middle of the view with this id name (or text), moved by dx, dy pixels, and lifted. */
    public Device drag(String name, float dx, float dy) {
        View view = find(name, 0);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        return drag(view, x, y, x + dx, y + dy);
    }

    /** A finger put on the view, moved in ten steps, held still (so nothing flings on), and lifted. */
    public Device drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int s = 1; s <= 10; s++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * s, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * s / 10, fromY + (toY - fromY) * s / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, toX, toY, 0));
        settle();
        return this;
    }

    /** Drags the wheel with this id name by this many rows (positive: to later entries). */
    public Device turnWheel(String id, int steps) {
        View wheel = find(id, 0);
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        return drag(wheel, x, y, x, y - steps * row);
    }

    /** Swipes the pager with this id name to this page. */
    public Device toPage(String pagerId, int page) {
        ((ViewPager) find(pagerId, 0)).setCurrentItem(page, false);
        settle();
        return this;
    }

    /**
     * Pulls down the status bar: the app's notifications, each as the status bar shows it (its
     * content view), over the screen until back or a tap on one's body, which sends its content intent.
     */
    public Device notifications() {
        closeShade();
        shade = new LinearLayout(app);
        shade.setOrientation(LinearLayout.VERTICAL);
        shade.setBackgroundColor(Color.LTGRAY);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_STATUS_BAR, 0, PixelFormat.OPAQUE);
        params.gravity = Gravity.TOP;
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(shade, params);
        fillShade();
        settle();
        return this;
    }

    /** The shade shows the notifications as the app has posted them now. */
    private void fillShade() {
        shade.removeAllViews();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            FrameLayout item = new FrameLayout(app);
            item.setBackgroundColor(Color.WHITE);
            if (notification.contentView != null) {
                item.addView(notification.contentView.apply(app, item));
            } else {
                TextView text = new TextView(app);
                text.setText(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
                item.addView(text);
            }
            PendingIntent content = notification.contentIntent;
            item.setOnClickListener(v -> {
                closeShade();
                try {
                    if (content != null) {
                        content.send();
                    }
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
            });
            shade.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void closeShade() {
        if (shade != null) {
            ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).removeView(shade);
            shade = null;
        }
    }

    /** Waits, up to the given seconds, until the screen shows this text. */
    public Device waitFor(String text, double seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            if (screen().contains(text)) {
                return this;
            }
            waitSeconds(0.1);
        }
        throw new AssertionError("never shown: " + text + "\n" + screen());
    }

    /** The activity in front, every shown window's visible texts with their id names, and new toasts. */
    public String screen() {
        if (shade != null) {
            fillShade();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame lays it out
        }
        StringBuilder out = new StringBuilder();
        Activity activity = front();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getName()).append('\n');
        for (View root : roots()) {
            if (root.isShown()) {
                describe(root, out, null);
            }
        }
        out.append(newToasts());
        return out.toString();
    }

    /** The toasts shown since the last call, one a line. */
    public String newToasts() {
        StringBuilder out = new StringBuilder();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            out.append("toast: ").append(textOf(toasts.get(i))).append('\n');
        }
        toastsSeen = toasts.size();
        return out.toString();
    }

    /** Saves what the activity in front shows as a PNG file. */
    public File shot(File file) throws Exception {
        View root = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public View find(String name, int n) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).isShown()) {
                collect(roots.get(i), id, name, found, null);
            }
        }
        if (found.size() <= n) {
            throw new IllegalStateException("no shown view " + name + (n > 0 ? " #" + n : "") + "\n" + screen());
        }
        return found.get(n);
    }

    // ---- the activity manager --------------------------------------------------

    /** Runs what the app posted and starts what it asked for, until nothing more happens. */
    public void settle() {
        for (int i = 0; i < 10; i++) {
            sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pump();
        }
    }

    /** The display's refresh: the views' scrollers move on with the clock (nothing is drawn here). */
    private void refresh(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                refresh(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void pump() {
        boolean changed = true;
        for (int round = 0; changed && round < 50; round++) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : roots()) {
                refresh(root);
            }
            // Activities started together: as on Android, only the last one is created now, the
            // others when they come to the front.
            ShadowApplication shadowApp = shadowOf(app);
            List<Entry> started = new ArrayList<>();
            Intent intent;
            while ((intent = shadowApp.getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult forResult = shadowApp.peekNextStartedActivityForResult();
                Entry entry = new Entry();
                entry.intent = intent;
                entry.caller = front();
                if (forResult != null && forResult.intent.filterEquals(intent)) {
                    shadowApp.getNextStartedActivityForResult();
                    entry.requestCode = forResult.requestCode;
                }
                started.add(0, entry); // the most recent comes first
            }
            for (int i = 0; i < started.size(); i++) {
                open(started.get(i), i == started.size() - 1);
                changed = true;
            }
            Activity top = front();
            ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = i < stack.size() ? stack.get(i) : null;
                if (entry != null && entry.controller != null && entry.controller.get().isFinishing()) {
                    close(entry, true);
                    changed = true;
                }
            }
        }
    }

    private void open(Entry entry, boolean create) {
        ComponentName component = entry.intent.getComponent();
        if (component == null) {
            answer(entry.intent, entry.caller, entry.requestCode);
            return;
        }
        try {
            entry.type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = entry.intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.get(stack.size() - 1), false);
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask(component)) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).type == entry.type && stack.get(i).controller != null) {
                    while (stack.size() > i + 1) {
                        close(stack.get(stack.size() - 1), false);
                    }
                    stack.get(i).controller.newIntent(entry.intent).restart().resume().visible();
                    return;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        stack.add(entry);
        if (create) {
            if (below != null && below.controller != null) {
                below.controller.pause().stop();
            }
            entry.controller = Robolectric.buildActivity(entry.type, entry.intent);
            entry.controller.setup();
        }
    }

    private boolean singleTask(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void close(Entry entry, boolean resumeBelow) {
        boolean wasTop = stack.indexOf(entry) == stack.size() - 1;
        stack.remove(entry);
        if (entry.controller != null) {
            Activity activity = entry.controller.get();
            if (wasTop) {
                entry.controller.pause();
            }
            entry.controller.stop().destroy();
            if (entry.caller != null && entry.requestCode >= 0 && !entry.caller.isDestroyed()) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(entry.caller).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
        }
        if (resumeBelow && wasTop && !stack.isEmpty()) {
            Entry top = stack.get(stack.size() - 1);
            if (top.controller == null) {
                top.controller = Robolectric.buildActivity(top.type, top.intent);
                top.controller.setup();
            } else {
                top.controller.restart().resume().visible();
            }
        }
    }

    /** Intents without a component: the phone's own apps (gallery, camera, crop, through a chooser) answer them. */
    private void answer(Intent intent, Activity caller, int requestCode) {
        if (caller == null || requestCode < 0) {
            return;
        }
        Intent result = null;
        try {
            Intent chosen = Intent.ACTION_CHOOSER.equals(intent.getAction())
                    ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            String action = chosen.getAction();
            if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
                File file = new File(app.getExternalCacheDir(), "picked.png");
                writeImage(app.getContentResolver().openOutputStream(Uri.fromFile(file)));
                result = new Intent().setData(Uri.fromFile(file));
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)
                    || "com.android.camera.action.CROP".equals(action)) {
                Uri output = chosen.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    writeImage(app.getContentResolver().openOutputStream(output));
                }
                result = new Intent().setData(output);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (result != null) {
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, result);
        }
    }

    private static void writeImage(OutputStream out) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x3388cc);
            }
        }
        try (OutputStream o = out) {
            ImageIO.write(image, "png", o);
        }
    }

    // ---- views ---------------------------------------------------------------------------------

    /** The windows shown: every window but those of the activities behind the one in front. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>(android.view.WindowManagerGlobal.getInstance().getWindowViews());
        Activity front = front();
        for (Entry entry : stack) {
            if (entry.controller != null && entry.controller.get() != front) {
                roots.remove(entry.controller.get().getWindow().getDecorView());
            }
        }
        return roots;
    }

    private Dialog topDialog() {
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void collect(View view, int id, String name, List<View> found, String owner) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean named = id != 0 ? view.getId() == id
                : view instanceof TextView && name.equals(((TextView) view).getText().toString())
                || name.equals(handle(view, owner));
        if (named && view.getGlobalVisibleRect(new Rect())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            String own = nameOf(view);
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, name, found, own != null ? own : owner);
            }
        }
    }

    /** A view's id name; for a window that has none, overlayK (the K-th overlay window) or notificationK (in the pulled-down status bar). */
    private String nameOf(View view) {
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            return app.getResources().getResourceEntryName(view.getId());
        }
        if (shade != null && view.getParent() == shade) {
            return "notification" + shade.indexOfChild(view);
        }
        int overlay = overlays().indexOf(view);
        return overlay >= 0 ? "overlay" + overlay : null;
    }

    /** The windows over the app's own, in the order added: what the app shows over other apps. */
    private List<View> overlays() {
        List<View> overlays = new ArrayList<>();
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            if (root != shade && type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                overlays.add(root);
            }
        }
        return overlays;
    }

    /**
     * The name that tap, swipe and drag take for a view: its name (see nameOf), or for a view that
     * is clickable or reads touches and has neither an id nor a text in it, OWNER/Class, OWNER the
     * name of the nearest named ancestor.
     */
    private String handle(View view, String owner) {
        String name = nameOf(view);
        if (name != null || !view.isClickable() && !readsTouches(view) || hasName(view)) {
            return name;
        }
        return (owner == null ? "" : owner + "/") + view.getClass().getSimpleName();
    }

    private boolean hasName(View view) {
        if (nameOf(view) != null || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasName(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private void describe(View view, StringBuilder out, String owner) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? app.getResources().getResourceEntryName(view.getId()) : null;
        String handle = handle(view, owner);
        boolean window = !(view.getParent() instanceof View);
        boolean onScreen = view.getGlobalVisibleRect(new Rect());
        if (view instanceof TextView && onScreen) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.trim().isEmpty() || id != null) {
                out.append(id == null ? "" : id + ": ").append(shown.replace('\n', ' ')).append('\n');
            }
        } else if (view instanceof WheelView && onScreen) {
            WheelView wheel = (WheelView) view;
            out.append(handle).append(": ").append(wheel.getItem(wheel.getCurrentIndex())).append('\n');
        } else if (view instanceof ViewPager && handle != null && onScreen && ((ViewPager) view).getAdapter() != null) {
            out.append(handle).append(": page ").append(((ViewPager) view).getCurrentItem() + 1).append('/')
                    .append(((ViewPager) view).getAdapter().getCount()).append('\n');
        } else if (handle != null && onScreen && (view.isClickable() || window || readsTouches(view))) {
            out.append('[').append(handle).append(']');
            if (window) {
                out.append(' ').append(view.getClass().getSimpleName());
            }
            if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                // the picture it shows, which tells a button's states apart
                int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
                out.append(image > 0 ? " " + app.getResources().getResourceEntryName(image) : "");
            }
            if (window || readsTouches(view)) {
                // the size (and a window's place), in pixels, for a drag's distance
                out.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
            }
            if (window) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
                out.append(" at ").append(params.x).append(',').append(params.y);
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            String own = nameOf(view);
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, own != null ? own : owner);
            }
        }
    }

    /** Whether the view handles touches itself (a seek bar, a list, a pager), so that a drag or swipe moves it. */
    private static boolean readsTouches(View view) {
        try {
            return view.getClass().getMethod("onTouchEvent", MotionEvent.class).getDeclaringClass() != View.class;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String textOf(Toast toast) {
        View view = toast.getView();
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
