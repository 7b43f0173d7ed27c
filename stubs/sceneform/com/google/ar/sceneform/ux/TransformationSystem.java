/* Stand-in for Sceneform's TransformationSystem: keeps the selected node. */
package com.google.ar.sceneform.ux;

public class TransformationSystem {
    TransformableNode selectedNode;

    public TransformableNode getSelectedNode() {
        return selectedNode;
    }
}
