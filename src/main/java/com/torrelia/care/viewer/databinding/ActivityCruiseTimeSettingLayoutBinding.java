/*
 * Keeps direct references to every view of the activity_cruise_time_setting_layout layout so
 * callers can use them without repeated lookups. Callers get an instance through inflate, which
 * inflates the layout and hands the new root to bind, or they call bind on a root that is already
 * inflated. bind looks up each required id under the root and throws a NullPointerException naming
 * the first id it cannot find. It builds the object only after every lookup succeeds, so a
 * returned binding always has all 25 fields set. Fields are final and never reassigned after
 * construction.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.torrelia.care.viewer.R;

/**
 * 巡航-时间设置 View Binding
 *
 * <p>布局：{@code activity_cruise_time_setting_layout}。</p>
 */
public final class ActivityCruiseTimeSettingLayoutBinding implements ViewBinding {

    // —— 布局根。
    @NonNull
    public final LinearLayoutCompat rootLin;

    /**
     * Found under the root by id con_time_period; like every field here it is final, set only in
     * the constructor, and non-null in any instance that bind returns.
     */
    @NonNull
    public final ConstraintLayout conTimePeriod;

    @NonNull
    public final ConstraintLayout conTimePoint;

    /**
     * imgTimePeriod and imgTimePoint are AppCompatImageView; bind casts the looked-up view to this
     * type, so changing the view class in the layout without changing the field makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imgTimePeriod;

    @NonNull
    public final AppCompatImageView imgTimePoint;

    /**
     * The six LinearLayoutCompat fields from linPartSelect to linTimeStart are separate
     * containers, each found by its own id; the binding sets no visibility, listener or content on
     * any of them.
     */
    @NonNull
    public final LinearLayoutCompat linPartSelect;

    @NonNull
    public final LinearLayoutCompat linPicker;

    @NonNull
    public final LinearLayoutCompat linSlotPart;

    @NonNull
    public final LinearLayoutCompat linTimeDuration;

    @NonNull
    public final LinearLayoutCompat linTimeRepeat;

    @NonNull
    public final LinearLayoutCompat linTimeStart;

    /**
     * nextGrey1, nextGrey2 and nextGrey3 map to ids next_grey1, next_grey2 and next_grey3 in that
     * order; because all three share one type, a swap in the constructor call would still compile
     * and bind the wrong views.
     */
    @NonNull
    public final AppCompatImageView nextGrey1;

    @NonNull
    public final AppCompatImageView nextGrey2;

    @NonNull
    public final AppCompatImageView nextGrey3;

    // —— 时间选择器各布局。
    @NonNull
    public final NumberWheelLayout pickerPart;

    /**
     * TimeWheelLayout from the wheelpicker library, bound to id picker_time; this class only
     * stores it and sets no range, format or listener.
     */
    @NonNull
    public final TimeWheelLayout pickerTime;

    /**
     * OptionWheelLayout bound to id polling_interval; no option data is supplied here, so it shows
     * only what the layout or a caller gives it.
     */
    @NonNull
    public final OptionWheelLayout pollingInterval;

    /**
     * pollingIntervalLayout and pollingIntervalSelect are distinct views with distinct ids,
     * polling_interval_layout and polling_interval_select.
     */
    @NonNull
    public final LinearLayoutCompat pollingIntervalLayout;

    @NonNull
    public final LinearLayoutCompat pollingIntervalSelect;

    // —— 文本视图。
    @NonNull
    public final AppCompatTextView tvDaily;

    /**
     * The six AppCompatTextView fields only hold views; their text comes from the layout or from
     * callers, because this class writes none.
     */
    @NonNull
    public final AppCompatTextView tvPartTime;

    @NonNull
    public final AppCompatTextView tvPollingInterval;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvTimePeriod;

    @NonNull
    public final AppCompatTextView tvTimePoint;

