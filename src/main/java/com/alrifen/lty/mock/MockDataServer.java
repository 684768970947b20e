/*
 * Builds lists of fixed sample entities, each item filled with hard-coded text and image URLs
 * chosen by its index. Every public list method takes a count n, creates a fresh ArrayList and
 * fills it in one loop, so each caller gets its own list. getMultipleItemData differs and returns
 * an empty list without using its Context. None of the methods keep state between calls.
 */
package com.alrifen.lty.mock;

import android.content.Context;

import com.alrifen.lty.activities.CiMuEntity;
import com.alrifen.lty.app.SongEntity;
import com.alrifen.lty.creativity.CreativitySongEntity;
import com.alrifen.lty.dynamic.DynamicRecommendFriendEntity;
import com.alrifen.lty.homepage.HistoryRankEntity;
import com.alrifen.lty.homepage.PageItemEntity;
import com.alrifen.lty.profile.WorksEntity;

import java.util.ArrayList;
import java.util.List;

public class MockDataServer {

	/**
	 * The private constructor stops instances from being made outside this class, so everything
	 * goes through the static methods.
	 */
	private MockDataServer(){}

	//生成假数据
	public static List<SongEntity> getSongEntities(int n){
		// A negative n makes the ArrayList constructor throw IllegalArgumentException; n of zero
		// gives an empty list.
		List<SongEntity> songEntities = new ArrayList<>(n);
		SongEntity songEntity;
		for(int i = 0; i < n; i++){
			songEntity = new SongEntity();
			// Cover and avatar cycle with period five by index: i = 7 gives 7 % 5 = 2, so item 7
			// reuses the pair of item 2.
			if(i % 5 == 0){
				songEntity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000003.jpg";
				songEntity.authorAvatar = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000008.jpg";
			}else if(i % 5 == 1) {
				songEntity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000009.jpg";
				songEntity.authorAvatar = "http://api.app.example/resource/headImage/20170523/6d7d7e4f9b19620a59e27ec1e3bac6b0.jpg";
			}else if(i % 5 == 2) {
				songEntity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000011.jpg";
				songEntity.authorAvatar = "http://api.app.example/resource/headImage/default/headimg_default_a10000006.jpg";
			}else if(i % 5 == 3) {
				songEntity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000014.jpg";
				songEntity.authorAvatar = "http://api.app.example/resource/headImage/default/headimg_default_a10000002.jpg";
			}else if(i % 5 == 4) {
				songEntity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000007.jpg";
				songEntity.authorAvatar = "http://api.app.example/resource/headImage/default/headimg_default_a10000004.jpg";
			}else{
				songEntity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000008.jpg";
				songEntity.authorAvatar = "http://api.app.example/resource/headImage/default/headimg_default_a10000009.jpg";
			}
			// Text fields are the same for every item; only the images differ.
			songEntity.songName = "【茉莉花】";
			songEntity.lyric = "就似刀见血方高斩尽浮华才能称好\n心似刀玉陛之下不为折腰";
			songEntity.author = "江南一姐";
			songEntity.origSongName = "晨风中的光";
			songEntity.playNum = "2.1万";
			songEntities.add(songEntity);
		}

		return songEntities;
	}

	/**
	 * Ranks run from 1 to n, not from 0, and a negative n throws from the ArrayList constructor.
	 */
	private static List<HistoryRankEntity> getHistoryEntity(int n){
		List<HistoryRankEntity> data = new ArrayList<>(n);

		HistoryRankEntity entity;
		for (int i = 1; i <= n ; i++) {
			entity = new HistoryRankEntity();
			entity.author = "江南七姐";
			// Default play count, replaced in the second and third branches, so only items with i
			// % 3 == 1 keep it.
			entity.playCount = "9999";
			// Three entries repeat: n = 4 gives ranks 1 to 4, and rank 4 takes the same avatar and
			// song as rank 1 since 4 % 3 == 1.
			if(i%3 == 1){
				entity.avatar = "http://api.app.example/resource/headImage/default/headimg_default_a10000004.jpg";
				entity.songName = "半梦半醒之间";
			}else if(i%3 == 2){
				entity.avatar = "http://api.app.example/resource/headImage/default/headimg_default_a10000002.jpg";
				entity.songName = "Change the world";
				entity.playCount = "5";
			}else {
				entity.avatar = "http://api.app.example/resource/headImage/default/headimg_default_a10000021.jpg";
				entity.songName = "残酷的天使的行动纲领";
				entity.playCount = "5.1万";
			}
			// Concatenating with an empty string turns the index into the rank text, for example
			// "3".
			entity.rank = "" + i;
			data.add(entity);
		}
		return data;
	}

	private static List<String> getKVList(){
		// Returns the same five URLs in a fixed order, in a new list on each call.
		List<String> kvList = new ArrayList<>();
		kvList.add("http://api.app.example/resource/cover/kvCover/kvCover_a10000001.jpg");
		kvList.add("http://api.app.example/resource/cover/kvCover/kvCover_a10000002.jpg");
		kvList.add("http://api.app.example/resource/cover/kvCover/kv3.png");
		kvList.add("http://api.app.example/resource/cover/kvCover/kvCover_a10000004.jpg");
		kvList.add("http://api.app.example/resource/cover/kvCover/kv4.png");
		return kvList;
	}

