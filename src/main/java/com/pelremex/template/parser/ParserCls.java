/*
 * Loads a feed of audio items with RSS-style tags, and a separate archive list of links, from a
 * URL. Online, it downloads and saves a copy under the app's external-storage folder; offline, it
 * uses that saved copy; if saving fails, it reads the URL directly. parseData and
 * parse_ArchiveData set the shared fields strXMLURL, XML_NAME_IN_ASSETS and bIsDownloaded, which
 * downloadXml then reads. They hand a file or stream to parseLocalFile or parseLocalArchive, which
 * replace Audiocls or list_Archive; callers read the results through the getters afterwards.
 * Static helpers turn streams into strings and back, reformat feed dates and split URL query
 * strings.
 */
package com.pelremex.template.parser;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.Html;
import android.util.Xml;

import com.pelremex.littlestar.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import unnamed.ArchiveItem;
import unnamed.AudioItem;
import unnamed.FileHelper;
import unnamed.Logger;
import unnamed.Utilities;

@SuppressWarnings({ "unused", "deprecation" })
public class ParserCls implements Serializable {

	private static final long serialVersionUID = 1L;

	// Path of the saved feed copy, set by both parse methods; parseLocalFile and parseLocalArchive
	// receive it as an argument rather than reading this field.
	private File fileLocal;
	// Items from the latest parseLocalFile run; that method assigns a new list each time, so a
	// reference taken earlier from getAudiocls keeps the old items.
	ArrayList<AudioItem> Audiocls = new ArrayList<AudioItem>();
	// The item being filled between an item start tag and its matching end tag.
	AudioItem Audiocls_template;
	// Set on each parse call; downloadXml reads both, one to fetch the feed and the other to name
	// the saved file.
	String XML_NAME_IN_ASSETS, strXMLURL;
	float XML_VERSION_IN_ASSETS;
	ArrayList<ArchiveItem> list_Archive = new ArrayList<ArchiveItem>();
	private FileHelper downloadHelper;
	// Result of the latest downloadXml call, cleared at the start of each parse call.
	boolean bIsDownloaded = false;
	float versionNo = (float) 0.0, versionSaved = (float) 0.0;
	public boolean bIsLocal = false;
	Context cntxtParserCls = null;
	Utilities mUtilities;

	// Constructor
	public ParserCls(Context cntxt) {

		// The helper's folder name comes from the app_name string resource.
		cntxtParserCls = cntxt;
		mUtilities = new Utilities(cntxtParserCls);
		downloadHelper = new FileHelper(cntxtParserCls);
		downloadHelper.setFolderName(cntxtParserCls.getString(R.string.app_name));

	}

	public Float getVersion() {
		return versionNo;
	}

	// version
	public void setVersion(float version) {
		versionNo = version;
	}

	// getters and setters
	public ArrayList<AudioItem> getAudiocls() {
		return Audiocls;
	}

	public ArrayList<ArchiveItem> getList_Archive() {
		return list_Archive;
	}

	// A list set here lasts only until the next parse_ArchiveData call, because parseLocalArchive
	// assigns a fresh list.
	public void setList_Archive(ArrayList<ArchiveItem> list_Archive) {
		this.list_Archive = list_Archive;
	}

	// Likewise replaced by the next parseData call.
	public void setAudiocls(ArrayList<AudioItem> criptcls) {
		this.Audiocls = criptcls;
	}

