/*
 * Singleton factory that turns a device ID, plus an optional builder, into policy objects. The
 * one-argument methods pass a freshly constructed default builder to the two-argument ones, which
 * create the concrete policy classes.
 */
package com.evlevio.smarthome.viewer.api.policy;

public class PolicyFactory implements IPolicyFactory {
    public static synchronized PolicyFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }
    /**
     * INSTANCE is created when this holder class is first loaded, which happens on the first
     * getInstance call; JVM class initialization creates it only once.
     */
    private static class SingletonHolder {
        private static final PolicyFactory INSTANCE = new PolicyFactory();
    }

    @Override
    public IMotionAlarmPolicy createMotionAlarmPolicy(String deviceID) {
        return createMotionAlarmPolicy(deviceID, new IMotionAlarmPolicy.Builder());
    }

    @Override
    public ITimeRecordPolicy createTimeRecordPolicy(String deviceID) {
        return createTimeRecordPolicy(deviceID, new ITimeRecordPolicy.Builder());
    }

    @Override
    public IMotionAlarmPolicy createMotionAlarmPolicy(String deviceID, IMotionAlarmPolicy.Builder builder) {
        // MotionAlarmPolicy does all of its SDK lookups in its constructor, so this call runs them
        // immediately.
        return new MotionAlarmPolicy(deviceID, builder);
    }

    @Override
    public ITimeRecordPolicy createTimeRecordPolicy(String deviceID, ITimeRecordPolicy.Builder builder) {
        return new TimeRecordPolicyImpl(deviceID, builder);
    }
}
