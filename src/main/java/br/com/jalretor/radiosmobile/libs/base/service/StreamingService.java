/*
 * Plays one radio stream as a foreground service, driven through the PlayerControl methods on the
 * binder that onBind returns. setPlayerState installs a stream, and play() dispatches on the
 * status to startPlayback or stopPlayback. startPlayback takes audio focus, creates a MultiPlayer
 * and starts the URL asynchronously; MultiPlayer's callbacks then update the status and the UI
 * text. Each visible change is sent as a local broadcast and shown in the single foreground
 * notification. Unexpected stops schedule a delayed ReconnectTask on the shared Handler, and
 * cancelReconnect clears it.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import br.com.jalretor.radiosmobile.libs.base.IAppRms;
import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.fragments.SleepFragment;
import br.com.jalretor.radiosmobile.libs.base.callback.PlayerControl;
import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

import com.spoledge.aacdecoder.MultiPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

import java.net.URL;

/**
 * Foreground service that plays one stream through MultiPlayer. The integer in playerState's
 * status is the state machine: play() chooses start or stop from it, and playerStopped decides
 * from it whether to reconnect.
 */
public class StreamingService extends Service implements
		AudioManager.OnAudioFocusChangeListener, PlayerControl, PlayerCallback {

	/**
	 * Set when playback starts; releaseWifiLock releases and clears it only while it is still
	 * held.
	 */
	private WifiManager.WifiLock wifiLock;
	private final StreamingBinder binder = new StreamingBinder(this);
	private AudioManager audioManager;
	/**
	 * This handler is used for the delayed reconnect. scheduleReconnect and cancelReconnect remove
	 * all of its callbacks, so anything else posted here would be dropped too.
	 */
	private final Handler handler = new Handler();
	/**
	 * Created in initialize, so it is non-null after onCreate, and replaced whole by
	 * setPlayerState. Status, playing flag, sleep time, names and stream URL all live in this
	 * object.
	 */
	PlayerState playerState;
	/**
	 * Becomes true on the first setPlayerState and is never reset. Until then, setSleepTime does
	 * not touch the notification.
	 */
	private boolean hasRadio = false;
	/**
	 * Set by playerAudioTrackCreated and cleared by destroyMediaPlayer. On focus gain, a non-null
	 * track only gets its volume restored, while null means playback must be restarted.
	 */
	private AudioTrack audioTrack;
	/**
	 * Marks a stop that this service asked for, so playerStopped can tell it apart from a dropped
	 * stream. stopPlayback and releaseResources set it; initMediaPlayer and the end of
	 * playerStopped clear it.
	 */
	private boolean stopRequested = false;

	/**
	 * Null between destroyMediaPlayer and the next initMediaPlayer, and after a failed start.
	 */
	MultiPlayer mediaPlayer;


	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(
			this);

	private BroadcastReceiver noisyReceiver = new NoisyAudioReceiver(this);



	/**
	 * The message and drawable are stored in playerState before broadcasting, so a notification
	 * built right after from playerState.getName() shows the same text the UI receives.
	 */
	final void broadcastMessage(String message, int drawable) {

		playerState.setName(message);
		playerState.setState(drawable);

		Intent broadcastIntent = new Intent(
				"br.com.jalretor.radiosmobile.radiosnet.ACTION_UPDATE_MSG_PLAYER");

		broadcastIntent.putExtra("SERVICE_PLAYER_DRAWABLE", drawable);
		broadcastIntent.putExtra("SERVICE_PLAYER_MSG", playerState.getName());

		LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
	}


	/**
	 * Always uses notification id 1, so each call replaces the same notification. When a sleep
	 * end time is set (> 0), the sleep suffix is appended to the text. replaceForeground drops the
	 * current foreground notification before posting again.
	 */
	final void showNotification(String title, String text,
			boolean replaceForeground) {
		NotificationCompat.Builder builder;
		Intent intent = new Intent(this, LandingActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent = PendingIntent
				.getActivity(
						this,
						0,
						intent,
						136314880);

		builder = new NotificationCompat.Builder(this);

		builder.setContentIntent(pendingIntent)
                .setSmallIcon(IAppRms.ic_launcher)
                .setTicker(getString(StringResources.config_app_name))
				.setWhen(System.currentTimeMillis())
				.setContentTitle(title);

		if (getSleepTime() > 0) {
			builder.setContentText(text
					+ getString(StringResources.player_service_sleep_ativado));
		} else {
			builder.setContentText(text);
		}

        Notification notification = builder.build();

		if (replaceForeground) {
			stopForeground(true);
		}
		startForeground(1, notification);
	}

	/**
	 * Acts only while playerState says playing. The given status is what play() then dispatches on.
	 */
	final void reconnectPlayer(int status) {
		if (playerState.isPlaying()) {
			AppUtils.logInfo(getClass().getSimpleName(),
					"reconectaPlayer() -> isReconectar() OK", "Streaming");
			setStatus(status);
			play();
		}
	}

	/**
	 * Audio focus is given up only when unregisterFocusChange is true; initMediaPlayer and
	 * transient focus loss pass false to keep it. Clearing audioTrack makes a later
	 * AUDIOFOCUS_GAIN restart playback instead of only restoring volume.
	 */
	final void destroyMediaPlayer(boolean unregisterFocusChange) {
		releaseWifiLock();

		if (unregisterFocusChange) {
			abandonAudioFocus();
		}
		if (mediaPlayer != null) {
			AppUtils.logInfo(getClass().getSimpleName(),
					"destroyMediaPlayer -> " + "Player HASH: "
					+ mediaPlayer.hashCode(), "Streaming");
			mediaPlayer.stop();
			mediaPlayer = null;
		}

		audioTrack = null;

	}

	/**
	 * With no network, status -3 (set by scheduleReconnect) schedules another retry; any other
	 * status becomes 2 and waits for the next play() call. With a network, playback starts only
	 * once audio focus is granted.
	 */
	private void startPlayback() {

		AppUtils.logInfo(getClass().getSimpleName(), "start()", "Streaming");

		if (!AppUtils.isNetworkConnected(this)) {
			if (getStatus() == -3) {
				AppUtils.logInfo(getClass().getSimpleName(),
						"start() -> ERRO_SINAL_FRACO", "Streaming");
				scheduleReconnect();
			} else {
				AppUtils.logInfo(getClass().getSimpleName(),
						"start() -> isNetworkAvailable FALSE", "Streaming");

				// Status 2 makes the next play() call start playback.
				setStatus(2);

				broadcastMessage(
						this.getString(StringResources.player_service_erro_conexao_reconectando),
						PlayerState.STOP);

				showNotification(playerState.getRadioName(),
						playerState.getName(), false);
				AppUtils.showToast(getApplicationContext(),
						this.getString(StringResources.erro_conexao_indisponivel));
			}

		} else {
			// If focus is refused, the status becomes -1 and the foreground notification is
			// removed without starting a player.
			int res = requestAudioFocus();

			if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				try {
					initMediaPlayer();

					// playAsync returns before audio flows, and nothing here changes the status;
					// playerAudioTrackCreated later sets it to 3.
					mediaPlayer.playAsync(playerState.getStreamUrl());

                    acquireWifiLock();
					
					//DEFINE PROXIMO ESTADO
					if (playerState.getStatus() == -2) {
						broadcastMessage(
								this.getString(StringResources.player_service_erro_audio1menos5_reconnect),
								PlayerState.STOP);
						showNotification(playerState.getRadioName(),
								playerState.getName(), false);
					} else {
						broadcastMessage(
								this.getString(StringResources.player_service_carregando_audio),
								PlayerState.STOP);
						showNotification(playerState.getRadioName(),
								playerState.getName(), true);
					}
				} catch (Exception e) {
					AppUtils.logException(getClass().getSimpleName(), e,
							"Streaming");

					setStatus(-1);

					broadcastMessage(
							this.getString(StringResources.player_service_erro_geral),
							PlayerState.ERROR);

					mediaPlayer = null;
				}
			} else {
				setStatus(-1);

				broadcastMessage(
						this.getString(StringResources.player_service_audiofocus_erro),
						PlayerState.ERROR);

				stopForeground(true);
			}
		}
	}
	
	/**
	 * stopRequested lets a later playerStopped treat this as a requested stop when the playing
	 * flag is also false. cancelReconnect drops any retry already queued.
	 */
	private void stopPlayback() {

		AppUtils.logInfo(getClass().getSimpleName(), "stop()", "Streaming");

		stopRequested = true;
		destroyMediaPlayer(true);
		setStatus(4);
		broadcastMessage(
				this.getString(StringResources.player_service_parado),
				PlayerState.PLAY);
		// Ends at 5, so the next play() call starts playback again.
		setStatus(5);
		stopForeground(true);
		cancelReconnect();
	}

	/**
	 * URL.setURLStreamHandlerFactory may be set only once per process and throws an Error on a
	 * second call, which is why Throwable is caught and only logged.
	 */
	private void initialize() {
		playerState = new PlayerState();
		stopForeground(true);

		try {
			URL.setURLStreamHandlerFactory(new IcyStreamHandlerFactory(this));
		} catch (Throwable t) {
			AppUtils.logDebug(getClass().getSimpleName(),
					"Cannot set the ICY URLStreamHandler - maybe already set ? - "
					+ t);
		}
	}

	/**
	 * Called from onDestroy; it undoes what onCreate and playback set up, including the two
	 * receivers registered in onCreate.
	 */
	private void releaseResources() {
		stopRequested = true;
		setPlaying(false);
		destroyMediaPlayer(true);
		cancelReconnect();
		stopForeground(true);
		unregisterConnectivityReceiver();
		unregisterNoisyReceiver();
		cancelSleepAlarm();
	}

	/**
	 * Any previous player is stopped while audio focus is kept, because startPlayback has just
	 * been granted focus. stopRequested is reset so stops of the new player count as unexpected.
	 */
	private void initMediaPlayer() {
		destroyMediaPlayer(false);
		mediaPlayer = new MultiPlayer(this);
		stopRequested = false;
		AppUtils.logInfo(getClass().getSimpleName(), "initMediaPlayer -> "
				+ "Player HASH: " + mediaPlayer.hashCode(), "Streaming");
	}

	private void registerConnectivityReceiver() {
		registerReceiver(connectivityReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
	}

	private void unregisterConnectivityReceiver() {
		unregisterReceiver(connectivityReceiver);
	}

	private void registerNoisyReceiver() {
		registerReceiver(noisyReceiver, new IntentFilter(
				AudioManager.ACTION_AUDIO_BECOMING_NOISY));
	}

	private void unregisterNoisyReceiver() {
		unregisterReceiver(noisyReceiver);
	}

	/**
	 * The AudioManager is kept so abandonAudioFocus can tell that focus was requested.
	 */
	private int requestAudioFocus() {
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		int result = audioManager.requestAudioFocus(this,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		AppUtils.logInfo(getClass().getSimpleName(),
				"registerAudioFocusChange() - FOCUS = " + result,
				"Streaming");
		return result;
	}

	/**
	 * A null manager means focus was never requested or has already been abandoned, so nothing is
	 * called.
	 */
	private void abandonAudioFocus() {
		if (audioManager != null) {
			AppUtils.logInfo(getClass().getSimpleName(),
					"unregisterAudioFocusChange() != null", "Streaming");
			audioManager.abandonAudioFocus(this);
			audioManager = null;
		} else {
			AppUtils.logInfo(getClass().getSimpleName(),
					"unregisterAudioFocusChange() == null", "Streaming");
		}
	}

	/**
	 * A full-mode Wi-Fi lock keeps Wi-Fi active while streaming. A new lock is created on each
	 * start.
	 */
	private void acquireWifiLock() {
		WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "radiosAppStreaming");
		wifiLock.acquire();
	}

	private void releaseWifiLock() {
		if (wifiLock != null && wifiLock.isHeld()) {
			wifiLock.release();
			wifiLock = null;
		}
	}

	/**
	 * The current error count is passed to ReconnectTask without being reset. Status -3 makes
	 * startPlayback schedule again while the network stays down. Removing earlier callbacks first
	 * keeps at most one retry pending.
	 */
	private void scheduleReconnect() {

		AppUtils.logInfo(getClass().getSimpleName(),
				"setReconnetHandler() CHAMADO", "Streaming");

		int errorCount = playerState.getErrorCount();

		setStatus(-3);

		handler.removeCallbacksAndMessages(null);

		// retry after 10 seconds
		handler.postDelayed(new ReconnectTask(this, errorCount),
				10000L);

	}

    /**
     * Besides dropping queued retries, this resets the error count, so retries after a successful
     * start or a new stream count from zero.
     */
    final void cancelReconnect() {
		handler.removeCallbacksAndMessages(null);
		playerState.setErrorCount(0);
	}

	/**
	 * Runs when the sleep action arrives. setSleepTime(0) also refreshes the notification, and
	 * cancelling the pending intent keeps it from firing again. Playback then shuts down with
	 * status -6, which playerStopped turns into 5.
	 */
	private void executeSleep() {

		setSleepTime(0);

		PendingIntent sleepIntent = SleepFragment.createSleepPendingIntent(this,
				PendingIntent.FLAG_UPDATE_CURRENT);

		sleepIntent.cancel();

		setStatus(-6);

        broadcastMessage(this.getString(StringResources.player_service_sleep_executado),
				PlayerState.PLAY);

		setPlaying(false);

		cancelReconnect();

		destroyMediaPlayer(true);

		stopForeground(true);

	}

	/**
	 * Both the alarm and the PendingIntent itself are cancelled, so neither can trigger sleep
	 * afterwards.
	 */
	private void cancelSleepAlarm() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.cancel(SleepFragment.createSleepPendingIntent(this, 0));
		SleepFragment.createSleepPendingIntent(this,
				PendingIntent.FLAG_UPDATE_CURRENT).cancel();
	}

	
	@Override
	public PlayerState getPlayerState() {
		return playerState;
	}

	@Override
	public void setStatus(int status) {
		playerState.setStatus(status);
	}

	@Override
	public void setSleepTime(long sleepTime) {
		playerState.setSleepTime(sleepTime);

		if (hasRadio) {
			showNotification(playerState.getRadioName(),
					playerState.getName(), false);
		}
	}

	/**
	 * Replaces the stream and starts it at once. The sleep end time carries over from the previous
	 * state, and a pending retry for the previous stream is dropped.
	 */
	@Override
	public void setPlayerState(PlayerState state) {
		PlayerState oldState = this.playerState;

		this.hasRadio = true;

		cancelReconnect();

		this.playerState = state;

		this.playerState.setSleepTime(oldState.getSleepTime());

		setStatus(2);

		setPlaying(true);

		play();
	}

	@Override
	public void setPlaying(boolean playing) {

		AppUtils.logInfo(getClass().getSimpleName(), "setIsReconectar() = "
				+ playing, "Streaming");
		playerState.setPlaying(playing);
	}

	@Override
	public int getStatus() {
		return playerState != null ? playerState.getStatus() : 0;
	}


	// Starts or stops playback depending on the current status
	@Override
	public void play() {

		int status = playerState.getStatus();

		switch (status) {
		case 2:
			AppUtils.logInfo(getClass().getSimpleName(), "play() = TOCAR", "Streaming");
			startPlayback();
			break;
		case 4:
			AppUtils.logInfo(getClass().getSimpleName(), "play() = PARAR", "Streaming");
			stopPlayback();
			break;
		case 5:
			AppUtils.logInfo(getClass().getSimpleName(), "play() = PARADO", "Streaming");
			startPlayback();
			break;
		case 3:
			AppUtils.logInfo(getClass().getSimpleName(), "play() = TOCANDO", "Streaming");
			stopPlayback();
			break;
		case -1:
			AppUtils.logInfo(getClass().getSimpleName(), "play() = ERRO", "Streaming");
			startPlayback();
			break;
		case -2:
			AppUtils.logInfo(getClass().getSimpleName(), "play() = ERRO_FORA_DO_AR", "Streaming");
			startPlayback();
			break;
		case -3:
			AppUtils.logInfo(getClass().getSimpleName(), "play() = ERRO_SINAL_FRACO", "Streaming");
			startPlayback();
			break;
		default:
			AppUtils.logInfo(getClass().getSimpleName(), "play() = DEFAULT -> " + status, "Streaming");
			startPlayback();
			break;
		}
	}
	


	@Override
	public boolean hasRadio() {
		return hasRadio;
	}

	@Override
	public long getSleepTime() {
		return playerState.getSleepTime();
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_GAIN:
			AppUtils.logInfo("StreamingService",
					"onAudioFocusChange() -> AUDIOFOCUS_GAIN", "Streaming");

			// Gain restores full volume on a live track; with no track it sets status 2 and
			// restarts through play().
			if (audioTrack != null) {
				audioTrack.setStereoVolume(1.0f, 1.0f);
			} else {
				setStatus(2);
				play();
			}
			break;
		case AudioManager.AUDIOFOCUS_LOSS:
			AppUtils.logInfo("StreamingService",
					"onAudioFocusChange() -> AUDIOFOCUS_LOSS", "Streaming");

			// Both loss cases set -5, which playerStopped later settles to 5 without scheduling a
			// reconnect.
			setStatus(-5);

			broadcastMessage(
					this.getString(StringResources.player_service_audiofocus_erro),
					PlayerState.ERROR);

			showNotification(
					playerState.getRadioName(), 
					playerState.getName(), 
					false
			);

			setPlaying(false);

			cancelReconnect();

			// Passing true abandons focus, so no AUDIOFOCUS_GAIN follows and playback stays
			// stopped until play() is called again.
			destroyMediaPlayer(true);

			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			AppUtils.logInfo("StreamingService",
					"onAudioFocusChange() -> AUDIOFOCUS_LOSS_TRANSIENT",
					"Streaming");

			setStatus(-5);

			broadcastMessage(
					this.getString(StringResources.player_service_audiofocus_loss), 
					PlayerState.ERROR
			);

			showNotification(
					playerState.getRadioName(), 
					playerState.getName(), 
					false
			);

			setPlaying(false);

			cancelReconnect();

			// Passing false keeps this listener registered, so a later AUDIOFOCUS_GAIN arrives
			// with audioTrack null and restarts playback.
			destroyMediaPlayer(false);

			break;

		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			AppUtils.logInfo("StreamingService",
					"onAudioFocusChange() -> AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK",
					"Streaming");
			if (audioTrack != null) {
				// Ducking lowers both channels to 0.3 of full volume without stopping, and the
				// gain branch sets them back to 1.0.
				audioTrack.setStereoVolume(0.3f, 0.3f);
			}
			break;
		default:
			AppUtils.logInfo("StreamingService",
					"onAudioFocusChange() -> DEFAULT", "Streaming");
			break;
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppUtils.logInfo(getClass().getSimpleName(), "-->>onCreate()",
				"Streaming");
		initialize();
		registerConnectivityReceiver();
		registerNoisyReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppUtils.logInfo(getClass().getSimpleName(), "onDestroy()",
				"Streaming");
		releaseResources();
	}

	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		AppUtils.logInfo(getClass().getSimpleName(), "-->>onStartCommand()",
				"Streaming");

		// Only the sleep action does anything here. START_STICKY has the system recreate a killed
		// service and may deliver a null intent, which is why the intent is null-checked.
		if (intent != null && intent.getAction() != null
				&& intent.getAction().equals("br.com.jalretor.radiosmobile.libs.base.ACTION_EXECUTAR_SLEEP")) {
			executeSleep();
		}

		return START_STICKY;
	}

	@Override
	public void playerAudioTrackCreated(AudioTrack audioTrack) {
		this.audioTrack = audioTrack;

		// A created track means audio is running. Status 3 makes the next play() call stop it.
		setStatus(3);

		broadcastMessage(playerState.getRadioName(), PlayerState.STOP);

		showNotification(playerState.getRadioName(),
				this.getString(StringResources.player_service_tocando), false);
	}

	@Override
	public void playerException(Throwable t) {

		AppUtils.logInfo(getClass().getSimpleName(),
				"Player -> playerException(): " + t.getMessage(),
				"Streaming");

		setStatus(-1);

		destroyMediaPlayer(true);
	}

	@Override
	public void playerMetadata(String key, String value) {
		// Only StreamTitle is used, and value is expected to be non-null. An empty title shows the
		// radio name instead.
		if ("StreamTitle".equals(key)) {
			if (!value.equals("")) {

				broadcastMessage(
						value, 
						PlayerState.STOP
				);

				showNotification(
						playerState.getRadioName(), 
						playerState.getName(), 
						false);
			} else {

				broadcastMessage(
						playerState.getRadioName(), 
						PlayerState.STOP
				);

				showNotification(
						playerState.getRadioName(), 
						playerState.getName(), 
						false
				);
			}
		}

	}

	@Override
	public void playerPCMFeedBuffer(boolean isPlaying, int bufferSizeMs,
			int bufferCapacityMs) {
	}

	@Override
	public void playerStarted() {
		// A successful start clears pending retries and the error count.
		AppUtils.logInfo(getClass().getSimpleName(),
				"Player -> playerStarted()", "Streaming");
		cancelReconnect();
	}

	@Override
	public void playerStopped(int perf) {

		AppUtils.logInfo(
				getClass().getSimpleName(),
				"Player -> playerStopped() PRE STATUS = "
						+ getStatus(), "Streaming");

		// Statuses -5, -4 and -6 only settle at 5. Status -1 reports a general error and clears
		// the playing flag without retrying.
		if (getStatus() == -5) {
			setStatus(5);
		} else if (getStatus() == -4) {
			setStatus(5);

		} else if (getStatus() == -6) {
			setStatus(5);
		} else if (getStatus() == -1) {
			broadcastMessage(
					this.getString(StringResources.player_service_erro_geral),
					PlayerState.ERROR);
			showNotification(
					playerState.getRadioName(), 
					playerState.getName(), 
					false
			);
            setPlaying(false);
		} else {
			// A requested stop with the playing flag false is reported as stopped. Any other stop
			// is treated as a dropped stream: the status goes to 5 and then to -3 in
			// scheduleReconnect, which retries after 10 seconds.
			if (!playerState.isPlaying() && stopRequested) {
                broadcastMessage(this.getString(StringResources.player_service_parado), PlayerState.PLAY);
				setStatus(5);
				stopForeground(true);
			} else {
				setStatus(5);
				broadcastMessage(
						this.getString(StringResources.player_service_erro_conexao_reconectando), 
						PlayerState.STOP
				);

				showNotification(
						playerState.getRadioName(), 
						playerState.getName(), 
						false);
				scheduleReconnect();
			}
		}

		// Reset so the next stop counts as unexpected unless stopPlayback sets the flag again.
		stopRequested = false;

		AppUtils.logInfo(
				getClass().getSimpleName(),
				"Player -> playerStopped() PÓS STATUS = "
						+ getStatus(), "Streaming");
	}
}
