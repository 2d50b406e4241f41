/*
 * Stand-in for AndEngine's SimpleBaseGameActivity (AndEngine is served by no registry here).
 * onCreate builds the Engine from onCreateEngineOptions(), shows a plain View that hands its
 * touches to the engine, runs the resources and scene steps that the real engine runs once its
 * surface exists, and starts the engine.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {

	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = this.onCreateEngineOptions();
		this.mEngine = new Engine(engineOptions);
		if (engineOptions.isFullscreen()) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.setRequestedOrientation(engineOptions.getActivityInfoScreenOrientation());
		final View renderView = new View(this);
		renderView.setOnTouchListener(this.mEngine);
		this.setContentView(renderView);
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
		this.mEngine.start();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public void toastOnUIThread(final CharSequence pText) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(SimpleBaseGameActivity.this, pText, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
