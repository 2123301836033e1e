/*
 * Records which forum engine the server reports. A version equal to vb40 sets isVbulletin4, any
 * other value sets isOtherEngine, and the two flags end up opposite. A missing version throws
 * before either flag changes.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.api.ResultCallback;

import java.util.HashMap;

class VersionCallback implements ResultCallback {

    final ForumsFragment fragment;
    VersionCallback(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onResult(Object object) {
        HashMap resultMap = (HashMap) object;
        String version = (String)resultMap.get("version");
        if (version.equals("vb40"))
        {
            fragment.isVbulletin4 = true;
            fragment.isOtherEngine = false;
        }
        else
        {
            fragment.isVbulletin4 = false;
            fragment.isOtherEngine = true;
        }

    }
}
