/*
 * Posts a reply in a topic after login has run. onResult takes the XML-RPC client from index 1 of
 * the list that PostCallback sends and calls reply_post asynchronously. A ConfigListener, built
 * with the same ForumApi and handler, receives the answer.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that replies in a topic with an empty subject; the text goes as default-charset bytes.
 */
class PostReplyRequest implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final String forumId;
    final String topicId;
    final String text;

    PostReplyRequest(ForumApi client, Handler handler, String forumId, String topicId, String text){
        this.client = client;
        this.handler = handler;
        this.forumId = forumId;
        this.topicId = topicId;
        this.text = text;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        // Index 1 holds the client even after a failed login, because PostCallback adds rpcClient
        // in every case. This local name hides the ForumApi field, so the next line reaches that
        // field through this.client.
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ConfigListener(this.client, handler), "reply_post", forumId, topicId, "".getBytes(), text.getBytes());
    }
}
