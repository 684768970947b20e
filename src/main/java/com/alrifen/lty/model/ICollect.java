/*
 * Single-method callback that receives a collect value as a String, not a boolean.
 */
package com.alrifen.lty.model;

public interface ICollect {
    void setCollect(String isCollect);
}
