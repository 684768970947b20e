/*
 * Asks the server whether the installed app version needs an update and, if so, shows
 * CheckVersionDialog. CheckVersion sends the request on the io scheduler, observes on the main
 * thread, and turns the response into a Message sent to requestHandler. Only what == 0 has a
 * branch; it builds the dialog from msg.obj and the newVersion field that the callback set just
 * before sending. Codes 1, 2 and 3 reach default and do nothing. The dialog is hosted by the
 * activity given to the constructor, not the one passed to CheckVersion.
 */
package com.alrifen.lty.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.CheckVersionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CheckAppVersion {
    @Inject
    LtyServerAPI serverAPI;
    /**
     * Holds the response's reason text in the update case. It is written in the main-thread
     * callback before the message is sent, so handleMessage reads the value for that response.
     */
    String newVersion = "";
    private Activity context;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs
     * CheckAppVersion, so the object has to be built on a thread that has one.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // need to update
                    Log.d("show version dialog", "rowan");
                    // Skips the dialog when the activity is finishing, since it can no longer host
                    // a new window.
                    if (context.isFinishing()) {
                        break;
                    }
                    CheckVersionDialog versionDialog = new CheckVersionDialog(context, msg.obj.toString(), newVersion);
                    versionDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    public CheckAppVersion(Activity context, LtyServerAPI serverapi) {
        this.context = context;
        this.serverAPI = serverapi;
    }

    public void CheckVersion(Activity context) {
        // The version sent is the installed one (1.0.0 if it can't be read), with "3" as the first
        // argument.
        String pkVerion = "1.0.0";
        try {
            pkVerion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // One Message is obtained up front and then filled in by whichever consumer handles the
        // response.
        final Message msg = requestHandler.obtainMessage();
        Log.d("start to check version", "rowan");
        serverAPI.checkAppVersion("3", pkVerion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckVersionModel>() {
                    @Override
                    public void accept(CheckVersionModel generalResponseModel) throws Exception {
                        // Result 1 means the check itself succeeded. Status 1 then sends code 1;
                        // any other status sends code 0, carrying getData() as the dialog content
                        // and getReason() as the new version. Any other result sends code 2 with
                        // the reason.
                        if (generalResponseModel.getResult() == 1) {
                            if (generalResponseModel.getStatus() == 1) {
                                msg.what = 1;
                                msg.sendToTarget();
                                Log.d("no need to update", "rowan");
                            } else {
                                Log.d("need to update", "rowan");
                                msg.what = 0;
                                msg.obj = generalResponseModel.getData();
                                newVersion =  generalResponseModel.getReason();
                                msg.sendToTarget();
                            }
                        } else {
                            Log.d("check version failed", "rowan");
                            msg.what = 2;
                            msg.obj = generalResponseModel.getReason();
                            msg.sendToTarget();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("check version error", "rowan");
                        msg.what = 3;
                        msg.sendToTarget();
                    }
                });

    }
}
