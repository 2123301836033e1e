/*
 * Private-message row clicks from ForumsFragment open the messages activity in private mode, with
 * the fixed personal-messages title, the site URL and the forum id. Two item shapes are handled:
 * conversation entries keyed by conv_id, and entries keyed by msg_id, which also set the vb40
 * extra.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.activities.messages;
import cytarex.com.autoclubsmlclub.adapter.RecyclerItemClickListener;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

class PrivateMessageClickListener implements RecyclerItemClickListener {

    final ForumsFragment fragment;
    PrivateMessageClickListener(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The two checks are independent: an item that holds both keys starts two activities, and
        // an item that holds neither does nothing.
        if (((HashMap) fragment.privateMessageItems[position]).containsKey("conv_id")) {
            String convId =(String) ((HashMap) fragment.privateMessageItems[position]).get("conv_id");

            Intent messagesActivity = new Intent(fragment.getActivity(), messages.class);
            messagesActivity.putExtra("url", fragment.xmlSiteUrl);
            messagesActivity.putExtra("topic_title","Личные сообщения");
            messagesActivity.putExtra("isprivate", true);
            // Both paths send their id under the same id_privat_list extra; the two intents differ
            // only in the vb40 extra.
            messagesActivity.putExtra("id_privat_list", convId);
            messagesActivity.putExtra("forumid", fragment.forumId);
            fragment.startActivity(messagesActivity);
        }
        if (((HashMap) fragment.privateMessageItems[position]).containsKey("msg_id")) {
            String messageId =(String) ((HashMap) fragment.privateMessageItems[position]).get("msg_id");

            Intent messagesActivity = new Intent(fragment.getActivity(), messages.class);
            messagesActivity.putExtra("url", fragment.xmlSiteUrl);
            messagesActivity.putExtra("vb40", true);
            messagesActivity.putExtra("topic_title","Личные сообщения");
            messagesActivity.putExtra("isprivate", true);
            messagesActivity.putExtra("id_privat_list", messageId);
            messagesActivity.putExtra("forumid", fragment.forumId);
            fragment.startActivity(messagesActivity);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
