package com.torrelia.care.viewer.utils;

import android.animation.TimeInterpolator;

/**
 * Breathing curve for a repeating fade: the value rises from 0 to 1 in the first half of a cycle
 * and falls back to 0 in the second, easing at both ends, so each repeat starts where the last
 * one ended.
 */
public class BreathInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) ((1 - Math.cos(2 * Math.PI * input)) / 2);
    }
}
