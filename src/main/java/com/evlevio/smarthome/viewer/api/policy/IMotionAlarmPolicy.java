/*
 * Defines the contract for a motion alarm policy that hands out an AlarmPolicyBean and its default
 * outputs, along with a Builder that holds the settings a policy is created from. The Builder
 * starts with all five output switches on, the motion-alarm policy id, low sensitivity, interval
 * 30, a 0 to 86399 time window and week flag 127. Its fluent setters return the same builder so
 * calls can be chained. An implementation then reads the values back through the getters.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;

import java.util.List;

public interface IMotionAlarmPolicy {
    AlarmPolicyBean setInterval(int interval);

    AlarmPolicyBean setSensitive(int sensitive);

    /**
     * Builds the default output entry for one IoT type; getDefaultOutputList collects several of
     * these into the list each policy event uses.
     */
    OutputBean getDefaultOutput(AIIoTTypeEnum iotType);

    List<OutputBean> getDefaultOutputList();


    AlarmPolicyBean getAlarmPolicyBean();

    class Builder {
        private boolean buzzerEnabled;
        private boolean eventEnabled;
        private boolean recordEnabled;
        private boolean snapEnabled;
        private boolean whiteLampAlarmEnabled;
        private int policyId = DefaultPolicyIDEnum.MOTION_ALARM.intValue();
        private int sensitive = Sensitivity.LOW.intValue();
        private int interval = 30;
        /**
         * Evaluated once when the builder is created, after policyId has its default, so the name
         * always uses the MOTION_ALARM id; calling policyId(...) later does not rename it.
         */
        private String policyName = "Alarm_" + policyId;
        private int startTime = 0;
        /**
         * 86399 is 24 * 60 * 60 - 1, the last second of a day counted from 0, so 0..86399 spans
         * the whole day.
         */
        private int endTime = 86399;
        /**
         * 127 is 0b1111111, which sets all seven low bits of the flag.
         */
        private int weekFlag = 127;

        /**
         * Every output switch starts enabled; callers opt out by calling the matching enable
         * method with false before handing the builder to a factory.
         */
        public Builder() {
            buzzerEnabled = true;
            eventEnabled = true;
            recordEnabled = true;
            snapEnabled = true;
            whiteLampAlarmEnabled = true;
        }

        public Builder enableBuzzer(boolean enabled) {
            this.buzzerEnabled = enabled;
            return this;
        }

        public Builder enableEvent(boolean enabled) {
            this.eventEnabled = enabled;
            return this;
        }


        public Builder enableRecord(boolean enabled) {
            this.recordEnabled = enabled;
            return this;
        }

        public Builder enableSnap(boolean enabled) {
            this.snapEnabled = enabled;
            return this;
        }

        public Builder enableWhiteLampAlarm(boolean enabled) {
            this.whiteLampAlarmEnabled = enabled;
            return this;
        }

        public Builder policyId(int id) {
            this.policyId = id;
            return this;
        }

        public Builder sensitive(int sensitive) {
            this.sensitive = sensitive;
            return this;
        }

        public Builder interval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder startTime(int startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(int endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder weekFlag(int weekFlag) {
            this.weekFlag = weekFlag;
            return this;
        }

        public boolean isEnableBuzzer() {
            return buzzerEnabled;
        }

        public boolean isEnableEvent() {
            return eventEnabled;
        }

        public boolean isEnableRecord() {
            return recordEnabled;
        }

        public boolean isEnableSnap() {
            return snapEnabled;
        }

        public boolean isEnableWhiteLampAlarm() {
            return whiteLampAlarmEnabled;
        }

        public int getPolicyId() {
            return policyId;
        }

        public int getSensitive() {
            return sensitive;
        }

        public int getInterval() {
            return interval;
        }

        public String getPolicyName() {
            return policyName;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getWeekFlag() {
            return weekFlag;
        }
    }
}
