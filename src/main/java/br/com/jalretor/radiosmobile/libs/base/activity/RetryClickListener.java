/*
 * Retry handler for the offline screen. With a network available, it starts ControllerActivity and
 * finishes the offline screen so loading runs again; otherwise it only shows the connection error
 * toast and the screen stays.
 */
package br.com.jalretor.radiosmobile.libs.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

class RetryClickListener implements View.OnClickListener {

	final OffLineActivity activity;
	
	RetryClickListener(final OffLineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if (AppUtils.isNetworkConnected(activity)) {
			Intent intent = new Intent(activity, ControllerActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity, activity.getString(StringResources.erro_conexao_indisponivel), Toast.LENGTH_SHORT).show();
		}
	}

}
