/*
 * Packs an InetAddress into an int with the address's first byte as the lowest byte, and unpacks
 * such an int back, so the two methods are inverses for IPv4.
 */
package com.torrelia.framwork.utiles.wifi;

import java.net.InetAddress;
import java.net.UnknownHostException;

class IpAddressUtils {

    public static int ipToInt(InetAddress addr) throws IllegalArgumentException {
        byte[] ipAddr = addr.getAddress();
        return ((ipAddr[3] & 0xff) << 24) | ((ipAddr[2] & 0xff) << 16) |
                ((ipAddr[1] & 0xff) << 8) | (ipAddr[0] & 0xff);
    }

    public static InetAddress intToIp(int i) {
        byte[] arr = new byte[4];
        arr[0] = (byte) (i & 0xff);
        arr[1] = (byte) ((i >> 8) & 0xff);
        arr[2] = (byte) ((i >> 16) & 0xff);
        arr[3] = (byte) ((i >> 24) & 0xff);

        try {
            return InetAddress.getByAddress(arr);
        } catch (UnknownHostException e) {
            // getByAddress throws only for lengths other than 4 or 16, and arr always has 4 bytes,
            // so this cannot happen.
            throw new AssertionError();
        }
    }

}
