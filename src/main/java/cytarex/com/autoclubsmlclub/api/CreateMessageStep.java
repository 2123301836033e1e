package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that sends a plain create_message using the user id, the subject bytes and the
 * content.
 */
class CreateMessageStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] firstBytes;
    final byte[] secondBytes;
    final String content;

    CreateMessageStep(ForumApi client, Handler handler, byte[] userId, byte[] replySubject, String replyContent){
        this.client = client;
        this.handler = handler;
        this.firstBytes = userId;
        this.secondBytes = replySubject;
        this.content = replyContent;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        // Content is sent as default-charset bytes, followed by the literal 2. The attachment
        // variant sends 1 here.
        client.callAsync(new CreateMessageListener(this), "create_message", firstBytes, secondBytes, content.getBytes(), 2);
    }
}
