/*
 * Screen shown when there is no connection or loading failed. It inflates the offline layout and
 * wires its connect button to a RetryClickListener, while inheriting BaseActivity's menu and
 * window setup.
 */
package br.com.jalretor.radiosmobile.libs.base.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.LayoutResources;

public class OffLineActivity extends BaseActivity {

	private Button connectButton;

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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutResources.offline_activity);

		// The offline layout must contain a Button with this id, or the cast or the listener call
		// fails.
		connectButton = (Button) findViewById(IdResources.btConectar);
		connectButton.setOnClickListener(new RetryClickListener(this));
	}
	
}
