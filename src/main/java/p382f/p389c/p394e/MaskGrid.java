/*
 * Draws one collage cell: a bitmap image, placed by a transform matrix, clipped to the shape of a
 * mask area given by a mask drawable, a path or a plain rectangle. Gesture code calls saveMatrix
 * once, then the translateFromSaved, scaleFromSaved or transformFromSaved methods rebuild the
 * matrix from that snapshot on every move. After a gesture, animateFit or snapIntoArea moves the
 * image so its transformed bounds cover the area again. Both share one animator, so starting
 * either one ends the other's run first. Drawing composites the image onto the mask inside an
 * offscreen layer.
 */
package p382f.p389c.p394e;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.telvivo.utils.MatrixUtils;

import p382f.p389c.p391c.CollagePiece;
import p382f.p389c.p392d.p393a.MaskArea;
import p382f.p389c.p392d.p393a.MaskUtils;

public class MaskGrid implements CollagePiece {
   private static final Xfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
   /**
    * Reused output buffers; each call to the getters overwrites them, so callers that keep a value
    * must copy it.
    */
   private final RectF mappedRect = new RectF();
   private final PointF mappedCenter = new PointF();
   private final PointF areaCenter;
   private int animDuration = 300;
   private String path = "";
   private Paint pathPaint;
   private Paint fillPaint;
   private Rect areaRect;
   private Drawable drawable;
   private Rect drawableBounds;
   private float[] drawableCorners;
   private ValueAnimator animator;
   /**
    * The constructor keeps the caller's Matrix object itself, so every change made here is visible
    * to its owner; setMatrix later copies values into this same object.
    */
   private Matrix matrix;
   private MaskArea maskArea;
   /**
    * Snapshot taken by saveMatrix; the *FromSaved methods and TranslateListener rebuild matrix
    * from it, so gesture deltas are measured from the gesture start rather than added up per
    * frame.
    */
   private Matrix savedMatrix = new Matrix();
   private float[] mappedPoints = new float[8];
   private Matrix fitMatrix = new Matrix();

   public MaskGrid(Drawable drawable, MaskArea maskArea, Matrix matrix) {
      this.drawable = drawable;
      // The drawable must be assigned first, because getWidth and getHeight read its intrinsic
      // size.
      this.drawableBounds = new Rect(0, 0, this.getWidth(), this.getHeight());
      // Corners in the order top-left, top-right, bottom-right, bottom-left, mapped by getPoints.
      this.drawableCorners = new float[]{
         0.0F, 0.0F, (float)this.getWidth(), 0.0F, (float)this.getWidth(), (float)this.getHeight(), 0.0F, (float)this.getHeight()
      };
      this.maskArea = maskArea;
      this.matrix = matrix;
      this.areaCenter = new PointF(maskArea.getBounds().centerX(), maskArea.getBounds().centerY());
      this.animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      this.animator.setInterpolator(new DecelerateInterpolator());
      this.fillPaint = new Paint(1);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setColor(-1);
      // The casts truncate float bounds to whole pixels; a left edge of 10.7 becomes 10.
      this.areaRect = new Rect((int)maskArea.getBounds().left, (int)maskArea.getBounds().top, (int)maskArea.getBounds().right, (int)maskArea.getBounds().bottom);
      this.pathPaint = new Paint(1);
      this.pathPaint.setStyle(Paint.Style.FILL);
      this.pathPaint.setColor(-1);
   }

   private void animateTranslate(View v, float dx, float dy) {
      // end() first jumps any running animation to its final value, so its last move is applied
      // before its listener is removed.
      this.animator.end();
      this.animator.removeAllUpdateListeners();
      this.animator.addUpdateListener(new MaskGrid.TranslateListener(dx, dy, v));
      this.animator.setDuration((long)this.animDuration);
      this.animator.start();
   }

   private void setMaskMode(Paint p, boolean shouldMask) {
      if (shouldMask) {
         // SRC_IN keeps the layer's existing alpha (the mask) and takes color from the bitmap, so
         // the image shows only where the mask was drawn.
         p.setXfermode(srcInXfermode);
      } else {
         p.setXfermode(null);
      }
   }

