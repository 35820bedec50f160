/*
 * Timer task that, each time it fires, starts the update-apps task of the shared zip-app
 * downloader queue.
 */
package android.taobao.windvane.packageapp.adaptive;

import android.taobao.windvane.packageapp.zipapp.ZipAppDownloaderQueue;

import java.util.TimerTask;

class AdaptiveUpdateTask extends TimerTask {

	final AdaptiveUpdater updater;

	AdaptiveUpdateTask(AdaptiveUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void run() {
		// Skips starting updates while the queue's prefetch flag is set.
		if (!ZipAppDownloaderQueue.getInstance().hasPrefetch) {
			ZipAppDownloaderQueue.getInstance().startUpdateAppsTask();
		}
	}
}
