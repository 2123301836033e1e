/*
 * Lets an author tap on a list-page row take that row's item as the activity's selectedPost and
 * open a four-option action sheet whose choices go to the messages activity.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.adapter.ItemClickListener;

import android.view.View;

import com.baoyz.actionsheet.ActionSheet;

/**
 * Row listener for list pages. Image taps do nothing and an author tap opens the action sheet.
 */
class ListItemListener implements ItemClickListener {
    final ListPageCallback owner;

    ListItemListener(ListPageCallback callback) {
        owner = callback;
    }

    @Override
    public void onAttachmentClick(View view, int position) {

    }

    @Override
    public void onAuthorClick(View view, int position) {
        // position indexes the items array that ListPageCallback stored for this page, so row
        // order must match it.
        owner.activity.selectedPost = owner.activity.items[position];
        ActionSheet.createBuilder(owner.activity.getBaseContext(), owner.activity.getFragmentManager())
                .setCancelButtonTitle("Отмена")
                .setOtherButtonTitles("Отправить сообщение", "Добавить НИК", "Цитировать", "Открыть профиль")
                .setCancelableOnTouchOutside(true).setListener(owner.activity).show();
    }

}
