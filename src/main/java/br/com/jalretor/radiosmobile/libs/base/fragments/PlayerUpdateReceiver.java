package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;

/**
 * Broadcast receiver for the player bar: on the player update action it stores the message and the
 * state in the bar's currentRadio, shows the message and redraws the play icon. Any other action
 * is ignored.
 */
class PlayerUpdateReceiver extends BroadcastReceiver {

    final PlayerBarraFragment playerBarra;

    PlayerUpdateReceiver(PlayerBarraFragment playerBarra) {
        this.playerBarra = playerBarra;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // PLAYER
        if (action.equals("br.com.jalretor.radiosmobile.radiosnet.ACTION_UPDATE_MSG_PLAYER")) {
            String msg = intent.getStringExtra("SERVICE_PLAYER_MSG");
            // Without this extra, the state falls back to PlayerState.ERROR.
            int resourceId = intent.getIntExtra("SERVICE_PLAYER_DRAWABLE", PlayerState.ERROR);

            // The message replaces the radio's name, so the next PlayerBarraUpdateTask shows this
            // message as well.
            playerBarra.currentRadio.setName(msg);
            playerBarra.messageText.setText(msg);
            playerBarra.currentRadio.setState(resourceId);
            playerBarra.updatePlayIcon();
        }

    }

}
