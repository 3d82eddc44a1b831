/*
 * Runnable that copies the current radio's name into the player bar's message text and refreshes
 * its play icon; since it touches views, it has to run on the UI thread.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

class PlayerBarraUpdateTask implements Runnable {

    final PlayerBarraFragment playerBarra;

    PlayerBarraUpdateTask(PlayerBarraFragment playerBarra) {
        this.playerBarra = playerBarra;
    }

    @Override
    public void run() {
        playerBarra.messageText.setText(playerBarra.currentRadio.getName());
        playerBarra.updatePlayIcon();
    }

}
