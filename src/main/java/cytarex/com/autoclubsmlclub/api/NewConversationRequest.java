package cytarex.com.autoclubsmlclub.api;

import android.os.Handler;

import java.util.ArrayList;

import de.timroes.axmlrpc.XMLRPCClient;

/**
 * Login step that starts a conversation with userName; subject and text go as default-charset
 * bytes.
 */
class NewConversationRequest implements LoginCallback{
    final ForumApi client;
    final Handler handler;
    final byte[] userName;
    final String subject;
    final String text;

    NewConversationRequest(ForumApi client, Handler handler, byte[] userName, String subject, String text){
        this.client = client;
        this.handler = handler;
        this.userName = userName;
        this.subject = subject;
        this.text = text;
    }

    @Override
    public void onResult(Object result){
        ArrayList loginInfo = (ArrayList) result;
        XMLRPCClient client = (XMLRPCClient) loginInfo.get(1);
        client.callAsync(new ConfigListener(this.client, handler), "new_conversation", userName, subject.getBytes(), text.getBytes());
    }
}