   private void drawImage(Canvas canvas, int alpha) {
      // The drawable must be a BitmapDrawable, or the casts throw ClassCastException.
      Bitmap drawableBitmap = ((BitmapDrawable)this.drawable).getBitmap();
      Paint drawablePaint = ((BitmapDrawable)this.drawable).getPaint();
      this.setMaskMode(drawablePaint, true);
      drawablePaint.setColor(-1);
      drawablePaint.setAlpha(alpha);
      canvas.drawBitmap(drawableBitmap, this.matrix, drawablePaint);
      // The paint belongs to the drawable, so the transfer mode is cleared again to leave other
      // draws of the same drawable unmasked.
      this.setMaskMode(drawablePaint, false);
   }

   private void drawMask(Canvas canvas) {
      // The mask drawable takes priority, then the path, then the plain bounds rectangle.
      if (this.maskArea.getDrawable() != null) {
         Bitmap maskBitmap = MaskUtils.drawableToBitmap(this.maskArea.getDrawable());
         canvas.drawBitmap(maskBitmap, null, this.areaRect, this.fillPaint);
      } else if (this.maskArea.getPath() != null) {
         canvas.drawPath(this.maskArea.getPath(), this.pathPaint);
      } else {
         canvas.drawRect(this.getRect(), this.fillPaint);
      }
   }

   private RectF getMappedRect() {
      this.matrix.mapRect(this.mappedRect, new RectF(this.drawableBounds));
      return this.mappedRect;
   }

   private PointF getMappedCenter() {
      // Refreshes mappedRect, which the next two lines read.
      this.getMappedRect();
      this.mappedCenter.x = this.mappedRect.centerX();
      this.mappedCenter.y = this.mappedRect.centerY();
      return this.mappedCenter;
   }

   private float getMatrixScale() {
      return MatrixUtils.getScale(this.matrix);
   }

   public void applyAnimatedScale(float startScale, float endScale, float dx, float dy, PointF focus, View hostView, ValueAnimator animator) {
      float v = (Float)animator.getAnimatedValue();
      // Linear blend of the scales: startScale 0.5, endScale 1 and v 0.5 give 0.75, applied as a
      // ratio of 1.5 to the saved matrix, plus half of dx and dy.
      float scaleFactor = (endScale - startScale) * v + startScale;
      this.scaleFromSaved(scaleFactor / startScale, scaleFactor / startScale, focus);
      this.translate(v * dx, v * dy);
      hostView.invalidate();
   }

   public void rotate(float degrees) {
      this.matrix.postRotate(degrees, this.maskArea.getBounds().centerX(), this.maskArea.getBounds().centerY());
      // After rotating, the image may no longer fill the area; it is scaled up around its own
      // mapped center, which is copied because the shared buffer is reused.
      float requiredScale = MatrixUtils.getFillScale(this);
      if (this.getMatrixScale() < requiredScale) {
         PointF center = new PointF();
         center.set(this.getMappedCenter());
         this.scaleAround(requiredScale / this.getMatrixScale(), requiredScale / this.getMatrixScale(), center);
      }

      boolean expression = MatrixUtils.isContainedWhenRotated(this, this.getRotation());
      if (!expression) {
         float[] overflow = MatrixUtils.getOverflowOffsets(this);
         // The offsets are summed per axis and negated, moving the image back by the amount
         // MatrixUtils reports as overflow.
         this.translate(-(overflow[0] + overflow[2]), -(overflow[1] + overflow[3]));
      }
   }

   public void scaleAround(float scaleX, float scaleY, PointF fp) {
      this.matrix.postScale(scaleX, scaleY, fp.x, fp.y);
   }

   public void translate(float x, float y) {
      this.matrix.postTranslate(x, y);
   }

   public void saveMatrix() {
      this.savedMatrix.set(this.matrix);
   }

   public void setMatrix(Matrix matrix) {
      this.matrix.set(matrix);
      // A null view makes snapIntoArea move the image at once, without animating.
      this.snapIntoArea(null);
   }

   public void setAnimDuration(int animDuration) {
      this.animDuration = animDuration;
   }

   public void setMaskArea(MaskArea maskArea) {
      this.maskArea = maskArea;
      this.areaCenter.set(new PointF(this.maskArea.getBounds().centerX(), this.maskArea.getBounds().centerY()));
      this.areaRect = new Rect((int)this.maskArea.getBounds().left, (int)this.maskArea.getBounds().top, (int)this.maskArea.getBounds().right, (int)this.maskArea.getBounds().bottom);
   }

