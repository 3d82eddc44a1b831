package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.LayoutResources;
import br.com.jalretor.radiosmobile.libs.base.callback.PlayerControl;
import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;
import br.com.jalretor.radiosmobile.libs.base.model.Config;
import br.com.jalretor.radiosmobile.libs.base.service.StreamingBinder;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

/**
 * interface de exibicao do player
 *
 */
public class PlayerBarraFragment extends TransactionFragment implements ServiceConnection, View.OnClickListener {

	/**
	 * Recebe mensagens do Servico de Streaming
	 */
	private BroadcastReceiver updateReceiver = new PlayerUpdateReceiver(this);
	PlayerState currentRadio;
	
	private boolean bound;
	private ServiceConnection connection;
	private boolean connected;
	private PlayerControl player;
	
	//###### Configuracoes globais ######
	private Config config;

    private ImageButton playButton;
    TextView messageText;
	
	/**
	 * Atualiza as interfaces graficas na thread de UI
	 * @param tag origem da chamada, usada no log
	 */
	private void refreshViews(String tag) {
		try{
			AppUtils.logDebug(getClass().getSimpleName(), "loadViews(" + tag + ")");
			// When the fragment is detached, getActivity() returns null. The resulting exception
			// is only logged and nothing is refreshed.
			getActivity().runOnUiThread(new PlayerBarraUpdateTask(this));
		}catch(NullPointerException e){
			AppUtils.logError(getClass().getSimpleName(),e);
		}catch(Exception e){
			AppUtils.logError(getClass().getSimpleName(),e);
		}
	}
	
	/**
	 * Cria uma radio usando os dados globais para o player
	 * @return a radio criada
	 */
	private PlayerState  buildRadio(Config config){
		PlayerState radio = new PlayerState();
		radio.setName(config.getNome());
		radio.setRadioName(config.getNome());
		radio.setStreamUrl(config.getStreaming());
		radio.setState(PlayerState.STOP);
		return radio;
	}
	
	/**
	 * Verifica se a streem eh a mesma do servico de
	 * streaming e o estado do player,
	 * se necessario, atualiza o servico
	 */
	private void checkStreaming() {
		// Nothing is checked until setConfig has run. A config set after the service connects is
		// not applied here.
		if (config != null){
			AppUtils.logDebug(getClass().getSimpleName(), "checkStreaming -> Stream:" + currentRadio.getStreamUrl());
			// The service gets a new radio when the configured stream differs from the current
			// one, or when the status code is 5, 4, -1, -2 or -3. Any other code leaves the
			// playing stream untouched. The player must be connected and currentRadio synced
			// before this runs.
			if (!currentRadio.getStreamUrl().equals(config.getStreaming()) ||
					player.getStatus()==5 ||
					player.getStatus()==4 ||
					player.getStatus()==-1 ||
					player.getStatus()==-2 ||
					player.getStatus()==-3
				){
				AppUtils.logDebug(getClass().getSimpleName(), "abrirStreaming OK");
				currentRadio = buildRadio(config);
				player.setPlayerState(currentRadio);
				updateFragmentVisibility();
				refreshViews("abrirRadio");
			}
		}
	}

	/**
	 * Obtem dados da radio que estah no servico de streaming 
	 * (nome, endereco, conteudo)
	 */
	private void syncCurrentRadio() {
		currentRadio = player.getPlayerState();
	}

	/**
	 * Oculta o fragmento se nao tem audio rodando
	 */
	private void updateFragmentVisibility(){
		try{
			// The bar is shown only while the player reports playing and is hidden otherwise. Any
			// failure is only logged.
			if (player.hasRadio()){
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.show(this);
				transaction.commit();
			}else{
				FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.hide(this);
				transaction.commit();
			}
		}catch(Exception e){
			AppUtils.logDebug(getClass().getSimpleName(), e.getMessage());
		}
	}

    final void updatePlayIcon() {
        // The state value of currentRadio is used directly as the image resource id.
        playButton.setImageResource(currentRadio.getState());
    }
	
	/**
	 * configurar a url da streaming do player
	 * @param config configuracao com a url da streaming
	 */
	public void setConfig(Config config) {
		this.config = config;
		AppUtils.logDebug(getClass().getSimpleName(), "setConfig -> stream:" + this.config.getStreaming());
	}

	@Override
	public void onClick(View v) {
        if (v.getId() == IdResources.btnPlayer){
        	int status = player.getStatus();
        	// Status 0 ignores the click. Every other code, including unlisted ones, still
        	// reaches play().
        	if (status != 0){
        		// Each code maps to a new playing flag and status code. For example, 1 or 4
        		// becomes playing with status 2.
        		switch (status){
					case -3:
						player.setPlaying(true);
						player.setStatus(4);
					break;
					case -2:
						player.setPlaying(true);
						player.setStatus(4);
					break;
					case -1:
						player.setPlaying(true);
						player.setStatus(2);
					break;
					case 1:
						player.setPlaying(true);
						player.setStatus(2);
					break;
					case 2:
						player.setPlaying(false);
						player.setStatus(4);
					case 3:
						player.setPlaying(false);
						player.setStatus(4);
					break;
					case 4:
						player.setPlaying(true);
						player.setStatus(2);
					break;
					case 5:
						player.setPlaying(true);
						player.setStatus(2);
					break;
					default:
					break;
        		}
        		player.play();
        	}
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.logDebug(getClass().getSimpleName(), "onCreate()!!!");
		connection = this;
		Intent service = AppUtils.createServiceIntent(getActivity());
		// The service is started as well as bound, through the application context. Unbinding in
		// onDestroy therefore does not stop it.
		getActivity().getApplicationContext().startService(service);
		bound = getActivity().getApplicationContext().bindService(service,  connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppUtils.logDebug(getClass().getSimpleName(), "onCreateView()!!!");
		View view = inflater.inflate(LayoutResources.player_barra_fragment, container, false);
		playButton = (ImageButton) view.findViewById(IdResources.btnPlayer);
		playButton.setOnClickListener(this);
		messageText = (TextView) view.findViewById(IdResources.tvDia);
		setRetainInstance(true);
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinds only when bindService succeeded, and only once.
		if (bound) {
			bound = false;
			connected = false;
			getActivity().getApplicationContext().unbindService(connection);
		}
	}

	
	@Override
	public void onPause() {
		super.onPause();
		// The receiver is registered in onResume and removed here, so updates arrive only while
		// the fragment is resumed.
		LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(updateReceiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AppUtils.logDebug(getClass().getSimpleName(), "onResume()!!!");
		IntentFilter intentFilter = new IntentFilter("br.com.jalretor.radiosmobile.radiosnet.ACTION_UPDATE_MSG_PLAYER");
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(updateReceiver, intentFilter);
        // The player is null until the service connects, so the views are refreshed only after
        // that. On the first binding, onServiceConnected performs the same steps.
        if(connected) {
			AppUtils.logDebug(getClass().getSimpleName(), "onResume() !!! isServiceConnected");
            updateFragmentVisibility();
            syncCurrentRadio();
            refreshViews("onResume");
        }
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		AppUtils.logDebug(getClass().getSimpleName(), "onServiceConnected!!");
		player = ((StreamingBinder) service).getService();
		connected = true;
		updateFragmentVisibility();
		syncCurrentRadio();
		// Must follow syncCurrentRadio, because checkStreaming reads the stream URL of currentRadio.
		checkStreaming();
        refreshViews("onServiceConnected");
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		player = null;
		connected = false;
	}
}
