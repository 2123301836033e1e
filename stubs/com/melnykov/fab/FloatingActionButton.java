// Stand-in for com.melnykov.fab.FloatingActionButton (the FloatingActionButton library by
// Oleksandr Melnykov): a round image button that hides while an attached list scrolls down and
// comes back when it scrolls up.
package com.melnykov.fab;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches to a list: the button hides while the list scrolls down and shows as it scrolls up. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0) {
                    hide();
                } else if (dy < 0) {
                    setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }
}
