/*
 * Keeps the dictionary in a SQLite table, palavras, with the word as primary key. The table is
 * filled once, when the database file is first created, from the dicionario.txt asset, which holds
 * one "word;definition" pair per line. Every public query goes through consulta, which collects
 * the first column of each row into a list and closes the helper afterwards, so the next query
 * reopens the database.
 */
package br.com.valvalia.modelo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DicionarioDAO extends SQLiteOpenHelper {

	private Context contexto;

	public DicionarioDAO(Context context) {
		super(context, "dicionario.db", null, 1);
		contexto = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE palavras (palavra TEXT PRIMARY KEY, definicao TEXT NOT NULL)");
		try {
			BufferedReader leitor = new BufferedReader(new InputStreamReader(contexto.getAssets().open("dicionario.txt"), "UTF-8"));
			String linha;
			while ((linha = leitor.readLine()) != null) {
				// The limit of 2 keeps any later semicolons inside the definition; a line without
				// a semicolon leaves one field, and campos[1] throws.
				String[] campos = linha.split(";", 2);
				ContentValues valores = new ContentValues();
				valores.put("palavra", campos[0]);
				valores.put("definicao", campos[1]);
				// A repeated word breaks the primary key, so insertOrThrow throws and creation
				// stops.
				db.insertOrThrow("palavras", null, valores);
			}
			leitor.close();
		} catch (IOException e) {
			// onCreate cannot throw checked exceptions, so the read failure is rethrown unchecked.
			throw new RuntimeException("Não foi possível ler o dicionário", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int versaoAntiga, int versaoNova) {
	}

	public List<String> pesquisaPalavra(String texto) {
		// Prefix match: "c" becomes "c%", giving caminho, casa, chuva; an empty text matches every
		// word.
		return consulta("SELECT palavra FROM palavras WHERE palavra LIKE ? ORDER BY palavra", texto + "%");
	}

	public String pesquisaDefinicao(String palavra) {
		List<String> definicoes = consulta("SELECT definicao FROM palavras WHERE palavra = ?", palavra);
		// An absent word gives "" rather than null.
		return definicoes.isEmpty() ? "" : definicoes.get(0);
	}

	public List<String> palavradoDia() {
		return consulta("SELECT palavra FROM palavras ORDER BY RANDOM() LIMIT 1");
	}

	private List<String> consulta(String sql, String... argumentos) {
		List<String> resultado = new ArrayList<String>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, argumentos);
		while (cursor.moveToNext()) {
			resultado.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return resultado;
	}
}
