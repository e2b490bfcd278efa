package com.torrelia.care.viewer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torrelia.care.viewer.setting.wechat_notice.QrCodeOfficialAccountActivity;
import com.torrelia.care.viewer.setting.wechat_notice.ResetBindWechatOfficialActivity;
import com.torrelia.hubiotmodule.camera_device.model.WeChatInfoBean;
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.EnumMap;
import java.util.Map;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.setting.alarmNoticeSetting.AlarmNoticeActivity;
import com.torrelia.care.viewer.setting.pir.PirTimeScheduleActivity;
import com.torrelia.framwork.view.SlideButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J5.4: the alarm notice screen shows the device's motion alarm push setting and saves a change to it; its WeChat notice shows the official account's follow code. */
@RunWith(RobolectricTestRunner.class)
public class AlarmNoticeTest {

    private static AlarmNoticeActivity open(String deviceId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmNoticeActivity.class).putExtra("deviceId", deviceId);
        AlarmNoticeActivity activity = Robolectric.buildActivity(AlarmNoticeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Turns the device's alarm push off and on again on the screen, each saved and read back on reopening. */
    private static void switchPushOffAndOn(String deviceId) throws InterruptedException {
        AlarmNoticeActivity notice = open(deviceId);
        // with the device's motion alarm plan, or the SDK's default one where it holds none, it pushes
        assertTrue(((SlideButton) notice.findViewById(R.id.push_switch)).isChecked());
        for (boolean on : new boolean[] {false, true}) {
            Touch.tap(notice.findViewById(R.id.push_switch));
            Touch.tap(notice.findViewById(R.id.title_layout).findViewById(R.id.right_btn));
            idle();
            assertTrue(notice.isFinishing());
            notice = open(deviceId);
            assertEquals(deviceId, on, ((SlideButton) notice.findViewById(R.id.push_switch)).isChecked());
        }
    }

    /** J5.4: the camera's and the PIR doorbell's alarm push (the doorbell's PIR detecting motion) are saved. */
    @Test
    public void pushSwitchIsReadAndSaved() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        List<AlarmPolicyBean> before = new ArrayList<>(camera.policies);
        try {
            switchPushOffAndOn("ZJCAM00000001");
            switchPushOffAndOn("ZJDBL00000002");
        } finally {
            camera.policies.clear();
            camera.policies.addAll(before);
        }
    }

    /** J5.4 WeChat notice: the official account's follow code for the signed-in user is fetched and shown (opened as the notice's WeChat switch opens it). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the downloaded picture decoded to its pixels
    public void officialAccountCodeIsShown() throws Exception {
        CloudStandInServer.shared();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        QrCodeOfficialAccountActivity page = Robolectric.buildActivity(QrCodeOfficialAccountActivity.class).setup().get();
        ImageView code = page.findViewById(R.id.qr_code_img);
        // shown fitted to the view, so read as a camera reads it rather than module by module, once the picture is in
        Map<DecodeHintType, Object> hard = new EnumMap<>(DecodeHintType.class);
        hard.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Uri link = null;
        for (int i = 0; i < 50 && link == null; i++) {
            idle();
            if (code.getDrawable() == null) continue;
            Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                link = Uri.parse(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hard).getText());
            } catch (com.google.zxing.NotFoundException notYet) {
                // the picture is still coming in
            }
        }
        assertEquals(View.GONE, page.findViewById(R.id.qr_code_failed_tv).getVisibility());
        assertTrue("no code that reads is shown", link != null);
        assertEquals(NativeSdkStore.get().currentAccount().userId, link.getQueryParameter("uid"));
        assertEquals("YOUR_WECHAT_APP_ID", link.getQueryParameter("scene"));
    }

    /** J5.4 WeChat notice: the followed account's page shows the WeChat nickname and photo that its status holds. */
    @Test
    public void followedAccountShowsItsNicknameAndPhoto() throws Exception {
        String photo = CloudStandInServer.shared().url() + "/album/head.jpg";   // a plain picture the stand-in serves
        Bundle bundle = new Bundle();
        bundle.putParcelable("weChatInfoBean", new WeChatInfoBean("openid-1", WeChatPushStatusEnum.FOLLOW_OPEN,
                "{\"AppName\":\"Care\",\"nickname\":\"Li Hua\",\"headimgurl\":\"" + photo + "\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetBindWechatOfficialActivity.class).putExtra("dataBundle", bundle);
        ResetBindWechatOfficialActivity page = Robolectric.buildActivity(ResetBindWechatOfficialActivity.class, intent).setup().get();
        assertEquals("Li Hua", ((TextView) page.findViewById(R.id.wechat_user_name)).getText().toString());
        ImageView userPhoto = page.findViewById(R.id.user_photo);
        // the served 160 x 90 picture (scaled to the view), in place of the square placeholder
        for (int i = 0; i < 50 && (userPhoto.getDrawable() == null || userPhoto.getDrawable().getIntrinsicWidth() == userPhoto.getDrawable().getIntrinsicHeight()); i++) {
            idle();
        }
        assertEquals(16 / 9.0, userPhoto.getDrawable().getIntrinsicWidth() / (double) userPhoto.getDrawable().getIntrinsicHeight(), 0.02);
    }

    /** J5.4 PIR schedule: a period saved while the device's schedule cannot be read is reported as not added. */
    @Test
    public void pirPeriodNotAddedWhenTheScheduleCannotBeRead() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PirTimeScheduleActivity.class)
                .putExtra("deviceId", "ZJCAM00000001").putExtra("action_type", 1);
        PirTimeScheduleActivity page = Robolectric.buildActivity(PirTimeScheduleActivity.class, intent).setup().get();
        idle();
        Touch.tap(page.findViewById(R.id.title_layout).findViewById(R.id.right_btn));
        idle();
        assertEquals(page.getString(R.string.add_failed_tips),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
    }
}
