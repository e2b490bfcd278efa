package com.torrelia.framwork.utiles;

/** The dialog under the builder name some screens use; see DialogUtil. */
public class CommonDialogBuilder extends DialogUtil {

    public static CommonDialogBuilder getInstance() {
        return new CommonDialogBuilder();
    }
}
