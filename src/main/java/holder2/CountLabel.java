/*
 * Mutable pair of a count and a nullable label. The no-argument constructor leaves count 0 and
 * label null, and the two-argument constructor chains to it before setting both fields.
 */
package holder2;

import org.jetbrains.annotations.Nullable;

public class CountLabel {

    private int count;
    @Nullable
    private String label;

    public CountLabel() {
    }

    public CountLabel(int count, @Nullable String label) {
        this();
        this.count = count;
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }
}
