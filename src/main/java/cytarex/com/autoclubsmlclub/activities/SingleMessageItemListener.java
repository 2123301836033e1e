/*
 * Gives the single-message view an author action: the tap shows the four-option sheet handled by
 * the messages activity and makes the stored messageData the selectedPost, ignoring the row
 * position; attachment taps do nothing.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.adapter.ItemClickListener;

import android.view.View;

import com.baoyz.actionsheet.ActionSheet;

/**
 * Row listener for the single-message view. An author tap opens the action sheet.
 */
class SingleMessageItemListener implements ItemClickListener {
    final SingleMessageCallback owner;

    SingleMessageItemListener(SingleMessageCallback callback) {
        owner = callback;
    }

    @Override
    public void onAttachmentClick(View view, int position) {

    }

    @Override
    public void onAuthorClick(View view, int position) {
        ActionSheet.createBuilder(owner.activity.getBaseContext(), owner.activity.getFragmentManager())
                .setCancelButtonTitle("Отмена")
                .setOtherButtonTitles("Отправить сообщение", "Добавить НИК", "Цитировать", "Открыть профиль")
                .setCancelableOnTouchOutside(true).setListener(owner.activity).show();

        owner.activity.selectedPost = owner.activity.messageData;
    }

}
