package com.weltadex.cqadsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one maximum acceleration per axis. All three stay 0.0 until set.
 */
public class ShakeAccConfig {

    @SerializedName("xMaxAcc")
    private double accX;

    @SerializedName("yMaxAcc")
    private double accY;

    @SerializedName("zMaxAcc")
    private double accZ;

    public double getAccX() {
        return accX;
    }

    public double getAccY() {
        return accY;
    }

    public double getAccZ() {
        return accZ;
    }

    /**
     * The setters take float and widen it to double, so values set here keep only float precision.
     */
    public void setAccX(float accX) {
        this.accX = accX;
    }

    public void setAccY(float accY) {
        this.accY = accY;
    }

    public void setAccZ(float accZ) {
        this.accZ = accZ;
    }
}
