/*
 * Declares per-device media accessors for sound, image, record and message, each keyed by devId,
 * plus a stream accessor that takes no device id.
 */
package viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;

public interface MediaProvider {

    IZJViewerSound getSound(String devId);

    IZJViewerStream getStream();

    IZJViewerImage getImage(String devId);

    IZJViewerRecord getRecord(String devId);

    IZJViewerMessage getMessage(String devId);

}
