/*
 * Static helpers for asset and file I/O and for JSON conversion. Assets and text are written to
 * app-private files with random UUID names. Contents are read back through byte streams decoded
 * with the platform default charset. Rectangles convert between JSON x, y, width and height and
 * Rect's left, top, right and bottom. Most failures are rethrown as RuntimeException, while the
 * ...OrNull getters return null instead.
 */
package fi.brivevo.alpr;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
  public static File copyAssetToFile(Context ctx, String assetName) {
    // A random name means each call creates a new file; files are not deleted here.
    String fileName = UUID.randomUUID().toString();
    OutputStream os = null;

    try {
      // Mode 0 is MODE_PRIVATE, which creates or overwrites a file visible only to this app.
      os = ctx.openFileOutput(fileName, 0);
      copyAssetToStream(ctx, assetName, os);
      // Closed explicitly so a failure on close is reported; the second close in finally then does
      // nothing harmful because its errors are ignored.
      os.close();
    } catch (Throwable t) {
      throw new RuntimeException(t);
    } finally {
      close(os);
    }

    return ctx.getFileStreamPath(fileName);
  }

  public static String readAssetAsString(Context ctx, String assetName) {
    ByteArrayOutputStream baos = null;

    try {
      baos = new ByteArrayOutputStream();
      copyAssetToStream(ctx, assetName, baos);
      // Bytes are decoded with the platform default charset.
      return baos.toString();
    } catch (Throwable t) {
      throw new RuntimeException(t);
    } finally {
      close(baos);
    }
  }

  public static String readFileAsString(File file){
    ByteArrayOutputStream baos = null;
    InputStream in = null;

    try {
      in = new BufferedInputStream(new FileInputStream(file));
      baos = new ByteArrayOutputStream();
      copyStream(in, baos);
      return baos.toString();
    } catch (Throwable t) {
      throw new RuntimeException(t);
    } finally {
      close(baos);
      close(in);
    }
  }

  /**
   * The caller owns os, which is not closed here; only the asset stream is closed. Failure to open
   * the asset and failure while copying are both rethrown as RuntimeException.
   */
  public static void copyAssetToStream(Context ctx, String assetName, OutputStream os) {
    InputStream is = null;

    try {
      is = ctx.getAssets().open(assetName);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    try {
      copyStream(is, os);
    } catch (Throwable t){
      throw new RuntimeException(t);
    } finally {
      close(is);
    }
  }

  public static File writeToTempFile(Context ctx, String text) {
    String fileName = UUID.randomUUID().toString();

    OutputStream os = null;

    try {
      os = ctx.openFileOutput(fileName, 0);
      // Encoded with the platform default charset, matching how readFileAsString decodes.
      os.write(text.getBytes());
      os.close();
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      close(os);
    }

    return ctx.getFileStreamPath(fileName);
  }

  /**
   * Errors while closing are ignored so they cannot hide an earlier exception or a result.
   */
  private static void close(Closeable c){
    if( c != null ){
      try {
        c.close();
      } catch (Throwable ignored) {
      }
    }
  }

  private static void copyStream(InputStream is, OutputStream os) throws IOException{
    byte[] buffer = new byte[16 * 1024];

    // Copies in 16 KiB chunks until read returns -1; the streams are neither flushed nor closed
    // here.
    int num = is.read(buffer);

    while (num != -1) {
      os.write(buffer, 0, num);
      num = is.read(buffer);
    }
  }

  public static Rect jsonToRect(JSONObject json){
    if( json == null ){
      return null;
    }

    try {
      int x = json.getInt("x");
      int y = json.getInt("y");
      int width = json.getInt("width");
      int height = json.getInt("height");

      // For x 10, y 20, width 30, height 40 the result is Rect(10, 20, 40, 60).
      return new Rect(x, y, x + width, y + height);
    } catch (Throwable t){
      throw new RuntimeException(t);
    }
  }

  public static RectF jsonToRectF(JSONObject json){
    if( json == null ){
      return null;
    }

    try {
      double x = json.getDouble("x");
      double y = json.getDouble("y");
      double w = json.getDouble("width");
      double h = json.getDouble("height");

      return new RectF((float) x, (float) y, (float) (x + w), (float) (y + h));
    } catch (Throwable t){
      throw new RuntimeException(t);
    }
  }

  /**
   * Walks a dot-separated path, creating missing objects along the way. "a.b.c" on an empty object
   * gives {"a":{"b":{"c":value}}}, and a path without dots sets the key on json itself. An
   * existing non-object value on the way makes getJSONObject fail, which is rethrown.
   */
  public static <T> void setValue(JSONObject json, String path, T value){
    try {
      String[] parts = path.split("\\.");

      JSONObject leaf = json;

      for( int i = 0; i < parts.length - 1; i++ ){
        if( leaf.has(parts[i]) ){
          leaf = leaf.getJSONObject(parts[i]);
        } else {
          JSONObject newLeaf = new JSONObject();
          leaf.put(parts[i], newLeaf);
          leaf = newLeaf;
        }
      }

      leaf.put(parts[parts.length - 1], value);
    } catch (Throwable t) {
      throw new RuntimeException(t);
    }
  }

  /**
   * Inverse of jsonToRect: Rect(10, 20, 40, 60) becomes x 10, y 20, width 30, height 40.
   */
  public static JSONObject rectToJson(Rect rect){
    try {
      JSONObject json = new JSONObject();
      json.put("x", rect.left);
      json.put("y", rect.top);
      json.put("width", rect.width());
      json.put("height", rect.height());
      return json;
    } catch (Throwable t){
      throw new RuntimeException(t);
    }
  }

  public static JSONObject rectToJson(RectF rect){
    try {
      JSONObject json = new JSONObject();
      json.put("x", rect.left);
      json.put("y", rect.top);
      json.put("width", rect.width());
      json.put("height", rect.height());
      return json;
    } catch (Throwable t){
      throw new RuntimeException(t);
    }
  }


  /**
   * Maps each element in order; an element that is not a JSON object, or an exception thrown by
   * the mapper, is rethrown as a RuntimeException.
   */
  public static <T> List<T> jsonArrayToObjects(JSONArray array, JsonMapper<T> mapper){
    try {
      ArrayList<T> list = new ArrayList<>();

      for( int i = 0; i < array.length(); i++ ){
        list.add(mapper.map(array.getJSONObject(i)));
      }

      return list;
    } catch (Throwable t){
      throw new RuntimeException(t);
    }
  }

  /**
   * Returns null both when the key is absent and when reading it fails, so callers cannot tell the
   * two cases apart.
   */
  public static String getStringOrNull(JSONObject json, String key){
    try {
      if( json.has(key) ){
        return json.getString(key);
      } else {
        return null;
      }
    } catch (Throwable t){
      return null;
    }
  }

  public static Double getDoubleOrNull(JSONObject json, String key){
    try {
      if( json.has(key) ){
        return json.getDouble(key);
      } else {
        return null;
      }
    } catch (Throwable t){
      return null;
    }
  }

  public static File getFileOrNull(JSONObject json, String key){
    try {
      if( json.has(key) ){
        return new File(json.getString(key));
      } else {
        return null;
      }
    } catch (Throwable t){
      return null;
    }
  }
}
