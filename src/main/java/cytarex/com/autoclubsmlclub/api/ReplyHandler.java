package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

/**
 * Hands the reply_post result to the ReplyCallback on this handler's thread.
 */
class ReplyHandler extends Handler {
    final ForumApi client;
    final ReplyCallback callback;

    ReplyHandler(ForumApi client, ReplyCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
