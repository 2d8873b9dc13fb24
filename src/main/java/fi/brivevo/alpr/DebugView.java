/*
 * Draws recognition results over its child layout. Each recognition's bounding box is scaled from
 * the rotated input's coordinates to the view's measured size and outlined in red. Up to three
 * license candidates with their confidences are stacked upward above the box on a translucent
 * black background. setRecognitions stores the input and results and requests a redraw.
 */
package fi.brivevo.alpr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.widget.FrameLayout;

import fi.brivevo.brivevo_alpr_android.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DebugView extends FrameLayout {
  private static final int MAX_NUM_LICENSE_CANDIDATES = 3;

  /**
   * Stays null until setRecognitions is called; onDraw only reads it while recs is non-empty, and
   * recs starts empty.
   */
  private AlprRecognitionInput input = null;
  private List<AlprRecognition> recs = new ArrayList<>();
  private Paint rectPaint;
  private Paint textBgPaint;
  private Paint textPaint;
  private int padding;

  public DebugView(Context context) {
    super(context);

    init();
  }

  public DebugView(Context context, AttributeSet attrs) {
    super(context, attrs);

    init();
  }

  public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init();
  }

  private void init(){
    inflate(getContext(), R.layout.view_debug, this);

    // A FrameLayout skips onDraw by default, so drawing must be enabled explicitly.
    setWillNotDraw(false);

    rectPaint = new Paint();
    rectPaint.setColor(Color.RED);
    rectPaint.setStrokeWidth(dpToPixels(2));
    rectPaint.setAntiAlias(true);
    rectPaint.setStyle(Paint.Style.STROKE);

    textBgPaint = new Paint();
    textBgPaint.setColor(Color.BLACK);
    textBgPaint.setAlpha(128);
    textBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    textPaint = new Paint();
    textPaint.setColor(Color.WHITE);
    textPaint.setStrokeWidth(dpToPixels(1));
    textPaint.setAntiAlias(true);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTextSize(dpToPixels(16));
    textPaint.setTypeface(Typeface.MONOSPACE);

    padding = dpToPixels(5);
  }

  public void setRecognitions(AlprRecognitionInput input, List<AlprRecognition> recs){
    this.input = input;
    this.recs = recs;

    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Confidences always show exactly two decimals, for example 0.8734 becomes 0.87, using the
    // default locale's separators.
    DecimalFormat df = new DecimalFormat();
    df.setMinimumFractionDigits(2);
    df.setMaximumFractionDigits(2);

    Rect textBounds = new Rect();
    List<Pair<String, Integer>> lines = new ArrayList<>();

    for( AlprRecognition rec : recs ){
      // Boxes are mapped through relative coordinates: a left edge of 320 in a rotated width of
      // 640 is 0.5, which becomes 540 px in a 1080 px wide view.
      float relLeft = (float)rec.getBoundingBox().left / (float)input.getRotatedWidth();
      float relTop = (float)rec.getBoundingBox().top / (float)input.getRotatedHeight();
      float relRight = (float)rec.getBoundingBox().right / (float)input.getRotatedWidth();
      float relBottom = (float)rec.getBoundingBox().bottom / (float) input.getRotatedHeight();

      float viewWidth = getMeasuredWidth();
      float viewHeight = getMeasuredHeight();

      Rect screenRect = new Rect(
          Math.round(relLeft * viewWidth),
          Math.round(relTop * viewHeight),
          Math.round(relRight * viewWidth),
          Math.round(relBottom * viewHeight));

      // The list is reversed, so the entries drawn are the last ones createLicenseCandidates
      // returned.
      List<LicenseCandidate> candidates = rec.createLicenseCandidates(0.1);
      Collections.reverse(candidates);

      // Lines grow upward from just above the box: with padding 10 px and a box top of 200, the
      // first baseline is 190, and a 30 px high line moves the next one to 190 - 35 = 155.
      int lineTop = screenRect.top - padding;
      int maxWidth = 0;

      // The list is reused for every recognition, so it is cleared before each one.
      lines.clear();

      for( int i = 0; i < Math.min(MAX_NUM_LICENSE_CANDIDATES, candidates.size()); i++ ){
        LicenseCandidate candidate = candidates.get(i);
        String line = String.format("%s (%s)", candidate.license, df.format(candidate.confidence));

        textPaint.getTextBounds(line, 0, line.length(), textBounds);
        lines.add(new Pair<>(line, lineTop));
        lineTop -= textBounds.height() + padding / 2;
        maxWidth = Math.max(maxWidth, textBounds.width());
      }

      canvas.drawRect(screenRect, rectPaint);
      // The background runs from the last lineTop, already above the top line, down to the box
      // top, and is as wide as the widest line plus padding on both sides.
      canvas.drawRect(
          new Rect(
              screenRect.left,
              lineTop,
              screenRect.left + maxWidth + padding * 2,
              screenRect.top),
          textBgPaint);

      for( Pair<String, Integer> line : lines ){
        canvas.drawText(
            line.first,
            0,
            line.first.length(),
            screenRect.left + padding,
            line.second,
            textPaint);
      }
    }
  }

  /**
   * Converts density-independent pixels to rounded screen pixels, for example 5 dp at density 2
   * gives 10 px.
   */
  private int dpToPixels(int dp){
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()));
  }
}
