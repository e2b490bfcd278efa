/* Stand-in for the Mob SMSSDK: no SMS gateway here, so no code is sent and every request reports an error to the registered handlers. */
package cn.smssdk;

/** Hears how an SMS request ended. */
public class EventHandler {
    /** Called once the handler is registered with SMSSDK. */
    public void onRegister() {
    }

    public void beforeEvent(int event, Object data) {
    }

    public void afterEvent(int event, int result, Object data) {
    }
}
