/*
 * Builds a time-triggered policy for one device. The constructor looks up the device's inner IoT
 * list through ZJViewerSdk and keeps its record and snapshot entries. It copies the builder's id,
 * name, time window and week flag into a new TimePolicyBean and fills that bean's output list.
 * getTimePolicyBean returns that same bean instance, so changes a caller makes to it change the
 * policy held here.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TimeRecordPolicyImpl implements ITimeRecordPolicy {
    private InnerIoTBean recordIoT;
    private InnerIoTBean snapShotIoT;
    private TimePolicyBean timePolicy;

    /**
     * If the list holds several entries of the same type, the loop keeps the last one, and entries
     * of any other type are ignored.
     */
    TimeRecordPolicyImpl(String whereIoTId, Builder builder) {
        List<InnerIoTBean> iotList = ZJViewerSdk.getInstance().newIoTInstance(whereIoTId).getInnerIoTInfo().getIoTList();
        for (InnerIoTBean iot : iotList) {
            if (iot.getIoTType() == AIIoTTypeEnum.RECORD) {
                recordIoT = iot;
            } else if (iot.getIoTType() == AIIoTTypeEnum.SNAP_SHORT) {
                snapShotIoT = iot;
            }
        }
        timePolicy = new TimePolicyBean();
        // Policies built here start switched off, and nothing in this constructor turns them on.
        timePolicy.setOpenFlag(false);
        timePolicy.setPolicyId(builder.getPolicyId());
        timePolicy.setPolicyName(builder.getPolicyName());
        timePolicy.setStartTime(builder.getStartTime());
        timePolicy.setEndTime(builder.getEndTime());
        timePolicy.setWeekFlag(builder.getWeekFlag());
        List<OutputBean> outputs = new ArrayList<>();
        // Local outputs are added only for the types the device reports, so a device with neither
        // gets just the two cloud outputs below.
        if (null != recordIoT) {
            OutputBean outputBean = new OutputBean();
            outputBean.setIoTId(recordIoT.getIoTId());
            outputBean.setIoTType(recordIoT.getIoTType().intValue());
            outputBean.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"600\"}");
            outputs.add(outputBean);
        }
        if (null != snapShotIoT) {
            OutputBean outputBean = new OutputBean();
            outputBean.setIoTId(snapShotIoT.getIoTId());
            outputBean.setIoTType(snapShotIoT.getIoTType().intValue());
            // The builder's picture interval is concatenated into the JSON text exactly as the
            // builder returns it.
            outputBean.setParam("{\"PicType\":\"2\",\"Interval\":\"" + builder.getPicInterval() + "\",\"GifFlag\":\"0\"}");
            outputs.add(outputBean);
        }
        // Cloud outputs use IoT id 0 and are always appended after the local ones. When both local
        // entries exist, the order is record, snapshot, cloud snapshot, cloud record.
        OutputBean outputBean = new OutputBean();
        outputBean.setIoTId(0L);
        outputBean.setIoTType(AIIoTTypeEnum.CLOUD_SNAP.intValue());
        outputBean.setParam("{\"PicType\":\"2\",\"Interval\":\"" + builder.getPicInterval() + "\",\"GifFlag\":\"0\"}");
        outputs.add(outputBean);
        OutputBean outputBean1 = new OutputBean();
        outputBean1.setIoTId(0L);
        outputBean1.setIoTType(AIIoTTypeEnum.CLOUD_RECORD.intValue());
        outputBean1.setParam("{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"600\"}");
        outputs.add(outputBean1);
        timePolicy.setOutputList(outputs);
    }

    @Override
    public TimePolicyBean getTimePolicyBean() {
        return timePolicy;
    }

    @Override
    public TimePolicyBean setEndTime(int endTime) {
        return timePolicy;
    }

    @Override
    public TimePolicyBean setStartTime(int startTime) {
        return timePolicy;
    }

    @Override
    public TimePolicyBean setWeekFlag(int weekFlag) {
        return timePolicy;
    }

}
