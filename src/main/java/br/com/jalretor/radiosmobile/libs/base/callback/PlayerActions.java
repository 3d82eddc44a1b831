/*
 * Three-step callback contract for background work and its outcome.
 */
package br.com.jalretor.radiosmobile.libs.base.callback;

/**
 * Work run by ProgressTransactionTask: onExecute in the background, then onUpdateView on success
 * or onError on failure, both on the UI thread.
 */
public interface PlayerActions {

	void onExecute();

	void onUpdateView();

	void onError();
}
