/*
 * Lets the user pick how many times an alarm sound repeats, from 1 to 5, and either writes that
 * count to the device's motion-alarm policy or hands it back to the calling activity. onCreate
 * reads the device ID, event ID, starting count and the isNotSave flag from the arguments.
 * getContentView then builds the list with the current count preselected. Tapping a row selects it
 * and enables the save button in the title bar, and nextStep then saves or returns the chosen
 * count and finishes the activity.
 */
package com.torrelia.prompttone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.manager.MotionAlarmManager;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.prompttone.R;
import com.torrelia.prompttone.adapter.SelectCycleNumAdapter;
import com.torrelia.prompttone.callback.ItemClickListener;

import app.status.StatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择循环次数
 */
public class SelectCycleNumFragment extends BaseFragment implements ItemClickListener<StatusBean>
{

    private RecyclerView mRecyclerView;
    private SelectCycleNumAdapter mAdapter;


    private List<StatusBean> mData;
    private StatusBean mSelectCycleNumBean;//当前循环次数的选择
    private TextView rightTextView;
    /**
     * Count shown as selected when the list is built; isGetLoop(true) loads it before getData
     * reads it, and getData turns 0 into 1.
     */
    private int mSoundLoopCount;
    /**
     * Set from the "eventID" argument; -1 makes setSoundLoop update the motion and human-detect
     * buzzer outputs, while any other value limits the change to that event's buzzer outputs.
     */
    private int eventId;
    /**
     * Starting count from the "loopCnt" argument (1 if absent), used instead of the stored count
     * when isNotSave is true.
     */
    private int loopCnt;
    /**
     * When true, the chosen count is returned to the calling activity as a result instead of being
     * written to the device policy.
     */
    private boolean isNotSave;
    private String mDeviceID;


    /**
     * Builds five rows labelled "1" to "5" (list.size() + 1 equals i at each step) and enables the
     * row whose number matches mSoundLoopCount; a stored count of 3 enables the third row, while a
     * count above 5 leaves every row disabled.
     */
    private List<StatusBean> getData()
    {
        List<StatusBean> list = new ArrayList<>();
        for (int i = 1; i <= 5; i++)
        {
            StatusBean statusBean = new StatusBean();
            statusBean.setLabel(String.valueOf(list.size() + 1));
            // A count of 0 is shown as 1, so the first row is preselected.
            if (mSoundLoopCount == 0)
            {
                mSoundLoopCount = 1;
            }
            if (mSoundLoopCount == i)
            {
                statusBean.setEnabled(true);
            }

            list.add(statusBean);
        }
        return list;
    }


