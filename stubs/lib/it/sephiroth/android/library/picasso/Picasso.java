// Working replacement for the sephiroth Picasso fork: hands each call on to com.squareup.picasso.
package it.sephiroth.android.library.picasso;

import android.content.Context;

import com.squareup.picasso.RequestCreator;

public class Picasso {
    private final com.squareup.picasso.Picasso picasso;

    private Picasso(com.squareup.picasso.Picasso picasso) {
        this.picasso = picasso;
    }

    public static Picasso with(Context context) {
        return new Picasso(com.squareup.picasso.Picasso.with(context));
    }

    public RequestCreator load(String path) {
        return picasso.load(path);
    }

    public RequestCreator load(int resourceId) {
        return picasso.load(resourceId);
    }
}
