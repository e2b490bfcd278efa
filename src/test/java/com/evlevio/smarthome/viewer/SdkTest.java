package com.evlevio.smarthome.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.util.DecimalFormatUtil;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.bean.DeviceConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowLooper;

/** J1.1-J1.3: the SDK signs in, lists the account's devices and writes a device's config. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    /**
     * Makes the host look like Android to Retrofit, so its answers reach the app on the main
     * looper as on a phone; Robolectric runs it before each test's application starts
     * (src/test/resources/META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
     */
    public static class AndroidHost implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            System.setProperty("java.vm.name", "Dalvik");
        }
    }

    /** Waits for the SDK's callback thread: 0 for success, else the error code. */
    public static int await(AtomicInteger result) throws InterruptedException {
        for (int i = 0; i < 150 && result.get() == Integer.MIN_VALUE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }

    /**
     * Waits for the picture Glide loads into an image view (its bitmap, or a rounded view's source
     * bitmap): whether its middle shows the stand-in picture's colour, as no placeholder does.
     */
    public static boolean showsPicture(android.widget.ImageView view, int colour) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            android.graphics.drawable.Drawable shown = view.getDrawable();
            android.graphics.Bitmap bitmap = shown instanceof android.graphics.drawable.BitmapDrawable
                    ? ((android.graphics.drawable.BitmapDrawable) shown).getBitmap()
                    : shown instanceof com.makeramen.roundedimageview.RoundedDrawable
                    ? ((com.makeramen.roundedimageview.RoundedDrawable) shown).getSourceBitmap() : null;
            if (bitmap != null) {
                int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                boolean near = true;
                for (int shift = 0; shift < 24; shift += 8) {
                    near &= Math.abs((pixel >> shift & 0xFF) - (colour >> shift & 0xFF)) <= 8;
                }
                if (near) {
                    return true;
                }
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return false;
    }

    /**
     * Where an image view draws its picture on the screen as laid out, in pixels: its drawable's
     * bounds through the view's image matrix, from the view's content corner.
     */
    public static android.graphics.RectF drawn(android.widget.ImageView view) {
        android.graphics.RectF picture = new android.graphics.RectF(view.getDrawable().getBounds());
        view.getImageMatrix().mapRect(picture);
        int[] corner = new int[2];
        view.getLocationOnScreen(corner);
        picture.offset(corner[0] + view.getPaddingLeft(), corner[1] + view.getPaddingTop());
        return picture;
    }

    public static IResultCallback into(AtomicInteger result) {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                result.set(0);
            }

            @Override
            public void onError(int errorCode) {
                result.set(errorCode);
            }
        };
    }

    /**
     * Signs out whoever is signed in (once the events already sent for that session are handled),
     * then signs in through the SDK; returns its result code.
     */
    public static int login(String email, String password) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ZJViewerSdk.getInstance().getUserInstance().logout();
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        ZJViewerSdk.getInstance().getUserInstance().loginByEmail(email, password, into(result));
        return await(result);
    }

    @Test
    public void loginListsDevicesAndRenames() throws Exception {
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertNotEquals(0, login("demo@example.com", "not-the-password"));
        assertFalse(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        assertEquals(0, login("demo@example.com", "demo1234"));
        assertTrue(ZJViewerSdk.getInstance().getUserInstance().isLogin());

        List<String> ids = new ArrayList<>();
        for (Device d : ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity()
                .getCameraDeviceList(RuntimeEnvironment.getApplication(), true)) {
            ids.add(d.getDeviceId());
        }
        assertTrue(ids.toString(), ids.contains("ZJCAM00000001"));

        IZJViewerDevice camera = ZJViewerSdk.getInstance().newDeviceInstance("ZJCAM00000001");
        AtomicInteger renamed = new AtomicInteger(Integer.MIN_VALUE);
        camera.setDeviceName("Kitchen", into(renamed));
        assertEquals(0, await(renamed));
        assertEquals("Kitchen", camera.getDeviceInfo().getDeviceName());
    }

    /** J1.3: a device's info and its config come back whole from a parcel, as through an Intent extra. */
    @Test
    public void deviceInfoAndConfigComeBackWholeFromAParcel() throws Exception {
        assertEquals(0, login("demo@example.com", "demo1234"));
        String hub = "ZJGTW00000004";
        DeviceBean info = ZJViewerSdk.getInstance().newDeviceInstance(hub).getDeviceInfo();
        DeviceBean infoBack = parcelled(info);
        assertEquals(info.getDeviceType(), infoBack.getDeviceType());
        assertEquals(info.getDeviceModel(), infoBack.getDeviceModel());
        assertEquals(info.getMacAddr(), infoBack.getMacAddr());
        assertEquals(info.getSimList(), infoBack.getSimList());

        DeviceConfig config = new DeviceConfig();
        config.setDeviceInfo(info);
        config.setIoTHubInfo(ZJViewerSdk.getInstance().newIoTInstance(hub).getIoTHubInfo());
        config.setAIInfo(ZJViewerSdk.getInstance().newAIInstance(hub).getAIInfo());
        DeviceConfig configBack = parcelled(config);
        assertEquals(1, configBack.getHubIoTList().size());
        assertEquals("Back door", configBack.getHubIoTBean(AIIoTTypeEnum.DOOR_SWITCH).getIoTName());
    }

    /** The shared number format gives each pattern its own decimal places. */
    @Test
    public void sharedNumberFormatFollowsEachPattern() {
        assertEquals("1.5", DecimalFormatUtil.getInstant().getDecimalFromat("#0.0").format(1.5));
        assertEquals("1.500", DecimalFormatUtil.getInstant().getDecimalFromat("0.000").format(1.5));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T parcelled(T value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        T back = (T) parcel.readParcelable(value.getClass().getClassLoader());
        parcel.recycle();
        return back;
    }
}
