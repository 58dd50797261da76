/*
 * Posts the "Palavra do Dia" notification. When the broadcast arrives, onReceive checks the notify
 * flag in the ValvaLia preferences (default true). If the flag is on, it asks DicionarioDAO for
 * the day's word, stores it, creates the channel on Android 8+ and posts a notification that opens
 * Base with an extra marking its origin. generateNotification builds the same notification without
 * checking the flag or storing the word. Both use id 99, so each new notification replaces the one
 * before.
 */
package br.com.valvalia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import br.com.valvalia.modelo.DicionarioDAO;

import java.util.List;

public class NotificarPalavraDoDia extends BroadcastReceiver {

	NotificationManager notificationManager;
	/**
	 * Set by onReceive and generateNotification before getManager uses it.
	 */
	Context context;
	SharedPreferences sharedPref;

	/**
	 * Also passed to NotificationCompat.Builder, so notifications go to the channel created with
	 * this id.
	 */
	private final String CHANNEL_ID = "default";
	CharSequence name = "CHANNEL_DLP_NOTIF_PALAVRA_DO_DIA"; // The user-visible name of the channel.
	String description = "Canal para a notificacao da Palavra do Dia"; // The user-visible description of the channel.
	
	@Override
	public void onReceive(Context context, Intent intent) {

		this.context = context;

		sharedPref = context.getApplicationContext().getSharedPreferences("ValvaLia",
				Context.MODE_PRIVATE);

		// Same key and default that Configuracoes uses, so an unset preference still notifies.
		boolean isPalavraDoDia = sharedPref.getBoolean("notificar_palavra_do_dia", true);

		Log.e("MSG", "RECEBIDO");

		if(isPalavraDoDia){

			Log.e("MSG", "Entrou aqui");

			DicionarioDAO dao = new DicionarioDAO(context);

			List<String> palavrasLista = dao.palavradoDia();

			// Fallback shown when the query returns no rows; in that case nothing is stored under
			// "palavra_do_dia".
			String palavra = "A";

			if (palavrasLista.size() > 0) {
				// Only the first returned word is used, and it is kept under "palavra_do_dia".
				sharedPref.edit().putString("palavra_do_dia", palavrasLista.get(0)).commit();
				palavra = palavrasLista.get(0);
			}

			// Must come before notify, since on Android 8+ a notification posted to a channel that
			// does not exist is not shown.
			createNotificationChannel(context);

			Intent irParaOApp = new Intent(context, Base.class);
			irParaOApp.putExtra("notificacao_palavra_do_dia", true);

			// From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
			// added there. FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent
			// with the same request code 0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, irParaOApp,
						PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
				builder.setContentTitle("Palavra do Dia");
				builder.setContentText("A palavra do dia é: " + palavra);
				builder.setSmallIcon(R.drawable.logo);
				builder.setContentIntent(pendingIntent);
				builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				// Vibration pattern in milliseconds, alternating off and on: wait 100, vibrate
				// 250, wait 100, vibrate 500.
				long[] intervals = {100, 250, 100, 500};
				builder.setVibrate(intervals);

				// The fixed id 99 replaces any earlier word-of-the-day notification still on
				// screen.
				getManager().notify(99, builder.build());
			} else {
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, irParaOApp,
						PendingIntent.FLAG_UPDATE_CURRENT);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
				builder.setContentTitle("Palavra do Dia");
				builder.setContentText("A palavra do dia é: " + palavra);
				builder.setSmallIcon(R.drawable.logo);
				builder.setContentIntent(pendingIntent);
				builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				long[] intervals = {100, 250, 100, 500};
				builder.setVibrate(intervals);

				getManager().notify(99, builder.build());
			}

		}
											
	}

	/**
	 * Unlike onReceive, it neither checks the notify preference nor stores the word, and it starts
	 * Base in a new, cleared task.
	 */
	public void generateNotification(Context context) {
		this.context = context;

		DicionarioDAO dao = new DicionarioDAO(context);

		List<String> palavrasLista = dao.palavradoDia();

		String palavra = "A";

		if (palavrasLista.size() > 0) {
			palavra = palavrasLista.get(0);
		}

		createNotificationChannel(context);

		Intent irParaOApp = new Intent(context, Base.class);
		irParaOApp.putExtra("notificacao_palavra_do_dia", true);
		irParaOApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, irParaOApp,
					PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
			builder.setContentTitle("Palavra do Dia");
			builder.setContentText("A palavra do dia é: " + palavra);
			builder.setSmallIcon(R.drawable.logo);
			builder.setContentIntent(pendingIntent);
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			long[] intervals = {100, 250, 100, 500};
			builder.setVibrate(intervals);

			getManager().notify(99, builder.build());
		} else {
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, irParaOApp,
					PendingIntent.FLAG_UPDATE_CURRENT);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
			builder.setContentTitle("Palavra do Dia");
			builder.setContentText("A palavra do dia é: " + palavra);
			builder.setSmallIcon(R.drawable.logo);
			builder.setContentIntent(pendingIntent);
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			long[] intervals = {100, 250, 100, 500};
			builder.setVibrate(intervals);

			getManager().notify(99, builder.build());
		}

	}
	
	private void createNotificationChannel(Context context) {
		// Channels exist only from Android 8; on older versions the builder's channel id is
		// ignored. Creating a channel whose id already exists keeps the user's current settings
		// for it, so repeating this on every notification does not reset them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// init does nothing; create only wraps the NotificationChannel constructor.
			NotificationChannelFactory.init();
			NotificationChannel channel = NotificationChannelFactory.create(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
			channel.setDescription(description);
			channel.enableVibration(true);
			long[] intervals = {100, 250, 100, 500};
			channel.setVibrationPattern(intervals);
			channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
			getManager().createNotificationChannel(channel);
		}

	}
	
	/**
	 * Fetches the system NotificationManager from the saved context on first use and caches it for
	 * later calls.
	 */
	private NotificationManager getManager() {

		if (notificationManager == null) {

			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		}

		return notificationManager;

	}

}
