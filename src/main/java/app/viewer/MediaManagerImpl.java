/*
 * Maps each MediaProvider accessor onto a concrete implementation. Four accessors take a device id
 * and pass it straight to a constructor, while getStream takes no id and returns whatever
 * ViewerStreamImpl.getInstance() gives. Nothing is cached here.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerImageImpl;
import com.evlevio.smarthome.viewer.api.sound.ZJViewerSoundImpl;

import viewer.MediaProvider;

/**
 * Media managers: the stream manager is shared; the per-device managers are new wrappers on each
 * call, like the device factory's.
 */
public class MediaManagerImpl implements MediaProvider {

    @Override
    public IZJViewerSound getSound(String devId) {
        // A new object on every call, so two calls with the same devId never return the same
        // instance.
        return new ZJViewerSoundImpl(devId);
    }

    @Override
    public IZJViewerStream getStream() {
        // The only accessor without a device id; all callers go through
        // ViewerStreamImpl.getInstance().
        return ViewerStreamImpl.getInstance();
    }

    @Override
    public IZJViewerImage getImage(String devId) {
        return new ZJViewerImageImpl(devId);
    }

    @Override
    public IZJViewerRecord getRecord(String devId) {
        // The devId is not checked here, so a null id reaches the RecordImpl constructor as it is.
        return new RecordImpl(devId);
    }

    @Override
    public IZJViewerMessage getMessage(String devId) {
        return new MessageImpl(devId);
    }
}
