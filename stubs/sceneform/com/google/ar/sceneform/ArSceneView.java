/* Stand-in for Sceneform's ArSceneView: the SurfaceView of the AR camera, holding the scene; it renders nothing. */
package com.google.ar.sceneform;

import android.content.Context;
import android.view.SurfaceView;

public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene();

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }
}
