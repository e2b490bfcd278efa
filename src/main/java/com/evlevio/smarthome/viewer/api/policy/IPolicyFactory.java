/*
 * Creates motion-alarm and timed-record policies for a device ID, from either default builder
 * settings or a caller-supplied builder.
 */
package com.evlevio.smarthome.viewer.api.policy;

public interface IPolicyFactory {
     IMotionAlarmPolicy createMotionAlarmPolicy(String deviceID);

     IMotionAlarmPolicy createMotionAlarmPolicy(String deviceID, IMotionAlarmPolicy.Builder builder);

     ITimeRecordPolicy createTimeRecordPolicy(String deviceID);

     ITimeRecordPolicy createTimeRecordPolicy(String deviceID, ITimeRecordPolicy.Builder builder);
}
