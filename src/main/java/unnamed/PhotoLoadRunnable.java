package unnamed;

import android.graphics.Bitmap;

import com.brabelor.lazylist.ImageLoader;

/**
 * Runs twice: first on the loader's executor, where it gets the bitmap and keeps it in the memory
 * cache, then on the loader's handler, where it shows the bitmap, or stub_id when there is none.
 * Either run stops when the view has since been bound to another URL.
 */
public class PhotoLoadRunnable implements Runnable {

	final ImageLoader loader;
	private final PhotoLoadRequest request;
	private Bitmap bitmap;
	private boolean loaded = false;

	public PhotoLoadRunnable(ImageLoader loader, PhotoLoadRequest request) {
		this.loader = loader;
		this.request = request;
	}

	@Override
	public void run() {
		if (loader.imageViewReused(request)) {
			return;
		}
		if (!loaded) {
			bitmap = loader.getBitmap(request.url);
			loader.memoryCache.put(request.url, bitmap);
			loaded = true;
			loader.handler.post(this);
		} else if (bitmap != null) {
			request.imageView.setImageBitmap(bitmap);
		} else {
			request.imageView.setImageResource(loader.stub_id);
		}
	}
}
