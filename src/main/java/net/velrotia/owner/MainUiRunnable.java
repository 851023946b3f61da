/*
 * Applies one download progress value to MainActivity. It updates the progress dialog if one
 * exists; at 100 it also unregisters and clears the download observer, then finishes MainActivity.
 */
package net.velrotia.owner;

class MainUiRunnable implements Runnable {
    final MainActivity.DownloadObserver callback;
    final int  progress;

    MainUiRunnable(MainActivity.DownloadObserver callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (callback.activity.progressDialog != null) {
            callback.activity.progressDialog.setProgress(progress);
        }

        // Only exactly 100 counts as done; a value of 99 just moves the dialog.
        if (progress == 100) {
            //下载完成
            if (callback.activity.downloadObserver != null) {
                // The observer is unregistered before being nulled, so no further progress
                // callbacks arrive after the activity finishes.
                callback.activity.getContentResolver().unregisterContentObserver(callback.activity.downloadObserver);
                callback.activity.downloadObserver = null;
            }

            //关闭main activity
            callback.activity.finish();
        }
    }
}
