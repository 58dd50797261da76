package br.com.valvalia;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class Base extends FragmentActivity implements AdapterView.OnItemClickListener {

	private DrawerLayout drwMenuLateral;
	private ListView lstMenuLateral;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);

		drwMenuLateral = (DrawerLayout) findViewById(R.id.drwMenuLateral);
		lstMenuLateral = (ListView) findViewById(R.id.lstMenuLateral);
		lstMenuLateral.setAdapter(new MenuLateralListAdapter(this, new String[] {"Palavras", "Palavra do Dia", "Configurações"}));
		lstMenuLateral.setOnItemClickListener(this);

		if(savedInstanceState == null){
			abrir(0);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		abrir(position);
		drwMenuLateral.closeDrawer(lstMenuLateral);
	}

	private void abrir(int posicao) {
		Fragment fragment;
		if(posicao == 2){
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
