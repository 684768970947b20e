package com.alrifen.lty.store;

import com.alrifen.lty.model.CiMuActivities.CiMuActivitiesModel;
import com.alrifen.lty.model.mainpage.MainPageModel;

/**
 * Holds the preloaded main page and ci mu activities models together.
 */
public class PreloadDataWrapper {

    /**
     * Set once in the constructor; either field may be null, since nothing is checked.
     */
    public final MainPageModel mainPageModel;

    public final CiMuActivitiesModel ciMuActivitiesModel;

    /**
     * Lets both preloaded results travel as one value.
     */
    public PreloadDataWrapper(MainPageModel mainPageModel, CiMuActivitiesModel ciMuActivitiesModel) {
        this.mainPageModel = mainPageModel;
        this.ciMuActivitiesModel = ciMuActivitiesModel;
    }
}
