/*
 * Handles the reply map from a send of a subject and body. When the reply reports failure, it
 * sends the same subject and body again through newConversationWithCredentials, using profile
 * fields reached through the owner chain.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.SubmitCallback;

import java.util.HashMap;

class ProfileSendResultCallback implements SubmitCallback {

    final SendClickListener owner;
    final String subject;
    final String body;

    ProfileSendResultCallback(SendClickListener owner, String subject, String body) {
        this.owner = owner;
        this.subject = subject;
        this.body = body;
    }


    @Override
    public void onResult(Object result) {
        HashMap<String, Object> resp = (HashMap<String, Object>)result;
        // Unboxing means a missing or non-Boolean "result" entry throws here rather than counting
        // as failure.
        boolean success = (Boolean)resp.get("result");
        if (!success) {
            byte[] errorBytes = (byte[])resp.get("result_text");
            String error = ForumApi.decodeText(errorBytes);
            // On success nothing further happens; this failure path hands itself to a
            // SendErrorCallback.
            owner.owner.owner.api.newConversationWithCredentials(owner.owner.owner.profile.self, owner.owner.owner.profile.forumId,
                    owner.owner.owner.profile.authorName, owner.owner.owner.profile.url,
                    subject, body, new SendErrorCallback(this));
        }
    }
}
