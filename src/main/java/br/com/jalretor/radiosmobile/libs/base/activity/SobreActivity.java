/*
 * Hosts the about screen. On a fresh start it adds a SobreFragment to the container; after
 * recreation it relies on the fragment manager to restore it. Both Navigator methods do nothing,
 * so navigation requests from fragments are ignored here.
 */
package br.com.jalretor.radiosmobile.libs.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.LayoutResources;
import br.com.jalretor.radiosmobile.libs.base.callback.Navigator;
import br.com.jalretor.radiosmobile.libs.base.fragments.SobreFragment;

public class SobreActivity extends BaseActivity implements Navigator {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(LayoutResources.sobre_activity);

		// Skipping the add after recreation keeps a second SobreFragment out of the same
		// container.
		if (savedInstanceState == null) {

			SobreFragment mSobreFragment = new SobreFragment();
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(IdResources.containerFragment, mSobreFragment);
			ft.commit();
		}

	}

	@Override
	public void switchContent(Class<?> klass, Bundle args, boolean backStack) {
		// Do nothing
	}

	@Override
	public void selectMenuItem(long id) {
		// Do nothing
	}

}