	// Returns false only when creating the parser factory, the URL or the connection throws.
	// Fetch, download and parse failures are logged and still give true, with Audiocls possibly
	// empty.
	public boolean parseData(String URL, String fileName, String xml_in_assets) {

		boolean bIsParsed = true;
		strXMLURL = URL;
		XML_NAME_IN_ASSETS = xml_in_assets;
		bIsDownloaded = false;

		if (!Utilities.isNetworkAvailable()) {

			Logger.log("CONNECTION STATUS", "DEVICE IS DISCONNECTED.....................");

			// Offline, the saved copy is expected at external storage, then FileHelper.folderPath,
			// then the xml_in_assets name.
			fileLocal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FileHelper.folderPath + "/" + XML_NAME_IN_ASSETS);

			if (fileLocal.exists()) {

				parseLocalFile(fileLocal, true);
			} else {

				// A download is still tried without a network; if the file is still absent
				// afterwards, parseLocalFile logs it and leaves Audiocls empty.
				downloadXml();
				parseLocalFile(fileLocal, true);
			}
		} else {

			Logger.log("CONNECTION STATUS", "DEVICE IS CONNECTED.....................");

			Logger.log("PARSER CLS", "=================== DATA PARSING IS STARTED ===============");

			try {

				XmlPullParserFactory parserFactory = null;

				XmlPullParser parser = Xml.newPullParser();
				URL url = null;
				url = new URL(strXMLURL);
				parserFactory = XmlPullParserFactory.newInstance();
				parserFactory.setNamespaceAware(false);
				parser = parserFactory.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

				URLConnection cl = url.openConnection();
				// This is a process-wide system property, so it also holds for later HTTP
				// connections made anywhere in the app.
				System.setProperty("http.keepAlive", "false");
				try {

					cl.connect();
					String string = convertStreamToString(cl.getInputStream());
					parser.setInput(getStreamFromString(string), "UTF-8");
				} catch (Exception e) {
					// A failed connection is only logged; the code goes on, and downloadXml tries
					// the same URL again.
					Logger.log("ParserCls", "CONNECTION ERROR");
				}

				// bIsDownloaded is reset at the start of each call, so every call fetches the feed
				// again through downloadXml.
				if (bIsDownloaded) {

					Logger.log("FILE DOWNLOAD", "is success TRUE");
					parseLocalFile(fileLocal, true);
				} else {

					Logger.log("FILE DOWNLOAD", "is failure FALSE");

					// When saving fails, null with false makes parseLocalFile read the feed
					// straight from strXMLURL instead of a file.
					if (downloadXml()) {
						try {
							fileLocal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FileHelper.folderPath + "/" + XML_NAME_IN_ASSETS);
							parseLocalFile(fileLocal, true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else
						parseLocalFile(null, false);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				bIsParsed = false;
			}
		}
		return bIsParsed;
	}

	// Follows the same flow as parseData but fills list_Archive through parseLocalArchive.
	public boolean parse_ArchiveData(String URL, String fileName, String xml_in_assets) {

		boolean bIsParsed = true;

		strXMLURL = URL;
		XML_NAME_IN_ASSETS = xml_in_assets;
		bIsDownloaded = false;

		if (!Utilities.isNetworkAvailable()) {

			Logger.log("CONNECTION STATUS", "DEVICE IS DISCONNECTED.....................");

			fileLocal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FileHelper.folderPath + "/" + XML_NAME_IN_ASSETS);

			if (fileLocal.exists()) {

				parseLocalArchive(fileLocal, true);
			} else {

				downloadXml();
				parseLocalArchive(fileLocal, true);
			}
		} else {

			Logger.log("CONNECTION STATUS", "DEVICE IS CONNECTED.....................");

			Logger.log("PARSER CLS", "=================== DATA PARSING IS STARTED ===============");

			try {

				XmlPullParserFactory parserFactory = null;

				XmlPullParser parser = Xml.newPullParser();
				URL url = null;
				url = new URL(strXMLURL);

				parserFactory = XmlPullParserFactory.newInstance();

				parserFactory.setNamespaceAware(false);

				parser = parserFactory.newPullParser();

				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

				URLConnection cl = url.openConnection();

				System.setProperty("http.keepAlive", "false");
				try {

					cl.connect();
					String string = convertStreamToString(cl.getInputStream());

					// The character class removes every newline, carriage return and tab, so
					// "<a>\n\t<b/>" becomes "<a><b/>".
					String strClean = string.replaceAll("[\n" + "\r" + "\t" + "]", "");

					parser.setInput(getStreamFromString(strClean), "UTF-8");
				} catch (Exception e) {
					Logger.log("ParserCls", "CONNECTION ERROR");
				}

				if (bIsDownloaded) {

					Logger.log("FILE DOWNLOAD", "is success TRUE");
					parseLocalArchive(fileLocal, true);
				} else {

					Logger.log("FILE DOWNLOAD", "is failure FALSE");

					if (downloadXml()) {

						try {

							fileLocal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FileHelper.folderPath + "/" + XML_NAME_IN_ASSETS);

							parseLocalArchive(fileLocal, true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else
						parseLocalArchive(null, false);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				bIsParsed = false;
			}
		}
		return bIsParsed;
	}

	// Copies the asset named fileName to a file of the same name in the storage folder. Returns
	// false when the asset cannot be opened or the write fails.
	private boolean copyFromAssets(String fileName) {

		Logger.log("ParserCls", "started copying file from assets");

		AssetManager assetManager = cntxtParserCls.getAssets();
		InputStream inputStream;
		OutputStream outputStream;
		boolean success = false;

		String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FileHelper.folderPath + "/" + fileName;
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FileHelper.folderPath + "/";

		File file = new File(path);

		// mkdirs also creates missing parent folders; its result is not checked, so a failure
		// surfaces as an IOException when the output file is opened.
		if (!file.exists())
			file.mkdirs();
		try {

			File outFile = new File(destPath);
			inputStream = assetManager.open(fileName);
			outputStream = new FileOutputStream(outFile);
			copyStream(inputStream, outputStream);
			inputStream.close();
			inputStream = null;
			outputStream.flush();
			outputStream.close();
			outputStream = null;

			Logger.log("ParserCls", "success copying file from assets");
			success = true;
		} catch (IOException e) {
			Logger.log("ParserCls", "failure copying file from assets");
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	// Creates a Notes folder in external storage, then creates or empties the file at filePath,
	// which need not lie in that folder. Appending an empty string leaves a zero-length file.
	public void generateNoteOnSD(String filePath) {
		try {
			File root = new File(Environment.getExternalStorageDirectory(), "Notes");

			if (!root.exists())
				root.mkdirs();

			File gpxfile = new File(filePath);
			FileWriter writer = new FileWriter(gpxfile);

			writer.append("");
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Copies in 1024-byte chunks until read returns -1, writing only count bytes so a short final
	// read adds no stale buffer bytes; neither stream is closed here.
	private void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] buff = new byte[1024];
		int count = 0;

		while ((count = is.read(buff)) != -1)
			os.write(buff, 0, count);
	}

	private boolean downloadXml() {

		try {

			URL url = new URL(strXMLURL);
			URLConnection cl = url.openConnection();
			System.setProperty("http.keepAlive", "false");

			cl.connect();

			String string = convertStreamToString(cl.getInputStream());

			// The text is wrapped again as a UTF-8 stream and saved by the helper under
			// XML_NAME_IN_ASSETS; the helper's boolean becomes the download result.
			bIsDownloaded = downloadHelper.saveToFolder(strXMLURL, getStreamFromString(string), XML_NAME_IN_ASSETS);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the field rather than a local; the parse methods clear it first, so an
		// exception gives false.
		return bIsDownloaded;
	}

	// Reads from the file when bIsLocalFile is true, otherwise from strXMLURL; the fileLocal
	// parameter hides the field of that name. Any exception ends the loop but keeps the items
	// already added.
	private void parseLocalFile(File fileLocal, boolean bIsLocalFile) {

		Logger.log("parseFromLocalFile", "=================== LOCAL DATA PARSING IS STARTED ===============");
		// The item list is replaced on every call, so a refresh does not repeat the items.
		Audiocls = new ArrayList<AudioItem>();

		try {

			XmlPullParserFactory parserFactory = null;
			XmlPullParser parser = Xml.newPullParser();

			parserFactory = XmlPullParserFactory.newInstance();
			parser = parserFactory.newPullParser();

			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

			if (bIsLocalFile) {

				if (!fileLocal.exists()) {
					Logger.log("ParserCls", "File is not available");
					return;
				}

				InputStream fileInputStream = new FileInputStream(fileLocal.getPath());
				String string = convertStreamToString(fileInputStream);
				parser.setInput(getStreamFromString(string), "UTF-8");
			} else {
				URL url = null;
				url = new URL(strXMLURL);
				parserFactory.setNamespaceAware(false);
				parser = parserFactory.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
				// A null encoding lets the parser take the encoding from the document itself.
				parser.setInput(url.openConnection().getInputStream(), null);

			}

			int eventType = parser.getEventType();

			// Stays empty until the first item start tag, so channel-level title, link and
			// description before any item are ignored.
			String curTag = "";

			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {

				case XmlPullParser.START_TAG:

					if (parser.getName().equalsIgnoreCase("item")) {

						curTag = "item";
						Audiocls_template = new AudioItem();
					}

					if (curTag.equalsIgnoreCase("item")) {

						// nextText reads the element's text and leaves the parser on that
						// element's end tag, which the later next() call steps past. getName then
						// still returns the same name, so the other checks in this chain do not
						// fire.
						if (parser.getName().equalsIgnoreCase("id"))
							Audiocls_template.setId(parser.nextText().toString());

						if (parser.getName().equalsIgnoreCase("title")) {
							// Html.fromHtml turns entities and markup in the title into plain
							// text.
							String val = Html.fromHtml(parser.nextText().toString()).toString();
							Audiocls_template.setTitle(val);

						}

						if (parser.getName().equalsIgnoreCase("description"))
							Audiocls_template.setDescription(parser.nextText().toString());

						if (parser.getName().equalsIgnoreCase("link"))
							Audiocls_template.setLink(parser.nextText().toString());

						// Date Format Conversion
						if (parser.getName().equalsIgnoreCase("pubDate")) {
							String date = parser.nextText().toString();
							date = formatDate(date);
							Audiocls_template.setPubDate(date);
						}

						if (parser.getName().equalsIgnoreCase("category"))
							Audiocls_template.setCategory(parser.nextText().toString());

						if (parser.getName().equalsIgnoreCase("enclosure")) {
							// The media address is the enclosure's first attribute, so attribute
							// order in the feed matters; an enclosure with no attributes throws
							// and ends the parse.
							String media = parser.getAttributeValue(0).toString();

							Audiocls_template.setEnclosure(media);

						}

					}

					break;

				case XmlPullParser.END_TAG:

					// An item is stored only at its end tag, so an item cut off by a parse error
					// is not added.
					if (parser.getName().equalsIgnoreCase("item"))
						Audiocls.add(Audiocls_template);

					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Expects an RFC 822 style date with a five-character day prefix such as "Tue, ". Characters 5
	// to 15, eleven of them in the form "dd Mon yyyy", are cut out and rewritten as yyyy-MM-dd. On
	// a ParseException the cut eleven-character text is returned as is. Input shorter than 16
	// characters throws StringIndexOutOfBoundsException, which is not caught here and ends
	// parseLocalFile's loop.
	public static String formatDate(String date) {

		Date datetime = null;

		try {

			date = date.substring(5, 16);
			// When parsing, SimpleDateFormat accepts both short and full month names whatever the
			// number of M letters, so "Jun" matches "MMMM". Feed dates are English, whatever the
			// device's language.
			datetime = new SimpleDateFormat("dd MMMM yyyy", Locale.US).parse(date);

			date = new SimpleDateFormat("yyyy-MM-dd").format(datetime);

			// The month name only feeds the log line and does not change the returned string.
			Calendar cal = new GregorianCalendar(Locale.US);
			cal.setTime(datetime);

			String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
			Logger.log("Utilities", "month= " + month);

		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return date;
	}

	// Builds list_Archive with one entry per link element, holding the element's first attribute
	// as its link and the element's text. Any exception ends the loop but keeps the entries
	// already added.
	private void parseLocalArchive(File fileLocal, boolean bIsLocalFile) {

		Logger.log("parseFromLocalFile", "=================== LOCAL DATA PARSING IS STARTED ===============");
		// The archive list is replaced on every call, as Audiocls is.
		list_Archive = new ArrayList<ArchiveItem>();
		// Created before the loop so the first link has an entry to fill; each link end tag stores
		// it and starts a new one.
		ArchiveItem cls_ArchieveItem = new ArchiveItem();

		try {
			XmlPullParserFactory parserFactory = null;
			XmlPullParser parser = Xml.newPullParser();

			parserFactory = XmlPullParserFactory.newInstance();
			parser = parserFactory.newPullParser();

			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

			if (bIsLocalFile) {

				if (!fileLocal.exists()) {
					Logger.log("ParserCls", "File is not available");
					return;
				}

				InputStream fileInputStream = new FileInputStream(fileLocal.getPath());
				String string = convertStreamToString(fileInputStream);
				string = string.replaceAll("[\n" + "\r" + "\t" + "]", "");

				// A raw ampersand is not valid XML outside an entity, so every "&" becomes "%26"
				// before parsing; "&amp;" thus turns into "%26amp;". Only the link attribute is
				// converted back, so text keeps "%26". The URL branch below does neither step.
				string = string.replaceAll("&", "%26");

				parser.setInput(getStreamFromString(string), "UTF-8");
			} else {
				URL url = null;
				url = new URL(strXMLURL);
				parserFactory.setNamespaceAware(false);
				parser = parserFactory.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
				parser.setInput(url.openConnection().getInputStream(), null);
			}

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {

				case XmlPullParser.START_TAG:

					if (parser.getName().equalsIgnoreCase("link")) {

						// The link is taken as the first attribute; a link tag without attributes
						// throws and ends the parse.
						String sttr = parser.getAttributeValue(0);
						sttr = sttr.replace("%26", "&");
						cls_ArchieveItem.setLink(sttr);
					}
					// start tags fall through and also store the current text
				case XmlPullParser.TEXT:
					// On a start tag getText returns null, so the fall-through clears text left
					// over from between links; the following TEXT event then sets the real text.
					cls_ArchieveItem.setText(parser.getText());
					break;

				case XmlPullParser.END_TAG:

					if (parser.getName().equalsIgnoreCase("link")) {
						list_Archive.add(cls_ArchieveItem);
						cls_ArchieveItem = new ArchiveItem();
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String convertStreamToString(java.io.InputStream is) {

		// Every caller reads the stream to its end, so closing the scanner closes the stream too.
		Scanner s = new java.util.Scanner(is, "UTF-8").useDelimiter("\\A");
		// The "\\A" delimiter matches only at the start of the input, so one next() returns the
		// whole stream; an empty stream gives "".
		String string = s.hasNext() ? s.next() : "";
		s.close();
		return string;
	}

	InputStream getStreamFromString(String string) {

		InputStream is = null;
		try {
			is = new ByteArrayInputStream(string.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return is;

	}

	// Decodes the part of URL_String after its first "?" into name/value pairs in order. With no
	// "?", indexOf gives -1 and the whole string is parsed. Example: "p?a=1&b=x%20y" gives {a=1,
	// b=x y}. Each pair splits at its first "=", so "a=b=c" maps a to "b=c"; a pair with no "="
	// makes substring(0, -1) throw. A repeated name keeps its first position but takes the last
	// value.
	public static Map<String, String> splitQuery(URL url, String URL_String) throws UnsupportedEncodingException {

		String query = URL_String;
		Map<String, String> query_pairs = new LinkedHashMap<String, String>();

		query = query.substring(query.indexOf("?") + 1);

		String[] pairs = query.split("&");
		for (String pair : pairs) {
			int idx = pair.indexOf("=");
			query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
		}
		return query_pairs;
	}

}
