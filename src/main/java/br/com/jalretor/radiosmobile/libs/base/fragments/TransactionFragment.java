/*
 * Base fragment that runs a ProgressTransactionTask for a PlayerActions value only when the
 * network is connected, showing a connection error toast otherwise, and can cancel that task
 * later.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import com.actionbarsherlock.app.SherlockFragment;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.callback.PlayerActions;
import br.com.jalretor.radiosmobile.libs.base.service.ProgressTransactionTask;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

public class TransactionFragment extends SherlockFragment {

	//###### ASYNC TASKS ######
	private ProgressTransactionTask transactionTask;

	
	//###### CONTROLE DA THREAD ######
	protected void stopTransaction() {
		AppUtils.logDebug(getClass().getSimpleName(), "StopTransacao");
		// Only the most recently started task is held; nothing happens if none was started.
		if (transactionTask != null){
			transactionTask.cancel(true);
			AppUtils.logDebug(getClass().getSimpleName(), "task isCancelled?" + transactionTask.isCancelled() );
		}
	}

	//###### CONTROLE DA THREAD ######
	protected boolean startTransaction(PlayerActions action, int progressBarId) {
		// Returns true when the task was started, false when offline.
		boolean result = false;
		if (AppUtils.isNetworkConnected(getActivity())){
			// Replaces any earlier task reference.
			transactionTask = new ProgressTransactionTask(this,action,progressBarId);
			AppUtils.logDebug(getClass().getSimpleName(), "Transacao Start");
			transactionTask.execute();
			result = true;
		}else{
			AppUtils.showToast(getActivity(), getString(StringResources.erro_conexao_indisponivel));
		}
		return result;
	}

}
