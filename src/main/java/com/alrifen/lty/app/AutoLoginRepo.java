/*
 * Persists the login response as JSON under one config key and, at startup, decides whether to
 * skip the login screen. startAutoLogin reads the stored model back through getLoginData. If the
 * model holds a non-empty user id, it is put into DataStore, user data is prefetched through
 * UserRepository, and MainActivity opens whether the prefetch succeeds or fails. Otherwise
 * LoginActivity opens. A stored value that fails to parse is wiped when read, so the next start
 * goes straight to login.
 */
package com.alrifen.lty.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alrifen.lty.R;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.http.LoginModel;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoLoginRepo {
    private static final String LOGIN_DATA = "LOGIN_DATA";
    private Gson gson = new Gson();
    private Context context;
    private DataStore dataStore;
    private UserRepository userRepository;

    @Inject
    public AutoLoginRepo(Context context, DataStore dataStore, UserRepository userRepository) {
        this.context = context;
        this.dataStore = dataStore;
        this.userRepository = userRepository;
    }

    /**
     * If serialization throws, an empty string is stored rather than keeping older data, so
     * getLoginData then returns null.
     */
    public static void saveLoginData(Context context, LoginModel loginModel) {
        Gson gson = new Gson();
        try {
            String data = gson.toJson(loginModel, LoginModel.class);
            Utils.setConfigKey(context, LOGIN_DATA, data);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setConfigKey(context, LOGIN_DATA, "");
        }
    }

    /**
     * Returns null both when nothing is stored and when the JSON can't be parsed; in the
     * parse-failure case the key is also emptied.
     */
    public static LoginModel getLoginData(Context context) {
        String data = Utils.getConfigKey(context, LOGIN_DATA);
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                LoginModel model = gson.fromJson(data, LoginModel.class);
                return model;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Utils.setConfigKey(context, LOGIN_DATA, "");
                return null;
            }
        }
        return null;
    }

    public static void clearLoginData(Context context) {
        Utils.setConfigKey(context, LOGIN_DATA, "");
    }

    public void startAutoLogin(final Activity activity) {
        LoginModel loginModel = getLoginData(activity.getApplicationContext());
        if (loginModel != null) {
            // The chained getters can throw on a partly filled model; any exception is caught and
            // treated like a missing user id, falling through to the login screen.
            try {
                String userId = loginModel.getData().getUserInfo().getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    dataStore.setLoginModel(loginModel);
                    prefetchData(activity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Starts from the activity while it is alive; otherwise it starts from the injected
        // context, which needs FLAG_ACTIVITY_NEW_TASK because it is not an activity.
        if (activity != null && !activity.isDestroyed()) {
            Utils.goToPage(activity, LoginActivity.class, 0, null);
        } else {
            Utils.goToPage(context, LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, null);
        }
    }

    /**
     * Both outcomes lead to MainActivity; the error path only adds a toast, so the user reaches
     * the main screen with whatever data the prefetch left.
     */
    private void prefetchData(final Activity activity) {
        dataStore.getUserId();
        userRepository.prefetchData(new UserRepository.IPrefetch() {
            @Override
            public void onSuccess() {
                navigateToMain(activity);
            }

            @Override
            public void onError() {
                Utils.showToastWithString(context, R.string.get_data_error);
                navigateToMain(activity);
            }
        });
    }

    /**
     * Clears the task when switching to MainActivity and finishes the live activity explicitly.
     * When the activity is gone, NEW_TASK is added because the injected context is not an
     * activity.
     */
    private void navigateToMain(Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            Utils.goToPage(context, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
            activity.finish();
        } else {
            Utils.goToPage(context, MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
        }
    }
}
