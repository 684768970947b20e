/*
 * Builds a libGDX view that runs an AlmeRenderer on an RGBA surface, hands the renderer and the
 * view to the shared GdxViewManager, asks it to show the character, and then finishes itself at
 * once. The remaining lifecycle methods only log. AlmeFactory.createViewManager must have run
 * earlier, since the manager is fetched without a null check and cast to GdxViewManager.
 */
package com.alrifen.lty.alme;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.alrifen.lty.R;

public class AlmeActivity extends AndroidApplication {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_main);
    
    AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
    // Alpha gets eight bits like the colour channels; the renderer clears to a colour with alpha 0
    // every frame.
    cfg.a = 8;
    cfg.b = 8;
    cfg.g = 8;
    cfg.r = 8;
    
    AlmeRenderer spineTestRenderer = new AlmeRenderer();
    
    // initializeForView returns the GL view that drives the renderer's create and render calls.
    View spineView = initializeForView(spineTestRenderer, cfg);
    
    GdxViewManager gdxViewManager = (GdxViewManager) AlmeFactory.instanceOfVM(); 
    gdxViewManager.setRenderer(spineTestRenderer);
    gdxViewManager.initGLView(spineView);
    gdxViewManager.initNormalViews();
    gdxViewManager.showAlme();
    
    // Finishing happens only after the view has been handed to the manager; the activity itself is
    // not kept on screen.
    this.finish();
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    Log.d("SpineTestMain", "-- AlmeActivity.onPause() --");
  }

  @Override
  protected void onResume() {
    super.onResume();
    Log.d("SpineTestMain", "-- AlmeActivity.onResume() --");
  }

  @Override
  protected void onStart() {
    super.onStart();
    Log.d("SpineTestMain", "-- AlmeActivity.onStart() --");
  }

  @Override
  protected void onStop() {
    super.onStop();
    Log.d("SpineTestMain", "-- AlmeActivity.onStop() --");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Log.d("SpineTestMain", "-- AlmeActivity.onDestroy() --");
  }
  
}
