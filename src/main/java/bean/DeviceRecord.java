/*
 * Mutable holder pairing an integer count with a name and a label. Each field keeps its default, 0
 * or null, until its setter runs.
 */
package bean;

public class DeviceRecord {
    private int count;
    private String name;
    private String label;

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }
}