   public void setDrawable(Drawable drawable) {
      this.drawable = drawable;
      this.drawableBounds = new Rect(0, 0, this.getWidth(), this.getHeight());
      this.drawableCorners = new float[]{
         0.0F, 0.0F, (float)this.getWidth(), 0.0F, (float)this.getWidth(), (float)this.getHeight(), 0.0F, (float)this.getHeight()
      };
   }

   public void inset(float amount, RectF outRect) {
      if (this.maskArea.getDrawable() != null) {
         // Rebuilt from the area bounds rather than the current rectangle, so repeated calls with
         // the same amount do not add up; outRect is unused in this branch.
         this.areaRect.set((int)(this.maskArea.getBounds().left + amount), (int)(this.maskArea.getBounds().top + amount), (int)(this.maskArea.getBounds().right - amount), (int)(this.maskArea.getBounds().bottom - amount));
      } else {
         this.maskArea.applyPadding(amount, outRect);
      }
   }

   public void setPath(String path) {
      this.path = path;
   }

   public void setCornerRadius(float radius) {
      if (radius <= 0.0F) {
         this.pathPaint.setPathEffect(null);
      } else {
         // Only pathPaint gets the effect, so only path masks are drawn with rounded corners.
         this.pathPaint.setPathEffect(new CornerPathEffect(radius));
      }
   }

   public void translateFromSaved(float x, float y) {
      this.matrix.set(this.savedMatrix);
      this.translate(x, y);
   }

   public void scaleFromSaved(float scaleX, float scaleY, PointF fp) {
      this.matrix.set(this.savedMatrix);
      this.scaleAround(scaleX, scaleY, fp);
   }

   public void transformFromSaved(float scaleX, float scaleY, PointF fp, float dx, float dy) {
      this.matrix.set(this.savedMatrix);
      // Translation comes before scaling, so the scale focus fp is taken in post-translation
      // coordinates.
      this.translate(dx, dy);
      this.scaleAround(scaleX, scaleY, fp);
   }

   @Override
   public RectF getRect() {
      return this.maskArea.getBounds();
   }

   @Override
   public Matrix getMatrix() {
      return this.matrix;
   }

   @Override
   public float[] getPoints() {
      // Returns the shared mappedPoints array, overwritten on the next call.
      this.matrix.mapPoints(this.mappedPoints, this.drawableCorners);
      return this.mappedPoints;
   }

   @Override
   public float getRotation() {
      return MatrixUtils.getRotation(this.matrix);
   }

   @Override
   public Drawable getDrawable() {
      return this.drawable;
   }

   @Override
   public int getHeight() {
      return this.drawable.getIntrinsicHeight();
   }

   @Override
   public String getPath() {
      return this.path;
   }

   @Override
   public int getWidth() {
      return this.drawable.getIntrinsicWidth();
   }

   public boolean isAboveMinScale() {
      return MatrixUtils.getScale(this.matrix) >= MatrixUtils.getFillScale(this);
   }

   public boolean containsPoint(float x, float y) {
      Region region = this.maskArea.getRegion();
      if (region != null) {
         // Coordinates are truncated to ints for the region test; the float bounds test is used
         // only when there is no region.
         return region.contains((int)x, (int)y);
      } else {
         return this.maskArea.getBounds().contains(x, y);
      }
   }

   public void draw(Canvas canvas) {
      this.drawWithAlpha(canvas, 255);
   }

   // The mask shape is drawn first; the image is then composited with SRC_IN so only the masked part shows.
   public void drawWithAlpha(Canvas canvas, int alpha) {
      // The mask and image must share one layer, or SRC_IN would composite against whatever is
      // already on the canvas.
      int saveCount = canvas.saveLayer(null, null);
      this.drawMask(canvas);
      this.drawImage(canvas, alpha);
      canvas.restoreToCount(saveCount);
   }

