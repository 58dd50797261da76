/*
 * Shows one word and its definition. The word comes from the "palavra" argument and the text from
 * DicionarioDAO.pesquisaDefinicao. The definition is styled with the font size and face saved by
 * Configuracoes.
 */
package br.com.valvalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.valvalia.modelo.DicionarioDAO;

public class Definicao extends Fragment {
	
	TextView txvPalavra;
	TextView txvDefinicao;
	TextView txvCabecalho;
	SharedPreferences sharedPref;
	private Integer tamanhoFonte;
	private String tipoFonte;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container,savedInstanceState);
		
		View root = inflater.inflate(R.layout.definicao, null);
		
		txvPalavra = root.findViewById(R.id.txvPalavra);
		txvDefinicao = root.findViewById(R.id.txvDefinicao);
		txvCabecalho = root.findViewById(R.id.txvCabecalho);

		sharedPref = getActivity().getApplicationContext().getSharedPreferences("ValvaLia",
	               Context.MODE_PRIVATE);
	
		tamanhoFonte = sharedPref.getInt("tamanhoFonte", 18);
		tipoFonte = sharedPref.getString("tipoFonte", "Normal");
		
		// Size defaults to 18 and face to "Normal" when nothing is saved; only the definition text
		// gets them, not the word or the header.
		txvDefinicao.setTextSize(tamanhoFonte);
		// Names must match the spinner items in Configuracoes; any other stored name leaves the
		// layout's typeface unchanged.
		if(tipoFonte.equals("Normal")){
			txvDefinicao.setTypeface(Typeface.DEFAULT);
		}else {
			if(tipoFonte.equals("Monospace")){
				txvDefinicao.setTypeface(Typeface.MONOSPACE);
			}else{
				if(tipoFonte.equals("Serif")){
					txvDefinicao.setTypeface(Typeface.SERIF);
				}else{
					if(tipoFonte.equals("Sans Serif")){
						txvDefinicao.setTypeface(Typeface.SANS_SERIF);
					}
					
				}	
			}	
		}

		// Needs arguments holding "palavra", as ListaPalavras.onItemClick supplies; without a
		// Bundle, getArguments returns null and this line throws.
		String palavra = getArguments().getString("palavra");
		
		
		txvPalavra.setText(palavra);
		txvDefinicao.setText(new DicionarioDAO(getActivity()).pesquisaDefinicao(palavra));
		
		AdMobUtil.addAdView(root);
		
		setRetainInstance(true);
 
        return root;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    

	}

}
