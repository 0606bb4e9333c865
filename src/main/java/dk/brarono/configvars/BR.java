/*
 * Integer ids that the binding classes use to name bindable properties.
 */
package dk.brarono.configvars;

public class BR {
  public static final int ALL = 0;

  public static final int VIEW_MODEL = 16;
}