    /**
     * Stores each view as given and checks none of them for null, despite the annotations; only
     * bind guarantees the views exist. Code that calls this constructor directly must pass views
     * taken from one inflated layout.
     */
    public ActivityCruiseTimeSettingLayoutBinding(
            @NonNull LinearLayoutCompat rootLin,
            @NonNull ConstraintLayout conTimePeriod,
            @NonNull ConstraintLayout conTimePoint,
            @NonNull AppCompatImageView imgTimePeriod,
            @NonNull AppCompatImageView imgTimePoint,
            @NonNull LinearLayoutCompat linPartSelect,
            @NonNull LinearLayoutCompat linPicker,
            @NonNull LinearLayoutCompat linSlotPart,
            @NonNull LinearLayoutCompat linTimeDuration,
            @NonNull LinearLayoutCompat linTimeRepeat,
            @NonNull LinearLayoutCompat linTimeStart,
            @NonNull AppCompatImageView nextGrey1,
            @NonNull AppCompatImageView nextGrey2,
            @NonNull AppCompatImageView nextGrey3,
            @NonNull NumberWheelLayout pickerPart,
            @NonNull TimeWheelLayout pickerTime,
            @NonNull OptionWheelLayout pollingInterval,
            @NonNull LinearLayoutCompat pollingIntervalLayout,
            @NonNull LinearLayoutCompat pollingIntervalSelect,
            @NonNull AppCompatTextView tvDaily,
            @NonNull AppCompatTextView tvPartTime,
            @NonNull AppCompatTextView tvPollingInterval,
            @NonNull AppCompatTextView tvStartTime,
            @NonNull AppCompatTextView tvTimePeriod,
            @NonNull AppCompatTextView tvTimePoint) {
        // The order of assignment has no effect, because each field is final and takes its value
        // only here.
        this.rootLin = rootLin;
        this.conTimePeriod = conTimePeriod;
        this.conTimePoint = conTimePoint;
        this.imgTimePeriod = imgTimePeriod;
        this.imgTimePoint = imgTimePoint;
        this.linPartSelect = linPartSelect;
        this.linPicker = linPicker;
        this.linSlotPart = linSlotPart;
        this.linTimeDuration = linTimeDuration;
        this.linTimeRepeat = linTimeRepeat;
        this.linTimeStart = linTimeStart;
        this.nextGrey1 = nextGrey1;
        this.nextGrey2 = nextGrey2;
        this.nextGrey3 = nextGrey3;
        this.pickerPart = pickerPart;
        this.pickerTime = pickerTime;
        this.pollingInterval = pollingInterval;
        this.pollingIntervalLayout = pollingIntervalLayout;
        this.pollingIntervalSelect = pollingIntervalSelect;
        this.tvDaily = tvDaily;
        this.tvPartTime = tvPartTime;
        this.tvPollingInterval = tvPollingInterval;
        this.tvStartTime = tvStartTime;
        this.tvTimePeriod = tvTimePeriod;
        this.tvTimePoint = tvTimePoint;
    }

    /**
     * Returns the same LinearLayoutCompat that bind received, so showing this view shows every
     * view held in the fields.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLin;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent;
     * it suits code that hands getRoot() to a window itself.
     */
    @NonNull
    public static ActivityCruiseTimeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * is called on null and throws.
     */
    @NonNull
    public static ActivityCruiseTimeSettingLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false and attaches by hand below, because LayoutInflater.inflate with
        // attachToRoot true returns the parent instead of the layout root that bind needs. Passing
        // parent still lets the inflater build layout params from it.
        View root = inflater.inflate(R.layout.activity_cruise_time_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayoutCompat, or the cast below throws ClassCastException before
     * any lookup. The checks then run in field order, and the first missing id throws, so no
     * partial binding is ever returned.
     */
    @NonNull
    public static ActivityCruiseTimeSettingLayoutBinding bind(@NonNull View rootView) {
        // rootView 本身即为根布局。
        LinearLayoutCompat rootLin = (LinearLayoutCompat) rootView;

        // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
        // null when no view has the id. Assigning the result to a typed variable casts it, so a
        // view with the right id but the wrong class fails with ClassCastException.
        ConstraintLayout conTimePeriod = ViewBindings.findChildViewById(rootView, R.id.con_time_period);
        if (conTimePeriod == null) {
            // getResourceName turns the int id into its resource name, so the message names the
            // layout id rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.con_time_period));
        }

        ConstraintLayout conTimePoint = ViewBindings.findChildViewById(rootView, R.id.con_time_point);
        if (conTimePoint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.con_time_point));
        }

