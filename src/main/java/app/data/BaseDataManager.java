package app.data;

/**
 * Common parent of the app's local data managers (device lists, groups). It holds no state of its
 * own; each manager keeps and loads its data itself.
 */
public abstract class BaseDataManager {
}
