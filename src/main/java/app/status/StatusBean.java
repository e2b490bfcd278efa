/*
 * Plain mutable holder pairing a text label with an enabled flag; they stay null and false until
 * set.
 */
package app.status;

public class StatusBean {

    private String label;
    private boolean enabled;

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
