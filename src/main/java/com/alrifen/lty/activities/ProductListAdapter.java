/*
 * Fills each row of a song list from a NewSongsItem: cover image, song name, formatted play count
 * and author nickname. The row's more icon asks the presenter for the song's current collection
 * state and comment count, and only when that reply arrives does it show a bottom sheet built from
 * it. The sheet's four items lead to the DIY page, toggling the collection, the comment page, or
 * sharing, each through the presenter or a page jump. A failed fetch does nothing, so no sheet
 * appears.
 */
package com.alrifen.lty.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BottomSheetClickListener;
import com.alrifen.lty.app.RoundedCornersTransformation;
import com.alrifen.lty.homepage.SongListActivity;
import com.alrifen.lty.model.cimudetails.NewSongsItem;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.utils.Utils;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<NewSongsItem, BaseViewHolder> {
    /**
     * Shared by every row; all network work started from the sheet goes through it.
     */
    private CiMuDetailsContract.Presenter presenter;

    public ProductListAdapter (@Nullable List<NewSongsItem> data, CiMuDetailsContract.Presenter presenter) {
        super(R.layout.production_item, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewSongsItem songEntity) {
        // The cover's context serves both the image load and the DIY page jump further down.
        ImageView cover = baseViewHolder.getView(R.id.production_cover);
        Context context = cover.getContext();
        // The placeholder shows until the image loads; the rounded-corner transform is applied to
        // the loaded bitmap.
        GlideApp.with(context)
                .load(songEntity.getCoverPath())
                .placeholder(R.drawable.square_placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 7, 0)))
                .into(cover);

        TextView songNameView = baseViewHolder.getView(R.id.production_song_name);
        songNameView.setText(songEntity.getNewSongName());

        TextView playNumView = baseViewHolder.getView(R.id.production_play_num);
        // The raw play count is passed through Utils.formatNum before it is shown.
        playNumView.setText(Utils.formatNum(songEntity.getPlayTimes()));

        TextView authorView = baseViewHolder.getView(R.id.production_author);
        authorView.setText(songEntity.getNickName());

        ImageView more = baseViewHolder.getView(R.id.production_more);
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a reused row acts on its current song.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fetchNewSongInfo(songEntity.getNewSongId(), new SongListActivity.IFetchNewSong() {
                    @Override
                    public void onNewSongFetchFailed() {
                    }

                    @Override
                    public void onNewSongFetched(boolean isCollected, String commentTimes) {
                        // isCollected and commentTimes are captured when the sheet opens; they are
                        // not refreshed while it is showing.
                        Utils.showBottomSheet(v.getContext(), songEntity.getNewSongName(), isCollected, commentTimes, new BottomSheetClickListener() {
                            @Override
                            public void onItemClicked(int item) {
                                switch (item) {
                                    // Item 0 opens the DIY page keyed by the original song id, not
                                    // the new song id, with activity id "0".
                                    case 0:
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ORIG_SONG_ID", songEntity.getOrigSongId());
                                        bundle.putString("ACTIVITYID", "0");
                                        Utils.goToPage(context, DIYActivity.class, 0, bundle);

                                        break;
                                    case 1:
                                        // The toggle goes by the state fetched when the sheet
                                        // opened: a song reported as collected is uncollected,
                                        // otherwise it is collected.
                                        if (isCollected) {
                                            presenter.cancelCollect(songEntity.getNewSongId());
                                        } else {
                                            presenter.collect(songEntity.getNewSongId());
                                        }
                                        break;
                                    case 2:
                                        // Comment type "2" is paired with the new song id for the
                                        // comment page.
                                        Bundle commentBundle = new Bundle();
                                        commentBundle.putString("COMMENT_TYPE", "2");
                                        commentBundle.putString("NEW_SONG_ID", songEntity.getNewSongId());
                                        Utils.goToPage(v.getContext(), CommentActivity.class, 0, commentBundle);
                                        break;
                                    case 3:
                                        // The share link uses the original song id while the
                                        // presenter also receives the new song id; the share text
                                        // wraps the song name in brackets and appends the link.
                                        String shareUrl = "http://share.app.example:3000/share/" + songEntity.getOrigSongId();
                                        String sinaText = "分享单曲【" + songEntity.getNewSongName() + "】" + shareUrl + " (@示例工作室)";
                                        presenter.share(sinaText, songEntity.getCoverPath(), shareUrl, songEntity.getNewSongName(), songEntity.getNewSongId());
                                        break;
                                }
                            }
                        });
                    }
                });
            }
        });
    }

}
