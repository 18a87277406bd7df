/*
 * Shows remote images in ImageViews, with a stub image while they load: DisplayImage serves a
 * bitmap from the memory cache or queues a background load on a five-thread pool. getBitmap is the
 * blocking fetch. It reads the file cache first, downloads into that cache on a miss, and
 * decodeFile shrinks the image by powers of two against the screen width. imageViews holds the
 * latest URL asked of each view, so imageViewReused can tell a finished load that its view now
 * wants another image. clearCache empties both caches.
 */
package com.brabelor.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.pelremex.littlestar.ABase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.PhotoLoadRequest;
import unnamed.PhotoLoadRunnable;

public class ImageLoader {
    
    public MemoryCache memoryCache=new MemoryCache();
    /**
     * Bound to the looper of the thread that builds the loader, so anything posted through it runs
     * on that thread; build the loader on the main thread if posted work touches views.
     */
    public Handler handler=new Handler();

    FileCache fileCache;
    /**
     * Weak keys let views be garbage-collected without being removed here; the synchronized
     * wrapper lets more than one thread use the map.
     */
    private Map<ImageView, String> imageViews=Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    ExecutorService executorService; 
    public int stub_id;
    
    public ImageLoader(Context context,int stub_id){
        fileCache=new FileCache(context);
        // Five threads cap how many loads run at once; further requests wait in the pool's queue.
        executorService=Executors.newFixedThreadPool(5);
        this.stub_id = stub_id;
    }
    
    public void DisplayImage(String url, ImageView imageView)
    {
        // Recorded before the cache lookup, so a load still running for an older URL on this view
        // sees a mismatch in imageViewReused.
        imageViews.put(imageView, url);
        Bitmap bitmap=memoryCache.get(url);
        if(bitmap!=null)
            imageView.setImageBitmap(bitmap);
        else
        {
            queuePhoto(url, imageView);
            imageView.setImageResource(stub_id);
        }
    }
        
    private void queuePhoto(String url, ImageView imageView)
    {
        PhotoLoadRequest p=new PhotoLoadRequest(this,url, imageView);
        executorService.submit(new PhotoLoadRunnable(this, p));
    }
    
    public final Bitmap getBitmap(String url) 
    {
        File f=fileCache.getFile(url);
        
        //from file cache
        Bitmap b = decodeFile(f);
        if(b!=null)
            return b;
        
        //from web
        try {
            Bitmap bitmap=null;
            URL imageUrl = new URL(url);
            // Blocking network I/O; on Android this must run off the main thread, or it throws
            // NetworkOnMainThreadException.
            HttpURLConnection conn=(HttpURLConnection)imageUrl.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            InputStream is=conn.getInputStream();
            // Written under a temporary name and renamed once complete, so no load (another view
            // of the same URL, or a later one) decodes a partial file.
            File part = File.createTempFile("part", null, f.getParentFile());
            OutputStream os = new FileOutputStream(part);
            try {
                Utils.CopyStream(is, os);
            } catch (IOException e) {
                os.close();
                part.delete();
                throw e;
            }
            // Closed before the rename, so every byte is written to the temp file before it takes
            // the cache name.
            os.close();
            part.renameTo(f);
            conn.disconnect();
            // Decodes from the cache file rather than the stream, so the same downsampling applies
            // and the file serves later cache misses.
            bitmap = decodeFile(f);
            return bitmap;
        } catch (Throwable ex){
           ex.printStackTrace();
           // Any failure yields null; on out of memory the memory cache is also emptied, so later
           // loads have room.
           if(ex instanceof OutOfMemoryError){
               memoryCache.clear();
           }
           return null;
        }
    }

    //decodes image and scales it to reduce memory consumption
    private Bitmap decodeFile(File f){
        try{
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the dimensions into o, without allocating pixels.
            o.inJustDecodeBounds = true;
            FileInputStream stream1 = new FileInputStream(f);
            BitmapFactory.decodeStream(stream1,null,o);
            stream1.close();
            
            //Find the correct scale value. It should be the power of 2.
            final int  REQUIRED_SIZE=(int) (ABase.screenWidth*0.65);
            int width_tmp=o.outWidth, height_tmp=o.outHeight;
            // Halves both sides while both halves stay at or above REQUIRED_SIZE, so the smaller
            // side decides. Example: a screenWidth of 1080 gives 702; a 3000x2000 image halves
            // once to 1500x1000, then stops because the next halves, 750 and 500, include 500 <
            // 702, so scale is 2. If the bounds pass fails, outWidth is -1 and scale stays 1.
            int scale=1;
            while(true){
                if(width_tmp/2<REQUIRED_SIZE || height_tmp/2<REQUIRED_SIZE)
                    break;
                width_tmp/=2;
                height_tmp/=2;
                scale*=2;
            }
            
            //decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // An inSampleSize of 2 keeps every second pixel in each direction, a quarter of the
            // memory.
            o2.inSampleSize=scale;
            FileInputStream stream2=new FileInputStream(f);
            Bitmap bitmap=BitmapFactory.decodeStream(stream2, null, o2);
            stream2.close();
            return bitmap;
        } catch (FileNotFoundException e) {
        } catch(IOException e){
            e.printStackTrace();
        }
        return null;
    }
    
    public boolean imageViewReused(PhotoLoadRequest photoToLoad)
    {
        // True when the view has no entry or now maps to another URL, meaning this request's
        // bitmap must not be shown in it.
        String tag=imageViews.get(photoToLoad.imageView);
        if(tag==null || !tag.equals(photoToLoad.url))
            return true;
        return false;
    }
    
    public void clearCache() {
        memoryCache.clear();
        fileCache.clear();
    }

}
