/*
 * Builds the message from the version text, adding the data text when data is not a web address.
 * OK opens data in a viewer only when it is a web address, and both buttons close the dialog.
 */
package com.alrifen.lty.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alrifen.lty.R;

/**
 * Offers the new version. newVersion is the server's text about it; data is where to get it, and
 * is shown as text when it is no web address.
 */
public class CheckVersionDialog extends Dialog {
    private final Activity activity;
    private final String data;
    private final String newVersion;

    public CheckVersionDialog(Activity activity, String data, String newVersion) {
        super(activity, R.style.LtyDialog);
        this.activity = activity;
        this.data = data;
        this.newVersion = newVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_version);
        // matches needs the whole string to fit, and the dot stops at line breaks. So only
        // single-line http or https text, in any letter case, counts as a web address.
        final boolean isUrl = data != null && data.matches("(?i)^https?://.*");
        StringBuilder message = new StringBuilder(newVersion == null ? "" : newVersion);
        if (!isUrl && !TextUtils.isEmpty(data)) {
            // A line break separates the two parts only when both are present: version text "2.0"
            // with data "update in store" shows two lines, and a null version shows the data
            // alone.
            message.append(message.length() > 0 ? "\n" : "").append(data);
        }
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUrl) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
            }
        });
    }
}
