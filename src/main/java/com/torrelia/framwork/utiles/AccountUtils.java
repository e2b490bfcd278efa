package com.torrelia.framwork.utiles;

/**
 * The user account as the push services know it: the login screens store it encoded (DensityUtils.encode)
 * under "useraccount"; this gives the plain account back.
 */
public class AccountUtils {

    public static String formatAccount(String storedAccount) {
        return DensityUtils.toStringValue(storedAccount);
    }
}
