// Stand-in for the image-loading library the adapters call as com.a.a.f_2: loads a drawable id, a
// file path or an http(s) URL into an ImageView. URLs are fetched off the main thread and shown on
// it; the placeholder stays while loading and when the load fails.
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class f_2 {
    // Files are scaled down by powers of two until their larger side is at most this.
    private static final int MAX_SIDE = 1024;

    // Daemon threads, so a pending fetch never keeps the process alive.
    private static final ExecutorService fetcher = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "f_2 fetch");
            thread.setDaemon(true);
            return thread;
        }
    });
    // Fetched pictures by URL, up to 8 MB.
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    // The latest request of each view (main thread only), so a late answer for a recycled row
    // is dropped.
    private static final Map<ImageView, Request> latest = new WeakHashMap<ImageView, Request>();

    private f_2() {
    }

    // The loader keeps no state of the screen, so the activity or context is not needed.
    public static f_2 a(Activity activity) {
        return new f_2();
    }

    public static f_2 b(Context context) {
        return new f_2();
    }

    /**
     * Loads a drawable resource.
     */
    public Request a(int resId) {
        return new Request(Integer.valueOf(resId));
    }

    public Request a(Integer resId) {
        return new Request(resId);
    }

    /**
     * Loads an http(s) URL or a file path.
     */
    public Request a(String path) {
        return new Request(path);
    }

    public static class Request {
        private final Object source;
        private boolean centerCrop;
        private boolean fadeIn;
        private int placeholder;

        Request(Object source) {
            this.source = source;
        }

        /**
         * Fills the view, cropping the picture's overflow at the centre.
         */
        public Request a() {
            centerCrop = true;
            return this;
        }

        /**
         * Fades a fetched picture in.
         */
        public Request c() {
            fadeIn = true;
            return this;
        }

        /**
         * Drawable shown while loading and when the load fails.
         */
        public Request a(int resId) {
            placeholder = resId;
            return this;
        }

        /**
         * Shows the picture in the view.
         */
        public void a(final ImageView view) {
            latest.put(view, this);
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (source instanceof Integer) {
                view.setImageResource((Integer) source);
                return;
            }
            final String path = (String) source;
            Bitmap bitmap = path == null ? null : cache.get(path);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
                return;
            }
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            } else {
                view.setImageDrawable(null);
            }
            if (path == null) {
                return;
            }
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                bitmap = decodeFile(path);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
                return;
            }
            fetcher.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap fetched = fetch(path);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (fetched == null) {
                                return;
                            }
                            cache.put(path, fetched);
                            if (latest.get(view) == Request.this) {
                                view.setImageBitmap(fetched);
                                if (fadeIn) {
                                    view.setAlpha(0f);
                                    view.animate().alpha(1f).setDuration(200);
                                }
                            }
                        }
                    });
                }
            });
        }

        private static Bitmap decodeFile(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return decode(path, options);
        }

        private static Bitmap decode(String path, BitmapFactory.Options options) {
            try {
                InputStream in = new FileInputStream(path);
                try {
                    return BitmapFactory.decodeStream(in, null, options);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                return null;
            }
        }

        private static Bitmap fetch(String url) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
