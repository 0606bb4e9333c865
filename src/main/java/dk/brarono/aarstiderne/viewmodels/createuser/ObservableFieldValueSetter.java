/*
 * Adapts a ListPickerDialog's option callback to an ObservableField: the picked option's text is
 * stored unchanged in the wrapped field, through an instance built by create.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.databinding.ObservableField;

import dk.brarono.aarstiderne.dialog.ListPickerDialog;

final class ObservableFieldValueSetter implements ListPickerDialog.OnOptionPickedListener {

  private final ObservableField field;

  private ObservableFieldValueSetter(ObservableField field) {
    this.field = field;
  }

  static ListPickerDialog.OnOptionPickedListener create(ObservableField field) {
    return new ObservableFieldValueSetter(field);
  }

  @Override
  public void onOptionPicked(String text) {
    field.set(text);
  }
}
