/*
 * Background loader for the more-apps screen. onPreExecute shows the loading layout.
 * doInBackground runs both XML parsers on the activity's primary and secondary URLs, skipping the
 * second when the category is 5. onPostExecute reads MoreAppsActivity's static leftColumnApps and
 * rightColumnApps lists, copies them into AppState's per-category caches, hides the loading layout
 * and attaches both grid adapters.
 */
package com.midevex.photoblender;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

public final class MoreAppsLoadTask extends AsyncTask<String, Void, Boolean> {
    final MoreAppsActivity activity;

    public MoreAppsLoadTask(MoreAppsActivity moreAppsActivity) {
        this.activity = moreAppsActivity;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.activity.dialogLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected final Boolean doInBackground(String... strArr) {
        try {
            new FirstXmlParser().parseXmlData(this.activity.primaryUrl);
            if (AppState.selectedCategory != 5) {
                new SecondXmlParser().parseXmlData(this.activity.secondaryUrl);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        Log.e("Info ", "   Done  position==> " + AppState.selectedCategory
                + " size ==> " + MoreAppsActivity.leftColumnApps.size()
                + "  && " + MoreAppsActivity.leftColumnApps.size());
        // A cancelled task leaves the grids and the loading layout as they are. The check reads
        // the activity's loadTask field, so that field must refer to this task.
        if (!this.activity.loadTask.isCancelled()) {
            // A failed load caches nothing, so the next visit downloads again.
            if (bool) switch (AppState.selectedCategory) {
                case 0:
                    AppState.cat0Primary.addAll(MoreAppsActivity.leftColumnApps);
                    AppState.cat0Secondary.addAll(MoreAppsActivity.rightColumnApps);
                    break;
                case 1:
                    AppState.cat1Primary.addAll(MoreAppsActivity.leftColumnApps);
                    AppState.cat1Secondary.addAll(MoreAppsActivity.rightColumnApps);
                    break;
                case 2:
                    AppState.cat2Primary.addAll(MoreAppsActivity.leftColumnApps);
                    AppState.cat2Secondary.addAll(MoreAppsActivity.rightColumnApps);
                    break;
                case 3:
                    AppState.cat3Primary.addAll(MoreAppsActivity.leftColumnApps);
                    AppState.cat3Secondary.addAll(MoreAppsActivity.rightColumnApps);
                    break;
                case 4:
                    AppState.cat4Primary.addAll(MoreAppsActivity.leftColumnApps);
                    AppState.cat4Secondary.addAll(MoreAppsActivity.rightColumnApps);
                    break;
                case 5:
                    // Keep the first four apps in the left list and move the rest to the right list
                    AppState.cat5Apps.addAll(MoreAppsActivity.leftColumnApps);
                    // For example, with 10 parsed apps, entries 4 to 9 are added to the right
                    // list, and the left list is rebuilt from cat5Apps entries 0 to 3.
                    for (int i = 4; i < MoreAppsActivity.leftColumnApps.size(); i++) {
                        MoreAppsActivity.rightColumnApps.add(MoreAppsActivity.leftColumnApps.get(i));
                    }
                    MoreAppsActivity.leftColumnApps.clear();
                    for (int i = 0; i < 4 && i < AppState.cat5Apps.size(); i++) {
                        MoreAppsActivity.leftColumnApps.add(AppState.cat5Apps.get(i));
                    }
                    break;
                default:
                    break;
            }
            this.activity.dialogLayout.setVisibility(View.GONE);
            // Adapters are attached only after the lists are final, which includes the category 5
            // split.
            this.activity.leftGrid.setAdapter(this.activity.leftAdapter);
            this.activity.rightGrid.setAdapter(this.activity.rightAdapter);
            MoreAppsActivity.getListViewSize(this.activity.leftGrid);
            MoreAppsActivity.getListViewSize(this.activity.rightGrid);
        }
    }
}