        AppCompatImageView imgTimePeriod = ViewBindings.findChildViewById(rootView, R.id.img_time_period);
        if (imgTimePeriod == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_time_period));
        }

        AppCompatImageView imgTimePoint = ViewBindings.findChildViewById(rootView, R.id.img_time_point);
        if (imgTimePoint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_time_point));
        }

        LinearLayoutCompat linPartSelect = ViewBindings.findChildViewById(rootView, R.id.lin_part_select);
        if (linPartSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lin_part_select));
        }

        LinearLayoutCompat linPicker = ViewBindings.findChildViewById(rootView, R.id.lin_picker);
        if (linPicker == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lin_picker));
        }

        LinearLayoutCompat linSlotPart = ViewBindings.findChildViewById(rootView, R.id.lin_slot_part);
        if (linSlotPart == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lin_slot_part));
        }

        LinearLayoutCompat linTimeDuration = ViewBindings.findChildViewById(rootView, R.id.lin_time_duration);
        if (linTimeDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lin_time_duration));
        }

        LinearLayoutCompat linTimeRepeat = ViewBindings.findChildViewById(rootView, R.id.lin_time_repeat);
        if (linTimeRepeat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lin_time_repeat));
        }

        LinearLayoutCompat linTimeStart = ViewBindings.findChildViewById(rootView, R.id.lin_time_start);
        if (linTimeStart == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lin_time_start));
        }

        AppCompatImageView nextGrey1 = ViewBindings.findChildViewById(rootView, R.id.next_grey1);
        if (nextGrey1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_grey1));
        }

        AppCompatImageView nextGrey2 = ViewBindings.findChildViewById(rootView, R.id.next_grey2);
        if (nextGrey2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_grey2));
        }

        AppCompatImageView nextGrey3 = ViewBindings.findChildViewById(rootView, R.id.next_grey3);
        if (nextGrey3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_grey3));
        }

        // The wheel layouts are looked up exactly like plain views, and nothing is configured on
        // them here.
        NumberWheelLayout pickerPart = ViewBindings.findChildViewById(rootView, R.id.picker_part);
        if (pickerPart == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.picker_part));
        }

        TimeWheelLayout pickerTime = ViewBindings.findChildViewById(rootView, R.id.picker_time);
        if (pickerTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.picker_time));
        }

        OptionWheelLayout pollingInterval = ViewBindings.findChildViewById(rootView, R.id.polling_interval);
        if (pollingInterval == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.polling_interval));
        }

        LinearLayoutCompat pollingIntervalLayout = ViewBindings.findChildViewById(rootView, R.id.polling_interval_layout);
        if (pollingIntervalLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.polling_interval_layout));
        }

        LinearLayoutCompat pollingIntervalSelect = ViewBindings.findChildViewById(rootView, R.id.polling_interval_select);
        if (pollingIntervalSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.polling_interval_select));
        }

        AppCompatTextView tvDaily = ViewBindings.findChildViewById(rootView, R.id.tv_daily);
        if (tvDaily == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_daily));
        }

        AppCompatTextView tvPartTime = ViewBindings.findChildViewById(rootView, R.id.tv_part_time);
        if (tvPartTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_part_time));
        }

        AppCompatTextView tvPollingInterval = ViewBindings.findChildViewById(rootView, R.id.tv_polling_interval);
        if (tvPollingInterval == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_polling_interval));
        }

        AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, R.id.tv_start_time);
        if (tvStartTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_start_time));
        }

        AppCompatTextView tvTimePeriod = ViewBindings.findChildViewById(rootView, R.id.tv_time_period);
        if (tvTimePeriod == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time_period));
        }

        AppCompatTextView tvTimePoint = ViewBindings.findChildViewById(rootView, R.id.tv_time_point);
        if (tvTimePoint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time_point));
        }

        // The argument order must match the constructor's parameter list exactly. Many arguments
        // share a type (nine LinearLayoutCompat, six AppCompatTextView, five AppCompatImageView),
        // so a swap would compile but bind views to the wrong fields.
        return new ActivityCruiseTimeSettingLayoutBinding(
                rootLin, conTimePeriod, conTimePoint, imgTimePeriod, imgTimePoint, linPartSelect, linPicker, linSlotPart,
                linTimeDuration, linTimeRepeat, linTimeStart, nextGrey1, nextGrey2, nextGrey3, pickerPart,
                pickerTime, pollingInterval, pollingIntervalLayout, pollingIntervalSelect, tvDaily, tvPartTime,
                tvPollingInterval, tvStartTime, tvTimePeriod, tvTimePoint);
    }
}
