package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

/**
 * Passes the get_conversation result to the ResultCallback on this handler's thread.
 */
class ConversationResultHandler extends Handler {
    final ForumApi client;
    final ResultCallback callback;

    ConversationResultHandler(ForumApi client, ResultCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
