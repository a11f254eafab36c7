package app.outline;

import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ImageRequests {
    // Targets the view and enqueues the request on the given loader
    public static void load(ImageRequest.Builder builder, ImageView imageView, ImageLoader imageLoader) {
        imageLoader.enqueue(builder.target(imageView).build());
    }
}
