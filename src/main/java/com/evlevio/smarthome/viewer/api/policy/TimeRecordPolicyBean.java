/*
 * Provides a TimePolicyBean preset as a closed, whole-day, all-week timed recording policy. Its
 * outputs start with local record, short snap and cloud record entries. The two duration setters
 * update both a stored field and the matching output's JSON param, creating that output if it is
 * missing, so the field and the param stay in step.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

public class TimeRecordPolicyBean extends TimePolicyBean {
    /**
     * Field initializers run before the constructor body, so the default outputs are built with
     * these values. For example, the record param gets "Duration":"6000" and the cloud record
     * param gets "Duration":"600".
     */
    private int recordDuration = 6000;
    private int cloudRecordDuration = 600;

    public TimeRecordPolicyBean() {
        super();
        policyId = DefaultPolicyIDEnum.TIME_RECORD_1.intValue();
        policyName = "TimeRecordPolicy";
        openFlag = false;
        startTime = 0;
        // 24 * 60 * 60 - 1 is 86399, the last second of the day.
        endTime = 24 * 60 * 60 - 1;
        weekFlag = 127;
        // 默认输出
        outputList = createDefaultOutputs();
    }

    /**
     * Reads the RECORD output's current param as a RecordOutputParam, or starts from a new one if
     * that yields null (as for a freshly created output). It then sets the duration and writes the
     * param back as JSON.
     */
    public void setRecordDuration(int duration) {
        this.recordDuration = duration;
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.RECORD);
        RecordOutputParam param = outputBean.getParamObj(RecordOutputParam.class);
        if (param == null) {
            param = new RecordOutputParam();
        }
        param.setDuration(duration);
        outputBean.setParam(JsonUtil.toJson(param));
    }

    /**
     * Does the same as setRecordDuration, but for the CLOUD_RECORD output.
     */
    public void setCloudRecordDuration(int duration) {
        this.cloudRecordDuration = duration;
        OutputBean outputBean = findOrCreateOutput(AIIoTTypeEnum.CLOUD_RECORD);
        RecordOutputParam param = outputBean.getParamObj(RecordOutputParam.class);
        if (param == null) {
            param = new RecordOutputParam();
        }
        param.setDuration(duration);
        outputBean.setParam(JsonUtil.toJson(param));
    }

    /**
     * If the output list is null it is rebuilt from defaults using the current durations. The
     * first entry with a matching IoT type is returned; otherwise a bare entry with id 0 and no
     * param is appended and returned.
     */
    private OutputBean findOrCreateOutput(AIIoTTypeEnum type) {
        if (outputList == null) {
            outputList = createDefaultOutputs();
        }

        for (OutputBean output : outputList) {
            if (type.intValue() == output.getIoTType()) {
                return output;
            }
        }

        // 如果没有找到对应输出，则添加一个新的
        OutputBean newOutput = new OutputBean();
        newOutput.setIoTType(type.intValue());
        newOutput.setIoTId(0L);
        outputList.add(newOutput);
        return newOutput;
    }

    private List<OutputBean> createDefaultOutputs() {
        List<OutputBean> outputs = new ArrayList<>();

        OutputBean record = new OutputBean();
        record.setIoTId(0L);
        record.setIoTType(AIIoTTypeEnum.RECORD.intValue());
        record.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"" + recordDuration + "\"}");
        outputs.add(record);

        OutputBean snapShort = new OutputBean();
        snapShort.setIoTId(0L);
        snapShort.setIoTType(AIIoTTypeEnum.SNAP_SHORT.intValue());
        // Fixed values give {"PicType":"2","Interval":"180","GifFlag":"0"}.
        snapShort.setParam("{\"PicType\":\"" + 2 + "\",\"Interval\":\"" + 180 + "\",\"GifFlag\":\"" + 0 + "\"}");
        outputs.add(snapShort);

        //云录像
        OutputBean cloudRecord = new OutputBean();
        cloudRecord.setIoTId(0L);
        cloudRecord.setIoTType(AIIoTTypeEnum.CLOUD_RECORD.intValue());
        cloudRecord.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"" + cloudRecordDuration + "\"}");
        outputs.add(cloudRecord);

        return outputs;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCloudRecordDuration() {
        return cloudRecordDuration;
    }

    public int getRecordDuration() {
        return recordDuration;
    }
}
