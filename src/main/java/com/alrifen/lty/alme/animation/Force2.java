package com.alrifen.lty.alme.animation;

/**
 * A force acting on an object, given its displacement and velocity.
 */
interface Force2 {

    /**
     * Get the acceleration corresponding to a given displacement and velocity.
     *
     * @param position Displacement from equilibrium
     * @param velocity The velocity of the object
     * @return Acceleration with respect to equilibrium.
     */
    float getAcceleration(float position, float velocity);

    /**
     * Gets whether or not the system is at equilibrium.
     *
     * @param position The current displacement from equilibrium.
     * @param velocity The current velocity.
     * @return true if the system is at equilibrium.
     */
    boolean isAtEquilibrium(float position, float velocity);
}
