package com.alrifen.lty.alme.animation;

import android.util.Property;
import android.view.View;

/**
 * Drives the value with a SpringForce2 until the spring is at rest at its final position.
 */
public final class SpringAnimation2 extends DynamicAnimation2 {
    private SpringForce2 spring;

    public SpringAnimation2(View view, Property<View, Float> property) {
        super(view, property);
    }

    public SpringAnimation2 setSpring(SpringForce2 force) {
        spring = force;
        return this;
    }

    @Override
    boolean updateValueAndVelocity(double dt) {
        float[] next = spring.update(value, velocity, dt);
        value = next[0];
        velocity = next[1];
        if (spring.isAtEquilibrium(value, velocity)) {
            value = spring.getFinalPosition();
            velocity = 0;
            return true;
        }
        return false;
    }
}
