package com.midevex.photoblender;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a catalog XML file and adds its apps to MoreAppsActivity.leftColumnApps. The file is
 * a list of app elements, each with name, icon and link children:
 * {@code <apps><app><name>..</name><icon>..</icon><link>..</link></app></apps>}.
 */
public class FirstXmlParser {

	public void parseXmlData(String url) throws Exception {
		parseInto(url, MoreAppsActivity.leftColumnApps);
	}

	/** A failed download or parse throws, and nothing of that file is added. */
	static void parseInto(String url, List apps) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		List parsed = new ArrayList();
		try {
			InputStream in = connection.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			String name = null, icon = null, link = null, tag = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = parser.getName();
				} else if (event == XmlPullParser.TEXT && tag != null) {
					if (tag.equals("name")) {
						name = parser.getText().trim();
					} else if (tag.equals("icon")) {
						icon = parser.getText().trim();
					} else if (tag.equals("link")) {
						link = parser.getText().trim();
					}
				} else if (event == XmlPullParser.END_TAG) {
					tag = null;
					if (parser.getName().equals("app")) {
						parsed.add(new AppInfo(name, icon, link));
						name = icon = link = null;
					}
				}
			}
		} finally {
			connection.disconnect();
		}
		apps.addAll(parsed);
	}
}
