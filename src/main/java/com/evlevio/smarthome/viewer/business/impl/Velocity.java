package com.evlevio.smarthome.viewer.business.impl;

/**
 * A touch velocity in pixels per second along x and y, as measured by a VelocityTracker. It is
 * mutable so one instance can be updated in place while a gesture moves.
 */
public class Velocity {
    private float x;
    private float y;

    public Velocity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "Velocity{x=" + x + ", y=" + y + '}';
    }
}
