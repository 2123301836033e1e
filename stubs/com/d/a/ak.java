// Stand-in for com.squareup.picasso.Picasso (Square's image loader, obfuscated as com.d.a.ak), written
// on the framework: a URL is read on a background thread (HttpURLConnection, BitmapFactory) and the
// bitmap is set on the ImageView from the main thread; a resource id is set directly. The placeholder
// is shown first and stays when the URL is empty or the load fails. No caching.
package com.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class ak {
    /** The latest request of each view, so a reused view only shows what was asked of it last. */
    private static final Map<ImageView, Request> latest = new WeakHashMap<>();

    private ak() {
    }

    public static ak a(Context context) {
        return new ak();
    }

    /** Loads an image from a URL. */
    public Request a(String url) {
        return new Request(url, 0);
    }

    /** Loads a drawable resource. */
    public Request a(int resourceId) {
        return new Request(null, resourceId);
    }

    public static class Request {
        private final String url;
        private final int resourceId;
        private int placeholder;
        private int width;
        private int height;

        Request(String url, int resourceId) {
            this.url = url;
            this.resourceId = resourceId;
        }

        /** Placeholder resource, shown until the image arrives. */
        public Request a(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /** Scales the image down to fit inside width x height, keeping its proportions. */
        public Request a(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Centre inside: what the resize above already does. */
        public Request c() {
            return this;
        }

        /** Only scale down: what the resize above already does. */
        public Request b() {
            return this;
        }

        /** Loads into the view. */
        public void a(final ImageView view) {
            synchronized (latest) {
                latest.put(view, this);
            }
            if (resourceId != 0) {
                view.setImageResource(resourceId);
                return;
            }
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            if (url == null || url.isEmpty()) {
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = fetch();
                    if (bitmap == null) {
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (latest) {
                                if (latest.get(view) != Request.this) {
                                    return;
                                }
                            }
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }).start();
        }

        private Bitmap fetch() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    InputStream in = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap != null && width > 0 && height > 0) {
                        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                        if (scale < 1) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                                    Math.round(bitmap.getHeight() * scale), true);
                        }
                    }
                    return bitmap;
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
