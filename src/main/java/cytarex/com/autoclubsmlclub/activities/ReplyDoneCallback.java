/*
 * Resets the messages screen after the conversation reply sent by ImageUploadCallback, going
 * through its host: the spinner hides, text is cleared, the keyboard closes, send controls are
 * re-enabled, selected images and the panel are cleared, and the last page reloads by zero-based
 * index pageCount - 1.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.SubmitCallback;

import android.view.View;

class ReplyDoneCallback implements SubmitCallback {
    final ImageUploadCallback owner;

    ReplyDoneCallback(ImageUploadCallback imageUploadCallback) {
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
