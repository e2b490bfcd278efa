package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.DeviceListEntity;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import task.NativeCall;

/**
 * The user's groups (homes). The list is read from the native device layer's cache; creating a
 * group starts a native request answered through the request registry. The group attributes are
 * sent as a JSON object.
 */
class GroupManagerImpl implements IZJViewerGroupManager {

    static GroupManagerImpl getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final GroupManagerImpl INSTANCE = new GroupManagerImpl();
    }

    private final DeviceListEntity deviceListEntity = new DeviceListEntity();

    private GroupManagerImpl() {
    }

    @Override
    public DeviceListEntity getDeviceListEntity() {
        return deviceListEntity;
    }

    @Override
    public List<GroupBean> getGroupList() {
        return NativeDevice.getInstance().getGroupList();
    }

    @Override
    public ITask createGroup(String name, Map orderNum, ICreateGroupCallback callback) {
        return createChildGroup("", name, orderNum, callback);
    }

    /**
     * A top-level group has an empty parent id.
     */
    @Override
    public ITask createChildGroup(String parentId, String name, Map orderNum, ICreateGroupCallback callback) {
        final String groupInfo = orderNum == null ? "{}" : new JSONObject(orderNum).toString();
        final String parent = parentId == null ? "" : parentId;
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().createNewGroup(parent, name, groupInfo);
            }
        }, callback);
        return task;
    }
}
