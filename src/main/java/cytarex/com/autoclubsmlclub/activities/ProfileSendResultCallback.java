package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.SubmitCallback;

import java.util.HashMap;

class ProfileSendResultCallback implements SubmitCallback {

    final SendClickListener holder;
    final String subject;
    final String body;

    ProfileSendResultCallback(SendClickListener holder, String subject, String body) {
        this.holder = holder;
        this.subject = subject;
        this.body = body;
    }


    @Override
    public void onResult(Object result) {
        HashMap<String, Object> resp = (HashMap<String, Object>)result;
        boolean success = (Boolean)resp.get("result");
        if (!success) {
            byte[] ed = (byte[])resp.get("result_text");
            String error = ForumApi.decodeText(ed);
            holder.holder.holder.api.submitWithCredentials(holder.holder.holder.profile.self, holder.holder.holder.profile.forumId,
                    holder.holder.holder.profile.authorName, holder.holder.holder.profile.url,
                    subject, body, new SendErrorCallback(this));
        }
    }
}
