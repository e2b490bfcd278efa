package serviceevent;

/**
 * An intelligent-service event of a device (an AI event type) and whether its alert policy is on.
 * Two items for the same event id are the same item.
 */
public class ServiceEventItem {
    private int eventId;
    private boolean open;
    private String buyTime;
    private int iotType;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /** When the package that brings this event was bought. */
    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    /** The inner IoT type (AIIoTTypeEnum value) that carries this service's settings. */
    public int getIotType() {
        return iotType;
    }

    public void setIotType(int iotType) {
        this.iotType = iotType;
    }

    /** Items are listed by event id. */
    public int getSortKey() {
        return eventId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceEventItem && ((ServiceEventItem) o).eventId == eventId;
    }

    @Override
    public int hashCode() {
        return eventId;
    }
}
