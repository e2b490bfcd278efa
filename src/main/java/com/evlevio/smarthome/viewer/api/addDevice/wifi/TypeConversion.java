package com.evlevio.smarthome.viewer.api.addDevice.wifi;

/**
 * Byte-to-text helpers for the BLE set-up logs.
 */
final class TypeConversion {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private TypeConversion() {
    }

    /**
     * The first length bytes as upper-case hex, two characters per byte; length is clamped to the
     * array.
     */
    static String bytes2HexString(byte[] bytes, int length) {
        if (bytes == null) {
            return "";
        }
        int count = Math.min(length, bytes.length);
        StringBuilder builder = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            int v = bytes[i] & 0xFF;
            builder.append(HEX[v >>> 4]).append(HEX[v & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * The text's UTF-8 bytes; null gives an empty array.
     */
    static byte[] stringToByteArray(String text) {
        if (text == null) {
            return new byte[0];
        }
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
