/*
 * Contract for receiving a named action together with a float type value.
 */
package com.alrifen.lty.alme;

public interface IAlmeAction {
    public void setAction(String action, float type);
}
