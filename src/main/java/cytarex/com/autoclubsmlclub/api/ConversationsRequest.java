package cytarex.com.autoclubsmlclub.api;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that requests the user's conversations 0 to 49.
 */
class ConversationsRequest implements LoginCallback{
    final ForumApi client;
    final Handler handler;

    ConversationsRequest(ForumApi client, Handler handler, Activity activity){
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ConfigListener(this.client, handler), "get_conversations", 0, 49);
    }
}
