/*
 * Holds fixed pinch-zoom settings: the scale is bounded to 1 through 5, starts at 1, and uses
 * sensitivity 3. TouchController copies these values in applyConfig.
 */
package com.evlevio.smarthome.viewer.business.impl;

public class ScaleConfig  {

    // 最大缩放比
    private float maxScale;

    // 最小缩放比
    private float minScale;

    // 初始化时缩放比
     private float initialScale;

    // 敏感度，越大越敏感
    private float sensitivity;

    public ScaleConfig( ) {
        super();
        maxScale = 5f;
        minScale = 1.0f;
        initialScale = 1.0f;
        sensitivity = 3.0f;
    }

    public float getInitialScale() {
        return initialScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getSensitivity() {
        return sensitivity;
    }
}
