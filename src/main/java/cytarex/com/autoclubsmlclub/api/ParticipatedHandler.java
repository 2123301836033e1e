/*
 * Passes the get_participated_topic reply, or the failure() map, to the ResultCallback on the
 * creating thread's looper.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

class ParticipatedHandler extends Handler {
    final ForumApi client;
    final ResultCallback callback;

    ParticipatedHandler(ForumApi client, ResultCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
