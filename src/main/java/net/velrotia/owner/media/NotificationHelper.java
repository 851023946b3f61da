/*
 * Posts a notification under the id given at construction. Below Jelly Bean it uses the
 * support-library compat builder; from Jelly Bean on it uses the platform builder with a big-text
 * style. The constructor fetches the NotificationManager and creates the compat builder, and show
 * picks the path by SDK level. Each path wraps the caller's intent in a PendingIntent that opens
 * an activity. Posting again with the same id replaces the earlier notification.
 */
package net.velrotia.owner.media;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {

    private NotificationManager notificationManager;
    private Notification notification;
    private Notification.Builder builder;
    private NotificationCompat.Builder compatBuilder;
    private int notificationId;
    private Context context;

    /**
     * Set from uptime when the helper is constructed, so every show on one helper uses the same
     * request code. With FLAG_UPDATE_CURRENT, a later show with an equal intent updates the extras
     * of the existing PendingIntent instead of creating a new one.
     */
    int requestCode = (int) SystemClock.uptimeMillis();

    public NotificationHelper(Context context, int notificationId) {
        this.notificationId = notificationId;
        this.context = context;
        notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Created once and reused. configureCompat sets every field again on each call, so values
        // from an earlier show are overwritten.
        compatBuilder = new NotificationCompat.Builder(this.context);
    }

    private void configureCompat(Intent intent, int icon, String tickerText, String title, String msg) {
        // setFlags replaces any flags already on the caller's intent. SINGLE_TOP makes an instance
        // already on top of the stack receive the intent instead of a new one being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        compatBuilder.setContentIntent(resultPendingIntent);

        compatBuilder.setSmallIcon(icon);
        compatBuilder.setTicker(tickerText);
        compatBuilder.setContentTitle(title);
        compatBuilder.setContentText(msg);
        compatBuilder.setWhen(System.currentTimeMillis());
        // Tapping the notification dismisses it.
        compatBuilder.setAutoCancel(true);
        compatBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Turns on the default sound, vibration and lights.
        compatBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void configureBuilder(Intent intent, int icon, String tickerText) {
        // A new platform builder is made on every call, unlike the compat builder, which is
        // reused.
        builder = new Notification.Builder(context);

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        builder.setSmallIcon(icon);
        builder.setTicker(tickerText);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
    }

    private void showCompat(Intent intent, int icon, String tickerText, String title, String msg) {
        configureCompat(intent, icon, tickerText, title, msg);

        notification = compatBuilder.build();
        notificationManager.notify(notificationId, notification);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void show(Intent intent, int icon, String tickerText, String title, String msg) {
        // Devices below Jelly Bean lack the platform big-text style, so they go through the compat
        // builder instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            showCompat(intent, icon, tickerText, title, msg);
        } else {
            configureBuilder(intent, icon, tickerText);

            // configureBuilder sets no title, so it is added here. On this path the message is
            // supplied only as big text, and setContentText is never called.
            builder.setContentTitle(title);
            // This overrides the PRIORITY_MAX set in configureBuilder, so the platform path posts
            // at high priority while the compat path stays at max.
            builder.setPriority(Notification.PRIORITY_HIGH);

            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle(builder);
            bigTextStyle.bigText(msg);

            // Building through the style builds the wrapped builder with the expanded text
            // attached.
            notification = bigTextStyle.build();
            notificationManager.notify(notificationId, notification);
        }
    }

    public void cancelAll() {
        // Cancels all of this app's notifications, not only the one under notificationId.
        notificationManager.cancelAll();
    }
}
