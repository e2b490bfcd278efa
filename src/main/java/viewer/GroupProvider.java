/*
 * Gives access to one group by id and to the group manager.
 */
package viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;

public interface GroupProvider {

    IZJViewerGroup getGroup(String groupId);

    IZJViewerGroupManager getGroupManager();
}
