// Stand-in for the UC web core's sandboxed process service: no web-core sandbox runs here.
package com.uc.sandboxExport;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SandboxedProcessService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
