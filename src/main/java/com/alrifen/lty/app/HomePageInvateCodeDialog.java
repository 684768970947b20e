/*
 * Reads the trimmed code and rejects an empty one locally. Otherwise it sends the user id and code
 * to the server on an io thread and handles the reply on the main thread. The reply's reason is
 * always shown. Only a result of 1 turns the home page flag off in the default preferences and
 * closes the dialog; any other result leaves it open for another try.
 */
package com.alrifen.lty.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alrifen.lty.R;
import com.alrifen.lty.di.ServiceModule;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.model.checkPoints;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Lets the user enter an invitation code. Once the server accepts one, the home page stops
 * offering this dialog.
 */
public class HomePageInvateCodeDialog extends Dialog {
    private final String userId;

    public HomePageInvateCodeDialog(Context context, String userId) {
        super(context, R.style.LtyDialog);
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invate_code);
        final EditText codeEdit = findViewById(R.id.invate_code_edit);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Utils.showToastWithString(getContext(), R.string.invate_code_empty);
                    return;
                }
                // The OK button stays disabled while the request runs, so one tap sends one
                // request; the result handler and the error handler both turn it back on.
                v.setEnabled(false);
                // Each tap makes a new ServiceModule and asks it for the server API.
                new ServiceModule().provideLtyServerAPI().checkInvateCode(userId, code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<checkPoints>() {
                            @Override
                            public void accept(checkPoints model) throws Exception {
                                v.setEnabled(true);
                                Utils.showToastWithString(getContext(), model.getReason());
                                if (model.getResult() == 1) {
                                    // The preferences are reached through the application context,
                                    // and apply writes them in the background, so the dismiss that
                                    // follows does not wait on storage.
                                    PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext())
                                            .edit().putBoolean(MainActivity.SHOW_CHECK_INVATE_CODE, false).apply();
                                    dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                v.setEnabled(true);
                                // Any error from the request gives only the generic network toast,
                                // and the dialog stays open.
                                Utils.showNetworkErrorToast(getContext());
                            }
                        });
            }
        });
    }
}
