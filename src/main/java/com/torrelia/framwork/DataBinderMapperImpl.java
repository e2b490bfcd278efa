/*
 * Resolves data-binding classes for seven layouts of this module and answers the framework's
 * reverse lookups. A layout resource id is first turned into a small code through
 * localLayoutCodes. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding class. getLayoutId goes the other
 * way, from that tag string to the resource id, and convertBrIdToString maps binding variable ids
 * to names. Ids this module does not know yield null or 0.
 */
package com.torrelia.framwork;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.databinding.AlexaFemagtigActivityBindingImpl;
import com.torrelia.framwork.databinding.CareViewerproLinkAmazonBindingImpl;
import com.torrelia.framwork.databinding.DeviceSettingInfraredSettingBindingImpl;
import com.torrelia.framwork.databinding.GooglehomeFemagtigActivityBindingImpl;
import com.torrelia.framwork.databinding.PropmtDialogLayoutBindingImpl;
import com.torrelia.framwork.databinding.RootDialogLayoutBindingImpl;
import com.torrelia.framwork.databinding.TitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The codes 1 to 7 must match both the values put into localLayoutCodes and the branches in
     * getDataBinder; 0 marks an unknown layout, so none of these may be 0.
     */
    private static final int LAYOUT_CODE_INFRARED_SETTING = 1;
    private static final int LAYOUT_CODE_PROMPT_DIALOG = 2;
    private static final int LAYOUT_CODE_ROOT_DIALOG = 3;
    private static final int LAYOUT_CODE_TITLE = 4;
    private static final int LAYOUT_CODE_ALEXA = 5;
    private static final int LAYOUT_CODE_GOOGLE_HOME = 6;
    private static final int LAYOUT_CODE_LINK_AMAZON = 7;
    /**
     * Maps a layout resource id to a code from 1 to 7. SparseIntArray.get returns 0 for ids not
     * put here, and 0 means "not a layout of this module".
     */
    private static final SparseIntArray localLayoutCodes = new SparseIntArray(4);

    /**
     * Binding variable ids run from 0 to 5, with 0 standing for all variables; any other id
     * returns null because SparseArray.get has no default here.
     */
    private static class BrIdMap {
        static final SparseArray<String> names = new SparseArray<>(6);

        static {
            names.put(0, "_all");
            names.put(1, "baseView");
            names.put(2, "callBack");
            names.put(3, "dialogBean");
            names.put(4, "helper");
            names.put(5, "rightTextColor");
        }
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(4);

        static {
            layoutIds.put("layout/device_setting_infrared_setting_0", R.layout.device_setting_infrared_setting);
            layoutIds.put("layout/propmt_dialog_layout_0", R.layout.propmt_dialog_layout);
            layoutIds.put("layout/root_dialog_layout_0", R.layout.root_dialog_layout);
            layoutIds.put("layout/title_layout_0", R.layout.title_layout);
            layoutIds.put("layout/alexa_femagtig_activity_0", R.layout.alexa_femagtig_activity);
            layoutIds.put("layout/googlehome_femagtig_activity_0", R.layout.googlehome_femagtig_activity);
            layoutIds.put("layout/care_viewerpro_link_amazon_0", R.layout.care_viewerpro_link_amazon);
        }
    }

    static {
        // Codes 1 to 4 are written as literals and 5 to 7 through the constants; both forms must
        // stay equal to the LAYOUT_CODE_ values.
        localLayoutCodes.put(R.layout.device_setting_infrared_setting, 1);
        localLayoutCodes.put(R.layout.propmt_dialog_layout, 2);
        localLayoutCodes.put(R.layout.root_dialog_layout, 3);
        localLayoutCodes.put(R.layout.title_layout, 4);
        localLayoutCodes.put(R.layout.alexa_femagtig_activity, LAYOUT_CODE_ALEXA);
        localLayoutCodes.put(R.layout.googlehome_femagtig_activity, LAYOUT_CODE_GOOGLE_HOME);
        localLayoutCodes.put(R.layout.care_viewerpro_link_amazon, LAYOUT_CODE_LINK_AMAZON);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the base-adapter mapper and the com.chad.library mapper so that lookups can also
        // reach layouts and variable names this mapper answers with null or 0.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, R.layout.title_layout gives code 4, which passes every earlier comparison
        // and lands in the last branch, where the tag must be exactly "layout/title_layout_0"; an
        // unregistered id gives 0 and returns null at the bottom.
        int layoutCode = localLayoutCodes.get(i);
        if (layoutCode > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag raises instead of returning null, because the
            // tag comparison is what ties the view to the expected layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (layoutCode == 1) {
                if ("layout/device_setting_infrared_setting_0".equals(tag)) {
                    return new DeviceSettingInfraredSettingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for device_setting_infrared_setting is invalid. Received: " + tag);
            } else if (layoutCode == 2) {
                if ("layout/propmt_dialog_layout_0".equals(tag)) {
                    return new PropmtDialogLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for propmt_dialog_layout is invalid. Received: " + tag);
            } else if (layoutCode == 3) {
                if ("layout/root_dialog_layout_0".equals(tag)) {
                    return new RootDialogLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for root_dialog_layout is invalid. Received: " + tag);
            } else if (layoutCode == LAYOUT_CODE_ALEXA) {
                if ("layout/alexa_femagtig_activity_0".equals(tag)) {
                    return new AlexaFemagtigActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for alexa_femagtig_activity is invalid. Received: " + tag);
            } else if (layoutCode == LAYOUT_CODE_GOOGLE_HOME) {
                if ("layout/googlehome_femagtig_activity_0".equals(tag)) {
                    return new GooglehomeFemagtigActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for googlehome_femagtig_activity is invalid. Received: " + tag);
            } else if (layoutCode == LAYOUT_CODE_LINK_AMAZON) {
                if ("layout/care_viewerpro_link_amazon_0".equals(tag)) {
                    return new CareViewerproLinkAmazonBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for care_viewerpro_link_amazon is invalid. Received: " + tag);
            } else if (layoutCode != 4) {
                return null;
            } else {
                if ("layout/title_layout_0".equals(tag)) {
                    return new TitleLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // Returns 0 both for a null tag and for a tag not in LayoutIdMap, so callers cannot tell
        // the two apart.
        if (tag == null || (num = LayoutIdMap.layoutIds.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // Returns null when the array is null or empty, when the layout id is unknown, or when the
        // first view has a tag; only an untagged first view of a known layout throws.
        if (views == null || views.length == 0 || localLayoutCodes.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int i) {
        // For example, id 4 returns "helper".
        return BrIdMap.names.get(i);
    }
}
