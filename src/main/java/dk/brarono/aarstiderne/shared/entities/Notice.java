/*
 * Gson-read header and text pair from the "Header" and "Text" keys; with getters only, values stay
 * as parsed.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class Notice {

  @SerializedName("Header")
  private String header;
  @SerializedName("Text")
  private String text;

  public String getHeader() {
    return header;
  }

  public String getText() {
    return text;
  }
}
