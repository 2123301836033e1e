/*
 * Passes the get_thread reply, or the failure() map, to the ThreadCallback on the creating
 * thread's looper.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

class ThreadPageHandler extends Handler {
    final ForumApi client;
    final ThreadCallback callback;

    ThreadPageHandler(ForumApi client, ThreadCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
