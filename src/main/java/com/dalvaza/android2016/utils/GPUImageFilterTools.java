/*
 * Builds GPUImage filters and lets UI controls drive them. FilterAdjuster picks an adjuster by the
 * filter's runtime type and binds the filter to it. adjust(int) maps a 0 to 100 percentage into
 * the FloatFilterValue range, while adjust(Object) applies a value directly. The adjusters write
 * what they apply back into the FilterValue passed in, so that object holds the current setting
 * for later reads such as getPercentageValue. TransformFilterValue holds rotation, scale and
 * translation, which are turned into a 4x4 matrix for the transform filter.
 */
package com.dalvaza.android2016.utils;

import android.graphics.PointF;
import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTransformFilter;

public class GPUImageFilterTools {


    /**
     * Each factory returns a new filter; pair it with a FilterAdjuster to change its settings
     * afterwards.
     */
    public static GPUImageTransformFilter createTransformFilter() {
        GPUImageTransformFilter dummy = new GPUImageTransformFilter();
        return dummy;

    }

    public static GPUImageBrightnessFilter createBrightnessFilter(float value) {
        GPUImageBrightnessFilter dummy = new GPUImageBrightnessFilter(value);
        return dummy;

    }

    public static GPUImageContrastFilter createContrastFilter(float value) {
        GPUImageContrastFilter dummy = new GPUImageContrastFilter(value);
        return dummy;


    }

    public static GPUImageSaturationFilter createSaturationFilter(float value) {
        GPUImageSaturationFilter dummy = new GPUImageSaturationFilter(value);
        return dummy;


    }


    public static class FilterAdjuster {

        /**
         * Null when the filter is not one of the four handled types, which turns both adjust
         * methods into no-ops.
         */
        private final Adjuster<? extends GPUImageFilter, ?> adjuster;

        /**
         * filterValue must be a FloatFilterValue for contrast, brightness and saturation, and a
         * TransformFilterValue for the transform filter, because the adjusters cast it without
         * checking.
         */
        public FilterAdjuster(GPUImageFilter filter, FilterValue filterValue) {

            if (filter instanceof GPUImageContrastFilter) {
                adjuster = new ContrastAdjuster(filterValue).filter(filter);
            } else if (filter instanceof GPUImageBrightnessFilter) {
                adjuster = new BrightnessAdjuster(filterValue).filter(filter);
            } else if (filter instanceof GPUImageSaturationFilter) {
                adjuster = new SaturationAdjuster(filterValue).filter(filter);
            } else if (filter instanceof GPUImageTransformFilter) {
                adjuster = new TransformAdjuster(filterValue).filter(filter);
            } else {
                adjuster = null;
            }
        }

        public void adjust(int percentage) {
            if (adjuster != null) {
                adjuster.adjust(percentage);
            }
        }

        /**
         * data must be a Float for the float filters and a TransformFilterValue for the transform
         * filter; any other type fails with ClassCastException.
         */
        public void adjust(Object data) {
            if (adjuster != null) {
                if (adjuster instanceof FloatAdjuster) {
                    ((FloatAdjuster) adjuster).adjustValue(data);
                }
                else if (adjuster instanceof TransformAdjuster)	{
                    ( (TransformAdjuster) adjuster).adjustValue((TransformFilterValue) data
                    );
                }
            }
        }

        private abstract class Adjuster<T extends GPUImageFilter, R> {
            private T filter;
            protected FilterValue filterValue;

            public Adjuster(FilterValue filterValue) {
                this.filterValue = filterValue;
            }

            /**
             * The unchecked cast holds because FilterAdjuster binds a filter only after the
             * matching instanceof check.
             */
            @SuppressWarnings("unchecked")
            public Adjuster<T, R> filter(final GPUImageFilter filter) {
                this.filter = (T) filter;
                return this;
            }

            public abstract void adjust(int percentage);

            public abstract void adjustValue(R value);

            public T getFilter() {
                return filter;
            }
        }

        private abstract class FloatAdjuster<T extends GPUImageFilter> extends Adjuster<T, Float> {

            public FloatAdjuster(FilterValue filterValue) {
                super(filterValue);
            }

            /**
             * Linear map from 0 to 100 onto start..end: 50 over -1..1 gives 0, and percentages
             * outside 0 to 100 extrapolate past the range.
             */
            protected float range(final int percentage, final float start, final float end) {
                return (end - start) * percentage / 100.0f + start;
            }

            /**
             * Stores the mapped value in the shared FloatFilterValue before applying it, so the
             * value object stays in step with the filter.
             */
            @Override
            public void adjust(int percentage) {
                FloatFilterValue floatFilterValue = ( FloatFilterValue)filterValue;
                float entry = range(percentage, floatFilterValue.getRangeStart(), floatFilterValue.getRangeEnd());
                floatFilterValue.setValue(entry);
                adjustValue(entry);
            }

        }

