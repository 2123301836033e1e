/*
 * After login, sends create_message on the logged-in client with recipient name bytes, subject
 * bytes, content and the message id. Its listener routes the reply to the handler.
 * createMessageWithAttachment builds it and passes it to login as the LoginCallback.
 */
package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

class AttachmentMessageStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] userName;
    final byte[] subject;
    final String content;
    final String messageId;

    AttachmentMessageStep(ForumApi client, Handler handler, byte[] userName, byte[] subject, String content, String messageId){
        this.client = client;
        this.handler = handler;
        this.userName = userName;
        this.subject = subject;
        this.content = content;
        this.messageId = messageId;
    }

    @Override
    public void onResult(Object result){
        // The login result must be a list whose second entry is the XMLRPCClient; any other shape
        // throws ClassCastException or IndexOutOfBoundsException.
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        // Content is sent as default-charset bytes, followed by the literal 1 and then the
        // message id.
        client.callAsync(new AttachmentMessageListener(this), "create_message", userName, subject, content.getBytes(), 1, messageId);
    }
}
