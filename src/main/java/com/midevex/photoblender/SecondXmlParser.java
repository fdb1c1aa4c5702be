package com.midevex.photoblender;

/**
 * Reads a catalog XML file like FirstXmlParser, into MoreAppsActivity.rightColumnApps.
 */
public class SecondXmlParser {

	public void parseXmlData(String url) throws Exception {
		FirstXmlParser.parseInto(url, MoreAppsActivity.rightColumnApps);
	}
}
