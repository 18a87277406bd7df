package com.brabelor.lazylist;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.pelremex.littlestar.R;

import unnamed.ImageLoadHandler;

/**
 * Holds a view and URL for a delayed load; apply() posts message 10 to ImageLoadHandler after 500
 * ms.
 */
public class ImageLoaderAsync {
	Context context;
	public ImageView imageView;
	public String url;
	public ImageLoader loader;
	Handler handler = new ImageLoadHandler(this);
	
	public ImageLoaderAsync(Context context,ImageView imageView,String url,boolean isURL){
		this.context = context;
	     this.imageView = imageView;
	     this.url = url;
	    // Each instance creates its own ImageLoader, with its own five-thread pool and memory
	    // cache.
	    loader = new ImageLoader(context,R.drawable.ic_launcher);
	    
	}
	
	public void apply(){
		handler.sendEmptyMessageDelayed(10, 500);
	}
	
}
