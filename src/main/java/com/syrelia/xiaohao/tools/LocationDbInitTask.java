/*
 * Opens the bundled number location database on a worker and gives LocationManager its handle and
 * a LocationDAO over it. Until this finishes, getLocation skips the database lookup because
 * locationDao is still null.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.xiaohao.model.LocationDAO;
import com.syrelia.xiaohao.utils.AssetsDatabaseManager;

class LocationDbInitTask implements Runnable {
    final LocationManager manager;

    LocationDbInitTask(LocationManager locationManager) {
        this.manager = locationManager;
    }

    @Override
    public void run() {
        AssetsDatabaseManager.initManager(AppContext.getApplication());
        AssetsDatabaseManager mg = com.syrelia.xiaohao.utils.AssetsDatabaseManager.getAssetsDatabaseManager();
        this.manager.database = mg.getDatabase("number_location.zip");
        this.manager.locationDao = new LocationDAO(this.manager.database);
    }
}
