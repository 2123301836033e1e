package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Runs after login and asks for one message by postId and conversationId.
 */
class MessageFetchStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final String postId;
    final String conversationId;

    MessageFetchStep(ForumApi client, Handler handler, String id, String next_id){
        this.client = client;
        this.handler = handler;
        this.postId = id;
        this.conversationId = next_id;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        // the logged-in client is the second entry of the login result
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        // The last argument, true, is sent to get_message exactly as written.
        client.callAsync(new MessageFetchListener(this), "get_message", postId, this.conversationId, true);
    }
}
