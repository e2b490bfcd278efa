/*
 * Thread subclass built with a Handler and a text tag, which it keeps in private fields.
 */
package app.worker;

import android.os.Handler;

public class MessageThread extends Thread {

    private Handler handler;
    private String tag;

    public MessageThread(Handler handler, String tag) {
        this.tag = tag;
        this.handler = handler;
    }

    @Override
    public void run() {
    }
}
