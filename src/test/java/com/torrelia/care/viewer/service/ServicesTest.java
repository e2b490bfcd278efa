/*
 * Checks two app services under Robolectric. FrontDeskService must post its foreground
 * notification as soon as it is created. VerifyOrderTaskService must check locally saved orders
 * against the cloud's payment records and delete only the ones the cloud confirms as paid.
 */
package com.torrelia.care.viewer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.torrelia.care.modelBean.UserOrderBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.VerifyOrderTaskService;
import com.torrelia.stub.server.CloudStandInServer;
import com.torrelia.stub.server.CloudStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

/** J4.6: the foreground service posts its running notification; the order check confirms local orders. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void frontDeskServiceRunsInTheForeground() {
        FrontDeskService service = Robolectric.buildService(FrontDeskService.class).create().get();
        ShadowService shadow = Shadows.shadowOf(service);
        Notification shown = shadow.getLastForegroundNotification();
        assertNotNull(shown);
        Context app = RuntimeEnvironment.getApplication();
        String name = app.getString(R.string.app_name_pro);
        // The expected text is the care_cam_run template with the app_name_pro string filled in.
        assertEquals(String.format(app.getString(R.string.care_cam_run), name),
                Shadows.shadowOf(shown).getContentText().toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted: the foreground one.
        assertEquals(1, Shadows.shadowOf(nm).size());
    }

    @Test
    public void orderCheckDeletesOnlyOrdersTheServerConfirms() throws Exception {
        CloudStore store = CloudStandInServer.shared().store();
        // Two orders for the same user and device; only the second gets a payment, recorded under
        // receipt-1.
        CloudStore.Order unpaid = store.newOrder("u1", "ZJCAM00000001", "2", "google");
        CloudStore.Order paid = store.newOrder("u1", "ZJCAM00000001", "2", "google");
        store.recordPayment(paid.orderno, "receipt-1");
        // Both orders are saved locally with LitePal, so the check starts with a count of 2.
        new UserOrderBean(unpaid.orderno, "receipt-0", "google").save();
        new UserOrderBean(paid.orderno, "receipt-1", "google").save();

        // startCommand with flags 0 and start id 1 runs the check; the count is then polled for up
        // to 60 × 50 ms, about three seconds, until it drops to 1.
        Robolectric.buildService(VerifyOrderTaskService.class).create().startCommand(0, 1);
        for (int i = 0; i < 60 && LitePal.count(UserOrderBean.class) > 1; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, LitePal.count(UserOrderBean.class));
        // The order left in the local store must be the unpaid one.
        assertEquals(unpaid.orderno, LitePal.findAll(UserOrderBean.class).get(0).getOrderno());
    }
}
