package com.torrelia.care.viewer.prologin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.stub.server.CloudStandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J6.1: a known account goes on to its password, which signs in and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    /** Lets the SDK's callback thread answer and runs what it posts to the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void accountAndPasswordOpenMainScreen() throws Exception {
        MainLoginActivity activity = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_account_et)).setText("demo@example.com");
        ((CheckBox) activity.findViewById(R.id.checkbox_user_agreenment)).setChecked(true);
        activity.findViewById(R.id.login_but).performClick();
        settle();

        EditText password = activity.findViewById(R.id.password_et);
        assertNotNull("the password page follows a known account", password);
        password.setText("demo1234");
        activity.findViewById(R.id.register_but).performClick();
        settle();

        assertTrue(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CareMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