	public static List<PageItemEntity> getMultipleItemData(Context context) {
		// Returns an empty, modifiable list; context is not read.
		List<PageItemEntity> data = new ArrayList<>();

		return data;
	}

	/**
	 * A zero or negative n skips the loop and returns an empty list.
	 */
	public static List<CiMuEntity> getCiMuActivities(int n){
		List<CiMuEntity> entities = new ArrayList<>();
		List<String> temp;

		CiMuEntity entity;

		for(int i = 0; i < n; i++){
			entity = new CiMuEntity();
			entity.theme = "【大触】社区团";
			entity.participantCount = "26";

			// Since i stays below n, i % n equals i, so only items 0, 1 and 2 take the first three
			// branches; with n = 5, items 3 and 4 both fall to the last branch.
			if( i % n == 0){
				entity.poster = "http://api.app.example/resource/cover/activityCover/activityCover_a10000002.jpg";

				temp = new ArrayList<>();
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000021.jpg");
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000004.jpg");
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000002.jpg");

				// Each item gets its own avatar list, of three, two, one and then three entries
				// for every later item.
				entity.participantAvatars = temp;
			}else if( i % n == 1){
				entity.poster = "http://api.app.example/resource/cover/activityCover/activityCover_a10000004.jpg";

				temp = new ArrayList<>();
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000021.jpg");
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000002.jpg");

				entity.participantAvatars = temp;
			}else if( i % n == 2){
				entity.poster = "http://api.app.example/resource/cover/activityCover/bak/activityCover_a10000003.jpg";

				temp = new ArrayList<>();
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000002.jpg");

				entity.participantAvatars = temp;
			}else{
				temp = new ArrayList<>();
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000021.jpg");
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000004.jpg");
				temp.add("http://api.app.example/resource/headImage/default/headimg_default_a10000002.jpg");

				entity.participantAvatars = temp;
				entity.poster = "http://api.app.example/resource/cover/activityCover/bak/activityCover_a10000001.jpg";

			}

			entities.add(entity);
		}
		return entities;
	}

	public static List<CreativitySongEntity> getCreativitySongEntities(int n){
		List<CreativitySongEntity> entities = new ArrayList<>();

		CreativitySongEntity entity;

		for(int i = 0; i < n; i++){
			entity = new CreativitySongEntity();
			entity.title = "半梦半醒之间";
			entity.author = "Vangelis";

			// Same index rule as above: points go 0, 5, 20 for the first three items and 50 for
			// every item after them.
			if (i % n == 0) {
				entity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000003.jpg";
				entity.hot = "5";
				entity.point = 0;
			}else if (i % n == 1) {
				entity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000009.jpg";
				entity.hot = "2";
				entity.point = 5;
			}else if (i % n == 2) {
				entity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000011.jpg";
				entity.hot = "4";
				entity.point = 20;
			}else {
				entity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000007.jpg";
				entity.hot = "1";
				entity.point = 50;
			}
			entities.add(entity);
		}
		return entities;
	}

	public static List<DynamicRecommendFriendEntity> getDynamicRecommendFriends(int n){
		// Like getSongEntities, a negative n throws here because it is passed as the initial
		// capacity.
		List<DynamicRecommendFriendEntity> entities = new ArrayList<>(n);

		DynamicRecommendFriendEntity entity;

		for(int i = 0; i < n; i++){
			entity = new DynamicRecommendFriendEntity();

			// i % n equals i, so only the first three items get their own name, avatar and
			// signature; from index 3 on all items repeat the last set.
			if (i % n == 0) {
				entity.avatar = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000003.jpg";
				entity.signature = "自从素素升仙后，剧情真是越来越*血了";
				entity.name = "云朵的妈妈";
			}else if (i % n == 1) {
				entity.avatar = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000009.jpg";
				entity.signature = "小汤圆，节日快乐！";
				entity.name = "小明";
			}else if (i % n == 2) {
				entity.avatar = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000011.jpg";
				entity.signature = "飞蛾扑火中去栗子蛋糕";
				entity.name = "洛天依-官方";
			}else {
				entity.avatar = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000007.jpg";
				entity.signature = "《四重奏》真的好好看";
				entity.name = "女王A-CUP";
			}

			entities.add(entity);
		}

		return entities;
	}

	public static List<WorksEntity> getWorks(int n){
		List<WorksEntity> entities = new ArrayList<>();

		WorksEntity entity;
		for(int i = 0; i < n; i++){
			entity = new WorksEntity();
			entity.songName = "半梦半醒之间";
			entity.action = "创作了一首歌";
			entity.timeStamp = "刚刚";
			entity.lyrics = "与你的初次相遇\n是在叠满箱子的六块榻榻米大房间中";
			entity.playCount = "99999";
			entity.favoriteCount = "99";
			entity.commentCount = "9";

			// Every item shares the same text; only the cover changes, by the same
			// first-three-then-default rule on i % n.
			if (i % n == 0) {
				entity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000003.jpg";
			}else if (i % n == 1) {
				entity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000009.jpg";
			}else if (i % n == 2) {
				entity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000011.jpg";
			}else {
				entity.cover = "http://api.app.example/resource/cover/songCover/default/songCover_default_a10000007.jpg";
			}

			entities.add(entity);
		}

		return entities;
	}
}
