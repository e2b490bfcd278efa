package app.viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

import activator.ActivatorFactoryImpl;
import viewer.ViewerServices;

/**
 * Account-wide services: the user, charge and old-device managers are shared; AI managers are
 * per device; each call gets a new activator factory.
 */
public class ServiceManagerImpl implements ViewerServices {

    @Override
    public IZJViewerOld getOldViewer() {
        return OldViewerImpl.getInstance();
    }

    @Override
    public IZJViewerUser getUser() {
        return UserManagerImpl.getInstance();
    }

    @Override
    public IZJViewerCharge getCharge() {
        return ChargeImpl.getInstance();
    }

    @Override
    public IZJViewerAI getAi(String devId) {
        return new AiImpl(devId);
    }

    @Override
    public IZJActivatorFactory getActivatorFactory() {
        return new ActivatorFactoryImpl();
    }
}
