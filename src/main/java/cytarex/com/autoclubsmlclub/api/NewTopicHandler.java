package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

/**
 * Passes the new_topic result to the ResultCallback on this handler's thread.
 */
class NewTopicHandler extends Handler {
    final ForumApi client;
    final ResultCallback callback;

    NewTopicHandler(ForumApi client, ResultCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
