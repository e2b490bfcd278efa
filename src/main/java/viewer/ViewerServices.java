/*
 * Groups the accessors for the old-viewer compatibility object, user, charge, activator factory
 * and per-device AI, all of which ViewerApi also declares.
 */
package viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

public interface ViewerServices {

    IZJViewerOld getOldViewer();

    IZJViewerUser getUser();

    IZJViewerCharge getCharge();

    IZJViewerAI getAi(String devId);

    IZJActivatorFactory getActivatorFactory();
}
