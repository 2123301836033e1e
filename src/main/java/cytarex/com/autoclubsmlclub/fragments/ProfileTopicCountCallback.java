/*
 * Second stage of the profile load. On a successful participated-topics result it writes
 * total_topic_num into the fragment's topic count view, which it reaches through
 * ProfileLoadCallback. A failed result changes nothing and shows no message.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.api.ResultCallback;

import java.util.HashMap;

class ProfileTopicCountCallback implements ResultCallback {

    final ProfileLoadCallback profileCallback;

    ProfileTopicCountCallback(ProfileLoadCallback profileCallback)
    {
        this.profileCallback = profileCallback;
    }

    @Override
    public void onResult (Object object)
    {
        HashMap participatedData = (HashMap) object;
        boolean isSuccessful = (Boolean)participatedData.get("result");
        if (isSuccessful)
            profileCallback.fragment.topicCountView.setText(String.valueOf((Integer) participatedData.get("total_topic_num")));
    }
}
