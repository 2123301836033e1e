package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that requests messages 0 to 49 of one conversation.
 */
class ConversationRequest implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final String conversationId;

    ConversationRequest(ForumApi client, Handler handler, String conversationId){
        this.client = client;
        this.handler = handler;
        this.conversationId = conversationId;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ConfigListener(this.client, handler), "get_conversation", conversationId, 0, 49);
    }
}
