/*
 * Reads frames from raw XML resources in animation-list form: the root's oneshot flag and each
 * item's drawable name and duration. Drawable names are resolved to resource ids while parsing, so
 * the data source then answers frame count, id and duration by index from a plain list.
 */
package dk.brarono.allanaction.demo;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnimationListDataSource extends FrameDataSource {

  private boolean oneShot = false;

  private List<Frame> frames = new ArrayList<>();

  public AnimationListDataSource(Context context, int resId) {
    frames = parseFrames(context, resId);
  }

  /**
   * Each resource is parsed in turn and its frames appended. A parse or read failure is printed
   * and that resource's frames are dropped, while earlier resources keep theirs. The stream is
   * closed either way.
   */
  private List<Frame> parseFrames(Context context, int... resIds) {
    List<Frame> result = new ArrayList<>();

    XmlPullParser parser = Xml.newPullParser();
    for (int resId : resIds) {
      InputStream in = context.getResources().openRawResource(resId);
      try {
        // With namespace processing off, prefixed names such as android:oneshot are matched as
        // plain attribute names.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, "UTF-8");
        parser.nextTag();
        result.addAll(parseAnimationList(parser, context));
      } catch (XmlPullParserException | IOException e) {
        e.printStackTrace();
      } finally {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return result;
  }

  private List<Frame> parseAnimationList(XmlPullParser parser, Context context) throws
      IOException, XmlPullParserException {
    List<Frame> result = new ArrayList<>();
    parser.require(XmlPullParser.START_TAG, null, "animation-list");

    if (parser.getName().equals("animation-list")) {
      // A missing attribute leaves oneShot at false.
      String oneShotString = parser.getAttributeValue(null, "android:oneshot");
      if (oneShotString != null) {
        oneShot = Boolean.parseBoolean(oneShotString);
      }
    }

    // Scans to the end of the document, so every item start tag at any depth becomes a frame, in
    // document order.
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
      if (parser.getEventType() != XmlPullParser.START_TAG) {
        continue;
      }

      if (parser.getName().equals("item")) {
        result.add(parseItem(parser, context));
      }
    }
    return result;
  }

  private Frame parseItem(XmlPullParser parser, Context context) throws IOException,
      XmlPullParserException {
    parser.require(XmlPullParser.START_TAG, null, "item");
    String tag = parser.getName();
    if (tag.equals("item")) {
      String drawable = parser.getAttributeValue(null, "android:drawable");
      String duration = parser.getAttributeValue(null, "android:duration");

      // Drops the first ten characters, the @drawable/ prefix, leaving only the name to look up.
      drawable = drawable.substring(10); // remove @drawable/
      int id = context.getResources()
          .getIdentifier(drawable, "drawable", context.getPackageName());
      // getIdentifier returns 0 for an unknown name; the IOException aborts this resource in
      // parseFrames.
      if (id == 0) {
        throw new IOException();
      }
      return new Frame(id, Integer.parseInt(duration));
    } else {
      throw new IOException();
    }
  }

  @Override
  boolean isOneShot() {
    return oneShot;
  }

  @Override
  public int getFrameCount() {
    return frames.size();
  }

  @Override
  public int getFrameResId(Context context, int frameIndex) {
    return frames.get(frameIndex).resId;
  }

  @Override
  public int getFrameDuration(Context context, int frameIndex) {
    return frames.get(frameIndex).duration;
  }

  private class Frame {

    private final int resId;
    private final int duration;

    public Frame(int resId, int duration) {
      this.resId = resId;
      this.duration = duration;
    }
  }
}
