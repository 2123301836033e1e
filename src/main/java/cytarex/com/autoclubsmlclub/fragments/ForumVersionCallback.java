/*
 * Sets the fragment's engine flags from the "version" field of the config result. "vb40" sets
 * isVbulletin4, any other value sets isOtherEngine, and the other flag is cleared, so
 * loadPrivateMessages sends exactly one request.
 */
package cytarex.com.autoclubsmlclub.fragments;

import cytarex.com.autoclubsmlclub.api.ResultCallback;

import java.util.HashMap;

class ForumVersionCallback implements ResultCallback {
    final ForumItemClickListener parent;

    ForumVersionCallback(ForumItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object o) {
        String engine = (String)((HashMap)o).get("version");
        if(engine.equals("vb40")){
            parent.fragment.isVbulletin4 = true;
            parent.fragment.isOtherEngine = false;
        }else{
            parent.fragment.isVbulletin4 = false;
            parent.fragment.isOtherEngine = true;
        }
    }
}
