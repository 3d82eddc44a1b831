/*
 * Entry point of the loading flow. onCreate checks connectivity, then either shows the main layout
 * with a view-less RadioFragment added under the tag "FragController" or goes to OffLineActivity.
 * The fragment reports back through the RadioCallback methods: onRadioSelected forwards the Radio
 * to LandingActivity under "EXTRA_KEY_RADIO", and onClear shows a general error and goes to the
 * offline screen. Every path finishes this activity.
 */
package br.com.jalretor.radiosmobile.libs.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import br.com.jalretor.radiosmobile.libs.base.LayoutResources;
import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.callback.RadioCallback;
import br.com.jalretor.radiosmobile.libs.base.fragments.RadioFragment;
import br.com.jalretor.radiosmobile.libs.base.model.Radio;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class ControllerActivity extends SherlockFragmentActivity implements
		RadioCallback {

	@Override
	public void onClear() {
		Toast.makeText(this, getString(StringResources.erro_geral),
				Toast.LENGTH_SHORT).show();
		AppUtils.logDebug(getClass().getSimpleName(), "ERROR TRANSAÇÃO");
		startActivity(new Intent(this, OffLineActivity.class));
		finish();
	}

	@Override
	public void onRadioSelected(Radio mRadio) {
		AppUtils.logDebug(getClass().getSimpleName(), "onLoadRadio");
		
		// The status message is shown as a long toast only when the config carries one.
		if(mRadio.getConfig().getStatusMsg() != null)
			AppUtils.showLongToast(this, mRadio.getConfig().getStatusMsg());
		
		Intent i = new Intent(this, LandingActivity.class);
		i.putExtra("EXTRA_KEY_RADIO", mRadio);
		startActivity(i);

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.logDebug(getClass().getSimpleName(), "onCreate");

		if (AppUtils.isNetworkConnected(this)) {
			setContentView(LayoutResources.main_activity);

			FragmentManager fm = getSupportFragmentManager();
			RadioFragment mRadioFragment = null;
			// The tag lookup stops a second RadioFragment from being added when the activity is
			// recreated and the fragment manager already holds one.
			if (fm.findFragmentByTag("FragController") == null) {
				mRadioFragment = new RadioFragment();

				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.add(mRadioFragment, "FragController");
				ft.commit();
			}
		} else {
			Toast.makeText(this, getString(StringResources.erro_conexao_indisponivel),
					Toast.LENGTH_SHORT).show();
			startActivity(new Intent(this, OffLineActivity.class));
			finish();
		}
	}

}
