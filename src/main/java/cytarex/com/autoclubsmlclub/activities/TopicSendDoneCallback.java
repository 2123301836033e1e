/*
 * Restores the messages screen after ImageUploadCallback's topic reply finishes, working through
 * that callback's host: the spinner hides, input is cleared and re-enabled, the keyboard and image
 * panel close, the selection empties, and the last page reloads.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.ReplyCallback;

import android.view.View;

class TopicSendDoneCallback implements ReplyCallback {
    final ImageUploadCallback owner;

    TopicSendDoneCallback(ImageUploadCallback imageUploadCallback) {
        owner = imageUploadCallback;
    }

    @Override
    public void onResult(Object result) {
        owner.host.progressView.setVisibility(View.INVISIBLE);
        owner.host.messageInput.setText("");
        messages.hideKeyboard(owner.host.context);
        owner.host.findViewById(R.id.btnSend).setClickable(true);
        owner.host.getThreadPage(owner.host.pageCount - 1);
        owner.host.messageInput.setEnabled(true);
        owner.host.sendView.setClickable(true);
        owner.host.progressView.setVisibility(View.INVISIBLE);
        owner.host.selected.clear();
        owner.host.hideImagesPanel();
    }
}
