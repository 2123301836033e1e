package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

/**
 * Hands the new_conversation result to the SubmitCallback on this handler's thread.
 */
class NewConversationHandler extends Handler {
    final ForumApi client;
    final SubmitCallback callback;

    NewConversationHandler(ForumApi client, SubmitCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
