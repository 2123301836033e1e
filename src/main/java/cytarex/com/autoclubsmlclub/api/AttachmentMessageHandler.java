/*
 * Delivers the create_message reply, or the failure() map, to the SubmitCallback on the thread
 * whose looper created the handler.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

class AttachmentMessageHandler extends Handler {
    final ForumApi client;
    final SubmitCallback callback;

    AttachmentMessageHandler(ForumApi client, SubmitCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
