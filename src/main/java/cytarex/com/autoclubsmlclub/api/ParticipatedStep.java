package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that requests participated topics for postId, covering index 0 to 10, filtered by
 * type.
 */
class ParticipatedStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] data;
    final String content;

    ParticipatedStep(ForumApi client, Handler handler, byte[] postId, String type){
        this.client = client;
        this.handler = handler;
        this.data = postId;
        this.content = type;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ParticipatedListener(this), "get_participated_topic", data, 0, 10, content);
    }
}
