// Stand-in for the transform filter that the served GPUImage library (1.3.0) lacks: draws the
// image through a 4x4 transform (rotate, scale, translate) in its vertex shader, with the y axis
// scaled by the output's aspect ratio so rotations do not shear a non-square image.
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;
import android.opengl.Matrix;

public class GPUImageTransformFilter extends GPUImageFilter {
    private static final String TRANSFORM_VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 transformMatrix;\n"
            + "uniform mat4 orthographicMatrix;\n"
            + "uniform float aspectRatio;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    vec4 pos = vec4(position.x, position.y * aspectRatio, position.z, 1.0);\n"
            + "    gl_Position = orthographicMatrix * transformMatrix * pos;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";

    private final float[] mTransform = new float[16];
    private final float[] mOrthographic = new float[16];
    private float mAspectRatio = 1f;
    private int mTransformLocation;
    private int mOrthographicLocation;
    private int mAspectRatioLocation;

    public GPUImageTransformFilter() {
        super(TRANSFORM_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
        Matrix.setIdentityM(mTransform, 0);
        Matrix.setIdentityM(mOrthographic, 0);
    }

    @Override
    public void onInit() {
        super.onInit();
        mTransformLocation = GLES20.glGetUniformLocation(getProgram(), "transformMatrix");
        mOrthographicLocation = GLES20.glGetUniformLocation(getProgram(), "orthographicMatrix");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setTransform3D(mTransform);
        applyProjection();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (width > 0) {
            mAspectRatio = (float) height / width;
            Matrix.orthoM(mOrthographic, 0, -1f, 1f, -mAspectRatio, mAspectRatio, -1f, 1f);
            applyProjection();
        }
    }

    /** A column-major 4x4 matrix (as android.opengl.Matrix makes) applied to the image corners. */
    public void setTransform3D(float[] transform) {
        System.arraycopy(transform, 0, mTransform, 0, 16);
        if (isInitialized()) {
            setUniformMatrix4f(mTransformLocation, mTransform.clone());
        }
    }

    private void applyProjection() {
        if (isInitialized()) {
            setUniformMatrix4f(mOrthographicLocation, mOrthographic.clone());
            setFloat(mAspectRatioLocation, mAspectRatio);
        }
    }
}
