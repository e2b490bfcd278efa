package dirddetails;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a bird event's recognition list: a recognised bird (its names in the app language
 * and the similarity in percent), or the closing warning row that carries the event's corrected
 * state.
 */
public class DirdDetailsData {
    private final List<String> names = new ArrayList<>();
    private String similarity;
    private boolean warning;
    private boolean corrected;

    public void addName(String name) {
        if (!TextUtils.isEmpty(name)) {
            names.add(name);
        }
    }

    /** The bird's names, separated by "/". */
    public String getDirdName() {
        return TextUtils.join("/", names);
    }

    /** The first name, which identifies the bird on its detail page. */
    public String getBirdId() {
        return names.isEmpty() ? "" : names.get(0);
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    /** True for the closing row that offers the error correction. */
    public boolean isWarning() {
        return warning;
    }

    public void setLastItem(boolean lastItem) {
        this.warning = lastItem;
    }

    public boolean isCorrected() {
        return corrected;
    }

    public void setCorrected(boolean corrected) {
        this.corrected = corrected;
    }
}
