/*
 * Resets the messages screen after the private message send started by ImageUploadCallback,
 * reaching the screen through that callback's host: the spinner hides, the keyboard closes,
 * controls are re-enabled, images and panel are cleared, and the last page reloads.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.SubmitCallback;

import android.view.View;

class PrivateSendDoneCallback implements SubmitCallback {
    final ImageUploadCallback owner;

    PrivateSendDoneCallback(ImageUploadCallback imageUploadCallback) {
        owner = imageUploadCallback;
    }

    @Override
    public void onResult(Object result) {
        owner.host.progressView.setVisibility(View.INVISIBLE);
        // A failed send keeps the text, so it can be sent again.
        if (!ForumApi.refused(result))
            owner.host.messageInput.setText("");
        messages.hideKeyboard(owner.host.context);
        owner.host.findViewById(R.id.btnSend).setClickable(true);
        // Reloads the zero-based last page, pageCount - 1, even when the send was refused.
        owner.host.getThreadPage(owner.host.pageCount - 1);
        owner.host.messageInput.setEnabled(true);
        owner.host.sendView.setClickable(true);
        owner.host.progressView.setVisibility(View.INVISIBLE);
        owner.host.selected.clear();
        owner.host.hideImagesPanel();
    }
}
