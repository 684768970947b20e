/*
 * Shows a frameless, cancelable dialog that confirms spending points on a song. newInstance stores
 * the points text and the song text as arguments, and onCreateView inflates the layout and fills
 * both labels through format strings. onStart attaches the button handlers: OK calls the optional
 * listener and then dismisses, and cancel only dismisses. The listener lives in a plain field, not
 * in the arguments bundle.
 */
package com.alrifen.lty.app;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.R;

/**
 * Points Confirm Dialog
 */
public class PointsConfirmDialog extends DialogFragment {
    public static final String POINTS = "POINTS";
    public static final String SONG = "SONG";

    TextView points;
    TextView song;
    QMUIRoundButton cancel;
    QMUIRoundButton ok;

    /**
     * Either string may be null; it goes unchanged into the format call.
     */
    public static PointsConfirmDialog newInstance(String points, String song) {
        PointsConfirmDialog dialog = new PointsConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(POINTS, points);
        bundle.putString(SONG, song);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.points_confirm_dialog, container, false);
        points = root.findViewById(R.id.points_confirm);
        song = root.findViewById(R.id.song_confirm);
        cancel = root.findViewById(R.id.dialog_cancel);
        ok = root.findViewById(R.id.dialog_ok);

        initTitle();
        return root;
    }

    /**
     * Without arguments, for example after the plain constructor, the labels keep their layout
     * text.
     */
    private void initTitle() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            points.setText(getString(R.string.points_confirm, bundle.getString(POINTS)));
            song.setText(getString(R.string.song_confirm, bundle.getString(SONG)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it only when it later builds
        // the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LtyDialog);
        setCancelable(true);
    }

    private IDialogActionListener actionListener;

    public void setActionListener(IDialogActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so it sees the dialog still showing.
                if (actionListener != null) {
                    actionListener.onOkClicked();
                }
                dismissDialog();
            }
        });
    }

    /**
     * Any exception from dismiss, such as one raised after the host saved its state, is printed
     * and not rethrown.
     */
    private void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
