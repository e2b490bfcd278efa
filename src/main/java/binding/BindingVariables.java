package binding;

import android.content.Context;

/**
 * One shared holder per process, bound to the application context on first use; the prompt-tone
 * screens keep it for their audio work.
 */
public class BindingVariables {
    private static volatile BindingVariables instance;

    private final Context context;

    private BindingVariables(Context context) {
        this.context = context;
    }

    public static BindingVariables getInstance(Context context) {
        if (instance == null) {
            synchronized (BindingVariables.class) {
                if (instance == null) {
                    instance = new BindingVariables(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
