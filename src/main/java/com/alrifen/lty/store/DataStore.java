/*
 * Holds the latest response models for login, main page, ci mu activities, original songs,
 * profile, dynamic page and provinces, and turns them into lists, counts and maps for the screens.
 * Callers push a model in through a setter after a request, then read it through getters that
 * first check the model's result flag ("1" as text or 1 as a number) and fall back to zero, an
 * empty collection, an empty string or null. Only the login model is also handed to AutoLoginRepo,
 * and getUserId reads it back from there when memory holds no valid session. The downloaded-song
 * set is merged across calls rather than replaced on each set.
 */
package com.alrifen.lty.store;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alrifen.lty.R;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.activities.CiMuIntroductionEntity;
import com.alrifen.lty.activities.CiMuProductionsEntity;
import com.alrifen.lty.app.AutoLoginRepo;
import com.alrifen.lty.homepage.BeginnerRankListEntity;
import com.alrifen.lty.homepage.HeadEntity;
import com.alrifen.lty.homepage.HistoryRankListEntity;
import com.alrifen.lty.homepage.ImgEntity;
import com.alrifen.lty.homepage.KVEntity;
import com.alrifen.lty.homepage.PSanListEntity;
import com.alrifen.lty.homepage.PageItemEntity;
import com.alrifen.lty.homepage.PageItemType;
import com.alrifen.lty.homepage.RecommendListEntity;
import com.alrifen.lty.homepage.TopLyricistListEntity;
import com.alrifen.lty.http.LoginModel;
import com.alrifen.lty.model.CiMuActivities.Activities;
import com.alrifen.lty.model.CiMuActivities.CiMuActivitiesModel;
import com.alrifen.lty.model.Creativity.OrigSongsItem;
import com.alrifen.lty.model.Creativity.OriginalSongListModel;
import com.alrifen.lty.model.cimudetails.ActivityInfoItem;
import com.alrifen.lty.model.cimudetails.CiMuDetails;
import com.alrifen.lty.model.cimudetails.NewSongsItem;
import com.alrifen.lty.model.dynamic.DynamicModel;
import com.alrifen.lty.model.dynamic.MomentsItem;
import com.alrifen.lty.model.mainpage.Data;
import com.alrifen.lty.model.mainpage.MainPageModel;
import com.alrifen.lty.model.myprofile.CollectItem;
import com.alrifen.lty.model.myprofile.DataItem;
import com.alrifen.lty.model.myprofile.MyProfileModel;
import com.alrifen.lty.model.myprofile.News;
import com.alrifen.lty.model.myprofile.OfficialNewsItem;
import com.alrifen.lty.model.myprofile.UserInfo;
import com.alrifen.lty.model.myprofile.cities.CitiesItem;
import com.alrifen.lty.model.myprofile.cities.ProvinceCityModel;
import com.alrifen.lty.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 临时缓存数据
 *
 * A cache storage for network POJOs
 */
@Singleton
public class DataStore {
    /**
     * Used to read and save login data through AutoLoginRepo and to show toasts;
     * getMultipleItemData takes its own context instead.
     */
    private Context context;

    // For login sessions and user info
    private LoginModel loginModel;

    // Contains unread message counts and homepage data
    private MainPageModel mainPageModel;

    // For cimu activities and details
    private CiMuActivitiesModel ciMuActivitiesModel;

    // For original song
    private OriginalSongListModel originalSongHottestListModel;
    private OriginalSongListModel originalSongNewestListModel;
    /**
     * Starts empty so appends and reads work before any downloaded model is set; the LinkedHashSet
     * drops duplicates by the items' equals and hashCode and keeps first-insertion order.
     */
    private Set<OrigSongsItem> downloadedSongItems = new LinkedHashSet<>();

    // For my profile
    private MyProfileModel myProfileModel;

    // For dynamic page
    private DynamicModel dynamicModel;

    // For province
    private ProvinceCityModel provinceCityModel;


    @Inject
    public DataStore(Context context) {
        this.context = context;
    }

    // Login session

