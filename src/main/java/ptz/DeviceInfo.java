package ptz;

/**
 * PTZ state bound to the live-video direction panels: which directions the camera can turn in.
 * A new state allows all four.
 */
public class DeviceInfo {
    private boolean supportUpDirection = true;
    private boolean supportDownDirection = true;
    private boolean supportLeftDirection = true;
    private boolean supportRightDirection = true;

    public boolean canSupportUpDirection() {
        return supportUpDirection;
    }

    public boolean canSupportDownDirection() {
        return supportDownDirection;
    }

    public boolean canSupportLeftDirection() {
        return supportLeftDirection;
    }

    public boolean canSupportRightDirection() {
        return supportRightDirection;
    }
}
