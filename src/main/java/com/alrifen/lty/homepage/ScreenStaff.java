package com.alrifen.lty.homepage;

/**
 * Screen width and height, shared by the whole process through static fields. Both are 0 until
 * some code assigns them.
 */
public class ScreenStaff {
    public static int width;
    public static int height;
}
