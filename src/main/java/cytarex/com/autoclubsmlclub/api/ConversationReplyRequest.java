package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that replies in a conversation; the text goes as default-charset bytes.
 */
class ConversationReplyRequest implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final String conversationId;
    final String text;

    ConversationReplyRequest(ForumApi client, Handler handler, String conversationId, String text){
        this.client = client;
        this.handler = handler;
        this.conversationId = conversationId;
        this.text = text;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ConfigListener(this.client, handler), "reply_conversation", conversationId, text.getBytes());
    }
}
