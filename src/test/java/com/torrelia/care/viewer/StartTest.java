package com.torrelia.care.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import com.torrelia.stub.server.CloudStandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J0.1: the Application runs, the splash asks for consent, and agreeing leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @Test
    public void consentLeadsToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CareViewerApplication);
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.agree_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("file_common", 0)
                .getBoolean("agree_privacy", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());

        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.content_view));
    }
}
