/*
 * Shows a frameless dialog that cannot be cancelled and announces a finished song upload. Each of
 * its two buttons sets a navigation flag in Utils, opens MainActivity and closes the dialog. The
 * message text travels in the fragment arguments under NEWSONGDESC: newInstance puts it there, and
 * initTitle reads it back once onCreateView has inflated the views. Click listeners are attached
 * in onStart, after the views exist.
 */
package com.alrifen.lty.app;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.R;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.utils.Utils;

public class UploadNewSongSucDialog extends DialogFragment {
    /**
     * Bundle key for the message text shown in the upload_newsongsuc view.
     */
    public static final String NEWSONGDESC = "SONG";


    TextView points;
    QMUIRoundButton myproduct;
    QMUIRoundButton index;

    private IDialogActionListener actionListener;

    private String uploadSuc = "上传新曲成功！";

    /**
     * Builds a fresh fragment rather than configuring this one. Keeping the text in the arguments
     * lets the framework restore it if the fragment is recreated.
     */
    public UploadNewSongSucDialog newInstance(String suc) {
        this.uploadSuc = suc;
        UploadNewSongSucDialog dialogFragment = new UploadNewSongSucDialog();
        Bundle bundle = new Bundle();
        bundle.putString(NEWSONGDESC, suc);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.uploadnewsongsucdialog, container, false);
        points = v.findViewById(R.id.upload_newsongsuc);
        myproduct = v.findViewById(R.id.dialog_myproduct);
        index = v.findViewById(R.id.dialog_index);

        index.setText("返回主页");
        myproduct.setText("查看作品");
        initTitle();
        return v;
    }

    private void initTitle() {
        Bundle bundle = getArguments();
        // Without arguments, the text view keeps whatever text the layout defines.
        if (bundle != null) {
            String logo = bundle.getString(NEWSONGDESC);
            points.setText(logo);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置各种属性
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LtyDialog);
        // With cancelling disabled, the back key and outside touches do not close the dialog, so
        // the two buttons are the only way out.
        setCancelable(false);
    }

    public void setActionListener(IDialogActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onStart() {
        super.onStart();

        myproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("dev test 到我的作品", "test ");
                // The flag is set before MainActivity is started; the index button below follows
                // the same order with setGotoIndexStatus.
                Utils.setGotoMYproductStatus(true);
                Utils.goToPage(v.getContext(), MainActivity.class);
                dismissDialog();
            }

        });
        index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("dev test 到我的主页", "test ");
                Utils.setGotoIndexStatus(true);
                  Utils.goToPage(v.getContext(), MainActivity.class);

                dismissDialog();

            }
        });
    }

    private void dismissDialog() {
        // Any exception from dismiss(), such as one thrown after the host has saved its state, is
        // printed and swallowed so the click does not crash.
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
