/*
 * Supplies group objects: each getGroup call builds a new ViewerGroupImpl for that id, and
 * getGroupManager returns the shared GroupManagerImpl singleton.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;

import viewer.GroupProvider;

public class GroupFactoryImpl implements GroupProvider {

    @Override
    public IZJViewerGroup getGroup(String groupId){
        return new ViewerGroupImpl(groupId);
    }

    @Override
    public IZJViewerGroupManager getGroupManager(){
        return GroupManagerImpl.getInstance();
    }
}
