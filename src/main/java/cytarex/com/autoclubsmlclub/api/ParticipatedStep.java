package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that requests participated topics of userName, covering index 0 to 10, with userId
 * as the last argument.
 */
class ParticipatedStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] userName;
    final String userId;

    ParticipatedStep(ForumApi client, Handler handler, byte[] userName, String userId){
        this.client = client;
        this.handler = handler;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ParticipatedListener(this), "get_participated_topic", userName, 0, 10, userId);
    }
}
