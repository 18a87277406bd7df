/*
 * Lists AudioItem entries as rows, each with a title and a remote image whose URL is cut out of
 * the item's HTML description. getView inflates a row, sets the title, and passes the URL to this
 * adapter's own ImageLoader, which shows the stub image and loads the picture in the background.
 * That loader and its thread pool belong to this adapter, separate from the shared loader in
 * ImageLoaderAsync.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelremex.littlestar.R;
import com.brabelor.lazylist.ImageLoader;

import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter{
	Context context;
	ArrayList<AudioItem> items;
	ImageLoader imageLoader;
	Utilities helper;
	public PhotoAdapter(Context context,ArrayList<AudioItem> items){
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoader(this.context,R.drawable.ic_launcher);
		helper = new Utilities(this.context);
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater vi = LayoutInflater.from(parent.getContext());
		convertView = vi.inflate(R.layout.photoitem, null);
		RelativeLayout mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.RelativeLayout);
		
		TextView txtvwImageTitle = (TextView) convertView.findViewById(R.id.xtxtvwImageTitle);
		ImageView imgvwPhotoView = (ImageView) convertView.findViewById(R.id.ximgvwPhotoView);
		
		txtvwImageTitle.setText(items.get(position).getTitle());
		String url = extractImageUrl(items.get(position).getDescription());
		imageLoader.DisplayImage(url, imgvwPhotoView);
		return convertView;
	}
	
	/**
	 * Returns the src of the first <img .../> left after anchor and iframe tags are stripped.
	 * Example: <p><img class="x" src="a.jpg" /></p> is cut to <img class="x" src="a.jpg" />, and
	 * a.jpg is returned. Empty input returns "". With no <img, indexOf gives -1 and substring(-1)
	 * throws; that exception, like the one from null content, is caught and "" is returned.
	 */
	private String extractImageUrl(String content) {

		String imageUrl = "";

		try {
			
			if (!content.equals("")) {
				
				content = content.replaceAll("</?a[^>]*>", "");
				content = content.replaceAll("</?iframe[^>]*>", "");
				content = content.replaceAll("iframe src=\"//www", "iframe src=\"http://www");

				int indexStart = content.indexOf("<img");
				String asubString = content.substring(indexStart);
				int indexEnd = asubString.indexOf("/>");
				asubString = content.substring(indexStart,indexStart + indexEnd + 2);

				int indexStartUrl = asubString.indexOf("src=\"");
				String asubStringUrl = asubString.substring(indexStartUrl + 5);
				int indexEndUrl = asubStringUrl.indexOf("\"");
				// indexStartUrl + 5 skips past src=" itself, and indexEndUrl is counted from that
				// point.
				imageUrl = asubString.substring(indexStartUrl + 5,indexStartUrl + indexEndUrl + 5);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imageUrl;
	}

}
