package br.com.jalretor.radiosmobile.libs.base.callback;

/**
 * Work run by ProgressTransactionTask: onPlay in the background, then onUpdateView on success or
 * onError on failure, both on the UI thread.
 */
public interface PlayerActions {

	void onPlay();

	void onUpdateView();

	void onError();
}
