/* Stand-in for Sceneform's TransformableNode: a node that the user can select in a transformation system. */
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {
    private final TransformationSystem transformationSystem;

    public TransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }

    public boolean select() {
        transformationSystem.selectedNode = this;
        return true;
    }
}
