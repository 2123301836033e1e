/*
 * Collects the results of the messages screen's image uploads and sends the message when the last
 * one is done. Each finished upload decrements the host's pendingUploads and, on success, appends
 * the returned URL as an [IMG] tag to the host's messageText. At zero it picks the send: a topic
 * reply for a non-private screen, otherwise a conversation reply or, with a "vb40" extra, a new
 * message. pendingUploads is expected to start at the number of uploads, since the send fires only
 * when it reaches exactly zero.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.api.UploadListener;
import cytarex.com.autoclubsmlclub.api.ForumApi;

import android.app.ProgressDialog;
import android.os.Bundle;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCallback implements UploadListener {
    final messages host;
    final ProgressDialog progressDialog;
    final ForumApi api;
    final Bundle extras;

    ImageUploadCallback(messages messagesActivity, ProgressDialog dialog, ForumApi forumApi, Bundle bundle) {
        host = messagesActivity;
        progressDialog = dialog;
        api = forumApi;
        extras = bundle;
    }

    @Override
    public void onStart() {
        // The upload got no answer: it counts down like an image the server refused.
        onFinished("");
    }

    @Override
    public void onProgress(Integer progress) {

    }

    @Override
    public void onFinished(String response) {
        // Counts down even when the server reports an error or gives no JSON, so failed images
        // never block the send.
        host.pendingUploads--;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Shows the count still pending against the total, so with three images it reads 2 of
            // 3 after the first finishes; it is skipped when the response is not JSON.
            progressDialog.setMessage("Загрузка изображений.\n всего " + (host.pendingUploads) + " из " + (host.imageFiles.size()));
            if (!jsonObject.getBoolean("error")) {
                // URLs accumulate on the host's messageText, so the text sent at zero holds every
                // image the server accepted.
                host.messageText += "[IMG]" + jsonObject.getString("url") + "[/IMG]";

            }
        } catch (JSONException e) {

        }
        // all images uploaded: send the message
        if (host.pendingUploads == 0) {
            progressDialog.hide();
            if (!host.isPrivate) {
                // The topic id is read from the first loaded item in the host's items array.
                String topicId = (String) ((HashMap) host.items[0]).get("topic_id");
                api.replyWithCredentials(host.context, host.siteId, host.forumId, topicId, host.serverUrl, host.messageText, new TopicSendDoneCallback(this));
            } else {
                // The two "vb40" checks are exclusive, so exactly one private send runs.
                if (!extras.containsKey("vb40")) {
                    api.replyConversationWithCredentials(host.context, host.siteId, host.serverUrl, host.threadId, host.messageText, new ReplyDoneCallback(this));
                }
                if (extras.containsKey("vb40")) {
                    // Subject and sender are passed as raw bytes from the message stored in
                    // messageData.
                    api.createMessageWithAttachment(host.context, host.siteId, host.serverUrl, host.threadId, (byte[]) host.messageData.get("msg_subject"), (byte[]) host.messageData.get("msg_from"), host.messageText, new PrivateSendDoneCallback(this));
                }
            }
        }
    }
}
