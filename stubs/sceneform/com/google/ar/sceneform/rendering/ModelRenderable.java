/*
 * Stand-in for Sceneform's ModelRenderable: the builder reads the model's bytes from its source and
 * completes with a renderable once they are read, or fails when they can't be. Nothing is rendered.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Callable<InputStream> source;

        public Builder setSource(Context context, Uri uri) {
            source = () -> uri.getScheme() == null
                    ? new FileInputStream(uri.getPath())
                    : context.getContentResolver().openInputStream(uri);
            return this;
        }

        public Builder setSource(Context context, Callable<InputStream> source) {
            this.source = source;
            return this;
        }

        /**
         * Completes before returning, unlike Sceneform, which loads the model in the background.
         */
        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> future = new CompletableFuture<>();
            try (InputStream in = source.call()) {
                in.readAllBytes();
                future.complete(new ModelRenderable());
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
            return future;
        }
    }
}
