package com.torrelia.framwork.utiles;

/** The dialog under the builder name some screens use; see DialogUtil. */
public class CommonDialogBuilder extends DialogUtil {

    // Qualified: inside this class the simple name is DialogUtil's nested CommonDialogBuilder.
    public static com.torrelia.framwork.utiles.CommonDialogBuilder getInstance() {
        return new com.torrelia.framwork.utiles.CommonDialogBuilder();
    }
}
