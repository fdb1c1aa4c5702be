/*
 * Fetches the more-apps lists in the background by running both XML parsers on fixed addresses. If
 * each static column list then holds at least four apps, it rebuilds MainActivity.moreAppsList as
 * the left apps followed by the right apps and appends that to AppState.mainApps.
 */
package com.midevex.photoblender;

import android.os.AsyncTask;
import android.util.Log;

public final class PreloadAppsTask extends AsyncTask<String, Void, Boolean> {

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Boolean doInBackground(final String... array) {
        try {
            new FirstXmlParser().parseXmlData("http://moreapps.example/pf1.xml");
            new SecondXmlParser().parseXmlData("http://moreapps.example/pf2.xml");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    protected final void onPostExecute(final Boolean b) {
        super.onPostExecute(b);
        Log.e("onpostexecute", String.valueOf(MainActivity.isConnected));
        // If either list is null or has fewer than four apps, nothing is copied and the previous
        // moreAppsList stays as it was, whether or not parsing succeeded.
        if (MoreAppsActivity.leftColumnApps == null || MoreAppsActivity.leftColumnApps.size() < 4
                || MoreAppsActivity.rightColumnApps == null || MoreAppsActivity.rightColumnApps.size() < 4) {
            return;
        }
        MainActivity.moreAppsList.clear();
        for (int i = 0; i < MoreAppsActivity.leftColumnApps.size(); ++i) {
            MainActivity.moreAppsList.add(MoreAppsActivity.leftColumnApps.get(i));
        }
        for (int j = 0; j < MoreAppsActivity.rightColumnApps.size(); ++j) {
            MainActivity.moreAppsList.add(MoreAppsActivity.rightColumnApps.get(j));
        }
        // mainApps is appended to, so each run that gets this far adds another full copy of the
        // combined list.
        AppState.mainApps.addAll(MainActivity.moreAppsList);
    }
}
