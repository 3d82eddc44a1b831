/*
 * Confirm handler for the exit dialog. It opens LandingActivity in a cleared task with
 * "ACTION_CLOSE_APLICATION" set to true, which LandingActivity reads in onCreate or onNewIntent to
 * stop the service and finish. It then finishes the dialog's activity.
 */
package br.com.jalretor.radiosmobile.libs.base.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	ExitDialogListener(final BaseActivity activity) {

		this.activity = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int which) {
		
		Intent intent = new Intent(activity.getApplicationContext(), LandingActivity.class);
		intent.putExtra("ACTION_CLOSE_APLICATION", true);
		
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		
		activity.startActivity(intent);
		activity.finish();
	}

}
