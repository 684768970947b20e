/*
 * Static helpers that the screens call instead of sharing a base class: toasts that may be shown
 * from any thread, activity navigation, string settings in one private SharedPreferences file,
 * number, time and text formatting, input checks, view sizes worked out from the screen width, and
 * QMUI bottom sheets for song actions and sharing. Sharing goes from the share sheet through
 * withStoragePermission to share, which hands the parameters to ShareSDK; a completed share with a
 * statistic type then calls onShareSuccess, which posts the statistic through one lazily created
 * server API. Some screens also hand data to each other through the public static fields and the
 * three boolean flags: one screen sets a value and a later one reads it.
 */
package com.alrifen.lty.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alrifen.lty.R;
import com.alrifen.lty.app.BottomSheetClickListener;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.di.ServiceModule;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import me.wcy.lrcview.LrcEntry;

/**
 * Static helpers shared by the screens, and the little state they hand to each other.
 */
public final class Utils {
    /** SharedPreferences file of the config keys. */
    private static final String CONFIG = "LTY_CONFIG";
    /**
     * Key in the same settings file; the string is stored and returned exactly as given.
     */
    private static final String DOWNLOADED_SONGS = "DOWNLOADED_SONGS";
    /**
     * "1", then a digit 3 to 9, then nine more digits: 11 digits in all.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Only the ideograph range is allowed, so Chinese punctuation fails this pattern before the
     * length count is reached.
     */
    private static final Pattern NICK_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");
    /**
     * Weighted length limit used by checkNickNameValidity, where a Chinese character counts as 2.
     */
    private static final int NICK_NAME_MAX = 16;

    /** The lyrics the editor hands to CreativityFillInfoActivity. */
    public static List<LrcEntry> lyricsData;
    /** The new song's name, handed the same way. */
    public static String CreatedNewsongName;

    /**
     * These flags start false and change only through their setters, so a flag that is set stays
     * set until some screen sets it back.
     */
    private static boolean GotoMYproductStatus = false;
    private static boolean GotoIndexStatus = false;
    private static boolean ShowChargePointsStatus = false;

    /**
     * Created on first use by statisticAPI() and kept for the life of the process.
     */
    private static LtyServerAPI statisticAPI;

    /**
     * Only static members, so no instance is ever made.
     */
    private Utils() {
    }

    // ---- toasts ----

    public static void showToastWithString(Context context, int resId) {
        // The resource is resolved on the calling thread, then the string overload decides which
        // thread shows the toast.
        showToastWithString(context, context.getString(resId));
    }

    /** Safe from any thread: off the main thread the toast is posted to it. */
    public static void showToastWithString(final Context context, final String text) {
        // A null context or empty text shows nothing, so callers need not check a message before
        // passing it.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            // A Handler on the main looper lets a network callback or a ShareSDK listener show a
            // toast without touching the UI from its own thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showNetworkErrorToast(Context context) {
        showToastWithString(context, R.string.network_error_retry);
    }

    // ---- navigation ----

    public static void goToPage(Context context, Class<?> page) {
        goToPage(context, page, 0, null);
    }

