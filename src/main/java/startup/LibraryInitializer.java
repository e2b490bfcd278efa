package startup;

import android.content.Context;

/**
 * Start-up step the SDK runs before it loads its native libraries: keeps the application context
 * for the SDK's code that runs before a screen hands one over. Later calls keep the first one.
 */
public class LibraryInitializer {
    public static final LibraryInitializer instance = new LibraryInitializer();

    private Context context;

    private LibraryInitializer() {
    }

    public synchronized void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }
}
