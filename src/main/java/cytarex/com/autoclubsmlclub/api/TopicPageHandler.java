/*
 * Passes the get_topic reply, or the failure() map, to the TopicCallback on the creating thread's
 * looper.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

class TopicPageHandler extends Handler {
    final ForumApi client;
    final TopicCallback callback;

    TopicPageHandler(ForumApi client, TopicCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
