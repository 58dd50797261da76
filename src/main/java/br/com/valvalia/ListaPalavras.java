/*
 * Lists dictionary words and opens Definicao for the tapped one, replacing the content of
 * frame_menu_lateral. The word list is static, so it is loaded from DicionarioDAO once per process
 * and reused by every later instance. A tap may first show an interstitial ad, limited to once an
 * hour by a timestamp kept in the ValvaLia preferences.
 */
package br.com.valvalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import br.com.valvalia.modelo.DicionarioDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ListaPalavras extends Fragment implements AdapterView.OnItemClickListener{
	
	ListView lstPalavras;
	/**
	 * Static, so all instances share it; criaLista builds a new adapter each time a view is
	 * created.
	 */
	static ArrayAdapter adaptador;
	static List<String> listaPalavras;
	private SharedPreferences sharedPref;
	View view;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container,savedInstanceState);
		
		view = inflater.inflate(R.layout.lista_palavras, null);
		
		DicionarioDAO banco = new DicionarioDAO(getActivity());

		sharedPref = getActivity().getApplicationContext().getSharedPreferences("ValvaLia",
	               Context.MODE_PRIVATE);
		
		// Only the first creation in a process queries the database; later ones reuse the loaded
		// list.
		if(listaPalavras==null){
			listaPalavras = new ArrayList<String>();
			listaPalavras.addAll(banco.pesquisaPalavra(""));
		}
		
		criaLista();
		
		AdMobUtil.addAdView(view);
		
		setRetainInstance(true);
 
        return view;
	}
	
	public void criaLista() {
		
		// Must run after view is inflated, since it looks up the ListView inside that view.
		lstPalavras = view.findViewById(R.id.lstPalavras);
		adaptador = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, listaPalavras);

    	lstPalavras.setAdapter(adaptador);

        lstPalavras.setOnItemClickListener(this);
			
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		if(mostrarInstersticialAdMob()){
			AdMobUtil.addAdInterstitial(getActivity());
		}
		
		Fragment detalhe = new Definicao();
        Bundle data = new Bundle();
        // position indexes listaPalavras directly because the adapter shows that same list in the
        // same order.
        data.putString("palavra", listaPalavras.get(position));
        detalhe.setArguments(data);

        getFragmentManager()
            .beginTransaction()
            .replace(R.id.frame_menu_lateral, detalhe)
            .commit();
		
	}
	
	public boolean mostrarInstersticialAdMob(){
		boolean retorno = false;
		// Zero means no ad time has been recorded yet.
		long ultima = sharedPref.getLong("ultima_apresentacao_definicao_palavra", 0);
		
		if(ultima == 0){
			sharedPref.edit().putLong("ultima_apresentacao_definicao_palavra", System.currentTimeMillis()).commit();
		}
		
		Calendar agora = Calendar.getInstance();
		
		// One hour is 3,600,000 ms. On the first call ultima is 0, so the difference is the whole
		// current epoch time; the method returns true and rewrites the timestamp. A tap 30 minutes
		// later gives 1,800,000, which is not greater, so it returns false and leaves the stored
		// time alone.
		if(agora.getTimeInMillis() - ultima > 1000 * 60 * 60){
			sharedPref.edit().putLong("ultima_apresentacao_definicao_palavra", System.currentTimeMillis()).commit();
			retorno = true;

		}else{
			retorno = false;
		}
		
		return retorno;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	}
	
}
