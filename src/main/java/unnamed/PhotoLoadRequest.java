package unnamed;

import android.widget.ImageView;

import com.brabelor.lazylist.ImageLoader;

/**
 * One queued image load: the URL and the view it is meant for.
 */
public class PhotoLoadRequest {

	final ImageLoader loader;
	public String url;
	public ImageView imageView;

	public PhotoLoadRequest(ImageLoader loader, String url, ImageView imageView) {
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
	}
}