    /**
     * A context that is not an activity, and CLEAR_TASK (which works only with it), get
     * FLAG_ACTIVITY_NEW_TASK added.
     */
    public static void goToPage(Context context, Class<?> page, int flags, Bundle extras) {
        Intent intent = new Intent(context, page);
        // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK, so the
        // new-task flag is added whenever clear-task is asked for, even from an activity.
        if (!(context instanceof Activity) || (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.addFlags(flags);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /** Opens the player on the last song played, without starting it. */
    public static void viewPlayer(Context context) {
        // Because getConfigKey returns "" for a key that was never written, the emptiness check
        // also covers a user who has never played a song.
        String songId = getConfigKey(context, PlayActivity.Last_PLAY_SONG_ID);
        if (TextUtils.isEmpty(songId)) {
            showToastWithString(context, R.string.no_song_found);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(PlayActivity.SONG_ID, songId);
        bundle.putBoolean(PlayActivity.VIEW_ACTION, true);
        goToPage(context, PlayActivity.class, 0, bundle);
    }

    /** Crops the picture in place: the result is written back to the same uri. */
    public static Intent getCropImageIntent(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Both grants are needed because the crop activity reads the picture from this uri and
        // also writes its result back to the same uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // With return-data false no bitmap comes back in the result intent; the caller reads the
        // cropped picture from the uri given as EXTRA_OUTPUT.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    // ---- config keys ----

    private static SharedPreferences config(Context context) {
        // Every settings helper in this class goes through this one private file.
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when the key was never set. */
    public static String getConfigKey(Context context, String key) {
        return config(context).getString(key, "");
    }

    public static void setConfigKey(Context context, String key, String value) {
        // apply writes to disk in the background, but a read in the same process right after it
        // already sees the new value.
        config(context).edit().putString(key, value).apply();
    }

    public static String getDownloadedSongs(Context context) {
        return getConfigKey(context, DOWNLOADED_SONGS);
    }

    public static void setDownloadedSongs(Context context, String json) {
        setConfigKey(context, DOWNLOADED_SONGS, json);
    }

    // ---- state handed between screens ----

    public static void saveInfoForFill(List<LrcEntry> lyrics) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list are
        // seen by the screen that reads lyricsData.
        lyricsData = lyrics;
    }

    public static void saveCreatedNewsongName(String name) {
        CreatedNewsongName = name;
    }

    public static boolean getGotoMYproductStatus() {
        return GotoMYproductStatus;
    }

    public static void setGotoMYproductStatus(boolean status) {
        GotoMYproductStatus = status;
    }

    public static boolean getGotoIndexStatus() {
        return GotoIndexStatus;
    }

    public static void setGotoIndexStatus(boolean status) {
        GotoIndexStatus = status;
    }

    public static boolean getShowChargePointsStatus() {
        return ShowChargePointsStatus;
    }

    public static void setShowChargePountsStatus(boolean status) {
        ShowChargePointsStatus = status;
    }

    // ---- numbers, dates, text ----

    /** 0 for null or anything that is not an integer. */
    public static int getIntFromString(String value) {
        // The value is trimmed, so " 42 " gives 42; "4.2", "abc" and numbers outside the int range
        // all give 0.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Counts below 10000 as they are, larger ones as "2.1万" or "1.3亿". Text that is not a number
     * (for example an already formatted count) comes back unchanged.
     */
    public static String formatNum(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        long num;
        try {
            // A count over the int range still parses, because a long is used here.
            num = Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return value;
        }
        // Negative numbers are also below 10000 and come back as plain digits.
        if (num < 10000) {
            return String.valueOf(num);
        }
        if (num < 100000000) {
            // Example: 21500 gives 2.15, which is cut to 2.1, giving "2.1万"; 10000 gives "1.0",
            // shown as "1万".
            return oneDecimal(num / 10000.0) + "万";
        }
        return oneDecimal(num / 100000000.0) + "亿";
    }

    private static String oneDecimal(double value) {
        // Math.floor truncates instead of rounding, so 2.19 becomes 2.1 and a count is never shown
        // larger than it is.
        String text = String.format(Locale.CHINA, "%.1f", Math.floor(value * 10) / 10);
        // A trailing ".0" is removed, so whole values show no decimal.
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss" or epoch seconds/milliseconds) as "刚刚", "5分钟前",
     * "3小时前", "2天前", or its date after a month. Text that is no time comes back unchanged.
     */
    public static String formatDateTime(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        Date date = parseTime(value.trim());
        if (date == null) {
            return value;
        }
        // A time in the future gives negative seconds and so falls into "刚刚".
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            // Integer division rounds down: 7199 seconds gives "119分钟前" and 7200 seconds gives
            // "2小时前".
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30 * 86400L) {
            return seconds / 86400 + "天前";
        }
        // From 30 days on, only the date is shown, formatted on the device's clock.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static Date parseTime(String value) {
        // A string of digits only is epoch time: up to 10 digits counts as seconds and is
        // multiplied by 1000, while a 13-digit value is taken as milliseconds.
        if (value.matches("\\d+")) {
            long time = Long.parseLong(value);
            return new Date(value.length() <= 10 ? time * 1000 : time);
        }
        // The longest pattern is tried first, because parse reads only a prefix of the text and
        // the date-only pattern would also accept a full timestamp and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
            } catch (ParseException ignored) {
            }
        }
        // Null tells formatDateTime to return the text unchanged.
        return null;
    }

    /** Milliseconds as "mm:ss". */
    public static String formatTime(int millis) {
        // A negative value is clamped to 0; example: 125000 ms is 125 s, giving "02:05". Minutes
        // are not capped at 59, so 100 minutes shows as "100:00".
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @SuppressWarnings("deprecation")
    public static CharSequence getHtmlString(String html) {
        if (html == null) {
            return "";
        }
        // From API 24 fromHtml takes a mode flag and the one-argument form is deprecated;
        // FROM_HTML_MODE_LEGACY keeps the older behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /** Lower-case hex md5 of the UTF-8 text; the login sends the password this way. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a signed byte into 0 to 255, so -1 prints as "ff" and not as a
                // negative number; each byte gives two digits, 32 characters in all.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every standard Java platform has to provide MD5, so this becomes an unchecked
            // exception instead of a checked one for callers.
            throw new IllegalStateException(e);
        }
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneNumValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Chinese characters, letters, digits and "_" only, at most 16 long with a Chinese character
     * counting 2.
     */
    public static boolean checkNickNameValidity(String nickName) {
        if (TextUtils.isEmpty(nickName) || !NICK_NAME.matcher(nickName).matches()) {
            return false;
        }
        int length = 0;
        for (int i = 0; i < nickName.length(); i++) {
            // Example: 8 Chinese characters weigh 16 and pass, while adding one letter makes 17
            // and fails.
            length += isChineseCharacter(nickName.charAt(i)) ? 2 : 1;
        }
        return length <= NICK_NAME_MAX;
    }

    /** Chinese characters and the full-width (Chinese) punctuation. */
    public static boolean isChineseCharacter(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // Only the basic ideographs, the compatibility ideographs and Extension A are checked, and
        // punctuation is counted as Chinese too.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || isChinesePunctuation(c);
    }

    public static boolean isChinesePunctuation(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || block == Character.UnicodeBlock.VERTICAL_FORMS;
    }

    // ---- views ----

    /** Grey circle shown until an avatar loads. */
    public static Drawable getCircleDrawable() {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        // Opaque light grey, ARGB 0xffe0e0e0.
        drawable.getPaint().setColor(0xffe0e0e0);
        return drawable;
    }

    /** Endless spin of the top-bar play icon while music plays. */
    public static RotateAnimation generateRotationAnimation() {
        // Pivots at half the view's own width and height, so the icon spins around its centre.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(3000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    private static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static int dp(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 3dp is 4.5,
        // which becomes 5.
        return (int) (dp * metrics.density + 0.5f);
    }

    /** Posters are 16:9. */
    public static int getPostHeight(int width) {
        // Multiplying before dividing keeps precision; example: width 1080 gives 607.
        return width * 9 / 16;
    }

    public static int getCiMuDetailPosterHeight(Context context) {
        return getPostHeight(screenWidth(context));
    }

    public static int getKVHeight(Context context) {
        return screenWidth(context) / 2;
    }

    /** The home page poster, 10dp in from each side, 5:2. */
    public static int getHistoryRankHeight(Context context) {
        // Example at 1080 px and density 3: 20dp is 60 px, so (1080 - 60) * 2 / 5 = 408.
        return (screenWidth(context) - dp(context, 20)) * 2 / 5;
    }

    public static int getProfileHeight(Context context) {
        return screenWidth(context) * 3 / 4;
    }

    public static int getPointsHeight(Context context) {
        return screenWidth(context) * 3 / 5;
    }

    /** Two columns 8dp apart inside the home list's 10dp sides. */
    public static int getRecommendWidth(Context context) {
        // Example at 1080 px and density 3: (1080 - 60 - 24) / 2 = 498.
        return (screenWidth(context) - dp(context, 20) - dp(context, 8)) / 2;
    }

    /** Recommended covers are square. */
    public static int getRecommendHeight(int width) {
        return width;
    }

    /** Three columns 10dp apart inside the home list's 10dp sides. */
    public static int getBeginnerSize(Context context) {
        // The first dp(20) is the two 10dp sides and the second is the two 10dp gaps; at 1080 px
        // and density 3, 960 / 3 = 320.
        return (screenWidth(context) - dp(context, 20) - dp(context, 20)) / 3;
    }

    /** Width of one item of the five-item share row. */
    public static int getShareGrid(Context context) {
        return screenWidth(context) / 5;
    }

    /**
     * The song sheet. Item tags are 0 creativity, 1 collect, 2 comment, 3 share. The collect icon
     * shows the filled version when collect is true; the comment item shows commentTimes when
     * there is one.
     */
    public static void showBottomSheet(final Context context, String name, boolean collect, String commentTimes,
                                       final BottomSheetClickListener listener) {
        // A count, when given, goes through formatNum, so a large count reads for example "2.1万".
        String comment = TextUtils.isEmpty(commentTimes) ? context.getString(R.string.bottom_comment)
                : context.getString(R.string.bottom_comment_count, formatNum(commentTimes));
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(context);
        builder.addItem(R.drawable.ic_bottom_creativity, context.getString(R.string.bottom_creativity), 0, 0)
                .addItem(collect ? R.drawable.ic_collected : R.drawable.ic_bottom_collect, context.getString(R.string.bottom_collect), 1, 0)
                .addItem(R.drawable.ic_bottom_comment, comment, 2, 0)
                .addItem(R.drawable.ic_bottom_share, context.getString(R.string.bottom_share), 3, 0)
                .setTitle(context.getString(R.string.bottom_sheet_title, name))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        // The sheet is dismissed before the listener runs, so the listener may
                        // open another dialog.
                        dialog.dismiss();
                        // The tag is the third addItem argument.
                        int tag = (Integer) itemView.getTag();
                        // The listener receives only the tag, 0 to 3, and decides what each item
                        // does.
                        listener.onItemClicked(tag);
                    }
                })
                .build()
                .show();
    }

    // ---- sharing ----

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isSinaInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The share grid for a song. summary is the Weibo text and imageUrl its picture; params are
     * the user name, the share link, the song name, the cover, the user id and the song id, the
     * last two for the share statistic.
     */
    public static void showShareSheet(final Activity activity, final String summary, final String imageUrl,
                                      final String... params) {
        // Toasts and ShareSDK callbacks use the application context, while the sheet itself and
        // the permission request need the activity.
        final Context context = activity.getApplicationContext();
        // Each of the five items gets a fifth of the screen width, so the row fills one line.
        int grid = getShareGrid(activity);
        new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.drawable.ic_share_we_chat_moment, activity.getString(R.string.wechat_moment), 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, grid)
                .addItem(R.drawable.ic_wechat, activity.getString(R.string.wechat_friend), 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, grid)
                .addItem(R.drawable.ic_share_qq_space, activity.getString(R.string.qq_space), 2, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, grid)
                .addItem(R.drawable.ic_share_qq_friend, activity.getString(R.string.qq_friend), 3, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, grid)
                .addItem(R.drawable.ic_share_sina, activity.getString(R.string.sina_weibo), 4, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, grid)
                .setTitle(activity.getString(R.string.share_to))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        int tag = (Integer) itemView.getTag();
                        // Tags 0 and 1 are the two WeChat targets and tags 2 and 3 the two QQ
                        // targets; an app that is missing only shows a toast, and nothing is
                        // shared.
                        if (tag <= 1 && !isWeChatInstalled(context)) {
                            showToastWithString(context, R.string.wechat_not_installed);
                        } else if ((tag == 2 || tag == 3) && !isQQInstalled(context)) {
                            showToastWithString(context, R.string.qq_not_installed);
                        } else if (tag == 4 && !isSinaInstalled(context)) {
                            showToastWithString(context, R.string.sina_not_installed);
                        } else if (tag == 4) {
                            Platform.ShareParams shareParams = new Platform.ShareParams();
                            shareParams.setText(summary);
                            shareParams.setImageUrl(imageUrl);
                            // "3" is the Weibo statistic type; params[4] and params[5] are read
                            // for every platform, so params must hold at least six entries.
                            share(context, SinaWeibo.NAME, shareParams, "3", params[4], params[5]);
                        } else {
                            final String name = tag == 0 ? WechatMoments.NAME : tag == 1 ? Wechat.NAME
                                    : tag == 2 ? QZone.NAME : QQ.NAME;
                            // The tag-to-type mapping follows onShareSuccess: Moments 2, WeChat 1,
                            // QZone 5, QQ 4.
                            final String type = tag == 0 ? "2" : tag == 1 ? "1" : tag == 2 ? "5" : "4";
                            final Platform.ShareParams shareParams = new Platform.ShareParams();
                            shareParams.setText(params[0]);
                            shareParams.setTitleUrl(params[1]);
                            shareParams.setUrl(params[1]);
                            shareParams.setSite(context.getString(R.string.share_title));
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle("【" + params[2] + "】");
                            shareParams.setImageUrl(params[3]);
                            // The share runs inside the permission callback, so a refused
                            // permission means no share and no statistic.
                            withStoragePermission(activity, new Runnable() {
                                @Override
                                public void run() {
                                    share(context, name, shareParams, type, params[4], params[5]);
                                }
                            });
                        }
                    }
                })
                .build()
                .show();
    }

    /** Shares the picture the Alme scene saved, with its text; no statistic is sent for it. */
    public static void askPermissionBeforeShareCocos(Activity activity, final String platformName, String content,
                                                     String p1, String title, String imagePath,
                                                     String shareContext, String p5) {
        final Context context = activity.getApplicationContext();
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        // When content is empty the shareContext text is shared instead.
        shareParams.setText(TextUtils.isEmpty(content) ? shareContext : content);
        shareParams.setTitle(title);
        shareParams.setImagePath(imagePath);
        withStoragePermission(activity, new Runnable() {
            @Override
            public void run() {
                // The null type stops share from posting a statistic, and the null ids are then
                // never read.
                share(context, platformName, shareParams, null, null, null);
            }
        });
    }

    /**
     * Runs the action once storage may be written. An activity without support fragments (the
     * Alme scene's) can only ask, and the user shares again after allowing it.
     */
    private static void withStoragePermission(Activity activity, final Runnable action) {
        final Context context = activity.getApplicationContext();
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (!(activity instanceof FragmentActivity)) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                action.run();
            } else {
                // The grant result is not awaited here: the action does not run and the user has
                // to share again.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
                showToastWithString(context, R.string.need_permission_to_share);
            }
            return;
        }
        // RxPermissions emits one Boolean for this single permission, and the action runs only
        // when it is true.
        new RxPermissions((FragmentActivity) activity).request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            action.run();
                        } else {
                            showToastWithString(context, R.string.need_permission_to_share);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error while requesting is only printed; the action does not run.
                        throwable.printStackTrace();
                    }
                });
    }

    /** A null type sends no share statistic. */
    private static void share(final Context context, String platformName, Platform.ShareParams shareParams,
                              final String type, final String userId, final String songId) {
        // The listener is set before share is called, so every outcome of this share reaches it.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The ShareSDK callback may arrive off the main thread; showToastWithString
                // handles that case.
                showToastWithString(context, R.string.share_success);
                if (type != null) {
                    // "1" is the value sent with every successful share here.
                    onShareSuccess(context, type, userId, songId, "1");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToastWithString(context, R.string.share_failed);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToastWithString(context, R.string.share_canceled);
            }
        });
        platform.share(shareParams);
    }

    /**
     * Reports a share to the server's statistic. Types: 1 WeChat, 2 WeChat Moments, 3 Weibo, 4 QQ,
     * 5 QZone. Nothing is sent without a user id; the reply is ignored.
     */
    public static void onShareSuccess(Context context, String type, String userId, String newSongId, String value) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The request and its result both stay on io threads, and the empty success consumer
        // discards the reply; a failure is only logged.
        statisticAPI().shared(type, newSongId, userId, value)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("LTY", "share statistic exception:" + throwable.getMessage());
                    }
                });
    }

    /**
     * synchronized on the class, so two threads posting their first statistic at the same time
     * still create a single API instance.
     */
    private static synchronized LtyServerAPI statisticAPI() {
        if (statisticAPI == null) {
            statisticAPI = new ServiceModule().provideLtyServerAPI();
        }
        return statisticAPI;
    }
}
