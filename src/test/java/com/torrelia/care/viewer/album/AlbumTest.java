package com.torrelia.care.viewer.album;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.user.AIAlbumActivity;
import com.torrelia.stub.server.CloudStandInServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J4.7: the AI album screen shows a tab for each album the camera reports, and the default album's days. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private static final String CAMERA = "ZJCAM00000001";
    private NativeSdkStore.InnerIoT album;

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @After
    public void removeAlbum() {
        NativeSdkStore.get().device(CAMERA).innerIoT.remove(album);
        NativeSdkStore.get().device(CAMERA).albumShots.clear();
    }

    @Test
    public void albumScreenShowsTheCamerasAlbumsAndTheirDays() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        album = new NativeSdkStore.InnerIoT();
        album.type = AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue();
        album.open = true;
        album.prop = "{\"AlbumList\":[{\"AlbumType\":\"2\",\"OpenFlag\":\"0\"},{\"AlbumType\":\"1\",\"OpenFlag\":\"1\"}]}";
        NativeSdkStore.get().device(CAMERA).innerIoT.add(album);
        // pictures its type-1 album took today and yesterday
        long now = System.currentTimeMillis();
        String today = NativeSdkStore.stampToDate(now).substring(0, 11);
        NativeSdkStore.get().device(CAMERA).albumShots.put(1, java.util.Arrays.asList(
                NativeSdkStore.stampToDate(now - 24L * 3600 * 1000), today + "00:00:01", today + "00:00:02"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIAlbumActivity.class);
        intent.putExtra("deviceId", CAMERA);
        AIAlbumActivity activity = Robolectric.buildActivity(AIAlbumActivity.class, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView tabs = activity.findViewById(R.id.ai_album_tag_rv);
        assertEquals(2, tabs.getAdapter().getItemCount());
        // the default album lists a row a day, newest first, then its end row
        RecyclerView days = activity.findViewById(R.id.ai_album_list_rv);
        assertEquals(3, days.getAdapter().getItemCount());
    }
}
