package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

/**
 * Passes the get_box result to the ResultCallback on this handler's thread.
 */
class BoxResultHandler extends Handler {
    final ForumApi client;
    final ResultCallback callback;

    BoxResultHandler(ForumApi client, ResultCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult(msg.obj);
    }
}
