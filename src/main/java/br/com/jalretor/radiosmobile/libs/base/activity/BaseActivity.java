/*
 * Shared action-bar behaviour for the screens that extend it. onCreate caches the support action
 * bar. onCreateOptionsMenu inflates the menu resource and adds sleep, about (phones only) and exit
 * entries under the fixed ids -2, 5 and -1. onOptionsItemSelected dispatches on those ids and on
 * the resource ids for reload and share. Reload restarts the flow through ControllerActivity, and
 * exit asks for confirmation before handing off to ExitDialogListener.
 */
package br.com.jalretor.radiosmobile.libs.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import br.com.jalretor.radiosmobile.libs.base.BoolResources;
import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.MenuResources;
import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.fragments.SleepFragment;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;

public class BaseActivity extends SherlockFragmentActivity {

	/**
	 * Set in onCreate; subclasses may assign it again after setContentView, as LandingActivity
	 * does.
	 */
	protected ActionBar actionBar;
	private ShareActionProvider shareProvider;

	/**
	 * Inicia o controller
	 * 
	 * @param currentActivity
	 *            Instancia da activity utilizada
	 */
	protected void initMainController(Activity currentActivity) {
		// Opens ControllerActivity and then finishes the given activity, so loading starts again
		// and the caller leaves the back stack.
		AppUtils.logDebug(this.getClass().getSimpleName(), "--> initMainController() <--");
		startActivity(new Intent(currentActivity, ControllerActivity.class));
		currentActivity.finish();
	}

	/**
	 * Usa formato RGBA_8888 com dithering no fundo da janela.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
		window.getDecorView().getBackground().setDither(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getSupportActionBar();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getSupportMenuInflater().inflate(MenuResources.actionbar, menu);

		// The literals -2, 5 and -1 used here are the same ones matched in onOptionsItemSelected,
		// so changing one means changing the other.
		MenuItem sleepItem = menu.add(0, -2, 0, getString(StringResources.ab_menu_sleep));
		sleepItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		// Only on phones
		if (!getResources().getBoolean(BoolResources.is_tablet)) {
			MenuItem sobreItem = menu.add(0, 5, 0, getString(StringResources.menu_sobre));
			sobreItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		}
		MenuItem exitItem = menu.add(0, -1, 0, getString(StringResources.ab_menu_exit));
		exitItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

		MenuItem shareItem = menu.findItem(IdResources.ab_share);
		// On API 11 and above the provider is read back from the inflated share item. Below that a
		// provider is created here, attached to the item, and the item is forced to always show.
		if (Build.VERSION.SDK_INT >= 11) {// android 3.0+
			shareProvider = (ShareActionProvider) shareItem.getActionProvider();
		} else {
			shareProvider = new ShareActionProvider(this);
			shareItem.setActionProvider(shareProvider);
			shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		Intent shareIntent = AppUtils.createShareIntent(this);

		// The intent is applied only when both it and the provider exist; a null from
		// createShareIntent leaves the provider without an intent.
		if (shareIntent != null && shareProvider != null)
			shareProvider.setShareIntent(shareIntent);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();

		if (itemId == IdResources.ab_reload)
			initMainController(this);

		else if (itemId == IdResources.ab_share) {

			// Before Jelly Bean a chooser is opened explicitly; on later versions nothing happens
			// here and true is still returned.
			if (!AppUtils.isJellyBeanOrLater()) {

				Intent intent = Intent.createChooser(AppUtils.createShareIntent(this),
						getString(StringResources.abs__share_action_provider_share_with));
				startActivity(intent);

				AppUtils.logDebug(getClass().getSimpleName(), "SHARE ACTION");
			}

		} else if (itemId == -2) {

			SleepFragment sleepFragment = new SleepFragment();
			sleepFragment.show(getSupportFragmentManager(), "FragDialogSleep");

		} else if (itemId == 5) {

			startActivity(new Intent(this, SobreActivity.class));

		} else if (itemId == -1) {

			new AlertDialog.Builder(this)
					.setTitle(getString(StringResources.ab_menu_exit_dialog_title))
					.setMessage(getString(StringResources.ab_menu_exit_dialog_msg))
					.setPositiveButton(getString(StringResources.dialog_yes_button),
							new ExitDialogListener(this))
					.setNeutralButton(getString(StringResources.dialog_no_button), null).create()
					.show();

		} else {
			// Ids not handled above go to the superclass; every handled id returns true.
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

}
