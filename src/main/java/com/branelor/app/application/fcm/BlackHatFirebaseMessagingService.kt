/*
 * Turns each incoming FCM data message into a notification that reopens MainActivity with the
 * message's organization id, and passes refreshed tokens to the repository. Injection is done by
 * hand in onCreate through the application's injector, before the base class starts. This means
 * the repository is ready before any message or token callback runs.
 */
package com.branelor.app.application.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.branelor.app.main.activity.MainActivity
import com.branelor.granbyma.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.assignment.factory.SchoolAppRepository
import app.assignment.factory.updateFcmToken
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import javax.inject.Inject

class BlackHatFirebaseMessagingService : FirebaseMessagingService() {


    @Inject
    lateinit var schoolApplicationRepository: SchoolAppRepository
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // If the key is missing the text is null; the notification is still posted, showing only
        // the app name as title.
        val message = remoteMessage.data["message"]
        // A non-numeric value makes toLong throw, so no notification is posted; an absent key
        // gives a null extra.
        val organizationId = remoteMessage.data["secondary_organization_id"]?.toLong()
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("open_notifications_section", organizationId)
        }
        // toInt keeps the low 32 bits of the milliseconds, so the result can be negative; it
        // serves as both notification id and request code, so messages arriving in different
        // milliseconds neither replace each other nor share a PendingIntent.
        val notificationId = System.currentTimeMillis().toInt()
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The same id names the channel and is given to the builder, so notifications land in the
        // channel created below.
        val channelId = "Default"

        // since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Primary channel",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            // This runs on every message; creating a channel that already exists does not reset
            // its importance.
            notificationManager.createNotificationChannel(channel)
        }

        with(NotificationCompat.Builder(this, channelId)) {
            setPriority(NotificationCompat.PRIORITY_DEFAULT)

            setSmallIcon(R.drawable.ic_push_notification)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_push_notification))

            setContentTitle(getString(R.string.app_name))
            setContentText(message)
            setAutoCancel(true)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentIntent(pendingIntent)

            // Content text alone is collapsed to one line; BigTextStyle shows the full message
            // when expanded.
            setStyle(NotificationCompat.BigTextStyle().bigText(message))

            notificationManager.notify(notificationId, this.build())
        }
    }

    override fun onNewToken(newFCMToken: String) {
        Log.d("FCM TOKEN", "Received a new FCM token")
        // The repository is injected in onCreate, which runs before this callback; the log line
        // above deliberately omits the token value.
        schoolApplicationRepository.updateFcmToken(newFCMToken)
    }

    override fun onCreate() {
        val application = application
        // The application must implement HasAndroidInjector; otherwise the service fails to start
        // with a RuntimeException naming both classes.
        if (application is HasAndroidInjector) {
            val injector = application.androidInjector()
            Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", application.javaClass)
            injector.inject(this)
        } else {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        // super.onCreate comes after injection so fields are set before the Firebase base class
        // does any work.
        super.onCreate()
    }
}
