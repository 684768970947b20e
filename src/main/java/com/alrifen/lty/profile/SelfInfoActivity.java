/*
 * Shows the profile of the user whose id dataStore holds, and lets that user change it. fetchData
 * loads the fields from the server on every resume. Sex, birthday and region are chosen in
 * bottom-sheet wheel dialogs and sent straight to the server, while nickname, address and
 * description are passed to separate pages. The avatar moves through a chain of activity results:
 * a camera shot or a gallery pick lands in the file behind cropUri, a crop activity works on that
 * file, and onImageCropped uploads the bytes and shows the image. Server calls run on the io
 * scheduler and deliver on the main thread, and each reply handler that checks the result treats 1
 * as success.
 */
package com.alrifen.lty.profile;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cncoderx.wheelview.OnWheelChangedListener;
import com.cncoderx.wheelview.WheelView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.myprofile.cities.CitiesItem;
import com.alrifen.lty.model.myprofile.cities.DataItem;
import com.alrifen.lty.model.myprofile.cities.ProvinceCityModel;
import com.alrifen.lty.model.myprofile.selfinfo.SelfInfoModel;
import com.alrifen.lty.model.myprofile.selfinfo.UserInfoItem;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;

public class SelfInfoActivity extends BaseActivity {
    /**
     * Holds the subscriptions added to it so onDestroy can dispose them; it is created in
     * onCreate, so nothing may add to it before that.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;
    @Inject
    Context context;
    @Inject
    DataStore dataStore;
    @Inject
    LtyServerAPI serverAPI;

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @BindView(R.id.self_info_avatar)
    ImageView avatar;
    @BindView(R.id.self_info_nickname)
    TextView nickname;
    @BindView(R.id.self_info_sex)
    TextView sex;
    @BindView(R.id.self_info_region)
    TextView region;
    @BindView(R.id.self_info_birthday)
    TextView birthday;
    @BindView(R.id.self_info_address)
    TextView address;
    @BindView(R.id.self_info_desc)
    TextView desc;

    /**
     * Points at the external-storage file named by AVATAR_CROP_FILE. The camera writes into it,
     * the gallery copy is written to it, the crop activity gets it as input, and onImageCropped
     * reads the final image from it. It stays null until updateCropUri first runs, which
     * onActivityResult checks before cropping.
     */
    private Uri cropUri;
    /**
     * Request code for the crop activity; it differs from REQUEST_CAMERA (0) and SELECT_FILE (1)
     * so onActivityResult can tell the three results apart.
     */
    public static final int CROP_FINISHED = 2;

    /**
     * File name in the external-storage root. updateCropUri replaces it with a timestamped name
     * before each capture, and that same name is read later by onImagePicked when copying and by
     * uploadAvatar as the upload's file name.
     */
    private String AVATAR_CROP_FILE = "AVATAR_CROP_FILE.jpg";
    /**
     * Request codes for startActivityForResult, compared in onActivityResult; unlike TAG_CAMERA
     * and TAG_PHOTO they do not identify bottom-sheet items.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;

    /**
     * Birthday picker selection, shared by the wheel listeners, updateDayEntries and the OK
     * button; mMonth runs 1 to 12, and updateDayEntries clamps mDay to the month's length.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Sex label captured when the picker opens, so updateSex can skip sending an unchanged value.
     */
    private String oldSexValue = "";

    /**
     * City list now shown in the region picker's city wheel; updateCityEntries keeps it in step
     * with the wheel so updateMyRegion can turn the chosen city name into its id.
     */
    private List<CitiesItem> currentCitiesItems = Collections.emptyList();
    /**
     * Province and city last loaded by fetchData or saved by updateMyRegion; selectRegion uses
     * them to preselect the wheels, and an empty province makes it fall back to the default
     * province.
     */
    private String currentProvince = "";
    private String currentCity = "";

