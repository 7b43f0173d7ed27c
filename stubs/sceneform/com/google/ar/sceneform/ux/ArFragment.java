/*
 * Stand-in for Sceneform's ArFragment, which needs an AR device and a renderer. Its view is an
 * ArSceneView; the stand-in device sees a plane under every touch, so a touch released on the view
 * calls the tap listener with a hit, a plane and the event.
 */
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends Fragment {
    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private final TransformationSystem transformationSystem = new TransformationSystem();
    private OnTapArPlaneListener onTapArPlaneListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArSceneView view = new ArSceneView(getContext());
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && onTapArPlaneListener != null) {
                onTapArPlaneListener.onTapPlane(new HitResult(), new Plane(), event);
            }
            return true;
        });
        return view;
    }

    public ArSceneView getArSceneView() {
        return (ArSceneView) getView();
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
        onTapArPlaneListener = listener;
    }
}
