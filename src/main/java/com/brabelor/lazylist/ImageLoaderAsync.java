/*
 * Holds a view, a URL and a context for a delayed image load, and every instance points at one
 * static ImageLoader. apply posts message 10 to an ImageLoadHandler made for this instance, which
 * receives it after 500 ms.
 */
package com.brabelor.lazylist;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.pelremex.littlestar.R;

import unnamed.ImageLoadHandler;

public class ImageLoaderAsync {
	Context context;
	public ImageView imageView;
	public String url;
	public ImageLoader loader;
	static ImageLoader sharedLoader;
	/**
	 * Created on the constructing thread's looper, so the delayed message is handled on that
	 * thread.
	 */
	Handler handler = new ImageLoadHandler(this);
	
	public ImageLoaderAsync(Context context,ImageView imageView,String url,boolean isURL){
		this.context = context;
	     this.imageView = imageView;
	     this.url = url;
	    // All instances share one ImageLoader, with one five-thread pool and memory cache.
	    if (sharedLoader == null)
	        sharedLoader = new ImageLoader(context.getApplicationContext(),R.drawable.ic_launcher);
	    loader = sharedLoader;
	    
	}
	
	public void apply(){
		handler.sendEmptyMessageDelayed(10, 500);
	}
	
}
