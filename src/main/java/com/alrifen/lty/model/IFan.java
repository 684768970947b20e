/*
 * Single-method callback that receives a follow-ship value as a String.
 */
package com.alrifen.lty.model;

public interface IFan {
    void setFollowShip(String followShip);
}
