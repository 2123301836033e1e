/*
 * Resets the messages screen after a chat send finishes, whatever the result: the spinner hides,
 * input is cleared and re-enabled, the keyboard and image panel close, the selection empties, and
 * the last page reloads.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.api.SubmitCallback;

import android.view.View;

class ChatSendDoneCallback implements SubmitCallback {
    final messages owner;

    ChatSendDoneCallback(messages messagesActivity) {
        owner = messagesActivity;
    }

    @Override
    public void onResult(Object result) {
        owner.progressView.setVisibility(View.INVISIBLE);
        owner.messageInput.setText("");
        messages.hideKeyboard(owner.context);
        owner.findViewById(R.id.btnSend).setClickable(true);
        // pageCount - 1 turns the one-based page count into the zero-based index of the last page,
        // so 3 pages load index 2.
        owner.getThreadPage(owner.pageCount - 1);
        owner.messageInput.setEnabled(true);
        owner.sendView.setClickable(true);
        owner.progressView.setVisibility(View.INVISIBLE);
        owner.selected.clear();
        owner.hideImagesPanel();
    }
}