        private class BrightnessAdjuster extends FloatAdjuster<GPUImageBrightnessFilter> {

            public BrightnessAdjuster(FilterValue filterValue) {
                super(filterValue);
            }

            @Override
            public void adjustValue(Float entry) {
                getFilter().setBrightness(entry);
            }
        }

        private class ContrastAdjuster extends FloatAdjuster<GPUImageContrastFilter> {

            public ContrastAdjuster(FilterValue filterValue) {
                super(filterValue);
            }

            @Override
            public void adjustValue(Float entry) {
                getFilter().setContrast(entry);
            }
        }


        private class SaturationAdjuster extends FloatAdjuster<GPUImageSaturationFilter> {

            public SaturationAdjuster(FilterValue filterValue) {
                super(filterValue);
            }

            @Override
            public void adjustValue(Float entry) {
                getFilter().setSaturation(entry);
            }
        }

        private class TransformAdjuster extends Adjuster<GPUImageTransformFilter, TransformFilterValue> {

            public TransformAdjuster(FilterValue filterValue) {
                super(filterValue);
            }

            public void adjust(int percentage)	{

            }

            /**
             * Copies rotation and scale into the held value, then builds translation times
             * rotation-scale. A point is scaled and rotated about the z axis first, then shifted,
             * with y negated.
             */
            @Override
            public void adjustValue(TransformFilterValue entry) {
                ( (TransformFilterValue) filterValue).setData(entry);
                float[] entryValue = new float[16];
                Matrix.setIdentityM(entryValue, 0);

                PointF entryPoint = entry.getTranslate();
                Matrix.translateM(entryValue, 0, entryPoint.x, -entryPoint.y, 0.0f);
                float[] rot = new float[16];
                Matrix.setRotateM(rot, 0, entry.getRotation(), 0, 0, 1);
                Matrix.scaleM(rot, 0, entry.getScale(), entry.getScale(), 0);
                // multiplyMM needs a result array that does not overlap its inputs, so the left
                // matrix is passed as a clone.
                Matrix.multiplyMM(entryValue, 0, entryValue.clone(), 0, rot, 0);
                getFilter().setTransform3D(entryValue);
            }
        }
    }


    public interface FilterValue {

    }


    public static class FloatFilterValue implements FilterValue	{
        private float value;
        private float rangeStart;
        private float rangeEnd;


        public FloatFilterValue(float value, float rangeStart, float rangeEnd) {
            this.value = value;
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public float getValue()	{
            return value;
        }

        public float getRangeStart() {
            return rangeStart;
        }

        public float getRangeEnd() {
            return rangeEnd;
        }

        public int getPercentageValue() {
            // Inverse of range(): a value of 0.5 in the range 0..2 gives 25.
            return Math.round( ( (value - rangeStart) / (rangeEnd - rangeStart)) * 100.0f);
        }

    }

    public static class TransformFilterValue implements FilterValue	{

        private float mRotation;
        private float mScale;
        private PointF mTranslate;


        public TransformFilterValue(float aRotation, float aScale, PointF aTranslate) {
            mRotation = aRotation;
            mScale = aScale;
            mTranslate = aTranslate;
        }

        public float getRotation() {
            return mRotation;
        }

        public void setRotation(float aRotation)	{
            mRotation = aRotation;
        }

        public float getScale()	{
            return mScale;
        }

        public void setScale(float aScale)	{
            mScale = aScale;
        }

        public PointF getTranslate()	{
            return mTranslate;
        }

        /**
         * Translation is not copied; mTranslate stays the object given at construction.
         */
        public void setData(TransformFilterValue value) {
            mRotation = value.getRotation();
            mScale = value.getScale();
        }

        /**
         * Keeps rotation within one turn by remainder: 350 plus 20 gives 10, and negative totals
         * stay negative.
         */
        public void addRotation(float aRotation)	{
            mRotation += aRotation;
            mRotation %= 360;
        }

        /**
         * Scale multiplies and is then clamped to 0.5..5; for example, 2 times 3 gives 6, which is
         * stored as 5.
         */
        public void addScale(float aScale)	{
            mScale *= aScale;
            // some limits ...
            mScale = Math.max(0.5F, Math.min(mScale, 5.0F));
        }

        /**
         * Converts a pixel delta to a fraction of the container, so 100 px in a 400 px width adds
         * 0.25, then clamps each axis to -1..1. The PointF passed to the constructor is modified
         * in place.
         */
        public void addTranslate(PointF aPoint, int containerWidth, int containerHeight)	{
            PointF translateDelta = new PointF(aPoint.x / containerWidth, aPoint.y / containerHeight);
            mTranslate.offset(translateDelta.x, translateDelta.y);
            // some limits
            float min = -1.0f;
            float max = 1.0f;
            float x = Math.max(min, Math.min(mTranslate.x, max));
            float y = Math.max(min, Math.min(mTranslate.y, max));
            mTranslate.set(x, y);
        }


    }
}
