/*
 * Deploys to a device the cloud face samples it does not yet hold. startDeploy records the face
 * IDs already deployed according to the given AIInfoBean, then starts a chain of asynchronous SDK
 * calls: list the AI groups, page through each group's face labels, fetch each label's samples,
 * and finally deploySamples drops the IDs already on the device and deploys the rest. Each fan-out
 * stage shares a one-element int array as a pending counter that every callback, success or error,
 * decrements; the callback that brings it to 0 starts the next stage. deviceFaceIds,
 * cloudFaceSamples and aiInstance are replaced by each startDeploy call and read by the later
 * stages.
 */
package com.torrelia.framwork.manager;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.DeployFaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.DeployFaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FaceSampleDeployer {
    /**
     * Labels requested per page; a page returning fewer than this is taken as the group's last
     * page.
     */
    private final int pageSize = 100;// 分页拉取数量
    private int pageIndex = 0;// 分页索引
    private List<String> deviceFaceIds;// 设备已部署的人脸ID列表
    private IZJViewerAI aiInstance;
    private List<FaceSampleBean> cloudFaceSamples;// 云端人脸样本列表
    private String logTag = "DeployFaceHandler";

    /**
     * 开始部署
     *
     * @param deviceId
     * @param ai_info
     */
    public void startDeploy(String deviceId, AIInfoBean ai_info) {
        // With no device ID or AI info nothing starts, and the state from any earlier run is left
        // as it was.
        if (TextUtils.isEmpty(deviceId) || ai_info == null) {
            return;
        }

        deviceFaceIds = new ArrayList<>();
        cloudFaceSamples = new ArrayList<>();
        // 先获取设备已部署的人脸ID列表
        List<DeployFaceLabelBean> deployFaceLabelList = ai_info.getDeployFaceLabelList();
        for (DeployFaceLabelBean deployLabel : deployFaceLabelList) {
            List<DeployFaceSampleBean> samples = deployLabel.getDeploySampleList();
            for (DeployFaceSampleBean sample : samples) {
                deviceFaceIds.add(sample.getFaceId());
            }
        }

        // 第二步：与云端获取的人脸样本列表比较
        aiInstance = ZJViewerSdk.getInstance().newAIInstance(deviceId);
        // An empty group list or an error stops the chain here, so nothing is deployed.
        aiInstance.getAIGroupList(new IGetAIGroupListCallback() {
            @Override
            public void onSuccess(List<AIGroupBean> aiGroupBeans) {

                if (aiGroupBeans == null || aiGroupBeans.size() == 0) {
                    return;
                }

                // 获取所有的人脸标签集合
                List<FaceLabelBean> faceLabels = new ArrayList<>();
                // A one-element array lets the anonymous callbacks decrement one shared count;
                // example: 3 groups start it at 3, and the third group to finish its paging drops
                // it to 0 and starts fetchFaceSamples.
                int[] asyncCount = new int[]{aiGroupBeans.size()};
                for (final AIGroupBean groupInfo : aiGroupBeans) {
                    fetchFaceLabels(faceLabels, asyncCount, groupInfo);
                }
            }

            @Override
            public void onError(int i) {

            }
        });

    }

    /**
     * Paging for a group always starts at page 0.
     */
    private void fetchFaceLabels(List<FaceLabelBean> faceLabels, int[] asyncCount, AIGroupBean groupInfo) {
        fetchFaceLabels(faceLabels, asyncCount, groupInfo, 0);
    }

    private void fetchFaceLabels(List<FaceLabelBean> faceLabels, int[] asyncCount, AIGroupBean groupInfo, int page) {
        aiInstance.getFaceLabelList(page, pageSize, groupInfo.getGroupId(), new IFaceLabelCallback() {
            @Override
            public void onSuccess(List<FaceLabelBean> list) {
                // Example with pageSize 100: page 0 returns 100 labels, so page 1 is requested;
                // page 1 returns 40, so the group counts as finished and the pending count drops
                // by one.
                if (list.size() < pageSize) {
                    // 所有的已分页拉取到了，就置为0
                    pageIndex = 0;
                    faceLabels.addAll(list);
                    asyncCount[0]--;
                    if (asyncCount[0] > 0) {
                        return;
                    }
                    fetchFaceSamples(faceLabels);
                } else {
                    fetchFaceLabels(faceLabels, asyncCount, groupInfo, page + 1);
                }
            }

            @Override
            public void onError(int i) {
                // A failed page counts its group as finished, so the later stages still run on the
                // labels gathered from the other groups.
                asyncCount[0]--;
                if (asyncCount[0] > 0) {
                    return;
                }
                fetchFaceSamples(faceLabels);
            }
        });
    }

    private void fetchFaceSamples(List<FaceLabelBean> faceLabels) {
        // One pending request per label; with no labels no request is made and deploySamples is
        // not reached.
        int[] asyncCount = new int[]{faceLabels.size()};
        for (final FaceLabelBean faceLabel : faceLabels) {
            aiInstance.getFaceSampleList(faceLabel.getAIGroupId(), faceLabel.getFaceLabelID(), new IFaceSampleCallback() {
                @Override
                public void onError(int i) {
                    // Errors count toward completion, so one failing label does not hold back
                    // deployment of the samples from the others.
                    asyncCount[0]--;
                    if (asyncCount[0] > 0) {
                        return;
                    }
                    deploySamples();
                }

                @Override
                public void onSuccess(List<FaceSampleBean> list) {
                    cloudFaceSamples.addAll(list);
                    asyncCount[0]--;
                    if (asyncCount[0] > 0) {
                        return;
                    }
                    deploySamples();
                }

            });
        }
    }

    private void deploySamples() {
        // Nothing is deployed when the cloud returned no samples.
        if (deviceFaceIds == null
                || cloudFaceSamples == null || cloudFaceSamples.size() == 0) {
            ZJLog.i(logTag, "deployFaceSamples none");
            return;
        }
        try {
            // 云端移除设备已部署的人脸ID
            Iterator<FaceSampleBean> iterator = cloudFaceSamples.iterator();
            while (iterator.hasNext()) {
                FaceSampleBean sample = iterator.next();
                // Example: the device holds IDs A and B and the cloud returns A and C, so only C
                // remains and is deployed.
                if (deviceFaceIds.contains(sample.getFaceID())) {
                    iterator.remove();
                }
            }
            // If every cloud sample is already on the device, the deploy call is skipped.
            if (cloudFaceSamples.size() == 0) {
                ZJLog.i(logTag, "deployFaceSamples none");
                return;
            }
            for (FaceSampleBean sample : cloudFaceSamples) {
                ZJLog.i(logTag, "deployFaceSamples:" + sample.getFaceID());
            }
            // 第三步：部署人脸样本
            aiInstance.deployFaceSamples(cloudFaceSamples, new IDeployFaceSampleCallback() {
                @Override
                public void onError(int i) {
                }

                @Override
                public void onSuccess(List<FaceSampleBean> list) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
