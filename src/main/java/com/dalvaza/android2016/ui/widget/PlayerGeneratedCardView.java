/*
 * Draws a player card in layers: a full-face photo fitted into a face box, a photo without a face
 * over it, a foreground template, then name, surname, a '#' and a number. Everything is placed as
 * fractions of a card rect that keeps the foreground bitmap's aspect ratio and is centred in the
 * view. recomputeSizes derives that rect, the text paints, the face rect and the repaint regions
 * from a width and height. It runs on every size change and inside generateBitmap, which draws
 * into an offscreen bitmap at a requested size and then restores the view's own measured size.
 * Drawing needs the foreground and both photos, and the face box is given in pixels of the photo
 * without a face.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.exception.ApplicationUnexpectedException;
import com.dalvaza.android2016.utils.StringUtils;

public class PlayerGeneratedCardView extends View {
  private Paint p = new Paint();
  private Paint whiteBg = new Paint();
  private Paint pName = new Paint();
  private Paint pSurname = new Paint();
  private Paint pNr = new Paint();
  private Paint pNrHash = new Paint();
  private Paint pDebug = new Paint();
  private Paint pDebug2 = new Paint();
  private Paint shadowPaint = new Paint();
  private int nrColor;
  private int surnameColor;
  private int nameColor;

  /**
   * Height divided by width of the foreground bitmap; the card rect keeps this aspect.
   */
  private float ratio;

  Bitmap photoWithFace;
  Bitmap photoWithoutFace;

  /**
   * Card rect in view pixels: the largest rect with the foreground's aspect that fits the view,
   * centred by xShift and yShift.
   */
  private Rect cardArea = new Rect(0, 0, 0, 0);
  private float cardW;
  private float cardH;
  private float xShift;
  private float yShift;

  /**
   * Regions repainted by the text and colour setters, so a change to a name or the number repaints
   * only part of the view.
   */
  private Rect namesInvalidateRect = new Rect(0, 0, 0, 0);
  private Rect nrInvalidateRect = new Rect(0, 0, 0, 0);

  /**
   * cardArea shrunk on each side by LEFT_RIGHT_CROP of the card width and on top and bottom by
   * TOP_BOTTOM_CROP of its height.
   */
  private RectF cardAreaWithCrop = new RectF(0, 0, 0, 0);

  private Typeface skodaFontBold;
  private Typeface bauergFont;

  Drawable foreground;

  /**
   * Font sizes are per-mille of card height: size = cardH / 1000 * base size, so a card 1000 px
   * tall draws the name at 36 px.
   */
  private static final float FONT_SIZES_DIVIDER = 1000f;

  private static final float PLAYERNAME_FONT_BASE_SIZE = 36f;
  /**
   * Positions are fractions of cardW (X) and cardH (Y), plus the shifts; name and surname paints
   * are right-aligned, so X is where their text ends.
   */
  private static final float PLAYERNAME_Y_POS = 0.839f;
  private static final float PLAYERNAME_X_POS = 0.9f;

  private static final float PLAYERSURNAME_FONT_BASE_SIZE = 43f;
  private static final float PLAYERSURNAME_Y_POS = 0.884f;
  private static final float PLAYERSURNAME_X_POS = 0.9f;

  private static final float NR_FONT_BASE_SIZE = 62f;
  private static final float NR_Y_POS = 0.945f;
  /**
   * The number paint is left-aligned, so this X is where the first digit starts.
   */
  private static final float NR_X_POS = 0.234f;

  private static final float NR_HASH_X_POS = 0.194f;
  private static final float NR_HASH_Y_POS = 0.920f;
  private static final float NR_HASH_FONT_BASE_SIZE = 36f;

  /**
   * Repaint regions as fractions of the card, turned into view pixels at the end of
   * recomputeSizes.
   */
  private static final float NAMES_INVALIDATE_TOP = 0.756f;
  private static final float NAMES_INVALIDATE_LEFT = 0.198f;
  private static final float NAMES_INVALIDATE_RIGHT = 0.944f;
  private static final float NAMES_INVALIDATE_BOTTOM = 0.957f;

  private static final float NR_INVALIDATE_TOP = 0.839f;
  private static final float NR_INVALIDATE_LEFT = 0.111f;
  private static final float NR_INVALIDATE_BOTTOM = 0.968f;
  private static final float NR_INVALIDATE_RIGHT = 0.442f;

  private static final String NR_HASH = "#";

  private static final float LEFT_RIGHT_CROP = 0.0558f;
  private static final float TOP_BOTTOM_CROP = 0.0338f;

  private String player_surname;
  private String player_name;
  private String nr;

  private Path clipPath = new Path();
  private Path faceClipPath = new Path();

  /**
   * faceBoundingBox is the face region in pixels of photoWithoutFace. faceBoundingBoxC is that
   * region scaled into view coordinates, and faceBoundingBoxF is the rect the full-face photo is
   * drawn into; both stay null until calculateFaceBoundingRect first runs with all inputs present.
   */
  private Rect faceBoundingBox = null;
  private RectF faceBoundingBoxC = null;
  private RectF faceBoundingBoxF = null;

  public PlayerGeneratedCardView(Context context) {
    this(context, null);
  }

  public PlayerGeneratedCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadAttributes(context, attrs);
  }

  private void loadAttributes(Context context, AttributeSet attrs) {
    // Values are read back by their position in this array, so the indices below must follow its
    // order.
    TypedArray a = context.obtainStyledAttributes(attrs,
        new int[]{R.attr.photoWithFace, R.attr.photoWithoutFace, R.attr.foreground, R.attr.playerNameColor,
            R.attr.playerSurnameColor, R.attr.nrColor, R.attr.playerName, R.attr.playerSurname, R.attr.nr});

    Drawable d;
    d = a.getDrawable(0);
    // Photo attributes must be BitmapDrawables; any other drawable type makes this cast throw
    // ClassCastException.
    photoWithFace = (d == null) ? null : ((BitmapDrawable) d).getBitmap();

    d = a.getDrawable(1);
    photoWithoutFace = (d == null) ? null : ((BitmapDrawable) d).getBitmap();

    foreground = a.getDrawable(2);

    // Name and surname colours default to 0, which is fully transparent, while the number defaults
    // to white.
    nameColor = a.getColor(3, 0);
    surnameColor = a.getColor(4, 0);
    nrColor = a.getColor(5, Color.WHITE);

    player_name = StringUtils.getString(a.getString(6));
    player_surname = StringUtils.getString(a.getString(7));
    nr = StringUtils.getString(a.getString(8));

    a.recycle();

    //Load custom fonts
    if (!isInEditMode()) {
      skodaFontBold = Typeface.createFromAsset(context.getAssets(), "fonts/SKODANext-Bold.ttf");
      bauergFont = Typeface.createFromAsset(context.getAssets(), "fonts/BAUERG.TTF");
    }
  }


  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    Log.d("PlayerGeneratedCardView", "Size changed: w:" + w + ", h:" + h + ", oldw:" + oldw + ", oldh:" + oldh);

    // Every resize rebuilds the card rect, paints, face rect and repaint regions for the new
    // dimensions.
    recomputeSizes(w, h);
  }

  /**
   * Calculates bounding rect of the photo without face, scaled to view size,
   * and the rect the full face photo is fitted into.
   * If the bounding box or either photo is null, this has no effect
   */
  public void calculateFaceBoundingRect() {
    if ((faceBoundingBox == null) || (photoWithoutFace == null) || (photoWithFace == null))
      return;

    // Both rects are created together on the first complete call and reused afterwards;
    // drawOnCanvas treats a null faceBoundingBoxF as "not computed yet".
    if (faceBoundingBoxC == null) {
      faceBoundingBoxC = new RectF(0f, 0f, 0f, 0f);
      faceBoundingBoxF = new RectF(0f, 0f, 0f, 0f);
    }

    //convert rect scaling, cardW and cardH reflect current view dimensions, so we get values relative to the view
    faceBoundingBoxC.left = xShift + cardW * (faceBoundingBox.left / (float) photoWithoutFace.getWidth());
    faceBoundingBoxC.top = yShift + cardH * (faceBoundingBox.top / (float) photoWithoutFace.getHeight());
    // For example, a photo 400 px wide, a box right edge of 300, cardW 800 and xShift 20 give
    // right = 20 + 800 * 0.75 = 620.
    faceBoundingBoxC.right = xShift + cardW * (faceBoundingBox.right / (float) photoWithoutFace.getWidth());
    faceBoundingBoxC.bottom = yShift + cardH * (faceBoundingBox.bottom / (float) photoWithoutFace.getHeight());

    faceClipPath.reset();
    faceClipPath.addRect(faceBoundingBoxC, Path.Direction.CW);

    //Full-face photo, fit to container rect
    float w1 = photoWithFace.getWidth();
    float h1 = photoWithFace.getHeight();
    float w2 = faceBoundingBoxC.width();
    float h2 = faceBoundingBoxC.height();
    // The two max terms differ only by the factor w1/h1, so fitRatio always equals h1/w1, and h is
    // the height that keeps the photo's aspect at the box width. For example, a 300x600 photo in a
    // 200x200 box gives fitRatio1 400, fitRatio2 200 and h 400.
    float fitRatio1 = Math.max(h2, (w2 / (w1 / h1)));
    float fitRatio2 = Math.max(w2, h2 * (w1 / h1));
    float fitRatio = fitRatio1 / fitRatio2;
    float h = faceBoundingBoxC.width() * fitRatio;

    // The width matches the box exactly and the height is centred on it, so the photo can extend
    // above and below the box or fall short of it.
    faceBoundingBoxF.left = faceBoundingBoxC.left;
    faceBoundingBoxF.right = faceBoundingBoxC.right;
    faceBoundingBoxF.top = faceBoundingBoxC.centerY() - h / 2;
    faceBoundingBoxF.bottom = faceBoundingBoxC.centerY() + h / 2;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    drawOnCanvas(canvas);
    super.onDraw(canvas);
  }

  /**
   * Draw on any given canvas face, with texts, foreground template
   *
   * @param canvas
   */
  private void drawOnCanvas(final Canvas canvas) {
    // Until the foreground and both photos are set, this returns without painting anything.
    if (foreground == null || photoWithFace == null || photoWithoutFace == null)
      return;

    // The whole canvas is first filled with opaque white, so areas outside the card and around the
    // face photo are white.
    canvas.drawARGB(255, 255, 255, 255);
    // If no face box has been set, calculateFaceBoundingRect returns early, faceBoundingBoxF stays
    // null and the full-face photo is skipped.
    if (faceBoundingBoxF == null)
      calculateFaceBoundingRect();
    if (faceBoundingBoxF != null)
      canvas.drawBitmap(photoWithFace, null, faceBoundingBoxF, p);

    // This photo covers the face photo over the whole card rect, so the face shows only where this
    // bitmap is transparent.
    canvas.drawBitmap(photoWithoutFace, null, cardArea, p);

    // The foreground bounds were set to cardArea in recomputeSizes.
    foreground.draw(canvas);

    // Names are upper-cased and drawn with right-aligned paints, so longer names grow leftwards
    // from a fixed right edge.
    String nameTxt = player_name.toUpperCase();
    canvas.drawText(nameTxt, cardW * PLAYERNAME_X_POS + xShift, cardH * PLAYERNAME_Y_POS + yShift, pName);

    String surnameTxt = player_surname.toUpperCase();
    canvas.drawText(surnameTxt, cardW * PLAYERSURNAME_X_POS + xShift, cardH * PLAYERSURNAME_Y_POS + yShift, pSurname);

    canvas.drawText(NR_HASH, cardW * NR_HASH_X_POS + xShift, cardH * NR_HASH_Y_POS + yShift, pNrHash);

    //Draw the number
    if (nr.length() > 0) {
      // A leading 7 or 4 is moved right by 12.5% of its own glyph width; any other first character
      // is drawn exactly at NR_X_POS.
      final float NR_NUMERIC_WIDTH_FRACTION_INC = 0.125f;
      float nr1W = pNr.measureText(nr, 0, 1);
      // This stays 3 after a leading 7 or 4 and becomes 2 otherwise; the gap before the rest of
      // the number is derived from it below.
      int NUMERIC_CHARS_SEED = 3;
      if ((nr.charAt(0) == '7') || (nr.charAt(0) == '4')) {
        canvas.drawText(nr.substring(0, 1), cardW * NR_X_POS + xShift + (NR_NUMERIC_WIDTH_FRACTION_INC * pNr.measureText(nr, 0, 1)), cardH * NR_Y_POS + yShift, pNr);
      }
      else if (nr.charAt(0) == '7') {
        canvas.drawText(nr.substring(0, 1), cardW * NR_X_POS + xShift, cardH * NR_Y_POS + yShift, pNr);
      }
      else {
        canvas.drawText(nr.substring(0, 1), cardW * NR_X_POS + xShift, cardH * NR_Y_POS + yShift, pNr);
        NUMERIC_CHARS_SEED = 2;
      }

      // Everything after the first character is drawn as one string at nr1W plus 0.125 * nr1W * k.
      // k is SEED + 1 when both of the first two characters are 7 or 4 with a 7 first, SEED when
      // only the second is 7 or 4, and SEED - 1 otherwise. For example, with nr1W = 40, "74" puts
      // the '4' at +40 + 5 * 4 = +60, and "10" puts the '0' at +45.
      if (nr.length() > 1) {
        if ((nr.charAt(1) == '7') || (nr.charAt(1) == '4')) {
          if (nr.charAt(0) == '7') {
            canvas.drawText(nr.substring(1), cardW * NR_X_POS + xShift + nr1W + (NR_NUMERIC_WIDTH_FRACTION_INC * pNr.measureText(nr, 0, 1)) * (NUMERIC_CHARS_SEED + 1), cardH * NR_Y_POS + yShift, pNr);
          }
          else {
            canvas.drawText(nr.substring(1), cardW * NR_X_POS + xShift + nr1W + (NR_NUMERIC_WIDTH_FRACTION_INC * pNr.measureText(nr, 0, 1)) * NUMERIC_CHARS_SEED, cardH * NR_Y_POS + yShift, pNr);
          }
        }
        else {
          canvas.drawText(nr.substring(1), cardW * NR_X_POS + xShift + nr1W + (NR_NUMERIC_WIDTH_FRACTION_INC * pNr.measureText(nr, 0, 1)) * (NUMERIC_CHARS_SEED - 1), cardH * NR_Y_POS + yShift, pNr);
        }
      }
    }
  }

  /**
   * Renders the card offscreen at w x h using the same drawing path as onDraw.
   */
  public Bitmap generateBitmap(int w, int h) throws ApplicationUnexpectedException {
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    // This also recomputes the face rect for the requested size, because drawOnCanvas only
    // recomputes it when it is still null.
    recomputeSizes(w, h);
    drawOnCanvas(c);

    // Restores the card rect, paints and face rect for the on-screen size; the bitmap already
    // drawn is not affected.
    recomputeSizes(getMeasuredWidth(), getMeasuredHeight());

    //Check if drawing was successful
    if (checkIsBlackBitmap(b))
      throw new ApplicationUnexpectedException("An error occurred while creating card image, black image");

    return b;
  }

  /**
   * Use default view dimmension as base, set proper card image rect and back area rect, preload proper paints
   *
   * @param w
   * @param h
   */
  public void recomputeSizes(int w, int h) {

    // Without a foreground, the card rect, paints and repaint regions all keep their previous
    // values.
    if (foreground != null) {
      // The foreground must be a BitmapDrawable here, because its bitmap supplies the aspect
      // ratio.
      ratio = ((float) ((BitmapDrawable) foreground).getBitmap().getHeight())
          / ((float) ((BitmapDrawable) foreground).getBitmap().getWidth());

      //calc card position
      float maxWidthW = Math.min(((float) h) / ratio, (float) w);
      float maxWidthH = Math.min((float) h, ((float) w) * ratio);

      cardW = maxWidthW;
      cardH = maxWidthH;

      xShift = (((float) w) - cardW) / 2.0f; //model across center
      yShift = (((float) h) - cardH) / 2.0f;

      // The card rect is rounded to whole pixels, while the text positions use the unrounded
      // cardW, cardH and shifts.
      cardArea.set(Math.round(0.f + xShift), Math.round(0.f + yShift), Math.round(cardW + xShift), Math.round(cardH + yShift));

      float hCrop = LEFT_RIGHT_CROP * cardW;
      float vCrop = TOP_BOTTOM_CROP * cardH;

      p.setFilterBitmap(false);
      cardAreaWithCrop.set(cardArea);
      cardAreaWithCrop.bottom -= vCrop;
      cardAreaWithCrop.top += vCrop;
      cardAreaWithCrop.left += hCrop;
      cardAreaWithCrop.right -= hCrop;

      // Text sizes come from cardH, and the face rect uses cardW, cardH and the shifts, so both
      // steps must follow the card computation above.
      setPainters();

      calculateFaceBoundingRect();

      if (!this.isInEditMode()) {
        pName.setTypeface(skodaFontBold);
        pSurname.setTypeface(skodaFontBold);
        pNr.setTypeface(bauergFont);
        pNrHash.setTypeface(bauergFont);

        // Each call replaces the layer paint, so the paint left on the layer is the last one
        // passed, pNr.
        setLayerType(View.LAYER_TYPE_HARDWARE, p);
        setLayerType(View.LAYER_TYPE_HARDWARE, pName);
        setLayerType(View.LAYER_TYPE_HARDWARE, pSurname);
        setLayerType(View.LAYER_TYPE_HARDWARE, pNr);
      }

      setForegroundBounds(foreground, cardArea);

      clipPath.reset();
      // For the example sizes above, the names region starts at x = round(166.7 + 666.7 * 0.198) =
      // 299.
      namesInvalidateRect.set(Math.round(xShift + cardW * NAMES_INVALIDATE_LEFT), Math.round(yShift + cardH * NAMES_INVALIDATE_TOP),
          Math.round(xShift + cardW * NAMES_INVALIDATE_RIGHT), Math.round(yShift + cardH * NAMES_INVALIDATE_BOTTOM));
      nrInvalidateRect.set(Math.round(xShift + cardW * NR_INVALIDATE_LEFT), Math.round(yShift + cardH * NR_INVALIDATE_TOP),
          Math.round(xShift + cardW * NR_INVALIDATE_RIGHT), Math.round(yShift + cardH * NR_INVALIDATE_BOTTOM));
    }
  }

  private void setForegroundBounds(Drawable foreground, Rect cardArea) {
    if (foreground != null)
      foreground.setBounds(cardArea);
  }

  /**
   * Text sizes scale with cardH, so this must run after cardH is set.
   */
  private void setPainters() {
    pName.setColor(nameColor);
    pName.setTextAlign(Paint.Align.RIGHT);
    pName.setTextSize((cardH / FONT_SIZES_DIVIDER) * PLAYERNAME_FONT_BASE_SIZE);
    pName.setAntiAlias(true);
    pName.setHinting(Paint.HINTING_ON);
    pName.setSubpixelText(true);

    pSurname.setColor(surnameColor);
    pSurname.setTextSize((cardH / FONT_SIZES_DIVIDER) * PLAYERSURNAME_FONT_BASE_SIZE);
    pSurname.setAntiAlias(true);
    pSurname.setTextAlign(Paint.Align.RIGHT);
    pSurname.setHinting(Paint.HINTING_ON);
    pSurname.setSubpixelText(true);

    //nr
    pNr.setColor(nrColor);
    pNr.setTextAlign(Paint.Align.LEFT);
    pNr.setTextSize((cardH / FONT_SIZES_DIVIDER) * NR_FONT_BASE_SIZE);
    pNr.setAntiAlias(true);
    pNr.setSubpixelText(true);
    pNr.setHinting(Paint.HINTING_ON);
    pNr.setTextAlign(Paint.Align.LEFT);

    //nr hash char
    pNrHash.set(pNr);
    pNrHash.setTextSize((cardH / FONT_SIZES_DIVIDER) * NR_HASH_FONT_BASE_SIZE);

    //other
    pDebug.setColor(Color.argb(0xff, 0xff, 0x00, 0x00));
    pDebug.setStyle(Paint.Style.STROKE);

    pDebug2.setColor(Color.argb(0xff, 0x00, 0x00, 0xff));
    pDebug2.setStyle(Paint.Style.STROKE);

    whiteBg.setColor(Color.argb(0xff, 0xff, 0xff, 0xff));
  }

  public int getNrColor() {
    return nrColor;
  }

  public void setNrColor(int nrColor) {
    this.nrColor = nrColor;
    // Colour is applied to the number paints here and again in setPainters on resize.
    pNr.setColor(nrColor);
    pNrHash.setColor(nrColor);
    // Only the number region is repainted, using the region from the last recomputeSizes.
    invalidate(nrInvalidateRect);
  }

  public int getSurnameColor() {
    return surnameColor;
  }

  public void setSurnameColor(int surnameColor) {
    this.surnameColor = surnameColor;
    pSurname.setColor(surnameColor);
    invalidate(namesInvalidateRect);
  }

  public int getNameColor() {
    return nameColor;
  }

  public void setNameColor(int nameColor) {
    this.nameColor = nameColor;
    pName.setColor(nameColor);
    invalidate(namesInvalidateRect);
  }

  public String getNr() {
    return nr;
  }

  /**
   * drawOnCanvas reads the number's length and its first two characters.
   */
  public void setNr(String nr) {
    this.nr = nr;
    invalidate(nrInvalidateRect);
  }

  public String getPlayer_surname() {
    return player_surname;
  }

  public void setPlayer_surname(String player_surname) {
    this.player_surname = player_surname;
    invalidate(namesInvalidateRect);
  }

  public String getPlayer_name() {
    return player_name;
  }

  public void setPlayer_name(String player_name) {
    this.player_name = player_name;
    invalidate(namesInvalidateRect);
  }

  public Bitmap getPhotoWithFace() {
    return photoWithFace;
  }

  /**
   * Repaints the whole view without recomputing the face rect, which keeps the size computed for
   * the previous photo until the next resize or face-box change.
   */
  public void setPhotoWithFace(Bitmap photoWithFace) {
    this.photoWithFace = photoWithFace;
    invalidate();
  }

  public Bitmap getPhotoWithoutFace() {
    return photoWithoutFace;
  }

  /**
   * Unlike setPhotoWithFace, this repaints only once the foreground and both photos are all set.
   */
  public void setPhotoWithoutFace(Bitmap photoWithoutFace) {
    this.photoWithoutFace = photoWithoutFace;

    //Full refresh
    checkAllBitmapsSetAndInvalidate();
  }

  public Drawable getForegroundDrawable() {
    return foreground;
  }

  public void setForegroundDrawable(Drawable drawable) {
    this.foreground = drawable;
    // Before layout, getWidth and getHeight are 0, which gives a zero-sized card until
    // onSizeChanged supplies real dimensions.
    recomputeSizes(getWidth(), getHeight());

    //Full refresh
    checkAllBitmapsSetAndInvalidate();
  }

  /**
   * Getter for bounding rect
   *
   * @return
   */
  public Rect getFaceBoundingBox() {
    return faceBoundingBox;
  }

  /**
   * Setter for bounding rect
   *
   * @param faceBoundingBox
   */
  public void setFaceBoundingBox(Rect faceBoundingBox) {
    // Maps the box into view coordinates right away; this does nothing until both photos are set.
    this.faceBoundingBox = faceBoundingBox;

    calculateFaceBoundingRect();
    checkAllBitmapsSetAndInvalidate();
  }

  /**
   * Recycles both photo bitmaps, so any reference returned earlier by the getters must no longer
   * be drawn. It does not repaint, and once the photos and foreground are null, drawOnCanvas
   * paints nothing.
   */
  public void clearView() {
    if (photoWithFace != null) {
      photoWithFace.recycle();
      photoWithFace = null;
    }
    if (photoWithoutFace != null) {
      photoWithoutFace.recycle();
      photoWithoutFace = null;
    }
    if (foreground != null) {
      foreground = null;
    }
  }

  private void checkAllBitmapsSetAndInvalidate() {
    // Reapplies the foreground bounds from the current cardArea before repainting.
    if ((foreground != null) && (photoWithoutFace != null) && (photoWithFace != null)) {
      setForegroundBounds(foreground, cardArea);
      invalidate();
    }
  }

  /**
   * Sums the red, green and blue values of the middle row only, ignoring alpha; any non-zero
   * channel in that row counts as not black.
   */
  private boolean checkIsBlackBitmap(Bitmap b) {
    int pixels[] = new int[b.getWidth()];
    b.getPixels(pixels, 0, b.getWidth(), 0, b.getHeight() / 2, b.getWidth(), 1);
    int totalPixelValue = 0;
    for (int pixel : pixels) {
      totalPixelValue += Color.red(pixel) + Color.blue(pixel) + Color.green(pixel);
    }
    return totalPixelValue == 0;
  }

}