   public void animateFit(View hostView, boolean instant) {
      // Does nothing when the image already covers the area.
      if (!this.isCoveringArea()) {
         this.saveMatrix();
         float startScale = this.getMatrixScale();
         float endScale = MatrixUtils.getFillScale(this);
         PointF focus = new PointF();
         focus.set(this.getMappedCenter());
         this.fitMatrix.set(this.matrix);
         // The target matrix is computed ahead of time so the gap it leaves can become the
         // translation animated alongside the scale.
         this.fitMatrix.postScale(endScale / startScale, endScale / startScale, focus.x, focus.y);
         RectF rectF = new RectF(this.drawableBounds);
         this.fitMatrix.mapRect(rectF);
         float dx = rectF.left > this.maskArea.getBounds().left ? this.maskArea.getBounds().left - rectF.left : 0.0F;
         float dy = rectF.top > this.maskArea.getBounds().top ? this.maskArea.getBounds().top - rectF.top : 0.0F;
         // Right and bottom gaps are tested after left and top and replace their values: bounds
         // 0..100 with image 10..90 give dx = 10, not -10.
         if (rectF.right < this.maskArea.getBounds().right) {
            dx = this.maskArea.getBounds().right - rectF.right;
         }

         if (rectF.bottom < this.maskArea.getBounds().bottom) {
            dy = this.maskArea.getBounds().bottom - rectF.bottom;
         }

         this.animator.end();
         this.animator.removeAllUpdateListeners();
         final float finalDx = dx;
         final float finalDy = dy;
         this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
               MaskGrid.this.applyAnimatedScale(startScale, endScale, finalDx, finalDy, focus, hostView, animation);
            }
         });
         // A zero duration still runs through the listener, so the instant case takes the same
         // code path.
         if (instant) {
            this.animator.setDuration(0L);
         } else {
            this.animator.setDuration((long)this.animDuration);
         }

         this.animator.start();
      }
   }

   @Override
   public MaskArea getArea() {
      return this.maskArea;
   }

   public boolean isAnimating() {
      return this.animator.isRunning();
   }

   public boolean isCoveringArea() {
      RectF mappedRect = this.getMappedRect();
      // Compares the axis-aligned box of the transformed image; edges that touch exactly still
      // count as covering.
      return mappedRect.left <= this.maskArea.getBounds().left
         && mappedRect.top <= this.maskArea.getBounds().top
         && mappedRect.right >= this.maskArea.getBounds().right
         && mappedRect.bottom >= this.maskArea.getBounds().bottom;
   }

   public void snapIntoArea(View hostView) {
      if (!this.isCoveringArea()) {
         // The snapshot is needed because the animated path replays translations through
         // translateFromSaved.
         this.saveMatrix();
         RectF mappedRect = this.getMappedRect();
         float dy = 0.0F;
         float dx = 0.0F;
         // For example, bounds left 0 and image left 15 give dx = -15; a later right-edge gap
         // replaces that value.
         if (mappedRect.left > this.maskArea.getBounds().left) {
            dx = this.maskArea.getBounds().left - mappedRect.left;
         }

         if (mappedRect.top > this.maskArea.getBounds().top) {
            dy = this.maskArea.getBounds().top - mappedRect.top;
         }

         if (mappedRect.right < this.maskArea.getBounds().right) {
            dx = this.maskArea.getBounds().right - mappedRect.right;
         }

         if (mappedRect.bottom < this.maskArea.getBounds().bottom) {
            dy = this.maskArea.getBounds().bottom - mappedRect.bottom;
         }

         if (hostView == null) {
            this.translate(dx, dy);
         } else {
            this.animateTranslate(hostView, dx, dy);
         }
      }
   }

   public void flipHorizontal() {
      // Mirroring about the area center keeps the flipped image over the same cell.
      this.matrix.postScale(-1.0F, 1.0F, this.maskArea.getBounds().centerX(), this.maskArea.getBounds().centerY());
   }

   public void flipVertical() {
      this.matrix.postScale(1.0F, -1.0F, this.maskArea.getBounds().centerX(), this.maskArea.getBounds().centerY());
   }

   /**
    * Moves the image along the stored offset in proportion to the animated fraction, always from
    * the saved matrix, so frames do not accumulate.
    */
   public class TranslateListener implements ValueAnimator.AnimatorUpdateListener {
      final float dx;
      final float dy;
      final View view;

      TranslateListener(float dx, float dy, View v) {
         this.dx = dx;
         this.dy = dy;
         this.view = v;
      }

      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
         MaskGrid.this.translateFromSaved(
            this.dx * (Float)animation.getAnimatedValue(),
            this.dy * (Float)animation.getAnimatedValue()
         );
         this.view.invalidate();
      }
   }
}
