package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that sends create_message with an extra final argument. That argument is taken from
 * the messageId parameter of createMessageWithAttachment.
 */
class AttachmentMessageStep implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] firstBytes;
    final byte[] secondBytes;
    final String content;
    final String subject;

    AttachmentMessageStep(ForumApi client, Handler handler, byte[] userId, byte[] replySubject, String replyContent, String subject){
        this.client = client;
        this.handler = handler;
        this.firstBytes = userId;
        this.secondBytes = replySubject;
        this.content = replyContent;
        this.subject = subject;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        // Content is sent as default-charset bytes, followed by the literal 1 and then the
        // subject.
        client.callAsync(new AttachmentMessageListener(this), "create_message", firstBytes, secondBytes, content.getBytes(), 1, subject);
    }
}
