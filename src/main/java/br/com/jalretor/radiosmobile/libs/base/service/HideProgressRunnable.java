/*
 * Runnable that ProgressTransactionTask posts to the UI thread so that hideProgress, which changes
 * views, runs there.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

/**
 * Runnable para esconder ProgressBar
 * 
 */
class HideProgressRunnable implements Runnable {

	final ProgressTransactionTask task;

	HideProgressRunnable(ProgressTransactionTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.hideProgress();
	}
}
