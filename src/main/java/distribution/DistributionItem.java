package distribution;

/**
 * An entry of the quick add menu: its label and icon resource.
 */
public class DistributionItem {
    private final String name;
    private final int icon;

    public DistributionItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
