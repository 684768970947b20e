// Stand-in for ShareSDK's Platform: sign-in and share go to no service; each reports to the
// listener, on the main thread, the outcome that the host chose in Platform.outcome.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Locale;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    /** The outcomes that authorize and share can report; the host (launcher, tests) picks one. */
    public static final int COMPLETE = 0;
    public static final int ERROR = 1;
    public static final int CANCEL = 2;
    public static volatile int outcome = COMPLETE;
    /** authorize signs in the user id "<platform name in lower case>_<account>". */
    public static volatile String account = "1";

    private final String name;
    private final String clientPackage;
    private final PlatformDb db = new PlatformDb();
    private boolean authValid;
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    /**
     * The removeCookie argument is ignored in this stub, while ShareSDK's own removeAccount also
     * clears the platform's saved web cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.set(null, null, null);
    }

    /** Client (SSO) or web authorization: both end the same way here. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether the platform's client app is installed, as the device's PackageManager says. */
    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void authorize() {
        HashMap<String, Object> res = new HashMap<>();
        if (outcome == COMPLETE) {
            String id = name.toLowerCase(Locale.ROOT) + "_" + account;
            db.set(id, name + "用户" + account, "");
            authValid = true;
            res.put("id", id);
            res.put("nickname", db.getUserName());
        }
        report(ACTION_AUTHORIZING, outcome, res, "授权失败");
    }

    public void share(ShareParams params) {
        if (!isClientValid()) {
            report(ACTION_SHARE, ERROR, null, "客户端未安装");
        } else {
            report(ACTION_SHARE, outcome, new HashMap<>(params.values), "分享失败");
        }
    }

    private void report(final int action, final int result, final HashMap<String, Object> res,
                        final String error) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        // Callbacks are posted to the main thread in this stub, unlike ShareSDK, whose listener
        // callbacks arrive on a worker thread, so listener code that touches views works here even
        // without switching threads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == COMPLETE) {
                    l.onComplete(Platform.this, action, res);
                } else if (result == CANCEL) {
                    l.onCancel(Platform.this, action);
                } else {
                    l.onError(Platform.this, action, new Throwable(error));
                }
            }
        });
    }

    public static class ShareParams {

        final HashMap<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
