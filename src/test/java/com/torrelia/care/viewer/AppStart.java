package com.torrelia.care.viewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import com.evlevio.smarthome.viewer.SdkTest;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app from its manifest under Robolectric - the
 * Application, then the launcher activity (or -Dstart.activity=CLASS with -Dstart.extras=k=v,k2=v2,
 * as `am start` would) and each activity it starts in turn - printing each shown screen's views
 * (ids, texts) and its dialog's, and writing a PNG of it to target/start/. -Dstart.click=id1,id2
 * taps those views (by id name, in the dialog first) as a user would, one a screen;
 * -Dstart.login=email:password signs in through the SDK first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Runs before the Application starts: its cloud API answers from the local stand-in server. */
    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @Test
    public void start() throws Exception {
        // each screen gets a context of its own with the phone's display, as on a phone (the live
        // view's fragment reads the activity's display)
        System.setProperty("robolectric.createActivityContexts", "true");
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            SdkTest.login(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Intent intent;
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            intent = main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            for (String kv : System.getProperty("start.extras", "").split(",")) {
                if (kv.contains("=")) {
                    intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                }
            }
        }
        String[] clicks = System.getProperty("start.click", "").split(",");
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        for (int hop = 0; intent != null && intent.getComponent() != null && hop < Integer.getInteger("start.hops", 3); hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            View root = activity.getWindow().getDecorView().getRootView();
            System.out.println("== " + cls.getName());
            print(root, "");
            shoot(root, new File(dir, cls.getSimpleName() + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView(), "");
                shoot(dialog.getWindow().getDecorView(), new File(dir, cls.getSimpleName() + "-dialog.png"));
            }
            if (hop < clicks.length && !clicks[hop].isEmpty()) {
                View target = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), clicks[hop]) : null;
                target = target != null ? target : find(root, clicks[hop]);
                System.out.println("click #" + clicks[hop] + (target != null && target.performClick() ? "" : ": not found"));
                settle();
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lays the view out at phone size (1080x1920) and writes its picture. */
    private static void shoot(View root, File png) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Runs the main looper while the SDK's and the network's threads answer. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String idName) {
        if (view.getId() != View.NO_ID && idName.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
