/*
 * Lets the user finish a newly written song before uploading it: it previews the edited lyric
 * lines and the original cover, collects a short description and an optional custom cover, then
 * writes a lyric file and posts everything as a multipart form. The lyric lines and the new song
 * name come from static fields on Utils. The original song id, cover URL and activity id come from
 * the launching Intent. A cover is taken by camera or picked from the gallery, copied to external
 * storage, sent through a crop activity and previewed, and the file left in customerCoverFile
 * decides which of two upload endpoints is used. Uploads run on OkHttp's background threads and
 * report back through requestHandler, whose message codes close the loading dialog and then show a
 * toast or the success dialog.
 */
package com.alrifen.lty.creativity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.app.UploadNewSongSucDialog;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.LoadingDialog;
import com.alrifen.lty.utils.StorageUtil;
import com.alrifen.lty.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.wcy.lrcview.LrcEntry;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be touched before that call;
 * context and dataStore are injected and used for toasts, storage paths and the user id.
 */
public class CreativityFillInfoActivity extends BaseActivity {

    /**
     * Used as the denominator of the description counter, so 12 typed characters read "12/40".
     */
    private static final int MAX_DESC_LENGTH = 40;
    /**
     * Design-time size of the lyric card on a 1080-wide design; initUI scales it to the real
     * screen width and keeps the 339:447 ratio.
     */
    private static final float BASE_LTY_WIDTH = 339;
    private static final float BASE_LTY_HEIGHT = 447;
    private static final float BASE_DESIGN_WIDTH = 1080;
    /**
     * The Edit desc.
     */
    @BindView(R.id.lyric_edit_desc)
    EditText editDesc;
    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;
    /**
     * The Desc counter.
     */
    @BindView(R.id.lyric_edit_desc_counter)
    TextView descCounter;
    /**
     * The Sample 1.
     */
    @BindView(R.id.lyric_sample_1)
    TextView sample1;
    /**
     * The Sample 2.
     */
    @BindView(R.id.lyric_sample_2)
    TextView sample2;
    /**
     * The Sample 3.
     */
    @BindView(R.id.lyric_sample_3)
    TextView sample3;
    /**
     * The Sample 4.
     */
    @BindView(R.id.lyric_sample_4)
    TextView sample4;
    /**
     * The Orig cover.
     */
    @BindView(R.id.lyric_editor_song_orig_cover)
    ImageView origCover;
    /**
     * The Custom cover.
     */
    @BindView(R.id.lyric_editor_song_custom_cover)
    ImageView customCover;
    /**
     * The Custom cover remove.
     */
    @BindView(R.id.lyric_custom_cover_remove)
    ImageView customCoverRemove;
    @Inject
    Context context;
    @Inject
    DataStore dataStore;
    @Inject
    LtyServerAPI serverAPI;
    /**
     * Replaced with a timestamped name by updateCropUri on every camera or gallery pick, so it
     * names the file of the latest pick; onImagePicked writes its copy under this name.
     */
    private String AVATAR_CROP_FILE = "AVATAR_CROP_FILE.jpg";//选择的截取图片的名称
    /**
     * Points at the same file as customerCoverFile, as a FileProvider content URI on Android N and
     * later and as a plain file URI before; null until the first pick.
     */
    private Uri cropUri;
    @NonNull
    private CompositeDisposable compositeDisposable;
    /**
     * Loading dialog opened by UploadNewSong and closed by every requestHandler case, or directly
     * when the lyric file cannot be written.
     */
    private Dialog mDialog;
    @BindView(R.id.lyric_lty)
    ImageView lyricLty;
    /**
     * Set only after CreateLyricFile has written and closed the file.
     */
    private String newLyricPath;
    /**
     * All lyric texts joined with no separator and rebuilt by GetLyricString before each upload;
     * empty means there is nothing to send.
     */
    private String NewSongLyric = "";
    /**
     * URI string of the last cropped cover, emptied when the cover is removed.
     */
    private String CustomerCoverUrl = "";
    /**
     * When non-null and existing, uploadData sends the custom cover; updateCropUri sets it when a
     * pick starts and the remove button nulls it.
     */
    private File customerCoverFile;
    /**
     * Grid item tags in the picker sheet, read back from the clicked item view; they are not
     * request codes, even though TAG_CAMERA equals REQUEST_CAMERA.
     */
    final int TAG_CAMERA = 0;
    final int TAG_PHOTO = 1;
    /**
     * Request codes for onActivityResult; the crop step uses the literal 2, so these values must
     * stay distinct from it.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;

    /**
     * Created on the main thread along with the activity, so the OkHttp callbacks post here to
     * touch views and dialogs. A what of 0 shows the server's reason as a toast, 1 opens the
     * success dialog with that reason, 2 means a failed request or an unreadable reply, and 3
     * means a timeout. The server's result code becomes what directly, so any other result only
     * closes the dialog.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Utils.showToastWithString(context, msg.obj.toString());
                    LoadingDialog.closeDialog(mDialog);
                    break;
                }
                case 1: {
                    LoadingDialog.closeDialog(mDialog);
                    //成功对话框
                    showSucDialog(msg.obj.toString());
                    break;
                }
                case 2: {
                    Utils.showToastWithString(context, "服务器请求失败");
                    LoadingDialog.closeDialog(mDialog);
                    break;
                }
                case 3: {
                    Utils.showToastWithString(context, "服务器请求超时");
                    LoadingDialog.closeDialog(mDialog);
                    break;
                }
                default: {
                    //关闭dialog
                    LoadingDialog.closeDialog(mDialog);
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creativity_fill_info);
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        initUI();
        initData();
        // Refreshes the counter on every edit, deletions included, using the length of the whole
        // text rather than the size of the change.
        editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                descCounter.setText(editDesc.getText().length() + "/" + MAX_DESC_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sizes the lyric card from the screen width: a 720-pixel screen gives 720*339/1080 = 226 wide
     * and 226*447/339 = 298 tall, and a 1080 screen gives exactly 339 by 447. The int casts
     * truncate, which can drop up to one pixel.
     */
    private void initUI() {
        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.lyric_editor_fill_info_title);