    /**
     * Set once a crop activity starts and not cleared in this class; while it is set, fetchData
     * leaves the avatar alone, so the reload on resume does not replace the freshly cropped image
     * with the server copy.
     */
    private boolean startCropping = false;

    /**
     * Creates compositeDisposable before anything can subscribe, then binds the views;
     * ButterKnife.bind must follow setContentView because it looks the annotated views up in the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QMUIStatusBarHelper.translucent(this);

        compositeDisposable = new CompositeDisposable();

        setContentView(R.layout.activity_self_info);

        ButterKnife.bind(this);

        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.self_info);
    }

    /**
     * Reloads the profile every time the activity resumes, including the first start, so the
     * fields follow the server each time this screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        fetchData();
    }

    /**
     * Routes every bound click by view id. Nickname, address and description open their edit pages
     * with the current text passed under the keys NICK_NAME, ADDRESS_INFO and DESC, while sex,
     * birthday, region and avatar are edited on this screen.
     */
    @OnClick({R.id.simple_top_bar_left_container, R.id.self_info_change_avatar, R.id.nick_name_container, R.id.sex_picker_container, R.id.region_container, R.id.birthday_container, R.id.address_container, R.id.self_info_desc})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.sex_picker_container:
                selectSex(v);
                break;
            case R.id.birthday_container:
                selectBirthday(v);
                break;
            case R.id.nick_name_container:
                Bundle bundle = new Bundle();
                bundle.putString("NICK_NAME", nickname.getText().toString());
                Utils.goToPage(v.getContext(), ChangeNickNameActivity.class, 0, bundle);
                break;
            case R.id.address_container:
                bundle = new Bundle();
                bundle.putString("ADDRESS_INFO", address.getText().toString());
                Utils.goToPage(v.getContext(), ChangeAddressActivity.class, 0, bundle);
                break;
            case R.id.self_info_desc:
                bundle = new Bundle();
                bundle.putString("DESC", desc.getText().toString());
                Utils.goToPage(v.getContext(), ChangeDescActivity.class, 0, bundle);
                break;
            case R.id.self_info_change_avatar:
                showCaptureMethods();
                break;
            case R.id.region_container:
                // The region picker needs the province list; if dataStore has none yet it is
                // fetched first and loadProvinceData opens the picker once it arrives, otherwise
                // the picker opens straight away.
                List<DataItem> provinces = dataStore.getProvinceData();
                if (provinces.size() == 0) {
                    loadProvinceData();
                } else {
                    selectRegion();
                }
                break;
        }
    }

    /**
     * Builds a two-wheel province/city bottom sheet from dataStore.getProvinces, a map from
     * province name to its cities. The wheels start on currentProvince and currentCity when a
     * province is known, otherwise on the default province and its first city. Moving the province
     * wheel reloads the city wheel, and OK passes both wheels to updateMyRegion.
     */
    private void selectRegion() {

        final QMUIBottomSheet dialog = new QMUIBottomSheet(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pick_region, null);

        final WheelView provinceView = contentView.findViewById(R.id.wv_province);
        final WheelView cityView = contentView.findViewById(R.id.wv_city);

        final Map<String, List<CitiesItem>> provinces = dataStore.getProvinces();

        String[] entries = provinces.keySet().toArray(new String[0]);
        provinceView.setEntries(entries);

        List<CitiesItem> citiesItems = Collections.emptyList();
        int cityIndex = 0;

        if (!TextUtils.isEmpty(currentProvince)) {
            citiesItems = provinces.get(currentProvince);

            // Linear scan for the wheel position of currentProvince among the map keys; with keys
            // [A, B, C] and currentProvince B, the loop stops at index 1.
            int index = 0;
            for (String e : entries) {
                if (TextUtils.equals(e, currentProvince)) {
                    break;
                }

                ++index;
            }

            provinceView.setInitialIndex(index);
            provinceView.setCurrentIndex(index);

            // The same scan for currentCity within that province's cities; the result is applied
            // only after updateCityEntries below, because that call resets the city wheel to 0.
            index = 0;
            for (CitiesItem item : citiesItems) {
                if (TextUtils.equals(item.getCityName(), currentCity)) {
                    break;
                }

                ++index;
            }
            cityIndex = index;

        } else {
            // default: 北京市
            citiesItems = provinces.get("北京市");
        }

        // Must run before the city index is set: it replaces the entries, records the list in
        // currentCitiesItems and moves the wheel back to 0.
        updateCityEntries(cityView, citiesItems);
        cityView.setInitialIndex(cityIndex);
        cityView.setCurrentIndex(cityIndex);

        // When the province changes, the city wheel is rebuilt for the new province and starts
        // again at its first city.
        provinceView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldIndex, int newIndex) {
                String text = (String) provinceView.getItem(newIndex);
                List<CitiesItem> citiesItems = provinces.get(text);

                updateCityEntries(cityView, citiesItems);
            }
        });

        View cancel = contentView.findViewById(R.id.wv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View ok = contentView.findViewById(R.id.wv_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateMyRegion(provinceView, cityView);

                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Maps the chosen province name to its id through dataStore.getProvinceData and the chosen
     * city name to its id through currentCitiesItems, then sends both ids. The request goes out
     * only when a province id, a non-zero city id and a user id are all found; otherwise nothing
     * happens and no message is shown.
     */
    private void updateMyRegion(final WheelView provinceView, final WheelView cityView) {
        final String province = (String) provinceView.getItem(provinceView.getCurrentIndex());
        String provinceId = "";

        List<DataItem> dataItems = dataStore.getProvinceData();
        for (DataItem dataItem : dataItems) {
            if (TextUtils.equals(dataItem.getProvinceName(), province)) {
                provinceId = dataItem.getProvinceId();
                break;
            }
        }

        // The city id is looked up in currentCitiesItems, which updateCityEntries set to the
        // cities of the province now shown, so a city name is matched only within that province; 0
        // means no match.
        final String city = (String) cityView.getItem(cityView.getCurrentIndex());

        int cityId = 0;
        if (currentCitiesItems != null) {
            for (CitiesItem item : currentCitiesItems) {
                if (TextUtils.equals(item.getCityName(), city)) {
                    cityId = item.cityId;
                    break;
                }
            }
        }

        String userId = dataStore.getUserId();

        if (!TextUtils.isEmpty(provinceId) && cityId != 0 && !TextUtils.isEmpty(userId)) {
            // The numeric city id is sent as a string, so id 110 becomes "110".
            serverAPI.updateProvinceAndCity(userId, provinceId, "" + cityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            // Local state and the label change only on success; the server's
                            // reason is shown as a toast in both cases.
                            if (generalResponseModel.getResult() == 1) {
                                currentProvince = province;
                                currentCity = city;

                                updateRegion(province, city);
                            }

                            Utils.showToastWithString(context, generalResponseModel.getReason());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                        }
                    });
        }
    }

    /**
     * Builds the region label from whichever parts are present: both give "province/city", one
     * gives just that part, and none clears the label; the null check guards the bound view.
     */
    private void updateRegion(String province, String city) {
        if (region != null) {
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                region.setText(province + "/" + city);
            } else if (!TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
                region.setText(province);
            } else if (TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                region.setText(city);
            } else {
                region.setText("");
            }
        }
    }

    /**
     * Replaces the city wheel's entries with the names in citiesItems, in list order, and resets
     * the wheel to the first city; it also records the list in currentCitiesItems, which
     * updateMyRegion later searches by name.
     */
    private void updateCityEntries(WheelView cityView, List<CitiesItem> citiesItems) {
        currentCitiesItems = citiesItems;
        String[] cities = new String[citiesItems.size()];
        for (int i = 0; i < citiesItems.size(); ++i) {
            cities[i] = citiesItems.get(i).getCityName();
        }
        cityView.setEntries(cities);
        cityView.setInitialIndex(0);
        cityView.setCurrentIndex(0);
    }

    /**
     * Fetches the province and city tables, stores them in dataStore, then opens selectRegion,
     * which reads them back from dataStore; a result other than 1 shows the server's reason and
     * opens nothing.
     */
    private void loadProvinceData() {
        compositeDisposable.add(serverAPI.fetchProvinceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProvinceCityModel>() {
                    @Override
                    public void accept(ProvinceCityModel provinceCityModel) throws Exception {
                        if (provinceCityModel.getResult() == 1) {
                            dataStore.setProvinceCityModel(provinceCityModel);

                            selectRegion();
                        } else {
                            Utils.showToastWithString(context, provinceCityModel.getReason());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                    }
                }));
    }


    /**
     * Builds a year/month/day wheel sheet whose choices are tracked in mYear, mMonth and mDay. The
     * start values come from the birthday label when it splits on '-' into three parts, otherwise
     * 1975-1-1. OK sends them as year-month-day without zero padding, for example 1990-3-5.
     */
    private void selectBirthday(View v) {
        final QMUIBottomSheet dialog = new QMUIBottomSheet(v.getContext());
        View contentView = LayoutInflater.from(v.getContext()).inflate(R.layout.pick_birthday, null);

        final WheelView wvYear = contentView.findViewById(R.id.wv_year);
        final WheelView wvMonth = contentView.findViewById(R.id.wv_month);
        final WheelView wvDay = contentView.findViewById(R.id.wv_day);

        // 43 year entries, 1975 through 2017, each the number followed by the 年 suffix.
        String[] items = new String[43];
        int baseYear = 1975;
        for (int i = 0; i < 43; ++i) {
            items[i] = (baseYear + i) + "年";
        }
        wvYear.setEntries(items);

        items = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        wvMonth.setEntries(items);

        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldIndex, int newIndex) {
                String text = (String) wvYear.getItem(newIndex);
                // Drops the one-character suffix before parsing, so "1990年" gives 1990, then
                // rebuilds the day list because the month length can change with the year, as
                // February does in a leap year.
                mYear = Integer.parseInt(text.substring(0, text.length() - 1));

                updateDayEntries(wvDay);
            }
        });

        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldIndex, int newIndex) {
                String text = (String) wvMonth.getItem(newIndex);
                // The same suffix stripping for months, so "12月" gives 12, followed by a day-list
                // rebuild for the new month length.
                mMonth = Integer.parseInt(text.substring(0, text.length() - 1));
                updateDayEntries(wvDay);
            }
        });

        wvDay.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldIndex, int newIndex) {
                // Day entries carry the same one-character suffix, so "15日" gives 15.
                String text = (String) wvDay.getItem(newIndex);
                mDay = Integer.parseInt(text.substring(0, text.length() - 1));
            }
        });

        String birth = birthday.getText().toString();
        if (!TextUtils.isEmpty(birth) && birth.contains("-")) {
            String[] bArray = birth.split("-");
            if (bArray.length == 3) {
                // Each part of a label such as "1990-3-5" goes through Utils.getIntFromString to
                // give the year, month and day.
                mYear = Utils.getIntFromString(bArray[0]);
                mMonth = Utils.getIntFromString(bArray[1]);
                mDay = Utils.getIntFromString(bArray[2]);
            } else {
                mYear = baseYear;
                mMonth = 1;
                mDay = 1;
            }
        } else {
            mYear = baseYear;
            mMonth = 1;
            mDay = 1;
        }

        // The day entries are built for the start month before the day wheel's index is set, so
        // the index refers to the right list and mDay is already clamped to that month.
        updateDayEntries(wvDay);

        // The year index is counted back from the last entry: for 1990, 42 - (2017 - 1990) = 15,
        // and items[15] is 1975 + 15 = 1990.
        wvYear.setInitialIndex(42 - (2017 - mYear));
        wvYear.setCurrentIndex(42 - (2017 - mYear));
        // Month and day are 1-based while the wheels are 0-based, so March is index 2 and day 5 is
        // index 4.
        wvMonth.setCurrentIndex(mMonth - 1);
        wvDay.setCurrentIndex(mDay - 1);
        wvMonth.setInitialIndex(mMonth - 1);
        wvDay.setInitialIndex(mDay - 1);

        View cancel = contentView.findViewById(R.id.wv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View ok = contentView.findViewById(R.id.wv_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fields as last set by the listeners and by the clamp in
                // updateDayEntries, so the day sent fits within the chosen month.
                updateBirthday(mYear + "-" + mMonth + "-" + mDay);

                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * When the new string exactly equals the label, shows a not-changed notice and sends nothing.
     * Otherwise sends it and, on a result of 1, shows a success notice and writes it to the label.
     * Nothing is sent when dataStore has no user id.
     */
    private void updateBirthday(String birth) {
        if (TextUtils.equals(birthday.getText().toString(), birth)) {
            Utils.showToastWithString(context, R.string.value_not_changed);
        } else {
            String userId = dataStore.getUserId();

            if (!TextUtils.isEmpty(userId)) {
                compositeDisposable.add(
                        serverAPI.updateBirthday(userId, birth)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<GeneralResponseModel>() {
                                    @Override
                                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                        if (generalResponseModel.getResult() == 1) {
                                            Utils.showToastWithString(context, R.string.birthday_update_success);
                                            if (birthday != null) {
                                                birthday.setText(birth);
                                            }
                                        } else {
                                            Utils.showToastWithString(context, generalResponseModel.getReason());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Utils.showNetworkErrorToast(context);
                                    }
                                })
                );
            }
        }
    }

    /**
     * Rebuilds the day wheel for mYear and mMonth. getActualMaximum gives the month length, for
     * example 29 for February 2016 and 28 for February 2017, and mDay is clamped to it, so a day
     * of 31 becomes 29 after switching to February 2016.
     */
    private void updateDayEntries(WheelView wvDay) {
        Calendar calendar = Calendar.getInstance();
        // start at the first day so a late current day does not roll into the next month
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth - 1);

        int days = calendar.getActualMaximum(Calendar.DATE);
        if (mDay > days) {
            mDay = days;
        }

        // One fixed list per possible month length; 31 falls to the default branch.
        switch (days) {
            case 28:
                wvDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日"
                        , "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日"
                        , "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日"});
                break;
            case 29:
                wvDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日"
                        , "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日"
                        , "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日"});
                break;
            case 30:
                wvDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日"
                        , "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日"
                        , "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日"});
                break;
            default:
                wvDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日"
                        , "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日"
                        , "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日"
                        , "31日"});
                break;
        }
    }

    /**
     * Opens a single-wheel sheet whose three entries map by index to the codes 0, 1 and 2 used by
     * updateSex; the wheel starts on the entry matching the current label, and any other label
     * text selects index 0.
     */
    private void selectSex(View v) {
        oldSexValue = sex.getText().toString();

        final QMUIBottomSheet dialog = new QMUIBottomSheet(v.getContext());
        View contentView = LayoutInflater.from(v.getContext()).inflate(R.layout.pick_sex, null);

        final WheelView wheelView = contentView.findViewById(R.id.wv_sex);
        wheelView.setEntries(new String[]{"保密", "男", "女"});

        if (TextUtils.equals(sex.getText().toString(), "男")) {
            wheelView.setInitialIndex(1);
            wheelView.setCurrentIndex(1);
        } else if (TextUtils.equals(sex.getText().toString(), "女")) {
            wheelView.setInitialIndex(2);
            wheelView.setCurrentIndex(2);
        } else {
            wheelView.setInitialIndex(0);
            wheelView.setCurrentIndex(0);
        }

        View cancel = contentView.findViewById(R.id.wv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View ok = contentView.findViewById(R.id.wv_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSex((String) wheelView.getItem(wheelView.getCurrentIndex()));

                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    private void updateSex(final String sexValue) {
        // Compares against the label captured when the picker opened, so choosing the same entry
        // sends nothing.
        if (TextUtils.equals(oldSexValue, sexValue)) {
            Utils.showToastWithString(context, R.string.value_not_changed);
        } else {
            String userId = dataStore.getUserId();

            if (!TextUtils.isEmpty(userId)) {
                // Maps the chosen text to the code the server takes: 男 to 1, 女 to 2, and anything
                // else, including 保密, to 0.
                String sendValue = "0";
                if (TextUtils.equals(sexValue, "男")) {
                    sendValue = "1";
                } else if (TextUtils.equals(sexValue, "女")) {
                    sendValue = "2";
                }

                compositeDisposable.add(
                        serverAPI.updateSex(userId, sendValue)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<GeneralResponseModel>() {
                                    @Override
                                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                        if (generalResponseModel.getResult() == 1) {
                                            Utils.showToastWithString(context, R.string.sex_update_success);
                                            if (sex != null) {
                                                sex.setText(sexValue);
                                            }
                                        } else {
                                            Utils.showToastWithString(context, generalResponseModel.getReason());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Utils.showNetworkErrorToast(context);
                                    }
                                })
                );
            }
        }
    }

    /**
     * Tags given to the two bottom-sheet items; the clicked item's tag is cast back to Integer and
     * chooses the branch in startPickPhoto.
     */
    final int TAG_CAMERA = 0;
    final int TAG_PHOTO = 1;

    /**
     * Offers camera or gallery in a grid bottom sheet. A tap closes the sheet and asks for write
     * access to external storage, where the capture file lives; only if it is granted does the
     * item's tag go to startPickPhoto. A refusal shows a notice, and an error from the permission
     * request is only printed.
     */
    private void showCaptureMethods() {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(this);
        builder.addItem(R.drawable.ic_bottom_collect, context.getString(R.string.camera_capture), TAG_CAMERA, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.ic_bottom_comment, context.getString(R.string.photo_pick), TAG_PHOTO, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setTitle(getString(R.string.choose_upload_methods)).setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, final View itemView) {
                dialog.dismiss();

                RxPermissions rxPermissions = new RxPermissions(SelfInfoActivity.this);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    startPickPhoto((Integer) itemView.getTag());
                                } else {
                                    Utils.showToastWithString(context, R.string.need_permission_to_capture);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
            }
        })
                .build()
                .show();
    }

    private void updateCropUri() {
        AVATAR_CROP_FILE = String.format(Locale.ENGLISH, "%d_%s.jpg", Calendar.getInstance().getTimeInMillis(), "CROP");
        File photo_crop = new File(Environment.getExternalStorageDirectory(), AVATAR_CROP_FILE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropUri = FileProvider.getUriForFile(this, "com.lty.fileprovider", photo_crop);
        } else {
            cropUri = Uri.fromFile(photo_crop);
        }
    }

    /**
     * Starts the chosen source for a result. The camera branch makes a fresh cropUri and asks the
     * camera app to write its photo there, granting read and write access to that URI from Android
     * M up. The gallery branch asks a chooser for any image. When no app can handle the intent, a
     * notice is shown instead of a crash.
     */
    private void startPickPhoto(int tag) {
        switch (tag) {
            case TAG_CAMERA:
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    updateCropUri();

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
                    intent.setClipData(null);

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
                    Intent intent = new Intent(
                            Intent.ACTION_GET_CONTENT, null);
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);

                    // 返回选中的相册
                    startActivityForResult(
                            Intent.createChooser(intent, getString(R.string.select_photo)),
                            SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    Utils.showToastWithString(context, getString(R.string.no_photo));
                }
                break;
        }
    }

    /**
     * Drives the avatar steps. A gallery pick is copied into a fresh crop file and then cropped, a
     * camera shot already sits at cropUri and is cropped directly, and a finished crop is uploaded
     * and shown. Any RESULT_CANCELED shows the cancel notice whatever the request, and other
     * result codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                if (data == null) {
                    Utils.showToastWithString(context, getString(R.string.capture_error));
                } else {
                    final Uri uri = data.getData();
                    if (uri == null) {
                        Utils.showToastWithString(context, getString(R.string.capture_error));
                    } else {
                        // A new file name must be set before onImagePicked runs, because its copy
                        // reads AVATAR_CROP_FILE when the work executes on the io thread; the crop
                        // below then starts on cropUri, the copy, not on the picked URI.
                        updateCropUri();
                        compositeDisposable.add(onImagePicked(uri).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Uri>() {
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
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // cropUri is null only if updateCropUri has never run in this activity instance.
                if (cropUri == null) {
                    Utils.showToastWithString(context, R.string.camera_photo_lost);
                } else {
                    startCropActivity(cropUri);
                }
            } else if (requestCode == CROP_FINISHED) {
                if (cropUri == null) {
                    Utils.showToastWithString(context, getString(R.string.capture_error));
                } else {
                    compositeDisposable.add(onImageCropped(cropUri).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Uri>() {
                                @Override
                                public void accept(Uri uri) throws Exception {
                                    // The reply can arrive after the activity is destroyed, so
                                    // Glide is called only while it is alive; the old bitmap is
                                    // cleared, and disk caching is off so the file just written
                                    // under this URI is read fresh.
                                    if (!isDestroyed()) {
                                        avatar.setImageBitmap(null);
                                        GlideApp.with(SelfInfoActivity.this)
                                                .load(uri)
                                                .placeholder(Utils.getCircleDrawable())
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .circleCrop()
                                                .into(avatar);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Utils.showToastWithString(context, getString(R.string.capture_error));
                                }
                            }));
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            Utils.showToastWithString(context, R.string.cancel);
        }
    }

    /**
     * Marks cropping as started before launching the intent built by Utils.getCropImageIntent, so
     * the fetchData run by the next resume keeps the local avatar; the result comes back under
     * CROP_FINISHED.
     */
    private void startCropActivity(@Nonnull Uri uri) {
        startCropping = true;
        startActivityForResult(Utils.getCropImageIntent(uri), CROP_FINISHED);
    }

    /**
     * Sends the image bytes as a multipart part named headImage, with AVATAR_CROP_FILE as its file
     * name and the user id converted by Utils.getIntFromString. It is called from onImageCropped's
     * io-thread work and subscribes on its own, then shows the server's reason or a network error
     * as a toast through the application context. Nothing is sent without a user id.
     */
    private void uploadAvatar(@Nonnull byte[] data) {
        String userId = dataStore.getUserId();

        if (!TextUtils.isEmpty(userId)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), data);
            MultipartBody.Part body = MultipartBody.Part.createFormData("headImage", AVATAR_CROP_FILE, requestBody);

            serverAPI.uploadAvatar(Utils.getIntFromString(userId), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            Utils.showToastWithString(getApplicationContext(), generalResponseModel.getReason());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(getApplicationContext());
                        }
                    });
        }
    }

    // 第一步
    private Observable<Uri> onImagePicked(@Nonnull final Uri uri) {
        // When subscribed, copies the picked image's bytes in 1 KB chunks into the file named by
        // AVATAR_CROP_FILE, so the crop step works on a file this app owns. If the resolver gives
        // no stream, the newly created file is closed empty and the picked URI is still emitted.
        // Copy errors are rethrown, and the subscriber in onActivityResult reports them as a
        // capture error.
        return Observable.fromCallable(new Callable<Uri>() {
            @Override
            public Uri call() throws Exception {
                File photo_crop = new File(Environment.getExternalStorageDirectory(), AVATAR_CROP_FILE);
                OutputStream fos = new FileOutputStream(photo_crop);

                InputStream inputStream = getContentResolver().openInputStream(uri);
                if (inputStream == null) {
                    fos.close();
                    return uri;
                }

                try {
                    int len = -1;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((len = inputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                } finally {
                    // Both streams are closed whether or not the copy fails.
                    fos.close();
                    inputStream.close();
                }

                return uri;
            }
        });
    }

    // 第二步
    private Observable<Uri> onImageCropped(@Nonnull final Uri uri) {
        Log.d("robin test  !!!: ", uri.toString());

        // When subscribed, reads the whole cropped file into memory and hands it to uploadAvatar,
        // closing the stream even if reading fails. The URI is emitted as soon as the upload
        // request has been started, not when it finishes, so the subscriber can show the image at
        // once. A null stream skips the upload but still emits the URI.
        return Observable.fromCallable(new Callable<Uri>() {
            @Override
            public Uri call() throws Exception {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    try {
                        uploadAvatar(IOUtils.toByteArray(inputStream));
                    } finally {
                        inputStream.close();
                    }
                }
                return uri;
            }
        });
    }

    /**
     * Disposes the requests held in compositeDisposable so their callbacks stop reaching this
     * activity's views; clear, unlike dispose, leaves the container usable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        compositeDisposable.clear();
    }

    /**
     * Loads the profile for the stored user id and fills every field. The filter drops replies
     * whose result is not 1 after showing the server's reason, and a reply with no user entry
     * yields an empty UserInfoItem. Nothing is requested without a user id.
     */
    private void fetchData() {
        String userId = dataStore.getUserId();

        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.getSelfInfo(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<SelfInfoModel>() {
                        @Override
                        public boolean test(SelfInfoModel selfInfoModel) throws Exception {
                            if (selfInfoModel.getResult() != 1) {
                                Utils.showToastWithString(context, selfInfoModel.getReason());
                                return false;
                            }

                            return true;
                        }
                    })
                    .map(new Function<SelfInfoModel, UserInfoItem>() {
                        @Override
                        public UserInfoItem apply(SelfInfoModel selfInfoModel) throws Exception {
                            List<UserInfoItem> items = selfInfoModel.getData().getUserInfo();

                            return (items != null && items.size() > 0) ? items.get(0) : new UserInfoItem();
                        }
                    })
                    .subscribe(new Consumer<UserInfoItem>() {
                        @Override
                        public void accept(UserInfoItem userInfoItem) throws Exception {

                            nickname.setText(userInfoItem.getNickName());

                            // Server sex codes: "1" and "2" pick the man and woman strings, and
                            // anything else, including null, shows the secret string.
                            if (TextUtils.equals(userInfoItem.getSex(), "1")) {
                                sex.setText(getString(R.string.man));
                            } else if (TextUtils.equals(userInfoItem.getSex(), "2")) {
                                sex.setText(getString(R.string.woman));
                            } else {
                                sex.setText(getString(R.string.secret));
                            }

                            // Stored so the region picker can preselect these values the next time
                            // it opens.
                            currentProvince = userInfoItem.getProvinceName();
                            currentCity = userInfoItem.getCityName();
                            updateRegion(userInfoItem.getProvinceName(), userInfoItem.getCityName());

                            birthday.setText(userInfoItem.getBirthday());
                            address.setText(userInfoItem.getAddress());
                            desc.setText(userInfoItem.getDescription());

                            // Skipped once a crop has started, so a locally cropped avatar is not
                            // overwritten by the server image.
                            if (!startCropping) {
                                GlideApp.with(SelfInfoActivity.this)
                                        .load(userInfoItem.getHeadImage())
                                        .placeholder(Utils.getCircleDrawable())
                                        .circleCrop()
                                        .into(avatar);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                        }
                    }));
        }
    }
}
