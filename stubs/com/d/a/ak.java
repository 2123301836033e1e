// Stands in for com.squareup.picasso.Picasso (Square's image loader, obfuscated as com.d.a.ak); hands
// each call on to Picasso 2.5.2. Picasso posts its results to the main thread after a short delay.
package com.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ak {
    private final Picasso picasso;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with(context). */
    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    /** load(String): throws for an empty path, as Picasso does. */
    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    /** load(int): a drawable resource. */
    public Request a(int resourceId) {
        return new Request(picasso.load(resourceId));
    }

    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** placeholder(int). */
        public Request a(int placeholder) {
            creator.placeholder(placeholder);
            return this;
        }

        /** resize(width, height). */
        public Request a(int width, int height) {
            creator.resize(width, height);
            return this;
        }

        /** centerInside(). */
        public Request c() {
            creator.centerInside();
            return this;
        }

        /** onlyScaleDown(). */
        public Request b() {
            creator.onlyScaleDown();
            return this;
        }

        /** into(ImageView). */
        public void a(ImageView view) {
            creator.into(view);
        }
    }
}
