/*
 * Handles the result of posting from the reply dialog, reaching ForumsFragment through
 * SendReplyDialogListener and ReplyClickListener. Failure shows the decoded result_text as a
 * toast. Success reloads the topics of the forum_id the server returns, using the fragment's
 * childSections.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.api.ForumApi;
import cytarex.com.autoclubsmlclub.api.ResultCallback;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class SendReplyCallback implements ResultCallback {
    final SendReplyDialogListener sendListener;

    SendReplyCallback(SendReplyDialogListener sendListener)
    {
        this.sendListener = sendListener;
    }

    @Override
    public void onResult (Object object)
    {
        HashMap resultMap = (HashMap) object;
        if (!(Boolean) resultMap.get("result"))
        {
            String resultText = ForumApi.decodeText((byte[])(resultMap.get("result_text")));
            Toast toast = Toast.makeText(sendListener.replyClick.fragment.getActivity().getBaseContext(), resultText, Toast.LENGTH_LONG);
            toast.show();
        }
        else
            sendListener.replyClick.fragment.loadForumTopics((String) resultMap.get("forum_id"), sendListener.replyClick.fragment.childSections);
        // Runs on both paths, so the progress bar is filled and hidden whether the post succeeded
        // or not.
        sendListener.replyClick.fragment.progressBar.setProgressWithAnimation(100);
        sendListener.replyClick.fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
