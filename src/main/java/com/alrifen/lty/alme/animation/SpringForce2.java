/*
 * Models a damped spring whose natural frequency is the square root of the stiffness, with
 * defaults of stiffness 1500 and damping ratio 0.5. update picks the overdamped, critically damped
 * or underdamped closed-form solution by the damping ratio and returns the position and velocity
 * after dt. isAtEquilibrium decides when both are close enough to finalPosition to stop.
 */
package com.alrifen.lty.alme.animation;

/**
 * A damped spring pulling toward finalPosition, solved in closed form for each time step.
 */
public final class SpringForce2 implements Force2 {
    private static final float VALUE_THRESHOLD = 0.75f;
    /**
     * The velocity threshold is 0.75 times 62.5, which is 46.875.
     */
    private static final float VELOCITY_THRESHOLD = VALUE_THRESHOLD * 62.5f;

    private final float finalPosition;
    private double naturalFreq = Math.sqrt(1500f);
    private double dampingRatio = 0.5f;

    public SpringForce2(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Stiffness should be non-negative, since the square root of a negative value is NaN.
     */
    public SpringForce2 setStiffness(float stiffness) {
        naturalFreq = Math.sqrt(stiffness);
        return this;
    }

    public SpringForce2 setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }

    float getFinalPosition() {
        return finalPosition;
    }

    @Override
    public float getAcceleration(float position, float velocity) {
        double x = position - finalPosition;
        return (float) (-naturalFreq * naturalFreq * x - 2 * dampingRatio * naturalFreq * velocity);
    }

    @Override
    public boolean isAtEquilibrium(float position, float velocity) {
        return Math.abs(velocity) < VELOCITY_THRESHOLD && Math.abs(position - finalPosition) < VALUE_THRESHOLD;
    }

    /** Returns {value, velocity} after dt seconds. */
    float[] update(float value, float velocity, double dt) {
        double w = naturalFreq, z = dampingRatio;
        double x0 = value - finalPosition, v0 = velocity, x, v;
        // Above 1 the spring is overdamped: it has two real decay rates, and a and b are chosen so
        // that their sum matches x0 and the slope matches v0 at time zero.
        if (z > 1) {
            double root = w * Math.sqrt(z * z - 1);
            double gPlus = -z * w + root, gMinus = -z * w - root;
            double a = (v0 - x0 * gPlus) / (gMinus - gPlus), b = x0 - a;
            double eMinus = Math.exp(gMinus * dt), ePlus = Math.exp(gPlus * dt);
            x = a * eMinus + b * ePlus;
            v = a * gMinus * eMinus + b * gPlus * ePlus;
        } else if (z == 1) {
            double c = v0 + w * x0, e = Math.exp(-w * dt);
            x = (x0 + c * dt) * e;
            v = c * e - w * x;
        } else {
            // With the defaults, w is sqrt(1500), about 38.73, and z is 0.5, which gives a damped
            // frequency of about 33.54.
            double wd = w * Math.sqrt(1 - z * z);
            double s = (v0 + z * w * x0) / wd, e = Math.exp(-z * w * dt);
            double cos = Math.cos(wd * dt), sin = Math.sin(wd * dt);
            x = e * (x0 * cos + s * sin);
            v = -z * w * x + e * (-x0 * wd * sin + s * wd * cos);
        }
        return new float[]{(float) (x + finalPosition), (float) v};
    }
}