        int displayWidth = QMUIDisplayHelper.getScreenWidth(this);
        float customWidth = (displayWidth * BASE_LTY_WIDTH / BASE_DESIGN_WIDTH);
        float customHeight = (customWidth * BASE_LTY_HEIGHT / BASE_LTY_WIDTH);

        ViewGroup.LayoutParams params = lyricLty.getLayoutParams();
        params.width = (int) customWidth;
        params.height = (int) customHeight;
        lyricLty.setLayoutParams(params);
    }

    /**
     * Copies the text of the first four lyric entries into the four sample views in order. With
     * fewer entries the remaining samples keep their layout text, and entries past the fourth
     * match no branch and are not shown. The original cover is loaded from the ORIG_SONG_COVER
     * extra with 5 dp rounded corners, and the placeholder shows until it arrives.
     */
    private void initData() {
        List<LrcEntry> lyricsData = Utils.lyricsData;
        if (lyricsData != null) {
            for (int i = 0; i < lyricsData.size(); i++) {
                if (i == 0) {
                    sample1.setText(lyricsData.get(0).text);
                    String newsongName = Utils.CreatedNewsongName;
                    Log.d("dev test ", "newsongName" + "  " + newsongName);
                    Log.d("dev test ", "sample1" + "  " + lyricsData.get(0).text);
                    Log.d("dev test ", "sample1" + "  " + lyricsData.get(0).time);
                    Log.d("dev test ", "sample1" + "  " + Utils.formatTime((int) lyricsData.get(0).time));
                    Log.d("dev test ", "sample1" + "  " + lyricsData.get(0).timeString);
                } else if (i == 1) {
                    sample2.setText(lyricsData.get(1).text);
                    Log.d("dev test ", "sample2" + "  " + lyricsData.get(1).time);
                    Log.d("dev test ", "sample2" + "  " + lyricsData.get(1).timeString);
                } else if (i == 2) {
                    sample3.setText(lyricsData.get(2).text);
                    Log.d("dev test ", "sample3" + "  " + lyricsData.get(2).time);
                    Log.d("dev test ", "sample3" + "  " + lyricsData.get(2).timeString);
                } else if (i == 3) {
                    sample4.setText(lyricsData.get(3).text);
                    Log.d("dev test ", "sample4" + "  " + lyricsData.get(3).time);
                    Log.d("dev test ", "sample4" + "  " + lyricsData.get(3).timeString);
                }
            }
        }
        GlideApp.with(this)
                .load(getIntent().getStringExtra("ORIG_SONG_COVER"))
                .placeholder(R.drawable.square_placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(this, 5), 0)))
                .into(origCover);
    }

    /**
     * Bound by ButterKnife to the back arrow, the custom cover slot, the upload button and the
     * cover remove icon.
     */
    @OnClick({R.id.simple_top_bar_left_container, R.id.lyric_editor_song_custom_cover, R.id.lyric_editor_upload, R.id.lyric_custom_cover_remove})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.lyric_editor_song_custom_cover:
                showCaptureMethods();
                break;
            case R.id.lyric_editor_upload:
                UploadNewSong();
                break;
            case R.id.lyric_custom_cover_remove:
                // Clears the preview, CustomerCoverUrl and customerCoverFile, so the upload
                // goes to the default-cover endpoint.
                customCover.setImageResource(R.drawable.custom_cover);
                customCoverRemove.setVisibility(View.GONE);
                CustomerCoverUrl = "";
                customerCoverFile = null;
                break;
        }
    }

    /**
     * Checks, in order, that a description is entered, that a user id is stored and that the
     * lyrics are not empty, toasting and stopping at the first failure. Only then does it open the
     * loading dialog, write the lyric file and hand off to uploadData. After that, requestHandler
     * closes the dialog, or it is closed at once if the file could not be written.
     */
    private void UploadNewSong() {
        if (editDesc.getText().length() == 0) {
            Utils.showToastWithString(context, "请填写歌曲简介");
        } else {
            String userId = dataStore.getUserId();
            if (TextUtils.isEmpty(userId)) {
                Utils.showToastWithString(context, "请先登陆");
            } else {

                Log.d("dev test userId:", userId);
                String origSongId = getIntent().getStringExtra("ORIG_SONG_ID");
                Log.d("dev test origSongId:", origSongId);
                String songName = Utils.CreatedNewsongName;
                Log.d("dev test newSongName:", songName);
                String description = editDesc.getText().toString();
                Log.d("dev test desc:", description);
                String coverFile = AVATAR_CROP_FILE;
                Log.d("dev test coverFile:", coverFile);
                // Must run before the emptiness check, because NewSongLyric is reset here and
                // would otherwise still hold the previous attempt.
                GetLyricString();
                // Also empty when Utils.lyricsData is null or every line's text is empty.
                if (!NewSongLyric.isEmpty()) {
                    String lyricString = NewSongLyric;
                    Log.d("dev test lyricString:", lyricString);
                    mDialog = LoadingDialog.showWaitDialog(this, "合成中...", false, true);
                    // Runs synchronously on the main thread, so newLyricPath is ready for the
                    // check on the next line.
                    CreateLyricFile();
                    if (newLyricPath != null && !newLyricPath.isEmpty()) {

                        String lyricFile = newLyricPath;
                        Log.d("dev test lyricFile:", lyricFile);
                        String soundId = "1";
                        String activityId = getIntent().getStringExtra("ACTIVITYID");
                        Log.d("dev test activityId:", activityId);
                        List<LrcEntry> lyricsData = Utils.lyricsData;
                        // The summary sent is the first two lines joined by a newline, or the
                        // only line when there is just one.
                        String lyricContent = lyricsData.size() > 1
                                ? lyricsData.get(0).text + "\n" + lyricsData.get(1).text
                                : lyricsData.get(0).text;
                        Log.d("dev test lyrContent:", lyricContent);
                        uploadData(userId, origSongId, songName, description, coverFile, lyricString, lyricFile, soundId, activityId, lyricContent);
                    } else {
                        Log.d("dev test ", "生成歌词文件失败");
                        LoadingDialog.closeDialog(mDialog);
                        Utils.showToastWithString(context, "生成歌词文件失败");

                    }
                } else {
                    Utils.showToastWithString(context, "歌词为空");
                }
            }
        }
    }

    /**
     * Builds one multipart form with the user, song, description, sound, activity, lyric summary,
     * full lyric string, original cover URL and lyric file, then posts it asynchronously with
     * 30-second connect and read timeouts. Without an existing custom cover file it posts to the
     * default-cover endpoint; otherwise it adds the cover as a coverFile part and posts to the
     * other endpoint.
     */
    private void uploadData(String userId, String origSongId, String songName, String description, String coverFile, String lyricString, String lyricFile, String soundId, String activityId, String lyricContent) {
        // A file that was named by a pick but never written, such as after a cancelled camera
        // shot, fails exists() and also falls back to the default cover.
        if (customerCoverFile == null || !customerCoverFile.exists()) {
            Log.d("dev Orig**Url1 :", getIntent().getStringExtra("ORIG_SONG_COVER"));
            File lyricfile = new File(lyricFile);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userId", userId)
                    .addFormDataPart("origSongId", origSongId)
                    .addFormDataPart("songName", songName)
                    .addFormDataPart("description", description)
                    .addFormDataPart("soundId", soundId)
                    .addFormDataPart("activityId", activityId)
                    .addFormDataPart("lyricContent", lyricContent)
                    .addFormDataPart("lyricString", lyricString)
                    .addFormDataPart("defaultCoverPath", getIntent().getStringExtra("ORIG_SONG_COVER"))
                    .addFormDataPart("lyricFile", lyricfile.getName(), RequestBody.create(MediaType.parse("txt"), lyricfile))
                    .build();
            Request request = new Request.Builder()
                    .url(LtyAPI.BASE_URL + "luotianyi/public/mobile/NewSong/sendNewSongInfo_newWithDefaultCoverFile")
                    .post(requestBody)
                    .build();
            Log.d("dev test cb", "tet");
            Call call = okHttpClient.newCall(request);

            call.enqueue(new Callback() {
                // One Message per call, obtained when the callback object is built; each path
                // below sends it once, which hands it to requestHandler on the main thread.
                private Message msg = requestHandler.obtainMessage();

                @Override
                public void onFailure(Call call, IOException e) {
                    // Timeouts (code 3) are kept apart from other network errors (code 2) so the
                    // user sees a separate toast.
                    if (e instanceof SocketTimeoutException) {
                        //判断超时异常
                        msg.what = 3;
                        msg.sendToTarget();
                    } else {
                        msg.what = 2;
                        msg.sendToTarget();

                    }
                    e.printStackTrace();
                    Log.d("dev test cb error", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    System.out.println("我是异步线程,线程Id为:" + Thread.currentThread().getId());
                    Log.d("dev test cb1", response.toString());
                    Log.d("dev test cb2", response.body().toString());
                    String responseData = response.body().string();
                    Log.d("dev test cb4", responseData);
                    Gson gson = new Gson();
                    GeneralResponseModel responseModel = parseResponse(gson, responseData);
                    // Null covers both an empty body and text that is not the expected JSON, and
                    // both are reported like a network failure.
                    if (responseModel == null) {
                        msg.what = 2;
                        msg.sendToTarget();
                        return;
                    }
                    responseModel.getResult();
                    Log.d("dev result", "other" + responseModel.getResult());
                    Log.d("dev reson", "other" + responseModel.getReason());
                    // The result code becomes the handler case directly: 1 opens the success
                    // dialog and 0 toasts the reason.
                    msg.what = responseModel.getResult();
                    msg.obj = responseModel.getReason();
                    msg.sendToTarget();
                }
            });
        } else {
            File lyricfile = new File(lyricFile);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            // Same form as the default branch plus the picked cover, sent as image/png under the
            // file's own name, for example 123_CROP.jpg.
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userId", userId)
                    .addFormDataPart("origSongId", origSongId)
                    .addFormDataPart("songName", songName)
                    .addFormDataPart("description", description)
                    .addFormDataPart("soundId", soundId)
                    .addFormDataPart("activityId", activityId)
                    .addFormDataPart("lyricContent", lyricContent)
                    .addFormDataPart("lyricString", lyricString)
                    .addFormDataPart("defaultCoverPath", getIntent().getStringExtra("ORIG_SONG_COVER"))
                    .addFormDataPart("lyricFile", lyricfile.getName(), RequestBody.create(MediaType.parse("txt"), lyricfile))
                    .addFormDataPart("coverFile", customerCoverFile.getName(), RequestBody.create(MediaType.parse("image/png"), customerCoverFile))
                    .build();
            Request request = new Request.Builder()
                    .url(LtyAPI.BASE_URL + "luotianyi/public/mobile/NewSong/sendNewSongInfo_new")
                    .post(requestBody)
                    .build();
            Log.d("dev test cb", "tet");
            Call call = okHttpClient.newCall(request);

            call.enqueue(new Callback() {
                // As in the default branch, one message per call, sent once by whichever callback
                // runs.
                private Message msg = requestHandler.obtainMessage();

                @Override
                public void onFailure(Call call, IOException e) {
                    if (e instanceof SocketTimeoutException) {
                        //判断超时异常
                        msg.what = 3;
                        msg.sendToTarget();
                    } else {
                        msg.what = 2;
                        msg.sendToTarget();

                    }
                    e.printStackTrace();
                    Log.d("dev test cb", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    System.out.println("我是异步线程,线程Id为:" + Thread.currentThread().getId());
                    Log.d("dev test cb1", response.toString());
                    Log.d("dev test cb2", response.body().toString());
                    Log.d("dev test cb3", response.message());
                    String responseData = response.body().string();
                    Gson gson = new Gson();
                    GeneralResponseModel responseModel = parseResponse(gson, responseData);
                    if (responseModel == null) {
                        msg.what = 2;
                        msg.sendToTarget();
                        return;
                    }
                    responseModel.getResult();
                    Log.d("dev result", "other" + responseModel.getResult());
                    Log.d("dev reson", "other" + responseModel.getReason());
                    msg.what = responseModel.getResult();
                    msg.obj = responseModel.getReason();
                    msg.sendToTarget();
                }
            });

        }
    }

    /** The server's answer, or null when the body is empty or not its JSON. */
    private static GeneralResponseModel parseResponse(Gson gson, String responseData) {
        try {
            return gson.fromJson(responseData, GeneralResponseModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Shows the upload success dialog fragment with the server's reason text; requestHandler calls
     * it only for case 1, on the main thread.
     */
    private void showSucDialog(String str) {
        UploadNewSongSucDialog Uploaddialog = new UploadNewSongSucDialog();
        UploadNewSongSucDialog dialog = Uploaddialog.newInstance(str);
        dialog.show(getFragmentManager(), "UploadNewSongSuc");
    }

    /**
     * Concatenates each entry's text in order with nothing between, so lines "ab" and "cd" give
     * "abcd"; a null list leaves an empty string.
     */
    private void GetLyricString() {
        NewSongLyric = "";
        List<LrcEntry> lyricsData = Utils.lyricsData;
        if (lyricsData != null) {
            for (int i = 0; i < lyricsData.size(); i++) {
                NewSongLyric += lyricsData.get(i).text;
            }
        }
    }

    /**
     * Writes the lyric file for the new song into the songs directory, named after
     * Utils.CreatedNewsongName plus .lrc. The file holds a title tag line, an artist tag line,
     * then one line per entry made of its timeString followed by its text, each ending in CRLF. On
     * success newLyricPath is set; an exception is only logged, and a null lyrics list writes
     * nothing.
     */
    private void CreateLyricFile() {
        List<LrcEntry> lyricsData = Utils.lyricsData;
        if (lyricsData != null) {
            String newsongName = Utils.CreatedNewsongName;
            File file1 = new File(StorageUtil.getSongsDir(context), Utils.CreatedNewsongName + ".lrc");
            // The old file is deleted first because the stream below opens in append mode; without
            // the delete, a second upload would add a second copy of the lyrics after the first.
            if (file1.exists()) { // 判断是否已经存在， 存在就删除
                file1.delete();
            }
            File file = new File(StorageUtil.getSongsDir(context), Utils.CreatedNewsongName + ".lrc");
            Log.d("dev test ", "写歌词文件:  " + file.getAbsolutePath());
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file, true); // 这里的第二个参数代表追加还是覆盖，true 为追加 flase 为覆盖
                String ti = "[ti:" + Utils.CreatedNewsongName + "]";
                // getBytes uses the platform default charset, which is UTF-8 on Android, so
                // non-ASCII tags and lyric text are written as UTF-8.
                fileOutputStream.write(ti.getBytes());
                fileOutputStream.write("\r\n".getBytes());
                String ar = "[ar:洛天依]";
                fileOutputStream.write(ar.getBytes());
                fileOutputStream.write("\r\n".getBytes());
                for (int i = 0; i < lyricsData.size(); i++) {
                    String cur = lyricsData.get(i).timeString + lyricsData.get(i).text;
                    fileOutputStream.write(cur.getBytes());
                    fileOutputStream.write("\r\n".getBytes());
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                newLyricPath = file.getAbsolutePath();

            } catch (Exception e) {

                e.printStackTrace();

                Log.d("msg", "whiteFileError: \n" + e.toString());

            }
        }


    }

    /**
     * Offers camera or gallery in a bottom grid sheet. Choosing either dismisses the sheet and
     * asks for storage write permission, then calls startPickPhoto with the item's tag if granted,
     * or toasts that permission is needed.
     */
    private void showCaptureMethods() {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(this);

        builder.addItem(R.drawable.ic_bottom_collect, context.getString(R.string.camera_capture), TAG_CAMERA, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.ic_bottom_comment, context.getString(R.string.photo_pick), TAG_PHOTO, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setTitle(getString(R.string.choose_upload_methods))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, final View itemView) {
                        dialog.dismiss();
                        RxPermissions rxPermissions = new RxPermissions(CreativityFillInfoActivity.this);
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The tag given to addItem comes back as the clicked view's tag,
                                // boxed as an Integer, hence the cast.
                                if (aBoolean)
                                    startPickPhoto((int) itemView.getTag());
                                else
                                    Utils.showToastWithString(context, R.string.need_permission_to_capture);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                    }
                }).build().show();
    }

    /**
     * For the camera, a fresh target file is named first and the capture app writes the full photo
     * straight into it through EXTRA_OUTPUT. For the gallery, a chooser for any image type is
     * opened. A missing handler app is caught and reported with a toast.
     */
    private void startPickPhoto(int tag) {
        Intent intent;
        switch (tag) {
            case TAG_CAMERA:
                try {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    updateCropUri();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
                    intent.setClipData(null);
                    // Grants the camera app read and write access to cropUri, which on N and later
                    // is a FileProvider content URI that cannot be written without these grants.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    startActivityForResult(intent, REQUEST_CAMERA);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Utils.showToastWithString(context, getString(R.string.no_camera_action));
                }
                break;
            case TAG_PHOTO:
                try {
                    intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.select_photo)), SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    Utils.showToastWithString(context, getString(R.string.no_photo));
                }
                break;
        }
    }

    // request code 2 marks the crop result
    private void startCropActivity(@Nonnull final Uri originalUri) {
        // Called with cropUri from both the camera and gallery paths, so the crop works on the
        // local file rather than on the gallery's URI.
        startActivityForResult(Utils.getCropImageIntent(originalUri), 2);
    }

    /**
     * Names a new file in the external storage root from the current milliseconds, so 123 gives
     * 123_CROP.jpg and each pick gets its own file. It points customerCoverFile at that file and
     * builds cropUri through the com.lty.fileprovider authority on N and later, where plain file
     * URIs cannot be shared with other apps, or as a file URI before that.
     */
    private void updateCropUri() {

        AVATAR_CROP_FILE = String.format(Locale.ENGLISH, "%d_%s.jpg", Calendar.getInstance().getTimeInMillis(), "CROP");
        customerCoverFile = new File(Environment.getExternalStorageDirectory(), AVATAR_CROP_FILE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropUri = FileProvider.getUriForFile(this, "com.lty.fileprovider",
                    customerCoverFile);
        } else {
            cropUri = Uri.fromFile(customerCoverFile);
        }
    }

    /**
     * Lazily copies the picked image byte for byte, in 1 KB chunks, into the file named by
     * AVATAR_CROP_FILE, so the copy lands where cropUri points; the caller subscribes on the io
     * scheduler. It emits the original uri either way: a null input stream skips the copy and a
     * read error is only printed, but failing to open either stream makes the Observable emit an
     * error.
     */
    private Observable<Uri> onImagePicked(@Nonnull final Uri uri) {
        return Observable.fromCallable(new Callable<Uri>() {

            @Override
            public Uri call() throws Exception {
                // 1.创建一个新的file
                File file = new File(Environment.getExternalStorageDirectory(), AVATAR_CROP_FILE);
                OutputStream out = new FileOutputStream(file);
                // 2.获得文件的输入流
                InputStream in = getContentResolver().openInputStream(uri);

                if (in == null) return uri;
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // 3.读取图片输入写到新的图片流中
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    out.close();
                    in.close();
                }
                return uri;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                if (data == null) {
                    Utils.showToastWithString(context, getString(R.string.capture_error));
                    return;
                }

                final Uri originalUri = data.getData();
                if (originalUri == null) {
                    Utils.showToastWithString(context, getString(R.string.capture_error));
                    return;
                }

                // A new file name is chosen before copying, so the gallery copy never overwrites
                // an earlier pick, and customerCoverFile now names this copy.
                updateCropUri();
                compositeDisposable.add(onImagePicked(originalUri).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        startCropActivity(cropUri);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showToastWithString(context, getString(R.string.capture_error));
                    }
                }));

            } else if (requestCode == REQUEST_CAMERA) {
                // cropUri is set before the camera starts, so null here means no pick set it in
                // this activity instance.
                if (cropUri == null) {
                    Utils.showToastWithString(context, R.string.camera_photo_lost);
                } else {
                    startCropActivity(cropUri);
                }
            } else if (requestCode == 2) {
                if (cropUri == null) {
                    Utils.showToastWithString(context, getString(R.string.capture_error));
                    return;
                }
                compositeDisposable.add(onImageCropped(cropUri).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<Uri>() {
                            @Override
                            public void accept(Uri newAvatarUri) throws Exception {
                                // Stores the cropped cover's URI string and shows the image; the
                                // remove icon appears only once a cover is in place.
                                CustomerCoverUrl = newAvatarUri.toString();
                                Log.d("dev test customCover", newAvatarUri.toString());
                                // The crop result arrives asynchronously, so an activity that is
                                // already destroyed must not start an image load on itself.
                                if (!isDestroyed()) {
                                    GlideApp.with(CreativityFillInfoActivity.this)
                                            .load(newAvatarUri)
                                            .into(customCover);
                                    customCoverRemove.setVisibility(View.VISIBLE);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Utils.showToastWithString(context, getString(R.string.capture_error));
                            }
                        })
                );
            }
        } else if (resultCode == RESULT_CANCELED) {
            Utils.showToastWithString(context, R.string.cancel);
        }
    }


    @Override
    protected void onDestroy() {
        // Disposes pending copy and crop streams so their callbacks cannot touch views after the
        // activity is destroyed.
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Wraps the given uri in an Observable that emits it unchanged, so the crop result goes
     * through the same io-then-main scheduling as the gallery copy.
     */
    private Observable<Uri> onImageCropped(@Nonnull final Uri uri) {
        return Observable.fromCallable(new Callable<Uri>() {

            @Override
            public Uri call() throws Exception {
                return uri;
            }
        });
    }
}