    private void initRecyclerView()
    {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Loads mSoundLoopCount first because getData reads it to pick the starting row; onCreate
        // must already have set mDeviceID and the arguments.
        isGetLoop(true);
        mData = getData();
        mAdapter = new SelectCycleNumAdapter(getActivity(), mData);
        // Row taps come back to onItemClick on this fragment.
        mAdapter.setItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected View getContentView(ViewGroup container)
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_cycle_num_fragment, null);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        initRecyclerView();
        return view;
    }

    @Override
    public void getRightTv(TextView textView)
    {
        // Kept so onItemClick can enable the button later; it starts disabled so nothing can be
        // saved before a row is picked.
        rightTextView = textView;
        rightTextView.setEnabled(false);
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_check_color));
    }

    @Override
    public TitleStatus getTitleStatus()
    {
        TitleStatus titleStatus = new TitleStatus();
        titleStatus.setTitleVisible(true);
        titleStatus.setTitle(getResources().getString(R.string.alarm_settings_cycle));
        titleStatus.setRightText(getResources().getString(R.string.save_btn));
        titleStatus.setBackVisible(true);
        titleStatus.setNextStepVisible(true);
        return titleStatus;
    }

    @Override
    public void nextStep()
    {
        // Runs only after a row has been tapped, since isGetLoop(false) reads the label of
        // mSelectCycleNumBean.
        if (mSelectCycleNumBean != null)
        {
            isGetLoop(false);
        }
    }

    /**
     * Chooses among four paths by isNotSave and the flag: in normal mode, true loads the stored
     * count from AlarmSoundManager and false writes the selected count to the device; with
     * isNotSave set, true takes the count from the arguments and false returns the selected count
     * under "task_count" with result code 1110 and finishes the activity.
     */
    private void isGetLoop(boolean isGetSoundLoop)
    {
        if (!isNotSave)
        {
            if (isGetSoundLoop)
            {
                mSoundLoopCount = AlarmSoundManager.getInstance(getContext(), mDeviceID).getLoopCount(mDeviceID, null);//获取当前响铃次数
            } else
            {
                // Labels are the digits 1 to 5 built in getData, so parsing gives the count
                // directly.
                setSoundLoop(Integer.parseInt(mSelectCycleNumBean.getLabel()));
            }
        } else
        {
            if (isGetSoundLoop)
            {
                mSoundLoopCount = loopCnt;
            } else
            {
                Intent intent = new Intent();
                intent.putExtra("task_count", Integer.parseInt(mSelectCycleNumBean.getLabel()));
                getActivity().setResult(1110, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * 设置响铃次数
     */
    private void setSoundLoop(int loopCount)
    {
        AlarmPolicyBean alarmPolicyBean;
        // A specific event ID limits the change to that event's buzzer outputs; -1 falls back to
        // the motion and human-detect events of the motion-alarm policy.
        if (eventId != -1)
        {
            alarmPolicyBean = getEventAlarmPolicyBean(loopCount);
        } else
        {
            alarmPolicyBean = getAlarmPolicyBean(loopCount);
        }
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceID).setAlarmPolicy(alarmPolicyBean, new IResultCallback()
        {
            @Override
            public void onSuccess()
            {
                // Once the device accepts the policy, the buzzer outputs of the event held by
                // MotionAlarmManager get the same count, so that cached copy matches what was
                // sent.
                PolicyEventBean eventBean = MotionAlarmManager.getInstance().getEventBean(eventId);
                if (eventBean != null)
                {
                    List<OutputBean> outputList = eventBean.getOutputList();
                    for (OutputBean outputBean : outputList)
                    {
                        if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue())
                        {
                            BuzzerOutputParam paramObj = outputBean.getParamObj(BuzzerOutputParam.class);
                            paramObj.setLoopCnt(String.valueOf(loopCount));
                            outputBean.setParam(JsonSerializer.toJson(paramObj));
                        }
                    }
                }
// 保存响铃次数
                AlarmSoundManager.getInstance(getContext(), mDeviceID).setLoopCount(Integer.parseInt(mSelectCycleNumBean.getLabel()));
                // The activity is finished only if it still exists and is not already finishing,
                // since this callback can arrive after the user has left.
                if (getActivity() != null && !getActivity().isFinishing())
                {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(int errorCode)
            {

            }
        });
    }

    /**
     * 获取报警策略的声光策略
     * 如果当前的策略没有，就创建一个
     */
    @NonNull
    private AlarmPolicyBean getAlarmPolicyBean(int loopCount)
    {
        // Looks through the device's policies for the one with the motion-alarm default ID; if
        // there is none, a new motion-alarm policy with that ID is created.
        List<AlarmPolicyBean> alarmPolicyInfos = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceID).getAlarmPolicyInfo();
        AlarmPolicyBean alarmPolicyBean = null;
        if (null != alarmPolicyInfos && alarmPolicyInfos.size() > 0)
        {
            //此处过滤过滤出帧差报警策略
            for (AlarmPolicyBean policyBean : alarmPolicyInfos)
            {
                if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue())
                {
                    alarmPolicyBean = policyBean;
                    break;
                }
            }

        }
        if (null == alarmPolicyBean)
        {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceID, new IMotionAlarmPolicy.Builder().policyId(DefaultPolicyIDEnum.MOTION_ALARM.intValue())).getAlarmPolicyBean();
        }

        List<PolicyEventBean> eventBeanList = alarmPolicyBean.getPolicyEventList();

        // An empty event list is replaced by the events of a freshly created default motion
        // policy, so there are buzzer outputs to update.
        if (null == eventBeanList || eventBeanList.size() == 0)
        {
            IMotionAlarmPolicy motionAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceID);
            eventBeanList = motionAlarmPolicy.getAlarmPolicyBean().getPolicyEventList();

        }

        if (null != eventBeanList && eventBeanList.size() > 0)
        {
            for (PolicyEventBean policyEventBean : eventBeanList)
            {
                // Only motion and human-detect events are changed; other events keep their buzzer
                // settings.
                if (policyEventBean.getEventId() == EventTypeID.MOTION || policyEventBean.getEventId() == EventTypeID.HUMAN_DETECT)
                {
                    List<OutputBean> outputList = policyEventBean.getOutputList();
                    if (null != outputList && outputList.size() > 0)
                    {
                        for (OutputBean out : outputList)
                        {
                            if (out.getIoTType() == AIIoTTypeEnum.BUZZER.intValue())
                            {

                                BuzzerOutputParam buzzerOutputParam = JsonSerializer.fromJson(out.getParam(), BuzzerOutputParam.class);
                                // When the stored param does not parse to an object, a new one is
                                // built with control type "0" and the policy's IoT type as alarm
                                // type before the count is set.
                                if (buzzerOutputParam == null)
                                {
                                    buzzerOutputParam = new BuzzerOutputParam();
                                    buzzerOutputParam.setCtrlType("0");
                                    buzzerOutputParam.setAlarmType(String.valueOf(alarmPolicyBean.getIoTType()));
                                }
                                // The count is stored as a string, so 3 becomes "3", and the whole
                                // param is serialized back to JSON on the output.
                                buzzerOutputParam.setLoopCnt(String.valueOf(loopCount));
                                out.setParam(JsonSerializer.toJson(buzzerOutputParam));
                            }
                        }
                    }
                }
            }

        }
        // Puts the list back on the policy, which matters when the list came from the default
        // policy above rather than from this one.
        alarmPolicyBean.setPolicyEventList(eventBeanList);

        return alarmPolicyBean;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            eventId = bundle.getInt("eventID");
            // Missing keys default to count 1 and isNotSave false, and eventID to 0.
            loopCnt = bundle.getInt("loopCnt",1);
            isNotSave = bundle.getBoolean("isNotSave", false);
            mDeviceID = bundle.getString("deviceID");
        }
    }

    @Override
    public void onItemClick(StatusBean bean)
    {
        // Marks the row whose label matches the tapped one as selected and clears every other row,
        // so at most one row is enabled at a time.
        for (StatusBean bean1 : mData)
        {
            if (bean.getLabel().equals(bean1.getLabel()))
            {
                // rightTextView is set only after the title bar has called getRightTv.
                if (rightTextView != null)
                {
                    rightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_check_color));
                    rightTextView.setEnabled(true);
                }
                mSelectCycleNumBean = bean1;
                bean1.setEnabled(true);
            } else
            {
                bean1.setEnabled(false);
            }
        }
        // Redraws the whole list because both the new and the old selection change.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Unlike getAlarmPolicyBean, this never creates a policy: it returns null when the device has
     * no policy list or no motion-alarm policy, and otherwise returns the motion-alarm policy
     * whether or not an event matched eventId.
     */
    private AlarmPolicyBean getEventAlarmPolicyBean(int loopCount)
    {
        List<AlarmPolicyBean> alarmPolicyInfos = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceID).getAlarmPolicyInfo();
        if (alarmPolicyInfos == null)
        {
            return null;
        }
        for (AlarmPolicyBean policyBean : alarmPolicyInfos)
        {
            if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue())
            {
                List<PolicyEventBean> eventBeanList = policyBean.getPolicyEventList();
                for (PolicyEventBean eventBean : eventBeanList)
                {
                    if (eventId == eventBean.getEventId())
                    {
                        List<OutputBean> outputList = eventBean.getOutputList();
                        for (OutputBean outputBean : outputList)
                        {
                            if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue())
                            {
                                // A missing param is built the same way as in getAlarmPolicyBean,
                                // with control type "0" and the policy's IoT type.
                                BuzzerOutputParam paramObj = outputBean.getParamObj(BuzzerOutputParam.class);
                                if (paramObj == null)
                                {
                                    paramObj = new BuzzerOutputParam();
                                    paramObj.setCtrlType("0");
                                    paramObj.setAlarmType(String.valueOf(policyBean.getIoTType()));
                                }
                                paramObj.setLoopCnt(String.valueOf(loopCount));
                                outputBean.setParam(JsonSerializer.toJson(paramObj));
                            }
                        }
                    }
                }
                return policyBean;
            }
        }
        return null;
    }
}
