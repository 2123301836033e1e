/*
 * Hands the forum list to the ForumCallback on the creating thread; msg.obj must be an ArrayList
 * or the cast throws ClassCastException.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ForumListHandler extends Handler {
    final ForumApi client;
    final ForumCallback callback;

    ForumListHandler(ForumApi client, ForumCallback callback){
        this.client = client;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        callback.onResult((ArrayList) msg.obj);
    }
}
