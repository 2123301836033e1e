package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that makes a topic in forumId; subject and text go as default-charset bytes.
 * newTopicWithCredentials passes its (forumId, subject, text), which
 * SendReplyDialogListener fills with the section id, the dialog's title and its message.
 */
class NewTopicRequest implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final String forumId;
    final String subject;
    final String text;

    NewTopicRequest(ForumApi client, Handler handler, String forumId, String subject, String text){
        this.client = client;
        this.handler = handler;
        this.forumId = forumId;
        this.subject = subject;
        this.text = text;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ConfigListener(this.client, handler), "new_topic", forumId, subject.getBytes(), text.getBytes());
    }
}
