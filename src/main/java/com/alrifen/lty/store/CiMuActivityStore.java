/*
 * Keeps the last ci mu activity list model and turns response models into lists for display.
 * setCiMuPageModel must be called before getCiMuActivities can return anything; until then, or
 * when the result is not "1", an empty list comes back. getCiMuDetails works only on its argument,
 * not on stored state, and yields null unless that argument's result is 1.
 */
package com.alrifen.lty.store;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alrifen.lty.activities.CiMuIntroductionEntity;
import com.alrifen.lty.activities.CiMuProductionsEntity;
import com.alrifen.lty.model.CiMuActivities.Activities;
import com.alrifen.lty.model.CiMuActivities.CiMuActivitiesModel;
import com.alrifen.lty.model.cimudetails.ActivityInfoItem;
import com.alrifen.lty.model.cimudetails.CiMuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CiMuActivityStore {
    private CiMuActivitiesModel ciMuActivitiesModel;

    @Inject
    public CiMuActivityStore() {
    }

    public void setCiMuPageModel(CiMuActivitiesModel ciMuActivitiesModel) {
        this.ciMuActivitiesModel = ciMuActivitiesModel;
    }

    public List<Activities> getCiMuActivities() {
        List<Activities> activities = new ArrayList<>();
        if(ciMuActivitiesModel != null && TextUtils.equals(ciMuActivitiesModel.getResult(), "1")) {
            // Arrays.asList gives a fixed-size view of the activities array, so callers cannot add
            // to or remove from the returned list.
            activities = Arrays.asList(ciMuActivitiesModel.getData().getActivities());
        }
        return activities;
    }

    public List<MultiItemEntity> getCiMuDetails(CiMuDetails details) {
        List<MultiItemEntity> res = null;
        if(details != null && details.getResult() == 1) {
            res = new ArrayList<>();
            //HEAD
            ActivityInfoItem item = (ActivityInfoItem) details.getData().getActivityInfo().get(0);
            // Only the first activity-info entry is used, cast to ActivityInfoItem, so the list
            // must hold at least one entry.
            res.add(new CiMuIntroductionEntity(item));

            //WORKS
            res.add(new CiMuProductionsEntity(details.getData().getNewSongs()));
        }
        return res;
    }
}
