package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.GroupRightEnum;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import task.NativeCall;

/**
 * One group (home): its devices, members and roles. The group itself is read from the native
 * device layer's group list; every change is a native request answered through the request
 * registry.
 */
class ViewerGroupImpl implements IZJViewerGroup {

    private final String groupId;

    ViewerGroupImpl(String groupId) {
        this.groupId = groupId;
    }

    private static ITask run(NativeCall call, IBaseCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(call, callback);
        return task;
    }

    /**
     * Null when the group is not in the current group list.
     */
    @Override
    public GroupBean getGroupBean() {
        List<GroupBean> groups = NativeDevice.getInstance().getGroupList();
        if (groups == null || groupId == null) {
            return null;
        }
        for (GroupBean group : groups) {
            if (group != null && groupId.equals(group.getGroupId())) {
                return group;
            }
        }
        return null;
    }

    @Override
    public ITask deleteGroup(IResultCallback callback) {
        return run(() -> NativeUser.getInstance().deleteGroup(groupId), callback);
    }

    /**
     * @param deviceId the device to put into this group
     */
    @Override
    public ITask addDevice(String deviceId, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().addGroupDevice(groupId, deviceId), callback);
    }

    /**
     * @param deviceId the device to take out of this group
     */
    @Override
    public ITask removeDevice(String deviceId, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().removeDevice(deviceId, groupId), callback);
    }

    /**
     * @param account mobile number or e-mail, as told by type
     * @param name    the name the member gets in the group
     */
    @Override
    public ITask inviteUserByAccount(String account, AccountTypeEnum type, String name, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().inviteUserByAccount(groupId, account, type.intValue(), name), callback);
    }

    @Override
    public ITask inviteUserByUserId(String userId, String name, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().inviteUserByUserId(groupId, userId, name), callback);
    }

    @Override
    public ITask removeUser(String userId, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().removeUser(groupId, userId), callback);
    }

    @Override
    public ITask userExitGroup(IResultCallback callback) {
        return run(() -> NativeUser.getInstance().exitGroup(groupId), callback);
    }

    /**
     * @param param the join request (for example the invitation code)
     */
    @Override
    public ITask userJoinGroup(String param, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().joinGroup(groupId, param), callback);
    }

    @Override
    public ITask changeUserRole(String userId, String roleId, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().changeUserRole(groupId, userId, roleId), callback);
    }

    @Override
    public ITask deleteRole(String roleId, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().deleteRole(groupId, roleId), callback);
    }

    /**
     * @param roleName role name
     * @param right    the role's permission
     * @param image    the role's picture
     */
    @Override
    public ITask createOrModifyRole(String roleName, GroupRightEnum right, String image, IResultCallback callback) {
        return run(() -> NativeUser.getInstance().createRole(groupId, roleName, right.intValue(), image), callback);
    }

    /**
     * @param name  new group name
     * @param attrs further group attributes; sent with the name as one JSON object
     */
    @Override
    public ITask updateGroup(String name, Map attrs, IResultCallback callback) {
        JSONObject json = attrs == null ? new JSONObject() : new JSONObject(attrs);
        try {
            json.put("GroupName", name == null ? "" : name);
        } catch (JSONException e) {
            // the key is a constant, so put cannot fail here
        }
        final String info = json.toString();
        return run(() -> NativeUser.getInstance().setGroupInfo("", groupId, info), callback);
    }
}
