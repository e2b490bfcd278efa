/*
 * Runs the splash screen under Robolectric in three starting states and checks where it sends the
 * user. With no account, the consent dialog's agree button stores agree_privacy in file_common and
 * starts the login. With consent and a signed-in account, OK on the permission notice leads to the
 * main screen. With consent but no account, a trip to the background keeps the notice, and its OK
 * leads to the login. Each test sets the consent flag and sign-in state it needs before building
 * the splash.
 */
package com.torrelia.care.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * J0.1: the Application runs and the splash asks for consent; agreeing leads to the login screen,
 * and a signed-in user goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @Test
    public void consentLeadsToLogin() {
        // Signed out first, so that after consent the splash has no account to go on with and
        // picks the login.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CareViewerApplication);
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        // Lets the splash's posted work run, which is when the consent dialog shows.
        ShadowLooper.idleMainLooper();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // the consent is asked in its dialog only: the splash's own copy of the panel stays hidden; no ad, so no Skip
        assertEquals(View.GONE, splash.findViewById(R.id.privacy_layout).getVisibility());
        // isShown, not visibility: the Skip layout counts as unseen if it or any parent is hidden.
        assertFalse(splash.findViewById(R.id.jump_over_layout).isShown());

        Touch.tap(consent.findViewById(R.id.agree_btn));
        ShadowLooper.idleMainLooper();
        // This is the flag the other tests set by hand to skip the consent dialog.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("file_common", Context.MODE_PRIVATE)
                .getBoolean("agree_privacy", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so the login gets whatever extras the splash put in.
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.content_view));
    }

    @Test
    public void signedInStartOpensMainScreen() throws Exception {
        // With consent already stored, the splash skips its consent dialog and shows the
        // permission notice instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("file_common", Context.MODE_PRIVATE).edit()
                .putBoolean("agree_privacy", true).commit();
        // The sign-in must return 0 for the test to go on.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // once privacy is agreed, the splash tells which permissions it asks for; OK goes on
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Touch.tap(notice.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent next = null;
        // The main screen is not started right after OK, so the loop idles one second at a time,
        // up to 20 s, until some activity is started; if none is, next stays null and the
        // assertion below fails.
        for (int i = 0; i < 20 && next == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(CareMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A signed-out start sent to the background while the permission notice shows comes back to it; OK leads to the login. */
    @Test
    public void signedOutStartBackFromBackgroundLeadsToLogin() {
        RuntimeEnvironment.getApplication().getSharedPreferences("file_common", Context.MODE_PRIVATE).edit()
                .putBoolean("agree_privacy", true).commit();
        ZJViewerSdk.getInstance().getUserInstance().logout();
        ActivityController<AdvertisingActivity> controller = Robolectric.buildActivity(AdvertisingActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Walks the lifecycle of leaving for the background and coming back; the notice must
        // survive it without the splash moving on or finishing.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(controller.get().isFinishing());   // still at its notice
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Touch.tap(notice.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        // Started activities are read from the same instance the controller kept through the
        // restart.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
