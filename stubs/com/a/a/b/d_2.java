// Stand-in for an image loader library (not the real library): d_2.a() is the shared loader and a(url, view) loads
// the image at url into the view; the work is handed on to Glide.
package com.a.a.b;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class d_2 {

    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public void a(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
