/*
 * Runs the main activity under Robolectric and checks the side menu, the word list read from the
 * dictionary, the definition screen shown in the saved font, the hourly limit on interstitials and
 * the settings screen. Each test writes into or reads from the same "ValvaLia" preferences file
 * that the app uses, then builds Base with setup() so onCreate sees those values.
 */
package br.com.valvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {

	private final SharedPreferences preferencias = RuntimeEnvironment.getApplication().getSharedPreferences("ValvaLia", Context.MODE_PRIVATE);

	/**
	 * Clicks an item, then idles the main looper so the fragment transaction abrir committed runs
	 * before the fragment in frame_menu_lateral is read.
	 */
	private Fragment clicar(Base base, int lista, int posicao) {
		((ListView) base.findViewById(lista)).performItemClick(null, posicao, posicao);
		shadowOf(Looper.getMainLooper()).idle();
		return base.getSupportFragmentManager().findFragmentById(R.id.frame_menu_lateral);
	}

	/**
	 * True only when the first child of the ad container is an AdView, meaning a banner was added
	 * for the screen shown.
	 */
	private static boolean temBanner(Base base) {
		return ((ViewGroup) base.findViewById(R.id.lnlAnuncio)).getChildAt(0) instanceof AdView;
	}

	@Test
	public void abreComMenuLateralEListaDePalavras() {
		Base base = Robolectric.buildActivity(Base.class).setup().get();

		ListView menu = base.findViewById(R.id.lstMenuLateral);
		assertEquals(3, menu.getAdapter().getCount());
		TextView item = menu.getAdapter().getView(2, null, menu).findViewById(R.id.txvItemMenuLateral);
		assertEquals("Configurações", item.getText().toString());

		assertTrue(base.getSupportFragmentManager().findFragmentById(R.id.frame_menu_lateral) instanceof ListaPalavras);
		ListView palavras = base.findViewById(R.id.lstPalavras);
		// 11 matches the count pesquisaPalavra("") returns in DicionarioDAOTest, and "abacaxi"
		// comes first in its alphabetical order.
		assertEquals(11, palavras.getAdapter().getCount());
		assertEquals("abacaxi", palavras.getAdapter().getItem(0));
		assertTrue(temBanner(base));

		// a lista aparece abaixo da barra de ação, e o banner não ocupa a tela toda
		int[] posicao = new int[2];
		palavras.getLocationInWindow(posicao);
		// The list's top, in window coordinates, must not sit under the action bar, and a height
		// above zero shows the banner left it room.
		assertTrue(posicao[1] >= base.getActionBar().getHeight());
		assertTrue(palavras.getHeight() > 0);
	}

	@Test
	public void tocarNaPalavraMostraDefinicaoNaFonteSalva() {
		preferencias.edit().putInt("tamanhoFonte", 30).putString("tipoFonte", "Serif").commit();
		Base base = Robolectric.buildActivity(Base.class).setup().get();

		// Position 5 of the alphabetical list is "casa".
		assertTrue(clicar(base, R.id.lstPalavras, 5) instanceof Definicao);
		assertEquals("casa", ((TextView) base.findViewById(R.id.txvPalavra)).getText().toString());
		TextView definicao = base.findViewById(R.id.txvDefinicao);
		assertEquals("Construção onde se mora.", definicao.getText().toString());
		assertEquals(30f, definicao.getTextSize(), 0.01f);
		assertEquals(Typeface.SERIF, definicao.getTypeface());
		assertTrue(temBanner(base));
	}

	@Test
	public void intersticialNoMaximoUmaVezPorHora() {
		Base base = Robolectric.buildActivity(Base.class).setup().get();
		ListaPalavras lista = (ListaPalavras) base.getSupportFragmentManager().findFragmentById(R.id.frame_menu_lateral);

		// The first call, with no display recorded, returns true and the immediate second returns
		// false; moving the stored time back two hours makes it true again.
		assertTrue(lista.mostrarInstersticialAdMob());
		assertFalse(lista.mostrarInstersticialAdMob());
		// 2 * 60 * 60 * 1000 = 7,200,000 ms, that is two hours before now.
		preferencias.edit().putLong("ultima_apresentacao_definicao_palavra", System.currentTimeMillis() - 2 * 60 * 60 * 1000).commit();
		assertTrue(lista.mostrarInstersticialAdMob());
	}

	@Test
	public void configuracoesSalvaFonteEPalavraDoDiaEMenuVoltaParaPalavras() {
		Base base = Robolectric.buildActivity(Base.class).setup().get();
		assertTrue(clicar(base, R.id.lstMenuLateral, 2) instanceof Configuracoes);
		assertTrue(temBanner(base));

		((SeekBar) base.findViewById(R.id.skbTamanhoFonte)).setProgress(25);
		assertEquals(25f, ((TextView) base.findViewById(R.id.txvTextoExemplo)).getTextSize(), 0.01f);
		Spinner fonte = base.findViewById(R.id.spnFonte);
		// The listener is called directly; position 1 is the font that must be saved as
		// "Monospace" below.
		fonte.getOnItemSelectedListener().onItemSelected(fonte, null, 1, 1);
		((CheckBox) base.findViewById(R.id.chkPalavraDoDia)).setChecked(false);
		TimePicker horario = base.findViewById(R.id.tpkPalavraDoDia);
		horario.setHour(21);
		horario.setMinute(30);
		base.findViewById(R.id.btnSalvarConf).performClick();

		assertEquals(25, preferencias.getInt("tamanhoFonte", 0));
		assertEquals("Monospace", preferencias.getString("tipoFonte", null));
		assertFalse(preferencias.getBoolean("notificar_palavra_do_dia", true));
		assertEquals(21, preferencias.getInt("hora_palavra_do_dia", 0));
		assertEquals(30, preferencias.getInt("minuto_palavra_do_dia", 0));
		// Saving also reschedules the daily alarm to 21:30.
		PalavraDoDiaTest.assertAlarmeAs(21, 30);

		assertTrue(clicar(base, R.id.lstMenuLateral, 0) instanceof ListaPalavras);
	}

	@Test
	public void configuracoesMantemFonteSalvaAoMudarSoOTamanho() {
		preferencias.edit().putString("tipoFonte", "Serif").commit();
		Base base = Robolectric.buildActivity(Base.class).setup().get();
		clicar(base, R.id.lstMenuLateral, 2);

		// A saved "Serif" is expected at spinner position 2.
		assertEquals(2, ((Spinner) base.findViewById(R.id.spnFonte)).getSelectedItemPosition());
		assertEquals(Typeface.SERIF, ((TextView) base.findViewById(R.id.txvTextoExemplo)).getTypeface());
		((SeekBar) base.findViewById(R.id.skbTamanhoFonte)).setProgress(22);
		base.findViewById(R.id.btnSalvarConf).performClick();
		// Changing only the size must keep the font that was already saved.
		assertEquals("Serif", preferencias.getString("tipoFonte", null));
	}
}
