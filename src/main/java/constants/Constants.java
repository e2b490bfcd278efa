package constants;

/**
 * Values stored under the "device_type_" + device id preference; DeviceManager reads them back to
 * override the type the SDK reports.
 */
public class Constants {
    public static final String VALUE_DEVICE_TYPE_GATEWAY = "gateway_device";
}
