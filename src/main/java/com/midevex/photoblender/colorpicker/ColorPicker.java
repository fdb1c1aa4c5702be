/*
 * Draws an HSV picker: a wheel for hue and saturation, a right half ring that shades from black to
 * the full color for value, and a left half ring filled with the current color. onSizeChanged
 * derives every radius from the width and builds the wheel bitmap, the rotation matrix and both
 * arc paths. onDraw reads all of these, so it relies on a size change having happened first.
 * Touches write into the shared hsvColor array and invalidate the view, and getColor converts that
 * array to an int. The array is also saved and restored through a Bundle.
 */
package com.midevex.photoblender.colorpicker;

public class ColorPicker extends android.view.View {
    private final int thinStrokeWidth = 2;
    private final int thickStrokeWidth = 5;
    private final int largeOffset = 10;
    private final int smallOffset = 4;
    private android.graphics.Paint huePaint;
    private android.graphics.Paint indicatorPaint;
    private android.graphics.Paint trianglePaint;
    private android.graphics.Paint wheelPaint;
    private android.graphics.Paint valuePaint;
    private android.graphics.Paint pointerPaint;
    private android.graphics.Path huePath;
    private android.graphics.Path valuePath;
    private android.graphics.Path trianglePath;
    private android.graphics.RectF outerBounds;
    private android.graphics.RectF innerBounds;
    private android.graphics.RectF selectorBounds;
    private android.graphics.Bitmap wheelBitmap;
    private android.graphics.Matrix rotationMatrix;
    private int wheelRadius;
    private int outerRadius;
    private int innerRadius;
    private int triangleSize;
    private int gapSize;
    private int ringWidth;
    private int paddingSize;
    /**
     * Hue in degrees, saturation 0 to 1, value 0 to 1; starting as {0, 0, 1} gives white.
     */
    private float[] hsvColor = new float[] {0, 0, 1};

