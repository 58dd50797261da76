/*
 * Checks DicionarioDAO against the dictionary asset. It covers prefix search in alphabetical
 * order, definition lookup that gives "" for a missing word, and a word of the day taken from the
 * dictionary.
 */
package br.com.valvalia.modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DicionarioDAOTest {

	private final DicionarioDAO dao = new DicionarioDAO(RuntimeEnvironment.getApplication());

	@Test
	public void pesquisaPalavrasPeloInicioEmOrdemAlfabetica() {
		// Three words start with "c", the whole list holds 11, and none starts with "x".
		assertEquals(Arrays.asList("caminho", "casa", "chuva"), dao.pesquisaPalavra("c"));
		assertEquals(11, dao.pesquisaPalavra("").size());
		assertTrue(dao.pesquisaPalavra("x").isEmpty());
	}

	@Test
	public void pesquisaDefinicaoDaPalavra() {
		assertEquals("Construção onde se mora.", dao.pesquisaDefinicao("casa"));
		assertEquals("", dao.pesquisaDefinicao("inexistente"));
	}

	@Test
	public void palavraDoDiaEUmaPalavraDoDicionario() {
		// A single row is expected, since the query uses LIMIT 1.
		List<String> palavra = dao.palavradoDia();
		assertEquals(1, palavra.size());
		assertTrue(dao.pesquisaPalavra("").contains(palavra.get(0)));
	}
}
