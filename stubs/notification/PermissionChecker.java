// Stand-in for androidx core's NotificationManagerCompat: the context's NotificationManager.
package notification;

import android.app.NotificationManager;
import android.content.Context;

public final class PermissionChecker {
    public final NotificationManager notificationManager;

    public PermissionChecker(Context context) {
        this.notificationManager = context.getSystemService(NotificationManager.class);
    }
}
