/*
 * Settings screen that previews and stores the font size, the font face and the word-of-the-day
 * reminder (on or off, and its time) in the ValvaLia preferences. onCreateView loads the stored
 * values, or defaults, into the widgets. The seek bar, spinner and checkbox listeners only update
 * fields and the preview text. Nothing is saved until the save button writes every field and
 * reschedules the reminder. The font names written here are the same strings Definicao compares
 * when it styles definitions.
 */
package br.com.valvalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class Configuracoes extends Fragment implements SeekBar.OnSeekBarChangeListener,CompoundButton.OnCheckedChangeListener{

	private SeekBar skbTamanhoFonte;
	private TextView txvTamFonte; 
	private Integer tamanhoFonte;
	private String tipoFonte;
	private Spinner spnFonte;
	private TextView txvTexto;
	private Button btnSalvarConf;
	private Integer hora;
	private Integer minuto;
	private TimePicker tpkPalavraDoDia;
	SharedPreferences sharedPref;
	private CheckBox chkPalavraDoDia;
	/**
	 * Follows the checkbox and is written to preferences only on save.
	 */
	private boolean isPalavraDoDia;

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		super.onCreateView(inflater, container,savedInstanceState);

		View root = inflater.inflate(R.layout.configuracoes, null);
		
		
		skbTamanhoFonte = root.findViewById(R.id.skbTamanhoFonte);
		spnFonte = root.findViewById(R.id.spnFonte);
		txvTexto = root.findViewById(R.id.txvTextoExemplo);
		txvTamFonte = root.findViewById(R.id.txvTamFonte);
		btnSalvarConf = root.findViewById(R.id.btnSalvarConf);

		chkPalavraDoDia = root.findViewById(R.id.chkPalavraDoDia);

		// Registered before setChecked below, so that call fires onCheckedChanged whenever the
		// stored flag differs from the checkbox's layout state, which also enables or disables the
		// time picker.
		chkPalavraDoDia.setOnCheckedChangeListener(this);

		tpkPalavraDoDia = root.findViewById(R.id.tpkPalavraDoDia);

		sharedPref = getActivity().getApplicationContext().getSharedPreferences("ValvaLia",
	               Context.MODE_PRIVATE);

		// Defaults when nothing is saved yet: reminder on at 7:00, size 18, face "Normal".
		isPalavraDoDia = sharedPref.getBoolean("notificar_palavra_do_dia", true);

		hora = sharedPref.getInt("hora_palavra_do_dia", 7);

		minuto = sharedPref.getInt("minuto_palavra_do_dia", 0);

		tamanhoFonte = sharedPref.getInt("tamanhoFonte", 18);
		tipoFonte = sharedPref.getString("tipoFonte", "Normal");
		
		txvTexto.setTextSize(tamanhoFonte);
		// Starts with the default face; the spinner selection listener below switches the preview
		// to the chosen face.
		txvTexto.setTypeface(Typeface.DEFAULT);
		txvTamFonte.setText("Tamanho da Fonte: "+tamanhoFonte);

		chkPalavraDoDia.setChecked(isPalavraDoDia);

		this.tpkPalavraDoDia.setIs24HourView(true);

		tpkPalavraDoDia.setCurrentHour(hora);

		tpkPalavraDoDia.setCurrentMinute(minuto);

          
          
          // Order must match the position checks in onItemSelected: 0 is "Normal", 1 "Monospace",
          // 2 "Serif", 3 "Sans Serif".
          String[] itensSpinner = new String[] {"Normal","Monospace", "Serif", "Sans Serif"};
          ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, itensSpinner);
          adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          spnFonte.setAdapter(adapter);
          spnFonte.setSelection(adapter.getPosition(tipoFonte));
          
          
          spnFonte.setPrompt("Fonte");
          spnFonte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
					// Maps the chosen position to a Typeface for the preview and records its name;
					// only tipoFonte changes, and preferences wait for save.
					if(position == 0){
						txvTexto.setTypeface(Typeface.DEFAULT);
						tipoFonte = "Normal";
					} else {
						if(position == 1){
							txvTexto.setTypeface(Typeface.MONOSPACE);
							tipoFonte = "Monospace";
						}else{
							if(position == 2){
								txvTexto.setTypeface(Typeface.SERIF);
								tipoFonte = "Serif";
							}else{
								if(position == 3){
									txvTexto.setTypeface(Typeface.SANS_SERIF);
									tipoFonte = "Sans Serif";
								}
								
							}	
						}	
					}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
        	  
          });
          

          btnSalvarConf.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Read at click time because the picker has no change listener; with the 24-hour
				// view the hour is 0 to 23.
				hora = tpkPalavraDoDia.getCurrentHour();

				minuto = tpkPalavraDoDia.getCurrentMinute();

				// Each value is committed synchronously in its own edit, in this order.
				sharedPref.edit().putInt("tamanhoFonte", tamanhoFonte).commit();
				sharedPref.edit().putString("tipoFonte", tipoFonte).commit();
				sharedPref.edit().putBoolean("notificar_palavra_do_dia", isPalavraDoDia).commit();
				sharedPref.edit().putInt("hora_palavra_do_dia", hora).commit();
				sharedPref.edit().putInt("minuto_palavra_do_dia", minuto).commit();
				// Called after all the commits, so the flag and time are already stored when
				// rescheduling runs.
				Base.agendarPalavraDoDia(getActivity());

				Toast.makeText(getActivity(), "Configurações salvas com sucesso!", Toast.LENGTH_SHORT).show();
				
			}
        	  
          });
         

          // Set before the listener is attached, so this initial value does not pass through
          // onProgressChanged.
          skbTamanhoFonte.setProgress(tamanhoFonte);
          skbTamanhoFonte.setOnSeekBarChangeListener(this);

		
		AdMobUtil.addAdView(root);
		
		// Keeps this fragment instance across configuration changes.
		setRetainInstance(true);
		return root;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
		// The progress value is used directly as the text size in scaled pixels. For example,
		// progress 24 shows the preview at 24sp and the label "Tamanho da Fonte: 24". The size is
		// saved only when the button is pressed.
		txvTexto.setTextSize(progress);
		txvTamFonte.setText("Tamanho da Fonte: "+progress);
		tamanhoFonte = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
         
    }
 
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
         
    }
	
	@Override
	public void onResume() {
	    super.onResume();

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		// In both branches the picker is enabled exactly when the box is checked, and
		// isPalavraDoDia follows the box.
		if(buttonView == chkPalavraDoDia){
			if(chkPalavraDoDia.isChecked()){
				tpkPalavraDoDia.setEnabled(isChecked);
				this.isPalavraDoDia = isChecked;
			}else {
				tpkPalavraDoDia.setEnabled(isChecked);
				this.isPalavraDoDia = isChecked;
			}

		}
	}

}
