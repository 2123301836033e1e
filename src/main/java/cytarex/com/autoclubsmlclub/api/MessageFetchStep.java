package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Runs after login and asks for one message by messageId and boxId.
 */
class MessageFetchStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final String messageId;
    final String boxId;

    MessageFetchStep(ForumApi client, Handler handler, String messageId, String boxId){
        this.client = client;
        this.handler = handler;
        this.messageId = messageId;
        this.boxId = boxId;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        // the logged-in client is the second entry of the login result
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        // The last argument, true, is sent to get_message exactly as written.
        client.callAsync(new MessageFetchListener(this), "get_message", messageId, this.boxId, true);
    }
}
