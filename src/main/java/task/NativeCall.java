package task;

/**
 * One call into the native layer, run by a task. The call starts the native request and returns
 * its request id (or an error code), which the task then matches to the native result.
 */
public interface NativeCall {
    int call();
}