    public void setLoginModel(LoginModel loginModel) {
        // The model is handed to AutoLoginRepo before being kept in memory, so getUserId can
        // recover the session later.
        AutoLoginRepo.saveLoginData(context, loginModel);
        this.loginModel = loginModel;
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    /**
     * Get user id from memory or from the saved login data
     * @return user id
     */
    public String getUserId() {
        // An empty string is the result whenever no user id can be found.
        String userId = "";

        // Try get user id from memory
        if (loginModel != null && TextUtils.equals(loginModel.getResult(), "1")) {
            // A session in memory counts as valid only when its result is the text "1".
            userId = loginModel.getData().getUserInfo().getUserId();
        } else { // then from disk
            LoginModel model = AutoLoginRepo.getLoginData(context);
            if (model != null) {
                try {
                    // Any failure while walking the nested getters is caught below, so a partly
                    // filled saved model ends as a missing user instead of a crash.
                    String id = model.getData().getUserInfo().getUserId();
                    if (!TextUtils.isEmpty(id)) {
                        // The saved model is accepted on a non-empty id alone, without checking
                        // its result, and setLoginModel both caches it and saves it again.
                        setLoginModel(model);
                        userId = id;
                        return userId;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached when nothing was saved, the saved id is empty or reading it threw; the user
            // is told and an empty id is returned.
            Utils.showToastWithString(context, R.string.user_has_gone);
        }
        return userId;
    }

    /**
     * @return current user name
     */
    public String getUserName() {
        // Returns an empty string when there is no valid session.
        return loginModel != null && TextUtils.equals(loginModel.getResult(), "1") ? loginModel.getData().getUserInfo().getNickName() : "";
    }

    /**
     * Update current user name
     * @param newName new user name
     */
    public void updateUserName(String newName) {
        if (loginModel != null && TextUtils.equals(loginModel.getResult(), "1")) {
            // Changes only the in-memory model; the saved login data keeps the old name until
            // setLoginModel is called again.
            loginModel.getData().getUserInfo().setNickName(newName);
        }
    }

    // ============================== Main Page ==============================
    public void setMainPageModel(MainPageModel mainPageModel) {
        this.mainPageModel = mainPageModel;
    }

    /**
     * Each unread counter returns 0 unless the main page model has result "1" and non-null data;
     * the text value is turned into an int by Utils.getIntFromString.
     */
    public int getCommentCount() {
        int commentCount = 0;
        if (mainPageModel != null && TextUtils.equals(mainPageModel.getResult(), "1")) {
            Data data = mainPageModel.getData();
            if (data != null) {
                commentCount = Utils.getIntFromString(data.getUnCheckCommentCount());
            }
        }
        return commentCount;
    }

    public int getZanCount() {
        int zanCount = 0;
        if (mainPageModel != null && TextUtils.equals(mainPageModel.getResult(), "1")) {
            Data data = mainPageModel.getData();
            if (data != null) {
                zanCount = Utils.getIntFromString(data.getUnCheckLikeCount());
            }
        }
        return zanCount;
    }

    public int getOfficialCount() {
        int officialCount = 0;

        if (mainPageModel != null && TextUtils.equals(mainPageModel.getResult(), "1")) {
            Data data = mainPageModel.getData();
            if (data != null) {
                officialCount = Utils.getIntFromString(data.getUnCheckOfficialNewsCount());
            }
        }

        return officialCount;
    }

    public int getAllMessageNumber() {
        int all = 0;

        if (mainPageModel != null && TextUtils.equals(mainPageModel.getResult(), "1")) {
            Data data = mainPageModel.getData();
            if (data != null) {
                // Adds the three counters that getCommentCount, getZanCount and getOfficialCount
                // read one by one; if they convert to 2, 3 and 1 the total is 6.
                all = Utils.getIntFromString(data.getUnCheckCommentCount())
                        + Utils.getIntFromString(data.getUnCheckLikeCount())
                        + Utils.getIntFromString(data.getUnCheckOfficialNewsCount());
            }
        }

        return all;
    }

    /**
     * mainpage homepage data model
     */
    public List<PageItemEntity> getMultipleItemData(Context context) {
        // Builds the home page rows in a fixed order: the KV banner, then a header and list for
        // editor picks, P san and beginners, a header, cover image and list for the history rank,
        // and a header and list for top lyricists, twelve entries in all. Without a valid model
        // the list stays empty.
        List<PageItemEntity> res = new ArrayList<>();
        if (mainPageModel != null && TextUtils.equals(mainPageModel.getResult(), "1")) {
            // Unlike the counter methods, getData() is not null-checked here, so a result of "1"
            // is taken to mean the data is present.
            KVEntity kvEntity = new KVEntity(mainPageModel.getData().getKvInfo());
            res.add(kvEntity);

            // Each header gets its title from the passed context, an icon and a PageItemType tag.
            HeadEntity editor = new HeadEntity(context.getString(R.string.editor_recommendation), R.drawable.ic_recommend, PageItemType.RECOMMEND);
            res.add(editor);
            RecommendListEntity recommendListEntity = new RecommendListEntity(mainPageModel.getData().getEditerRecommendSongsInfo());
            res.add(recommendListEntity);

            HeadEntity pSan = new HeadEntity(context.getString(R.string.p_san), R.drawable.ic_p_san, PageItemType.P_SAN);
            res.add(pSan);
            PSanListEntity pSanListEntity = new PSanListEntity(mainPageModel.getData().getPsans());
            res.add(pSanListEntity);

            HeadEntity beginner = new HeadEntity(context.getString(R.string.beginner_rank), R.drawable.ic_beginner_rank, PageItemType.BEGINNER);
            res.add(beginner);
            // Arrays.asList wraps the arrays from the model in fixed-size list views.
            BeginnerRankListEntity beginnerRankListEntity = new BeginnerRankListEntity(Arrays.asList(mainPageModel.getData().getNewLyricistGoodSongs()));
            res.add(beginnerRankListEntity);

            HeadEntity rank = new HeadEntity(context.getString(R.string.history_rank), R.drawable.ic_history_rank, PageItemType.RANK);
            res.add(rank);
            // Only the history section adds an image row, whose address is LtyAPI.BASE_URL
            // followed by a fixed cover path.
            ImgEntity activity = new ImgEntity(LtyAPI.BASE_URL + "luotianyi/public/resource/cover/kvCover/historyKvCover.png");
            res.add(activity);
            HistoryRankListEntity historyRankListEntity = new HistoryRankListEntity(Arrays.asList(mainPageModel.getData().getNewSongsHistoryInfo()));
            res.add(historyRankListEntity);

            HeadEntity topLyricist = new HeadEntity(context.getString(R.string.top_lyricist), R.drawable.ic_top_lyricist, PageItemType.COMPOSER);
            res.add(topLyricist);
            TopLyricistListEntity topLyricistListEntity = new TopLyricistListEntity(Arrays.asList(mainPageModel.getData().getTopLyricists()));
            res.add(topLyricistListEntity);
        }

        return res;
    }

    // ============================== Homepage and Details ==============================

    public void setCiMuPageModel(CiMuActivitiesModel ciMuActivitiesModel) {
        this.ciMuActivitiesModel = ciMuActivitiesModel;
    }

    public List<Activities> getCiMuActivities() {
        List<Activities> activities = new ArrayList<>();
        if(ciMuActivitiesModel != null && TextUtils.equals(ciMuActivitiesModel.getResult(), "1")) {
            // Same lookup as in CiMuActivityStore, but against the model set on this store; the
            // fixed-size list comes back only for result "1".
            activities = Arrays.asList(ciMuActivitiesModel.getData().getActivities());
        }
        return activities;
    }

    public List<MultiItemEntity> getCiMuDetails(CiMuDetails details) {
        List<MultiItemEntity> res = null;
        // Builds two rows, an introduction from the activity info and a productions row from the
        // new songs; returns null rather than an empty list when details is null or its result is
        // not 1.
        if(details != null && details.getResult() == 1) {
            res = new ArrayList<>();
            //HEAD
            ActivityInfoItem item = (ActivityInfoItem) details.getData().getActivityInfo().get(0);
            res.add(new CiMuIntroductionEntity(item));

            //WORKS
            res.add(new CiMuProductionsEntity(details.getData().getNewSongs()));
        }
        return res;
    }

    public List<NewSongsItem> getCiMuNewSongs(CiMuDetails model) {
        List<NewSongsItem> data = null;
        // Works on the passed model only; null means there are no usable details.
        if (model != null && model.getResult() == 1) {
            data = model.getData().getNewSongs();
        }
        return data;
    }

    // ============================== Original Songs ==============================

    public void setOriginalHottestSongListModel(OriginalSongListModel model) {
        originalSongHottestListModel = model;
    }

    public void setOriginalSongNewestListModel(OriginalSongListModel newestListModel) {
        originalSongNewestListModel = newestListModel;
    }

    public void setOriginalSongDownloadedModel(OriginalSongListModel model) {
        // A null model or one whose result is not 1 leaves the current set untouched; a valid one
        // replaces it, dropping earlier appends.
        if (model != null && model.getResult() == 1) {
            downloadedSongItems = new LinkedHashSet<>(model.getData().getOrigSongs());
        }
    }

    public void appendDownloadedOrigSongItems(@Nonnull List<OrigSongsItem> list) {
        // Items already in the set are skipped, so appending the same page twice does not
        // duplicate rows.
        downloadedSongItems.addAll(list);
    }

    public List<OrigSongsItem> getDownloadedSongItems() {
        // Copies into a new ArrayList in insertion order, so callers can change the returned list
        // without touching the set.
        return new ArrayList<>(downloadedSongItems);
    }

    /**
     * Get the last original song list
     * Returning null if no model is cached!
     * @param category 1:hottest 2:newest
     * @return orig song itemList
     */
    public List<OrigSongsItem> getOriginalSongListByCategory(String category) {
        // Any category other than "1" or "2", including null, falls through to null, as does a
        // missing or failed model for a known category.
        if (TextUtils.equals(category, "1")) { // hottest
            if (originalSongHottestListModel != null && originalSongHottestListModel.getResult() == 1) {
                return originalSongHottestListModel.getData().getOrigSongs();
            }
        } else if (TextUtils.equals(category, "2")) { // newest
            if (originalSongNewestListModel != null && originalSongNewestListModel.getResult() == 1) {
                return originalSongNewestListModel.getData().getOrigSongs();
            }
        }

        return null;
    }

    // ============================== For My Profile ==============================

    public void setMyProfileModel(MyProfileModel myProfileModel) {
        this.myProfileModel = myProfileModel;
    }

    public UserInfo getUserInfo() {
        // Null when no profile model is set or its result is not 1.
        return myProfileModel != null && myProfileModel.getResult() == 1 ? myProfileModel.getData().getUserInfo() : null;
    }

    public News getMessages() {
        return myProfileModel != null && myProfileModel.getResult() == 1 ? myProfileModel.getData().getNews() : null;
    }

    public List<DataItem> getMoments() {
        List<DataItem> list = null;
        if (myProfileModel != null && myProfileModel.getResult() == 1) {
            // Copies the moments page into a fresh list; without a valid model the result is null,
            // not empty.
            list = new ArrayList<>();
            for (DataItem item : myProfileModel.getData().getMoments().getData()) {
                list.add(item);
            }
        }
        return list;
    }

    public int getMomentsNum() {
        // Reads the total field, not the size of the list getMoments returns, and is 0 without a
        // valid model.
        return myProfileModel != null && myProfileModel.getResult() == 1 ? myProfileModel.getData().getMoments().getTotal() : 0;
    }

    public List<CollectItem> getCollectsDataItem() {
        List<CollectItem> list = null;
        if (myProfileModel != null && myProfileModel.getResult() == 1) {
            list = new ArrayList<>();
            // Same copy as getMoments, for collected items; null without a valid model.
            for (CollectItem item : myProfileModel.getData().getCollects().getData()) {
                list.add(item);
            }
        }
        return list;
    }

    public int getCollectNum() {
        return myProfileModel != null && myProfileModel.getResult() == 1 ? myProfileModel.getData().getCollects().getTotal() : 0;
    }

    public List<OfficialNewsItem> getOfficialMessages() {
        List<OfficialNewsItem> list = null;
        // With a valid model but no official news list the result is an empty list; without a
        // valid model it is null.
        if (myProfileModel != null && myProfileModel.getResult() == 1) {
            list = new ArrayList<>();
            List<OfficialNewsItem> news = myProfileModel.getData().getNews().getLastOfficialNewsInfo();
            if (news != null) {
                list.addAll(news);
            }
        }
        return list;
    }

    public OfficialNewsItem getLastOfficialMessage() {
        if (myProfileModel != null && myProfileModel.getResult() == 1) {
            List<OfficialNewsItem> news = myProfileModel.getData().getNews().getLastOfficialNewsInfo();
            // Returns the first entry of the official news list, or null when the list is missing
            // or empty.
            if (news != null && news.size() > 0) {
                return news.get(0);
            }
        }

        return null;
    }

    // ============================== For Dynamic Page ==============================

    public void setDynamicModel(DynamicModel dynamicModel) {
        this.dynamicModel = dynamicModel;
    }

    public List<String> getDynamicFollowers() {
        // Gathers the non-empty head image addresses of slots 1 to 5 in slot order; if only slots
        // 1 and 3 are filled the list has two entries. Returns an empty list, never null.
        List<String> res = new ArrayList<>();
        if (dynamicModel != null && dynamicModel.getResult() == 1) {
            String image = dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage1();
            if (!TextUtils.isEmpty(image)) {
                res.add(image);
            }
            image = dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage2();
            if (!TextUtils.isEmpty(image)) {
                res.add(image);
            }
            image = dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage3();
            if (!TextUtils.isEmpty(image)) {
                res.add(image);
            }
            image = dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage4();
            if (!TextUtils.isEmpty(image)) {
                res.add(image);
            }
            image = dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage5();
            if (!TextUtils.isEmpty(image)) {
                res.add(image);
            }
        }

        return res;
    }

    public List<MomentsItem> getDynamicMoments() {
        // Falls back to a new, modifiable empty list.
        return dynamicModel != null && dynamicModel.getResult() == 1 ? dynamicModel.getData().getMoments() : new ArrayList<>();
    }

    // ============================== For Province ==============================
    public void setProvinceCityModel(ProvinceCityModel model) {
        provinceCityModel = model;
    }

    public List<com.alrifen.lty.model.myprofile.cities.DataItem> getProvinceData() {
        // Falls back to an immutable empty list.
        return provinceCityModel != null && provinceCityModel.getResult() == 1 ? provinceCityModel.getData() : Collections.<com.alrifen.lty.model.myprofile.cities.DataItem>emptyList();
    }

    /**
     * Provides the cities of each province, keyed by province name.
     */
    public Map<String, List<CitiesItem>> getProvinces() {
        // The map and the city ids are rebuilt on every call from the cached model.
        return provinceCityModel != null && provinceCityModel.getResult() == 1 ? buildProvinceMap() : Collections.<String, List<CitiesItem>>emptyMap();
    }

    /**
     * Put the provinces info into a map with province name key.
     */
    private Map<String, List<CitiesItem>> buildProvinceMap() {
        // LinkedHashMap keeps provinces in the order the model lists them.
        Map<String, List<CitiesItem>> map = new LinkedHashMap<String, List<CitiesItem>>();
        int index = 1;  // 从1计数

        List<com.alrifen.lty.model.myprofile.cities.DataItem> provinces = provinceCityModel.getData();
        for (com.alrifen.lty.model.myprofile.cities.DataItem dataItem : provinces) {
            List<CitiesItem> citiesItem = dataItem.getCities();
            // 按顺序为所有城市编号cityId
            for (CitiesItem item : citiesItem) {
                // City ids run across all provinces, not per province: if the first province has 3
                // cities they get 1 to 3 and the next province's first city gets 4. The ids are
                // written into the cached items themselves.
                item.cityId = index;
                index++;
            }
            // A repeated province name replaces the earlier entry in the map, though its cities
            // still used up ids.
            map.put(dataItem.getProvinceName(), citiesItem);
        }
        return map;
    }

}
