/*
 * Writes and checks files in one folder under the external storage root, named by the static
 * folderPath. Each write method creates the folder if needed, deletes any file of the same name,
 * then copies a stream into it through copyStream. Each returns false if an exception is caught.
 * It also parses URL query strings and converts between streams and UTF-8 strings.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

public class FileHelper {

	/**
	 * Static and shared, so setFolderName on any instance changes the folder for every instance.
	 */
	public static String folderPath = "/.HC Pictures/";
	public static String folderName = "HC Pictures";
	
	Context context;
	
	
	public FileHelper(Context context) {
		this.context = context;
	}

	public void setFolderName(String name) {
		
		// For example, the name "Pics" gives the path "/.Pics/" and the folder name ".Pics".
		folderPath = "/." + name + "/";
		folderName = "." + name;
		
	}

	public boolean copyHeaderAsset() {

		AssetManager assetManager = context.getAssets();

		InputStream in = null;
		boolean status = true;
		OutputStream out = null;
		try {

			in = assetManager.open("header.xml");

			// The result of mkdirs is not checked; if the folder can't be made, the
			// FileOutputStream below throws an IOException and the method returns false.
			File appDirectory = new File(Environment.getExternalStorageDirectory()+folderPath);
			if (!appDirectory.exists()) {
				appDirectory.mkdirs();
			}

			File destFile;

			destFile = new File(appDirectory + "/header.xml");

			// Deleting first makes the new copy replace any earlier file rather than fail on it.
			if (destFile.exists())
				destFile.delete();

			out = new FileOutputStream(destFile);
			copyStream(in, out);
			in.close();
			out.flush();
			out.close();
		} catch (IOException e) {
			Log.e("tag", "Failed to copy asset file: " + "header.xml", e);
			status = false;
		}

		return status;

	}

	
	
	public boolean saveToFolder(String source, InputStream in, String fileName) {
		boolean status = true;
		OutputStream out = null;
		
			try {

				File appDirectory = new File(Environment.getExternalStorageDirectory()+folderPath);
				if (!appDirectory.exists()) {
					appDirectory.mkdirs();
				}

				File destFile;

				// The caller supplies the file name here, whereas saveFile derives it from the
				// source path.
				destFile = new File(appDirectory + "/" + fileName);
				Logger.debug("DOWNOAD HELPER", "to " + destFile.getPath());
				if (destFile.exists())
					destFile.delete();

				out = new FileOutputStream(destFile);
				copyStream(in, out);
				in.close();
				out.flush();
				out.close();
			} catch (Exception e) {

				status = false;
				e.printStackTrace();

			}


		return status;
	}

	/**
	 * Takes everything after the first "?", or the whole string if there is none, splits it on
	 * "&", and splits each pair at its first "=". Both parts are URL-decoded. For example,
	 * "x?a=1&b=x%20y" gives {a=1, b=x y}. A repeated key keeps its last value, and LinkedHashMap
	 * keeps insertion order. A pair with no "=" makes substring(0, -1) throw.
	 */
	public static Map<String, String> parseQuery(URL url, String url1)
			throws UnsupportedEncodingException {
		Map<String, String> query_pairs = new LinkedHashMap<String, String>();
		String query = url1.substring(url1.indexOf("?") + 1);
		String[] pairs = query.split("&");
		for (String pair : pairs) {
			int idx = pair.indexOf("=");
			query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
					URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
		}
		return query_pairs;
	}

	public boolean saveFile(String source, InputStream in) {

		// The name is the text after the last "/", or the whole source if it has none.
		String fname = source.substring(source.lastIndexOf("/") + 1);

		Logger.error("writing file", source + ":" + fname);
		boolean status = true;
		OutputStream out = null;
		try {

			File appDirectory = new File(Environment.getExternalStorageDirectory()+folderPath);
			if (!appDirectory.exists()) {
				appDirectory.mkdirs();
			}

			File destFile;

			destFile = new File(appDirectory + "/" + fname);
			Logger.debug("DOWNOAD HELPER", "to " + destFile.getPath());
			if (destFile.exists())
				destFile.delete();

			
			out = new FileOutputStream(destFile);
			copyStream(in, out);
			in.close();
			out.flush();
			out.close();
		
		} catch (Exception e) {

			status = false;
			e.printStackTrace();

		}

		return status;

	}

	private void copyStream(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		// Copies in 1024-byte chunks until read returns -1; the caller closes both streams.
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	public boolean fileExists(String url) {
		String fname = "";

		try {

			// The same name as saveFile gives: ".../img/cat.png" gives "cat.png".
			// Any exception here returns false.
			fname = url.substring(url.lastIndexOf("/") + 1);

			// Checking for a file still creates the folder when it is missing.
			File appDirectory = new File(Environment.getExternalStorageDirectory()+folderPath);
			if (!appDirectory.exists()) {
				appDirectory.mkdirs();
			}

			File destFile;

			destFile = new File(appDirectory + "/" + fname);

			if (destFile.exists())
				return true;

		} catch (Exception e) {

			e.printStackTrace();

		}

		return false;

	}

	public String readAll(InputStream in) {

		// The "\\A" delimiter matches only at the start of input, so next() returns the whole
		// stream as one token; an empty stream gives "".
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";

	}

	public InputStream toStream(String in) {

		ByteArrayInputStream stream = null;
		try {
			// Every Java platform supports UTF-8, so this catch is not expected to run; the method
			// would return null only then.
			stream = new ByteArrayInputStream(in.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		return stream;

	}

}
