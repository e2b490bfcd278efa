/*
 * Holds one point as two float coordinates, read and written through getters and setters; the
 * no-argument constructor leaves both at 0, and toString prints them as a pair.
 */
package com.torrelia.framwork.view;

/** A corner of a detection area, in view pixels. */
public class AreaPoint {
    private float x;
    private float y;

    public AreaPoint() {
    }

    public AreaPoint(float x, float y) {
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
        return "AreaPoint(" + x + ", " + y + ")";
    }
}