    public ColorPicker(android.content.Context context) {
        super(context);
        indicatorPaint = new android.graphics.Paint();
        indicatorPaint.setStyle(android.graphics.Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(2);
        indicatorPaint.setARGB(128, 0, 0, 0);
        pointerPaint = new android.graphics.Paint();
        pointerPaint.setStyle(android.graphics.Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(2);
        trianglePaint = new android.graphics.Paint();
        wheelPaint = new android.graphics.Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        valuePaint = new android.graphics.Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        huePaint = new android.graphics.Paint();
        huePaint.setAntiAlias(true);
        huePath = new android.graphics.Path();
        valuePath = new android.graphics.Path();
        trianglePath = new android.graphics.Path();
        outerBounds = new android.graphics.RectF();
        innerBounds = new android.graphics.RectF();
        selectorBounds = new android.graphics.RectF();
    }

    public int getColor() {
        return android.graphics.Color.HSVToColor(hsvColor);
    }

    protected void onDraw(android.graphics.Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // wheelBitmap is created only in onSizeChanged; here it is centered on the view.
        canvas.drawBitmap(wheelBitmap, centerX - wheelRadius, centerY - wheelRadius, null);
        huePaint.setColor(android.graphics.Color.HSVToColor(hsvColor));
        canvas.drawPath(huePath, huePaint);
        //Drawing Shade
        float[] color = new float[] {hsvColor[0], hsvColor[1], 1};
        // The three stops sit at 0, 0.5 and 1 of the sweep. Rotated 270 degrees, black lands at
        // the top and the full-value color at the bottom, so the right half ring runs from dark to
        // bright going downward.
        android.graphics.SweepGradient shader =
                new android.graphics.SweepGradient(centerX, centerY,
                        new int[]{0xff000000, android.graphics.Color.HSVToColor(color), 0xffffffff},
                        null
                );
        // rotationMatrix pivots on the center computed in onSizeChanged, which matches this center
        // because both use half the width and height.
        shader.setLocalMatrix(rotationMatrix);
        valuePaint.setShader(shader);
        canvas.drawPath(valuePath, valuePaint);
        //Draw the selection indicator.
        float hueInRadians = (float) Math.toRadians(hsvColor[0]);
        // This is the inverse of the touch mapping, placing the point at angle hue - 180. For
        // example, hue 0 with saturation 1 puts it at the left rim, where the bitmap is red.
        int x =
                (int) (-Math.cos(hueInRadians) * hsvColor[1] * wheelRadius) +
                        centerX;
        int y =
                (int) (-Math.sin(hueInRadians) * hsvColor[1] * wheelRadius) +
                        centerY;
        // The indicator circle's diameter is 7.5% of wheelRadius; subtracting half of it centers
        // the circle on the point.
        float factor = wheelRadius * 0.075f;
        x = (int) (x - factor / 2);
        y = (int) (y - factor / 2);
        selectorBounds.set(
                x,
                y,
                x + factor,
                y + factor
        );
        canvas.drawOval(selectorBounds, indicatorPaint);
        // The gray is the inverse of the value, so value 1 gives a black pointer and value 0 a
        // white one, contrasting with the ring beneath.
        pointerPaint.setColor(android.graphics.Color.HSVToColor(
                new float[] {0, 0, 1 - hsvColor[2]}
        ));
        // Maps value 0..1 to -pi/2..pi/2, from the top through the right to the bottom; value 0.5
        // gives 0 and points straight right.
        double angle = (hsvColor[2] - 0.5f) * Math.PI;
        float cosAngle = (float) Math.cos(angle);
        float sinAngle = (float) Math.sin(angle);
        // The line spans the ring from its inner edge to its outer edge.
        canvas.drawLine(
                innerRadius * cosAngle + centerX,
                innerRadius * sinAngle + centerY,
                outerRadius * cosAngle + centerX,
                outerRadius * sinAngle + centerY,
                pointerPaint
        );
        int triangleRadius = triangleSize;
        // triangleSize is width * 4 / 100, so widths under 25 give 0 and skip the triangle.
        if(triangleRadius > 0) {
            // half the opening angle of the triangle's tip (about pi / 96)
            final double step = 0.032724923474893676;
            // The tip touches the ring's outer edge, and the two base corners sit triangleRadius
            // farther out, one step to either side of the pointer angle.
            final double angle1 = angle + step;
            final double angle2 = angle - step;
            final double x1 = Math.cos(angle) * outerRadius;
            final double y1 = Math.sin(angle) * outerRadius;
            final double x2 = Math.cos(angle1) * (outerRadius + triangleRadius);
            final double y2 = Math.sin(angle1) * (outerRadius + triangleRadius);
            final double x3 = Math.cos(angle2) * (outerRadius + triangleRadius);
            final double y3 = Math.sin(angle2) * (outerRadius + triangleRadius);
            trianglePath.reset();
            trianglePath.moveTo((float)x1 + centerX, (float)y1 + centerY);
            trianglePath.lineTo((float)x2 + centerX, (float)y2 + centerY);
            trianglePath.lineTo((float)x3 + centerX, (float)y3 + centerY);
            trianglePath.lineTo((float)x1 + centerX, (float)y1 + centerY);
            trianglePaint.setColor(android.graphics.Color.HSVToColor(hsvColor));
            // The style is switched on every draw, so FILL must be set again before the fill pass
            // and STROKE before the black outline.
            trianglePaint.setStyle(android.graphics.Paint.Style.FILL);
            canvas.drawPath(trianglePath, trianglePaint);
            trianglePaint.setStyle(android.graphics.Paint.Style.STROKE);
            trianglePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
            trianglePaint.setColor(android.graphics.Color.BLACK);
            canvas.drawPath(trianglePath, trianglePaint);
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square of the smaller spec size without regard to mode; 600 by 900 gives 600 by
        // 600.
        int minValue = Math.min(android.view.View.MeasureSpec.getSize(widthMeasureSpec),
                android.view.View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(minValue, minValue);
    }

    protected android.os.Parcelable onSaveInstanceState() {
        android.os.Bundle values = new android.os.Bundle();
        // onRestoreInstanceState reads back these same two keys.
        values.putFloatArray("color", hsvColor);
        values.putParcelable("super", super.onSaveInstanceState());

        return values;
    }

    protected void onRestoreInstanceState(android.os.Parcelable restoredState) {
        // State that is not a Bundle was not produced by onSaveInstanceState here, so it goes
        // straight to the superclass.
        if (restoredState instanceof android.os.Bundle) {
            android.os.Bundle values = (android.os.Bundle) restoredState;
            hsvColor = values.getFloatArray("color");
            super.onRestoreInstanceState(values.getParcelable("super"));
        } else {
            super.onRestoreInstanceState(restoredState);
        }
    }

    /**
     * All sizes are percentages of the width, which equals the height after onMeasure. A width of
     * 1000 gives gap 50, padding 20, triangle 40 and ring 100, so outerRadius = 500 - 20 - 40 =
     * 440, innerRadius = 340 and wheelRadius = 290.
     */
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        int centerX = width / 2;
        int centerY = height / 2;
        gapSize = width * 5 / 100;
        paddingSize = width * 2 / 100;
        triangleSize = width * 4 / 100;
        ringWidth = width * 10 / 100;
        outerRadius = centerX - paddingSize - triangleSize;
        innerRadius = outerRadius - ringWidth;
        wheelRadius = innerRadius - gapSize;
        outerBounds.set(
                centerX - outerRadius,
                centerY - outerRadius,
                centerX + outerRadius,
                centerY + outerRadius
        );
        innerBounds.set(
                centerX - innerRadius,
                centerY - innerRadius,
                centerX + innerRadius,
                centerY + innerRadius
        );
        // create the color wheel
        int w = wheelRadius * 2;
        int h = wheelRadius * 2;
        // createBitmap needs w and h above zero, so wheelRadius must be positive.
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        final int wheelCount = 12;
        int[] colors = new int[wheelCount + 1];
        float[] hsv = new float[]{0F, 1F, 1F};
        // Thirteen stops 30 degrees apart, shifted by 180 so that red (i = 6) falls at the left.
        // The last stop copies the first so the sweep closes without a seam.
        for (int i = 0; i < colors.length; i++) {
            hsv[0] = (i * (360f / wheelCount) + 180) % 360;
            colors[i] = android.graphics.Color.HSVToColor(hsv);
        }
        colors[colors.length - 1] = colors[0];
        android.graphics.SweepGradient sg = new android.graphics.SweepGradient(w / 2, h / 2, colors, null);
        // Opaque white at the center fading to transparent at the rim, drawn over the hue sweep,
        // so saturation grows with distance. This matches the touch rule saturation = distance /
        // wheelRadius.
        android.graphics.RadialGradient rg = new android.graphics.RadialGradient(w / 2,
                h / 2,
                wheelRadius,
                0xFFFFFFFF,
                0x00FFFFFF, android.graphics.Shader.TileMode.CLAMP);
        android.graphics.ComposeShader compShader = new android.graphics.ComposeShader(sg, rg, android.graphics.PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(compShader);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bm);
        canvas.drawCircle(w / 2, h / 2, wheelRadius, wheelPaint);
        wheelBitmap = bm;
        rotationMatrix = new android.graphics.Matrix();
        rotationMatrix.preRotate(270, centerX, centerY);
        // onSizeChanged can run again, and arcTo would otherwise append to the old arcs.
        huePath.reset();
        valuePath.reset();
        // huePath goes around the outer arc from the top counter-clockwise to the bottom, then
        // along the inner arc back up, giving the left half ring. valuePath does the same
        // clockwise, giving the right half ring.
        huePath.arcTo(outerBounds, 270, -180);
        huePath.arcTo(innerBounds, 90, 180);
        valuePath.arcTo(outerBounds, 270, 180);
        valuePath.arcTo(innerBounds, 90, -180);
    }

    public boolean onTouchEvent(android.view.MotionEvent e) {
        boolean hit = true;
        // Only unmasked down and move events pick a color; every other action goes to the
        // superclass.
        switch (e.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
            case android.view.MotionEvent.ACTION_MOVE:
                int x1 = (int) e.getX();
                int y1 = (int) e.getY();
                x1 -= getWidth() / 2;
                y1 -= getHeight() / 2;
                // Distance in pixels from the view's center.
                double distance = Math.sqrt(x1 * x1 + y1 * y1);
                // inside the wheel: hue and saturation; right half of the ring: value
                if (distance <= wheelRadius) {
                    // atan2 gives -180..180 degrees and adding 180 shifts this to 0..360. A touch
                    // straight right gives 180, and straight up (negative y) gives 90.
                    hsvColor[0] = (float) (Math.toDegrees(Math.atan2(y1, x1)) + 180);
                    // Saturation is the fraction of the radius, so a touch halfway out gives 0.5.
                    hsvColor[1] = Math.max(0f, Math.min(1f, (float) (distance / wheelRadius)));
                    invalidate();
                } else if (x1 >= 0 && distance >= innerRadius) {
                    // On the right half, atan2 / pi lies in -0.5..0.5, so adding 0.5 gives 0 at
                    // the top and 1 at the bottom.
                    hsvColor[2] = (float) Math.max(0F, Math.min(1F, (Math.atan2(y1, x1) / Math.PI + 0.5F)));
                    invalidate();
                }
                break;
            default:
                // Down and move return true so the view keeps receiving the gesture.
                hit = super.onTouchEvent(e);
        }
        return hit;
    }

    /**
     * Overwrites the existing array in place, but does not call invalidate.
     */
    public void setColor(int color) {
        android.graphics.Color.colorToHSV(color, hsvColor);
    }
}
