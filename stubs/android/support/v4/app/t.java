// Stand-in for the support library's Fragment (obfuscated name t): a framework Fragment whose
// lifecycle calls reach the obfuscated hooks a(...).
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class t extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        a();
    }

    // onCreate hook.
    public void a(Bundle savedInstanceState) {
    }

    // onCreateView hook.
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onViewCreated hook.
    public void a(View view, Bundle savedInstanceState) {
    }

    // onDetach hook.
    public void a() {
    }

    // getArguments.
    public final Bundle g() {
        return getArguments();
    }

    // getActivity.
    public final Activity i() {
        return getActivity();
    }
}
