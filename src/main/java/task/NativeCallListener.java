package task;

/**
 * A native call whose task also reports when the request has been sent and when no answer came
 * in time.
 */
public interface NativeCallListener extends NativeCall {

    /** The native request was sent; {@link #call()} has returned its request id. */
    void onRequestSent();

    /** No answer came for the request in time. */
    void onTimeout();
}
