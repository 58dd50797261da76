/*
 * Runs the single activity, whose side drawer swaps the fragment in frame_menu_lateral between the
 * word list, the word of the day and the settings. Each creation reschedules the daily
 * word-of-the-day alarm from the hour and minute stored in the "ValvaLia" preferences. A launch
 * whose intent carries notificacao_palavra_do_dia opens the word of the day instead of the list.
 * The same preferences file caches the chosen word, so the menu keeps showing one word until that
 * value changes.
 */
package br.com.valvalia;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.valvalia.modelo.DicionarioDAO;

import java.util.Calendar;

public class Base extends FragmentActivity implements AdapterView.OnItemClickListener {

	private DrawerLayout drwMenuLateral;
	private ListView lstMenuLateral;
	SharedPreferences sharedPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);

		sharedPref = getApplicationContext().getSharedPreferences("ValvaLia", Context.MODE_PRIVATE);

		drwMenuLateral = findViewById(R.id.drwMenuLateral);
		lstMenuLateral = findViewById(R.id.lstMenuLateral);
		// The array order is the position abrir maps: 0 is the list, 1 the word of the day and 2
		// the settings.
		lstMenuLateral.setAdapter(new MenuLateralListAdapter(this, new String[] {"Palavras", "Palavra do Dia", "Configurações"}));
		lstMenuLateral.setOnItemClickListener(this);

		agendarPalavraDoDia(this);

		// Only on a fresh start; after recreation the fragment manager restores the fragment
		// already shown, and a replace here would swap it out.
		if(savedInstanceState == null){
			abrir(getIntent().getBooleanExtra("notificacao_palavra_do_dia", false) ? 1 : 0);
		}
	}

	public static void agendarPalavraDoDia(Context context) {
		SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("ValvaLia", Context.MODE_PRIVATE);

		Calendar horario = Calendar.getInstance();
		horario.set(Calendar.HOUR_OF_DAY, sharedPref.getInt("hora_palavra_do_dia", 7));
		horario.set(Calendar.MINUTE, sharedPref.getInt("minuto_palavra_do_dia", 0));
		horario.set(Calendar.SECOND, 0);
		// Example: the saved time is 7:00 and the call comes at 9:15; today's 7:00 has passed, so
		// the first trigger moves to 7:00 tomorrow. With <=, a time equal to now is also pushed a
		// day.
		if(horario.getTimeInMillis() <= System.currentTimeMillis()){
			horario.add(Calendar.DAY_OF_MONTH, 1);
		}

		// Request code 0 and the same target give the same PendingIntent on every call, and
		// FLAG_UPDATE_CURRENT reuses it, so rescheduling replaces the earlier alarm instead of
		// adding one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificarPalavraDoDia.class),
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, horario.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		abrir(position);
		drwMenuLateral.closeDrawer(lstMenuLateral);
	}

	/**
	 * Any position other than 1 or 2 falls back to the word list, which is also what a plain
	 * launch passes (0).
	 */
	private void abrir(int posicao) {
		Fragment fragment;
		if(posicao == 1){
			String palavra = sharedPref.getString("palavra_do_dia", null);
			// On the first request a random dictionary word is chosen and committed synchronously,
			// so later openings show that same word until the preference is overwritten.
			if(palavra == null){
				palavra = new DicionarioDAO(this).palavradoDia().get(0);
				sharedPref.edit().putString("palavra_do_dia", palavra).commit();
			}
			fragment = new Definicao();
			Bundle data = new Bundle();
			data.putString("palavra", palavra);
			fragment.setArguments(data);
		}else if(posicao == 2){
			fragment = new Configuracoes();
		}else{
			fragment = new ListaPalavras();
		}

		getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.frame_menu_lateral, fragment)
			.commit();
	}
}
