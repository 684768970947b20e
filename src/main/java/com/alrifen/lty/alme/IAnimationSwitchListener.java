package com.alrifen.lty.alme;

/**
 * Callback interface and abstract notify methods.
 */
public interface IAnimationSwitchListener {

    /**
     * notify to set weather.
     *
     * @param weather weather string.
     */
    void setWeather(String weather);

    /**
     * notify to clear the timer; takes no arguments and returns nothing.
     */
    void clearTimer();

    /**
     * notify to switch animation.
     *
     * @param animation animation string.
     */
    void switchAnimation(String animation);
}
