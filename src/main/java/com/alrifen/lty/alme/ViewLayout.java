package com.alrifen.lty.alme;

/**
 * Store the view layout params for a view layer.
 */
class ViewLayout {
    /**
     * Size and position of one view layer, set field by field.
     */
    int width;
    int height;
    int x;
    int y;
}
