/*
 * Declares the app's server calls as a Retrofit interface: each method names a relative path under
 * luotianyi/public/mobile and maps its parameters onto the request, as URL query values for @GET,
 * url-encoded body fields for @FormUrlEncoded @POST, or parts for the one @Multipart upload. Every
 * call returns an RxJava Observable of a model parsed from the response body, and a request goes
 * out when that Observable is subscribed. Many paths come in pairs where the variant ending in
 * _new takes extra int query parameters named lastSomethingId or lastOrderNum. The key sent is
 * always the annotation string, never the Java parameter name.
 */
package com.alrifen.lty.http;

import com.alrifen.lty.model.CheckVersionModel;
import com.alrifen.lty.model.CiMuActivities.CiMuActivitiesModel;
import com.alrifen.lty.model.CiMuActivities.diy.DiyOrigSongModel;
import com.alrifen.lty.model.Creativity.MusicOnlineSys;
import com.alrifen.lty.model.Creativity.OriginalSongListModel;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.checkPoints;
import com.alrifen.lty.model.cimudetails.CiMuDetails;
import com.alrifen.lty.model.dynamic.DynamicModel;
import com.alrifen.lty.model.dynamic.myfriends.MyFriendsModel;
import com.alrifen.lty.model.dynamic.recommend.RecommendModel;
import com.alrifen.lty.model.dynamic.search.SearchModel;
import com.alrifen.lty.model.mainpage.MainPageModel;
import com.alrifen.lty.model.mainpage.more.MoreModel;
import com.alrifen.lty.model.mainpage.morelyrists.MoreLyristsModel;
import com.alrifen.lty.model.mainpage.morepsan.MorePsanModel;
import com.alrifen.lty.model.myprofile.MyProfileModel;
import com.alrifen.lty.model.myprofile.allcomments.AllCommentsModel;
import com.alrifen.lty.model.myprofile.allzan.AllZanModel;
import com.alrifen.lty.model.myprofile.checkin.CheckInModel;
import com.alrifen.lty.model.myprofile.cities.ProvinceCityModel;
import com.alrifen.lty.model.myprofile.fans.FansModel;
import com.alrifen.lty.model.myprofile.mypoints.MyPointsModel;
import com.alrifen.lty.model.myprofile.officialnews.OfficialNewsModel;
import com.alrifen.lty.model.myprofile.selfinfo.SelfInfoModel;
import com.alrifen.lty.model.myprofile.topup.TopUpModel;
import com.alrifen.lty.model.otherprofile.OtherProfileModel;
import com.alrifen.lty.model.otherprofile.otherfriends.OtherFriendsModel;
import com.alrifen.lty.model.pay.wechatpay.WeChatPayPrepareModel;
import com.alrifen.lty.model.songinfo.SongInfoModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface LtyServerAPI {

    @FormUrlEncoded
    @POST("luotianyi/public/mobile/User/bindingPhoneNumberWithInfo")
    Observable<LoginModel> uploadUserInfo(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("nickName") String nickName,
            @Field("loginType") String loginType,
            @Field("id") String openId);

    /**
     * Unlike uploadUserInfo this is a GET, so loginType, id and phone travel in the URL query
     * string; newPhone goes out under the key "phone".
     */
    @GET("luotianyi/public/mobile/User/bindingPhoneNumber")
    Observable<LoginModel> bindPhone(
            @Query("loginType") String loginType,
            @Query("id") String openId,
            @Query("phone") String newPhone);

    /**
     * Sends only loginType and the openId under "id", and parses into the same LoginModel type as
     * the phone-and-password login below.
     */
    @GET("luotianyi/public/mobile/User/userLoginOtherType")
    Observable<LoginModel> thirdPartyLogin(
            @Query("loginType") String loginType,
            @Query("id") String openId);

    /**
     * Phone and password go as form fields in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("luotianyi/public/mobile/User/userLogin")
    Observable<LoginModel> login(
            @Field("phone") String phone,
            @Field("password") String password);


    @FormUrlEncoded
    @POST("luotianyi/public/mobile/User/register")
    Observable<LoginModel> register(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("nickName") String nickName
    );

    /**
     * Uses the same two keys as login, so callers pass the new password in the password argument.
     */
    @FormUrlEncoded
    @POST("luotianyi/public/mobile/User/getBackPassword")
    Observable<LoginModel> resetPassword(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * The phone number is sent under the key "telphone" exactly as spelled, next to a second field
     * "code".
     */
    @FormUrlEncoded
    @POST("luotianyi/public/mobile/Smsvalidatenew/SendSmsCode")
    Observable<MessageModel> getCode(
            @Field("telphone") String phone,
            @Field("code") String code
    );

    /**
     * recordString and amountString go out under the keys "body" and "amount"; both are Strings,
     * so formatting the amount is left to the caller.
     */
    @FormUrlEncoded
    @POST("luotianyi/public/mobile/WechatPay/orderInfo")
    Observable<WeChatPayPrepareModel> weChatPreparePay(
            @Field("userId") String userId,
            @Field("productId") String productId,
            @Field("body") String recordString,
            @Field("amount") String amountString
    );

    /**
     * Query values are appended in declaration order, for example newSongId=12&userId=3; a null
     * argument is dropped from the URL.
     */
    @GET("luotianyi/public/mobile/NewSong/getNewSongInfo")
    Observable<SongInfoModel> getSongInfoById(
            @Query("newSongId") String newSongId,
            @Query("userId") String userId
    );

    /**
     * The lyric text rides in the URL query, where Retrofit percent-encodes it, so a long lyric
     * makes a long GET URL.
     */
    @GET("luotianyi/public/mobile/Musicsys/playMusicOnLine")
    Observable<MusicOnlineSys> playMusicOnLine(
            @Query("userId") String userId,
            @Query("origSongId") String origSongId,
            @Query("lyricString") String lyricString
    );

    /**
     * The like request carries a fromPage value, while its undo, cancelZan, sends only userId and
     * newSongId.
     */
    @GET("luotianyi/public/mobile/NewSong/sendLikeRequest")
    Observable<GeneralResponseModel> zan(
            @Query("userId") String userId,
            @Query("newSongId") String newSongId,
            @Query("fromPage") String fromPage
    );

    @GET("luotianyi/public/mobile/NewSong/sendUnlikeRequest")
    Observable<GeneralResponseModel> cancelZan(
            @Query("userId") String userId,
            @Query("newSongId") String newSongId
    );

    /**
     * Plain form of getAllZanNew, which adds the int lastNewSongLikeHistory query value.
     */
    @GET("luotianyi/public/mobile/NewSong/getAllLikePageInfo")
    Observable<AllZanModel> getAllZan(
            @Query("userId") String userId
    );

    @GET("luotianyi/public/mobile/NewSong/getAllCommentToUserPageInfo")
    Observable<AllCommentsModel> getAllComment(
            @Query("userId") String userId
    );

    /**
     * Mirrors zan and cancelZan: collect sends fromPage, cancelCollect does not.
     */
    @GET("luotianyi/public/mobile/NewSong/sendCollectRequest")
    Observable<GeneralResponseModel> collect(
            @Query("userId") String userId,
            @Query("newSongId") String newSongId,
            @Query("fromPage") String fromPage
    );

    @GET("luotianyi/public/mobile/NewSong/sendUnCollectRequest")
    Observable<GeneralResponseModel> cancelCollect(
            @Query("userId") String userId,
            @Query("newSongId") String newSongId
    );

    /**
     * newSongPlayed and origSongPlayed declare their ids in opposite order, so userId leads this
     * query string and origSongId leads the next.
     */
    @GET("luotianyi/public/mobile/NewSong/sendNewSongPlayRequest")
    Observable<GeneralResponseModel> newSongPlayed(
            @Query("userId") String userId,
            @Query("newSongId") String newSongId
    );

    @GET("luotianyi/public/mobile/OrigSong/sendOrigSongPlayRequest")
    Observable<GeneralResponseModel> origSongPlayed(
            @Query("origSongId") String origSongId,
            @Query("userId") String userId
    );

    /**
     * Four query values; shareType comes first, ahead of the song and user ids.
     */
    @GET("luotianyi/public/mobile/NewSong/sendShareRequest")
    Observable<GeneralResponseModel> shared(
            @Query("shareType") String shareType,
            @Query("newSongId") String newSongId,
            @Query("userId") String userId,
            @Query("fromPage") String fromPage
    );

    /**
     * Six query values, three of them target*; any argument passed as null is left out of the
     * query string instead of being sent empty.
     */
    @GET("luotianyi/public/mobile/NewSong/sendCommentInfo")
    Observable<GeneralResponseModel> sendCommentInfo(
            @Query("newSongId") String newSongId,
            @Query("userId") String userId,
            @Query("commentInfo") String commentInfo,
            @Query("targetUserId") String targetUserId,
            @Query("targetCommentInfo") String targetCommentInfo,
            @Query("targetCommentId") String targetCommentId
    );

    @GET("luotianyi/public/mobile/NewSong/getAllCommentInfo")
    Observable<AllCommentsModel> getCommentInfoBySongId(
            @Query("newSongId") String newSongId
    );

    /**
     * The point count is a String sent as-is under "points"; the result type checkPoints is shared
     * with checkInvateCode.
     */
    @GET("luotianyi/public/mobile/User/checkUserPointsEnough")
    Observable<checkPoints> chechUserPoints(
            @Query("userId") String userId,
            @Query("points") String pointsString
    );

    /**
     * Returns a GeneralResponseModel parsed from the body rather than a raw ResponseBody, so this
     * call does not carry file bytes itself.
     */
    @GET("luotianyi/public/mobile/OrigSong/downloadOrigSongFiles")
    Observable<GeneralResponseModel> downloadOrigSongFiles(
            @Query("userId") String userId,
            @Query("origSongId") String origSongId,
            @Query("points") String pointsString
    );

    /**
     * Only userId is sent; the reply is parsed into CheckInModel.
     */
    @GET("luotianyi/public/mobile/User/sendSignRequest")
    Observable<CheckInModel> checkIn(
            @Query("userId") String userId
    );

    @GET("luotianyi/public/mobile/Point/getMyPointPageInfo")
    Observable<MyPointsModel> getMyPoints(
            @Query("userId") String userId
    );

    /**
     * The invitation code goes under the key "code" alongside userId.
     */
    @GET("luotianyi/public/mobile/InvitationCode/useInvitationCode")
    Observable<checkPoints> checkInvateCode(
            @Query("userId") String userId,
            @Query("code") String code
    );

    /**
     * follow and unFollow both parse into FansModel, the same type getFans returns.
     */
    @GET("luotianyi/public/mobile/FollowShip/sendFollowRequest")
    Observable<FansModel> follow(
            @Query("userId") String userId,
            @Query("followUserId") String followUserId
    );

    /**
     * The second id is sent under "unFollowUserId" even though the Java parameter is named
     * followUserId.
     */
    @GET("luotianyi/public/mobile/FollowShip/sendUnFollowRequest")
    Observable<FansModel> unFollow(
            @Query("userId") String userId,
            @Query("unFollowUserId") String followUserId
    );

    @GET("luotianyi/public/mobile/User/getFansPageInfo")
    Observable<FansModel> getFans(
            @Query("userId") String userId,
            @Query("targetUserId") String targetUserId
    );

    /**
     * A primitive int cannot be null, so lastFollowShipId is always sent; 40 yields
     * lastFollowShipId=40 after userId and targetUserId.
     */
    @GET("luotianyi/public/mobile/User/getFansPageInfo_new")
    Observable<FansModel> getFansNew(
            @Query("userId") String userId,
            @Query("targetUserId") String targetUserId,
            @Query("lastFollowShipId") int lastFollowShipId
    );

    /**
     * Only userId is sent; the reply fills SelfInfoModel, and the update* calls below each change
     * one of its values.
     */
    @GET("luotianyi/public/mobile/User/getMyPersonalInfo")
    Observable<SelfInfoModel> getSelfInfo(
            @Query("userId") String userId
    );

    @GET("luotianyi/public/mobile/user/updateAddress")
    Observable<GeneralResponseModel> updateAddress(
            @Query("userId") String userId,
            @Query("address") String address
    );

    /**
     * The birthday arrives in a parameter named address but is sent under the key "birthday".
     */
    @GET("luotianyi/public/mobile/User/updateBirthday")
    Observable<GeneralResponseModel> updateBirthday(
            @Query("userId") String userId,
            @Query("birthday") String address
    );

    /**
     * Sends province and city ids together in one request, both as Strings.
     */
    @GET("luotianyi/public/mobile/User/updateProvinceAndCity")
    Observable<GeneralResponseModel> updateProvinceAndCity(
            @Query("userId") String userId,
            @Query("provinceId") String provinceId,
            @Query("cityId") String cityId
    );

    @GET("luotianyi/public/mobile/User/updateDescription")
    Observable<GeneralResponseModel> updateDesc(
            @Query("userId") String userId,
            @Query("description") String description
    );

    @GET("luotianyi/public/mobile/User/updateSex")
    Observable<GeneralResponseModel> updateSex(
            @Query("userId") String userId,
            @Query("sex") String sex
    );

    @GET("luotianyi/public/mobile/User/updateNickName")
    Observable<GeneralResponseModel> updateNickName(
            @Query("userId") String userId,
            @Query("nickName") String nickName
    );

    /**
     * Unlike the update* calls around it, this posts form fields, so both passwords travel in the
     * body instead of the URL.
     */
    @FormUrlEncoded
    @POST("luotianyi/public/mobile/User/modifyPassword")
    Observable<GeneralResponseModel> modifyPassword(
            @Field("userId") String userId,
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword
    );
    

    /**
     * Takes no parameters; the request is the bare path.
     */
    @GET("luotianyi/public/mobile/City/getProvincesAndCities")
    Observable<ProvinceCityModel> fetchProvinceData();

    @Multipart
    @POST("luotianyi/public/mobile/User/updateHeadImage")
    Observable<GeneralResponseModel> uploadAvatar(
            @Part("userId") int userId,
            @Part MultipartBody.Part file
    );

    /**
     * userIdCurrentUser is sent as "userId" and userIdTarget as "targetUserId"; the _new variant
     * below takes the same two values.
     */
    @GET("luotianyi/public/mobile/User/getUserMainPageInfo")
    Observable<OtherProfileModel> getOtherProfileInfo(
            @Query("userId") String userIdCurrentUser,
            @Query("targetUserId") String userIdTarget
    );

    @GET("luotianyi/public/mobile/User/getUserMainPageInfo_new")
    Observable<OtherProfileModel> getOtherProfileInfoNew(
            @Query("userId") String userIdCurrentUser,
            @Query("targetUserId") String userIdTarget
    );

    /**
     * Adds one int cursor, lastNewSongCollectHistoryId, always present in the query.
     */
    @GET("luotianyi/public/mobile/User/getUserMainPageInfo_collect_new")
    Observable<OtherProfileModel> getOtherProfileCollects(
            @Query("userId") String userIdCurrentUser,
            @Query("targetUserId") String userIdTarget,
            @Query("lastNewSongCollectHistoryId") int lastNewSongCollectHistoryId
    );

    /**
     * Two int cursors, lastOrigSongId and lastNewSongId, both always sent; getMyMoments and
     * getDynamicDataNew take the same pair.
     */
    @GET("luotianyi/public/mobile/User/getUserMainPageInfo_momnet_new")
    Observable<OtherProfileModel> getOtherProfileMoments(
            @Query("userId") String userIdCurrentUser,
            @Query("targetUserId") String userIdTarget,
            @Query("lastOrigSongId") int lastOrigSongId,
            @Query("lastNewSongId") int lastNewSongId
    );

    @GET("luotianyi/public/mobile/FollowShip/getFollowedPageInfo")
    Observable<OtherFriendsModel> getOtherFollowInfo(
            @Query("userId") String userId,
            @Query("targetUserId") String targetUserId
    );

    @GET("luotianyi/public/mobile/FollowShip/getFollowedPageInfo_new")
    Observable<OtherFriendsModel> getOtherFollowInfoNew(
            @Query("userId") String userId,
            @Query("targetUserId") String targetUserId,
            @Query("lastFollowShipId") int lastFollowShipId
    );

    /**
     * Same shape as the getOtherProfile* calls without targetUserId; these paths sit under NewSong
     * instead of User.
     */
    @GET("luotianyi/public/mobile/NewSong/getMyMainPageInfo")
    Observable<MyProfileModel> getMyProfileInfo(
            @Query("userId") String userId
    );

    @GET("luotianyi/public/mobile/NewSong/getMyMainPageInfo_new")
    Observable<MyProfileModel> getMyProfileInfoNew(
            @Query("userId") String userId
    );

    /**
     * Passes userId plus the int lastNewSongCollectHistoryId, matching getOtherProfileCollects
     * minus the target.
     */
    @GET("luotianyi/public/mobile/NewSong/getMyMainPageInfo_collects_new")
    Observable<MyProfileModel> getMyCollects(
            @Query("userId") String userId,
            @Query("lastNewSongCollectHistoryId") int lastNewSongCollectHistoryId
    );

    @GET("luotianyi/public/mobile/NewSong/getMyMainPageInfo_moments_new")
    Observable<MyProfileModel> getMyMoments(
            @Query("userId") String userId,
            @Query("lastOrigSongId") int lastOrigSongId,
            @Query("lastNewSongId") int lastNewSongId
    );

    /**
     * Only userId is sent; the reply fills TopUpModel.
     */
    @GET("luotianyi/public/mobile/Recharge/getRechargePageInfo")
    Observable<TopUpModel> getTopUpRules(
            @Query("userId") String userId);

    /**
     * No parameters at all, unlike getMoreLyricists, which passes userId.
     */
    @GET("luotianyi/public/mobile/NewSong/getMoreNewSongs")
    Observable<MoreModel> getMoreNewSongs();

    @GET("luotianyi/public/mobile/Lyricist/getMoreNewTopLyricists")
    Observable<MoreLyristsModel> getMoreLyricists(
            @Query("userId") String userId);

    /**
     * Lyricists and psans both use an int lastOrderNum instead of an id, so this value comes from
     * the last row's order number.
     */
    @GET("luotianyi/public/mobile/Lyricist/getMoreNewTopLyricists_new")
    Observable<MoreLyristsModel> getMoreLyricistsNew(
            @Query("userId") String userId,
            @Query("lastOrderNum") int lastOrderNum
    );

    @GET("luotianyi/public/mobile/Lyricist/getMorePsans_new")
    Observable<MorePsanModel> getMorePSansNew(
            @Query("userId") String userId,
            @Query("lastOrderNum") int lastOrderNum
    );

    /**
     * Each _new call below adds one int named after the last item of its list, always sent next to
     * the original values.
     */
    @GET("luotianyi/public/mobile/NewSong/getAllLikePageInfo_new")
    Observable<AllZanModel> getAllZanNew(
            @Query("userId") String userId,
            @Query("lastNewSongLikeHistory") int lastNewSongLikeHistory
    );

    @GET("luotianyi/public/mobile/NewSong/getAllCommentToUserPageInfo_new")
    Observable<AllCommentsModel> getAllCommentNew(
            @Query("userId") String userId,
            @Query("lastNewSongCommentHistoryId") int lastNewSongCommentHistoryId
    );

    @GET("luotianyi/public/mobile/NewSong/getAllCommentInfo_new")
    Observable<AllCommentsModel> getCommentInfoBySongIdNew(
            @Query("newSongId") String newSongId,
            @Query("lastNewSongCommentHistoryId") int lastNewSongCommentHistoryId
    );

    @GET("luotianyi/public/mobile/Point/getMyPointPageInfo_new")
    Observable<MyPointsModel> getMyPointsNew(
            @Query("userId") String userId,
            @Query("lastPointUseHistoryId") int lastPointUseHistoryId
    );

    /**
     * Both ids are Strings; the result is DiyOrigSongModel.
     */
    @GET("luotianyi/public/mobile/OrigSong/getOrigSongById")
    Observable<DiyOrigSongModel> getDiyPageInfo(
            @Query("userId") String userId,
            @Query("origSongId") String origSongId
    );

    @GET("luotianyi/public/mobile/News/getAllOfficialNewsPageInfo")
    Observable<OfficialNewsModel> getOfficialNews(
            @Query("userId") String userId
    );

    /**
     * Adds the int lastOfficialNewsId to getOfficialNews' userId.
     */
    @GET("luotianyi/public/mobile/News/getAllOfficialNewsPageInfo_new")
    Observable<OfficialNewsModel> getOfficialNewsNew(
            @Query("userId") String userId,
            @Query("lastOfficialNewsId") int lastOfficialNewsId
    );

    /**
     * order is a free String sent as written; the _new form adds the int lastOrderRule.
     */
    @GET("luotianyi/public/mobile/OrigSong/getOrigSongListPageInfo")
    Observable<OriginalSongListModel> getOrigSongList(
            @Query("order") String order,
            @Query("userId") String userId
    );

    @GET("luotianyi/public/mobile/OrigSong/getOrigSongListPageInfo_new")
    Observable<OriginalSongListModel> getOrigSongListNew(
            @Query("order") String order,
            @Query("userId") String userId,
            @Query("lastOrderRule") int lastOrderRule
    );

    /**
     * Sends userId and newSongId and expects only a GeneralResponseModel back.
     */
    @GET("luotianyi/public/mobile/NewSong/disableMyNewSong")
    Observable<GeneralResponseModel> disableSong(
            @Query("userId") String userId,
            @Query("newSongId") String newSongId
    );

    @GET("luotianyi/public/mobile/FollowShip/getMomentsPageInfo")
    Observable<DynamicModel> getDynamicData(
            @Query("userId") String userId
    );

    /**
     * Three ints are always sent; with 5, 7 and 0 the query ends
     * lastOrigSongId=5&lastNewSongId=7&lastActivityId=0.
     */
    @GET("luotianyi/public/mobile/FollowShip/getMomentsPageInfo_new")
    Observable<DynamicModel> getDynamicDataNew(
            @Query("userId") String userId,
            @Query("lastOrigSongId") int lastOrigSongId,
            @Query("lastNewSongId") int lastNewSongId,
            @Query("lastActivityId") int lastActivityId
    );

    @GET("luotianyi/public/mobile/FollowShip/getRecommendedPageinfo")
    Observable<RecommendModel> getRecommendFriends(
            @Query("userId") String userId
    );

    /**
     * The keyword is percent-encoded into the query, followed by the int lastUserId.
     */
    @GET("luotianyi/public/mobile/FollowShip/getFriendsPageSearchResult_new")
    Observable<SearchModel> searchInterestAuthorNew(
            @Query("userId") String userId,
            @Query("keyword") String keyword,
            @Query("lastUserId") int lastUserId
    );

    @GET("luotianyi/public/mobile/FollowShip/getFriendsPageSearchResult")
    Observable<SearchModel> searchInterestAuthor(
            @Query("userId") String userId,
            @Query("keyword") String keyword
    );

    /**
     * Written fully qualified because the imported SearchModel is the dynamic.search one; the two
     * types share a simple name.
     */
    @GET("luotianyi/public/mobile/NewSong/getMainPageSearchResult")
    Observable<com.alrifen.lty.model.mainpage.search.SearchModel> searchMusicAndAuthor(
            @Query("userId") String userId,
            @Query("keyword") String keyword
    );

    @GET("luotianyi/public/mobile/NewSong/getMainPageSearchResult_new")
    Observable<com.alrifen.lty.model.mainpage.search.SearchModel> searchMusicAndAuthorNew(
            @Query("userId") String userId,
            @Query("keyword") String keyword,
            @Query("lastNewSongId") int lastNewSongId
    );

    /**
     * keyword comes before userId here, the reverse of searchInterestAuthor.
     */
    @GET("luotianyi/public/mobile/OrigSong/getOrigSongPageSearchResult")
    Observable<OriginalSongListModel> searchOriginSong(
            @Query("keyword") String keyword,
            @Query("userId") String userId
    );

    @GET("luotianyi/public/mobile/OrigSong/getOrigSongPageSearchResult_new")
    Observable<OriginalSongListModel> searchOriginSongNew(
            @Query("keyword") String keyword,
            @Query("userId") String userId,
            @Query("lastOrigSongId") int lastOrigSongId
    );

    /**
     * Sends the type and version Strings unchanged and parses the reply into CheckVersionModel.
     */
    @GET("luotianyi/public/mobile/AppConfig/getLatestVersion")
    Observable<CheckVersionModel> checkAppVersion(
            @Query("type") String type,
            @Query("version") String version
    );

    @GET("luotianyi/public/mobile/Activity/getActivitiesPageInfo")
    Observable<CiMuActivitiesModel> getCiMuActivities(
            @Query("userId") String userId
    );

    @GET("luotianyi/public/mobile/Activity/getActivityDetailPageInfo")
    Observable<CiMuDetails> getCiMuDetailsById(
            @Query("userId") String userId,
            @Query("activityId") String activityId
    );

    /**
     * Returns the same CiMuDetails type as the detail call, here keyed by order and activityId
     * without userId.
     */
    @GET("luotianyi/public/mobile/Activity/getActivitySongListByOrder")
    Observable<CiMuDetails> getCiMuSongsByRank(
            @Query("order") String order,
            @Query("activityId") String activityId
    );

    @GET("luotianyi/public/mobile/Activity/getActivitySongListByOrder_new")
    Observable<CiMuDetails> getCiMuSongsByRankNew(
            @Query("order") String order,
            @Query("activityId") String activityId,
            @Query("lastOrderRule") int lastOrderRule
    );

    /**
     * The feedback text goes in the URL query, so Retrofit percent-encodes it.
     */
    @GET("luotianyi/public/mobile/Feedback/sendFeedbackRequest")
    Observable<GeneralResponseModel> sendFeedback(
            @Query("userId") String userId,
            @Query("content") String content
    );

    @GET("luotianyi/public/mobile/FollowShip/getMyFollowedPageInfo")
    Observable<MyFriendsModel> getFollowInfo(
            @Query("userId") String userId
    );

    /**
     * Adds the int lastFollowShipId to getFollowInfo's userId.
     */
    @GET("luotianyi/public/mobile/FollowShip/getMyFollowedPageInfo_new")
    Observable<MyFriendsModel> getFollowInfoNew(
            @Query("userId") String userId,
            @Query("lastFollowShipId") int lastFollowShipId
    );

    /**
     * Only userId is sent; the reply fills MainPageModel.
     */
    @GET("luotianyi/public/mobile/NewSong/getMainPageInfo")
    Observable<MainPageModel> getMainPageInfo(
            @Query("userId") String userId
    );
}
