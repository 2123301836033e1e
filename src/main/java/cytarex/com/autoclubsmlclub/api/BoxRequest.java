package cytarex.com.autoclubsmlclub.api;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that requests messages 0 to 49 of the box boxId ("0" is the inbox).
 */
class BoxRequest implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final String boxId;

    BoxRequest(ForumApi client, Handler handler, Activity activity, String boxId){
        this.client = client;
        this.handler = handler;
        this.boxId = boxId;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ConfigListener(this.client, handler), "get_box", boxId, 0, 49);
    }
}
