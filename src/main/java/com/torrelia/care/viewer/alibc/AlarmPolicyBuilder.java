/*
 * Builds an alarm policy for one device. The constructor looks up the device's buzzer, snapshot
 * and event IoT entries once, and buildAlarmPolicy turns whichever of them were found into outputs
 * of a single policy that fires on the OPEN event. Construct the builder before building policies,
 * because the three fields the constructor fills decide which outputs each later policy gets. The
 * builder only returns beans and sends nothing to the device.
 */
package com.torrelia.care.viewer.alibc;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTEventIDEnum;

import java.util.ArrayList;
import java.util.List;

public class AlarmPolicyBuilder {

    /**
     * Each of these stays null when the device lists no entry of that type, and that output is
     * then left out of every policy.
     */
    private InnerIoTBean buzzerBean;
    private InnerIoTBean eventBean;
    private InnerIoTBean snapBean;

    public AlarmPolicyBuilder(String deviceId) {
        // The SDK's IoT list is read once, here. Entries of other types are ignored, and if a type
        // appears more than once the last entry in the list wins.
        for (InnerIoTBean bean : ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList()) {
            AIIoTTypeEnum valueOfType = bean.getIoTType();
            if (valueOfType == AIIoTTypeEnum.BUZZER) {
                this.buzzerBean = bean;
            } else if (valueOfType == AIIoTTypeEnum.SNAP_SHORT) {
                this.snapBean = bean;
            } else if (valueOfType == AIIoTTypeEnum.EVENT) {
                this.eventBean = bean;
            }
        }
    }

    /**
     * eventId is used both as the policy's IoT type and as the buzzer's AlarmType. ioTId is used
     * as the IoT id and, narrowed to int, as the policy id, so ids above Integer.MAX_VALUE keep
     * only their low 32 bits. Outputs are added in the order buzzer, snapshot, event. If none was
     * found, the policy still carries one OPEN event with an empty output list.
     */
    public AlarmPolicyBean buildAlarmPolicy(int eventId, long ioTId) {
        AlarmPolicyBean alarmPolicyBean;
        AlarmPolicyBean alarmPolicyBean2 = new AlarmPolicyBean();
        alarmPolicyBean2.setIoTType(eventId);
        alarmPolicyBean2.setIoTId(ioTId);
        alarmPolicyBean2.setPolicyId((int) ioTId);
        alarmPolicyBean2.setPolicyName("" + AIIoTTypeEnum.valueOfInt(eventId) + ioTId);
        alarmPolicyBean2.setOpenFlag(true);
        List<OutputBean> outputList = new ArrayList<>();
        if (this.buzzerBean != null) {
            OutputBean outputBean = new OutputBean();
            outputBean.setIoTId(this.buzzerBean.getIoTId());
            outputBean.setIoTType(this.buzzerBean.getIoTType().intValue());
            outputBean.setParam("{\"CtrlType\":\"1\",\"AlarmType\":\"" + eventId + "\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
            outputList.add(outputBean);
        }
        if (this.snapBean != null) {
            OutputBean outputBean2 = new OutputBean();
            outputBean2.setIoTId(this.snapBean.getIoTId());
            outputBean2.setIoTType(this.snapBean.getIoTType().intValue());
            outputBean2.setParam("{\"PicType\":\"2\",\"Interval\":\"\",\"GifFlag\":\"0\"}");
            outputList.add(outputBean2);
        }
        if (this.eventBean != null) {
            OutputBean outputBean3 = new OutputBean();
            outputBean3.setIoTId(this.eventBean.getIoTId());
            outputBean3.setIoTType(this.eventBean.getIoTType().intValue());
            outputBean3.setParam("{\"PushFlag\":\"1\",\"SMSFlag\":\"0\",\"EmailFlag\":\"0\"}");
            outputList.add(outputBean3);
        }
        PolicyEventBean policyEventBean = new PolicyEventBean();
        policyEventBean.setEventId(IoTEventIDEnum.OPEN.intValue());
        policyEventBean.setOutputList(outputList);
        List<PolicyEventBean> policyEventBeanList = new ArrayList<>();
        policyEventBeanList.add(policyEventBean);
        alarmPolicyBean2.setPolicyEventList(policyEventBeanList);
        alarmPolicyBean = alarmPolicyBean2;
        return alarmPolicyBean;
    }
}
