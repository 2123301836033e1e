/*
 * Second stage of createMessage: once login's result arrives, it posts create_message on the
 * logged-in client. The reply travels through CreateMessageListener to CreateMessageHandler.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that sends a plain create_message using the user name, the subject bytes and the
 * content.
 */
class CreateMessageStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] userName;
    final byte[] subject;
    final String content;

    CreateMessageStep(ForumApi client, Handler handler, byte[] userName, byte[] subject, String content){
        this.client = client;
        this.handler = handler;
        this.userName = userName;
        this.subject = subject;
        this.content = content;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        // Sends the literal 2 where the attachment step sends 1 followed by a message id; content
        // goes as default-charset bytes.
        client.callAsync(new CreateMessageListener(this), "create_message", userName, subject, content.getBytes(), 2);
    }
}
