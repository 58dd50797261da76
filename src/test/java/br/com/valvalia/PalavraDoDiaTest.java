/*
 * Checks the word-of-the-day flow. Starting Base schedules a daily alarm at the saved time. Firing
 * that alarm makes NotificarPalavraDoDia store a dictionary word and post notification 99, and
 * tapping the notification reopens Base on that word's definition. With the option off, nothing is
 * posted or stored, and the side menu reuses whatever word is stored.
 */
package br.com.valvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valvalia.modelo.DicionarioDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PalavraDoDiaTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences preferencias = app.getSharedPreferences("ValvaLia", Context.MODE_PRIVATE);
	private final NotificationManager notificacoes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Reads the next alarm recorded by Robolectric's AlarmManager shadow; it is package-level
	 * static so BaseTest can reuse it.
	 */
	static ShadowAlarmManager.ScheduledAlarm alarme() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}

	/**
	 * Requires a trigger at the given local hour and minute, strictly in the future, repeating
	 * daily, with its broadcast aimed at NotificarPalavraDoDia.
	 */
	static void assertAlarmeAs(int hora, int minuto) {
		ShadowAlarmManager.ScheduledAlarm alarme = alarme();
		Calendar horario = Calendar.getInstance();
		horario.setTimeInMillis(alarme.getTriggerAtMs());
		assertEquals(hora, horario.get(Calendar.HOUR_OF_DAY));
		assertEquals(minuto, horario.get(Calendar.MINUTE));
		assertEquals(AlarmManager.INTERVAL_DAY, alarme.getIntervalMs());
		assertTrue(alarme.getTriggerAtMs() > System.currentTimeMillis());
		assertEquals(NotificarPalavraDoDia.class.getName(), shadowOf(alarme.operation).getSavedIntent().getComponent().getClassName());
	}

	/**
	 * Idles the looper first so the pending fragment transaction has committed.
	 */
	private static String palavraNaTela(Base base) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(base.getSupportFragmentManager().findFragmentById(R.id.frame_menu_lateral) instanceof Definicao);
		return ((TextView) base.findViewById(R.id.txvPalavra)).getText().toString();
	}

	@Test
	public void iniciarBaseAgendaAlarmeDiarioNoHorarioSalvo() {
		preferencias.edit().putInt("hora_palavra_do_dia", 6).putInt("minuto_palavra_do_dia", 45).commit();
		Robolectric.buildActivity(Base.class).setup();
		assertAlarmeAs(6, 45);
	}

	@Test
	public void alarmeNotificaPalavraDoDiaQueAbreSuaDefinicao() {
		Robolectric.buildActivity(Base.class).setup();
		shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarme());
		shadowOf(Looper.getMainLooper()).idle();

		String palavra = preferencias.getString("palavra_do_dia", null);
		// An empty prefix lists every word, so the stored word must be one of the dictionary's.
		assertTrue(new DicionarioDAO(app).pesquisaPalavra("").contains(palavra));
		Notification notificacao = shadowOf(notificacoes).getNotification(99);
		assertEquals("A palavra do dia é: " + palavra, notificacao.extras.getString(Notification.EXTRA_TEXT));

		Intent abrir = shadowOf(notificacao.contentIntent).getSavedIntent();
		// A new Base built from the notification's own intent must open straight on the stored
		// word.
		assertEquals(palavra, palavraNaTela(Robolectric.buildActivity(Base.class, abrir).setup().get()));
	}

	@Test
	public void desligadaNaoNotifica() {
		preferencias.edit().putBoolean("notificar_palavra_do_dia", false).commit();
		new NotificarPalavraDoDia().onReceive(app, new Intent());
		assertEquals(0, shadowOf(notificacoes).size());
		// With the option off, no word is chosen either.
		assertNull(preferencias.getString("palavra_do_dia", null));
	}

	@Test
	public void generateNotificationNotifica() {
		new NotificarPalavraDoDia().generateNotification(app);
		String texto = shadowOf(notificacoes).getNotification(99).extras.getString(Notification.EXTRA_TEXT);
		assertTrue(texto.startsWith("A palavra do dia é: "));
		// substring(20) drops the 20-character prefix "A palavra do dia é: ", leaving only the
		// word.
		assertTrue(new DicionarioDAO(app).pesquisaPalavra("").contains(texto.substring(20)));
	}

	@Test
	public void menuMostraPalavraDoDiaGuardada() {
		Base base = Robolectric.buildActivity(Base.class).setup().get();
		ListView menu = base.findViewById(R.id.lstMenuLateral);

		menu.performItemClick(null, 1, 1);
		assertEquals(preferencias.getString("palavra_do_dia", null), palavraNaTela(base));

		// Overwriting the stored word proves the menu reads the preference each time instead of
		// drawing a new word.
		preferencias.edit().putString("palavra_do_dia", "saudade").commit();
		menu.performItemClick(null, 1, 1);
		assertEquals("saudade", palavraNaTela(base));
	}
}
