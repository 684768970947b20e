package com.alrifen.lty.dynamic;

/**
 * Plain data holder for one recommended friend, read by the adapter when it binds a row.
 */
public class DynamicRecommendFriendEntity {
    public String avatar;
    public String name;
    public String signature;
}
