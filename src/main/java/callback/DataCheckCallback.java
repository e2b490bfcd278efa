package callback;

import java.util.List;

/**
 * Supplies the records waiting for upload to the report manager.
 */
public interface DataCheckCallback<T> {
    List<T> getDataList();

    boolean isEnabled();

    /** Whether an upload pass has anything to send. */
    default boolean hasData() {
        if (!isEnabled()) {
            return false;
        }
        List<T> list = getDataList();
        return list != null && !list.isEmpty();
    }
}
