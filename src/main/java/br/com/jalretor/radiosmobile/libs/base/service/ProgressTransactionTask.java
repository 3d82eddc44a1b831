/*
 * AsyncTask wrapper that runs a PlayerActions listener and shows a progress bar inside a fragment
 * while it works. onPreExecute shows the bar, and doInBackground delegates to runTransaction,
 * which runs onExecute and records any exception. The bar is then hidden from the background
 * thread through HideProgressRunnable, and onPostExecute routes the result to onUpdateView or to
 * an error dialog followed by onError. The context is taken once in the constructor from
 * getActivity, so it is whatever activity is attached at that moment.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.callback.PlayerActions;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

/**
 * Runs listener.onExecute off the UI thread. The progress bar is shown before it runs and hidden
 * afterwards.
 */
public class ProgressTransactionTask extends AsyncTask<Void, Void, Boolean> {
	
	private final PlayerActions listener;
	private final Context context;
	private final Fragment fragment;
	/**
	 * View id that showProgress and hideProgress both look up inside the fragment's root view.
	 */
	private final int progressBarId;
	/**
	 * Set only when onExecute throws, and read by onResult to build the error dialog text.
	 */
	private Exception serviceException;
	
	public ProgressTransactionTask(Fragment fragment, PlayerActions listener, int progressBarId) {
		this.context = fragment.getActivity();
		this.fragment = fragment;
		this.listener = listener;
		this.progressBarId = progressBarId;
	}

	/**
	 * Executado no Background.
	 */
	protected Boolean runTransaction(Void... params) {
		try {
			listener.onExecute();
			return true;  
		} catch (Exception ex) {
        	Log.e(getClass().getSimpleName(), ex.getMessage(), ex);
        	this.serviceException = ex;
        	return false;
		} finally {
			// Runs whether onExecute succeeded or threw. When the fragment is detached the activity
			// is null and hiding is skipped.
			try {
				Activity activity = this.fragment.getActivity();
				if (activity != null) {
					activity.runOnUiThread(new HideProgressRunnable(this));
				}
			} catch (Exception ex) {
				Log.e(getClass().getSimpleName(), ex.getMessage(), ex);
			}
		}
	}
		
	/**
	 * Apresenta a ProgressBar.
	 */
	 public void showProgress() {
    	// getView is null before the view is created or after it is destroyed; in that case the
    	// bar is left untouched.
    	View view = this.fragment.getView();
		if(view != null) {
			ProgressBar playerProgress = (ProgressBar) view.findViewById(this.progressBarId);
			if (playerProgress != null) {
				playerProgress.setVisibility(View.VISIBLE);
			}
		}
	}
	 
	/**
	 * Apresenta resultado da transacao.
	 */
   protected void onResult(Boolean result) {
	   
		if (result) {
			listener.onUpdateView();
		} else {
			// Reached only when onExecute threw, so serviceException is set.
			AppUtils.showDialog(context, StringResources.erro, this.serviceException.getMessage());
			listener.onError();
		}
	}
	
	/**
	 * Esconde ProgressBar.
	 */
	public void hideProgress() {
		View view = this.fragment.getView();
		if(view != null) {
			ProgressBar playerProgress = (ProgressBar) view.findViewById(this.progressBarId);
			if (playerProgress != null) {
				playerProgress.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return runTransaction(params);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		AppUtils.logDebug(getClass().getSimpleName(), "Transacao Cancelada!");
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		// Not reached when the task is cancelled; AsyncTask then calls onCancelled, which only
		// logs, so neither listener callback runs.
		onResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Any exception while showing the bar is only logged, so the task still goes on to
		// doInBackground.
		try {
			showProgress();
		} catch (Exception ex) {
			Log.e(getClass().getSimpleName(), ex.getMessage(), ex);
		}
	}
}
