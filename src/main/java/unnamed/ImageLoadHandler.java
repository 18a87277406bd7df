package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brabelor.lazylist.ImageLoaderAsync;

/**
 * Message 10, sent by ImageLoaderAsync.apply, shows the url in the imageView through its loader.
 */
public class ImageLoadHandler extends Handler {

	final ImageLoaderAsync async;

	public ImageLoadHandler(ImageLoaderAsync async) {
		this.async = async;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10) {
			async.loader.DisplayImage(async.url, async.imageView);
		}
	}
}
