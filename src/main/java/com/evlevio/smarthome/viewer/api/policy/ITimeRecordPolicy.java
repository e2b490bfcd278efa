/*
 * Defines the contract for a timed recording policy that exposes a TimePolicyBean and setters for
 * its start time, end time and week flag, each returning the bean. Its Builder carries the policy
 * id, picture interval, name and daily window that an implementation reads through the getters.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;

public interface ITimeRecordPolicy {
    TimePolicyBean setStartTime(int startTime);

    TimePolicyBean setEndTime(int endTime);

    TimePolicyBean setWeekFlag(int weekFlag);

    TimePolicyBean getTimePolicyBean();

    class Builder {
        private int policyId = 1; // 默认1
        private int picInterval = 30;
        /**
         * Computed from the default id 1 when the builder is created, so it stays "Time_1" even
         * after policyId(...) is called.
         */
        private String policyName = "Time_" + policyId;
        private int startTime = 0;
        /**
         * 86399 is the last second of a day (24 * 60 * 60 - 1), so the default window covers the
         * full day.
         */
        private int endTime = 86399;
        /**
         * 127 sets all seven low bits (0b1111111) of the flag.
         */
        private int weekFlag = 127;

        public Builder policyId(int id) {
            this.policyId = id;
            return this;
        }

        public Builder picInterval(int interval) {
            this.picInterval = interval;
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

        public int getPolicyId() {
            return policyId;
        }

        public int getPicInterval() {
            return picInterval;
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
