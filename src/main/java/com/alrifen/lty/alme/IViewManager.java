package com.alrifen.lty.alme;

import android.view.View;

/**
 * A interface for all views in android layout.
 */
public interface IViewManager {

    /**
     * init the cocos gl view reference.
     *
     * @param view view
     */
    void initGLView(View view);

    /**
     * get the cocos gl view.
     *
     * @return cocos gl view.
     */
    View getGLView();

    /**
     * init the cocos view reference.
     *
     * @param view cocos view.
     */
    void initCocosView(View view);

    /**
     * get the cocos view.
     *
     * @return cocos view.
     */
    View getCocosView();

    /**
     * init the normal views reference.
     *
     */
    void initNormalViews();

    /**
     * callback on activity destroy.
     */
    void dispose();

    /**
     * get activity manager reference.
     *
     * @return reference
     */
    IActivityManager getActivityManager();

    /**
     * set the cocos layer visible.
     */
    void showAlme();

    /**
     * set the cocos layer gone.
     */
    void hideAlme();

}
