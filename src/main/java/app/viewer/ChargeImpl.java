/*
 * Fetches charge packages for the owner, for a device or for an iccid through one shared instance
 * held by a lazy holder. The instance keeps no state. Each method wraps one native user call in an
 * anonymous NativeCall, gives it with the callback to a new BaseTask and returns that task.
 * Nothing here checks the arguments, so ids reach the native layer as given.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;

import task.NativeCall;

/**
 * Charge packages of the logged-in owner over the native user layer. Each call starts one native
 * request whose answer reaches the callback through the request registry.
 */
class ChargeImpl implements IZJViewerCharge {

    static ChargeImpl getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Created once, on first access through getInstance, by class initialization.
     */
    private static class Holder {
        private static final ChargeImpl INSTANCE = new ChargeImpl();
    }

    private ChargeImpl() {
    }

    @Override
    public ITask get4GPackage(String iccid, I4GChargePackageCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The iccid is the only input; the answer arrives through the 4G package callback.
                return NativeUser.getInstance().get4GPackage(iccid);
            }
        }, callback);
        return task;
    }

    /**
     * All packages bound to the device (package and sub id 0 select every package).
     */
    @Override
    public ITask getDeviceChargePackage(String deviceManageId, IChargePackageCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().getDeviceChargePackage(deviceManageId, 0, 0);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getOwnerChargePackages(IChargePackageCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Takes no id, so the request is made for the logged-in owner.
                return NativeUser.getInstance().getAllChargePackages();
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getSMSPackage(IGetSMSPackageCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().getSMSPackage();
            }
        }, callback);
        return task;
    }
}
