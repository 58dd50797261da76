/*
 * Static helpers marked as needing Android 8: init does nothing, and create only builds a
 * NotificationChannel from the given id, name and importance.
 */
package br.com.valvalia;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class NotificationChannelFactory { 
	
	@RequiresApi(Build.VERSION_CODES.O)
	public static void init() {} 

	@RequiresApi(Build.VERSION_CODES.O) 
	public static NotificationChannel create(String channelId,
											 CharSequence channelName,
											 int importance) { 
		return new NotificationChannel(channelId, channelName, importance); 
	}
}
